/*
 * Stand-in for com.luck.picture.lib.PictureSelector. The served PictureSelector artifact lacks
 * parts of the API this app calls and has clashing signatures, so the whole used API is stood in
 * for. Real work, simply: forResult starts the system's picker or camera for a result
 * (PictureSelectionModel), and obtainMultipleResult turns the returned data into LocalMedia items
 * with file paths, compressing images when the request asked for it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The request last started; its result is read by obtainMultipleResult. */
    static PictureSelectionModel lastRequest;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks existing media of the kind (PictureMimeType) from the device. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Takes a new picture or video of the kind (PictureMimeType) with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** Plays a video (a URL, content URI or file path) in the system's player. */
    public void externalPictureVideo(String path) {
        Uri uri;
        // Unlike the library's own player screen, another app plays it here. A file path needs a
        // FileProvider with this authority that covers it, or getUriForFile throws.
        if (path.startsWith("/")) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        } else {
            uri = Uri.parse(path);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * The items chosen in the last request: the URIs in data, or the camera's output file when
     * the camera returned none. Images are compressed when the request asked for it.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Unlike the library, which reads the items from the extras of data, this relies on the
        // last request started. With none, the result is empty whatever data holds.
        PictureSelectionModel request = lastRequest;
        if (request == null) {
            return result;
        }
        Context context = request.context;
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = toPath(context, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.isEmpty() && request.cameraFile != null && request.cameraFile.length() > 0) {
            paths.add(request.cameraFile.getAbsolutePath());
        }
        for (String path : paths) {
            if (result.size() >= request.maxSelectNum) {
                break;
            }
            LocalMedia media = new LocalMedia(path);
            if (request.compress && request.isImage()) {
                try {
                    File compressed = Luban.with(context).load(path).get().get(0);
                    media.setCompressPath(compressed.getAbsolutePath());
                    media.setCompressed(true);
                } catch (IOException e) {
                    // Not an image that decodes: the original is kept.
                }
            }
            result.add(media);
        }
        return result;
    }

    /**
     * A file path for the URI: file URIs directly, media store rows by their data column, and
     * anything else copied into the picker's cache folder.
     */
    private static String toPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (RuntimeException e) {
            // No data column for this provider: copied below.
        }
        File dir = new File(context.getCacheDir(), "picture_cache");
        dir.mkdirs();
        File copy = new File(dir, "PICK_" + System.nanoTime());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}

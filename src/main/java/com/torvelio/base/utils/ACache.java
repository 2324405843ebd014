package com.torvelio.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Small text cache kept as one file per key under the app's cache directory (ACache/), so values
 * survive restarts until the system clears the cache.
 */
public class ACache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final File cacheDir;

    /**
     * The directory is created here, so put can open a file in it without checking again.
     */
    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * Overwrites any earlier value for the key. A null value is stored as "", so getAsString then
     * returns "" and not null. Write failures are only logged.
     */
    public void put(String key, String value) {
        File file = newFile(key);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((value == null ? "" : value).getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * null when nothing is stored under the key.
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file length. The loop is needed because one read may
            // return fewer bytes. If the file ends early, only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Removes every cached value.
     */
    public void clear() {
        // listFiles gives null when the directory is missing or unreadable, and then there is
        // nothing to delete.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Keys may hold any character (e.g. Chinese or "/"), so the file name is the key's hash.
     */
    private File newFile(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Takes null for a stream that never opened. Close errors are ignored because the data was
     * already written or read.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

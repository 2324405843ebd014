package com.norvovel.android.tuba40.bugreport;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.norvovel.android.tuba40.appContext.MyApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects what is needed to look into a problem report: the device, the app's recent log and the
 * record of API calls, packed into one zip under Documents/tuba/log/ that the user can send on.
 */
public class BugReportUtil {

    /**
     * The same name is used for the file in the app's files directory and for its entry in the
     * zip.
     */
    private static final String API_CALL_FILE_NAME = "API调用.txt";

    /**
     * Writes the report and returns the zip's path. Blocks while the log is read, so it must run
     * off the main thread.
     */
    public static String dump() throws IOException {
        Context context = MyApp.getAppContext();
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .getAbsolutePath() + "/tuba/log/";
        File dirFile = new File(dir);
        // If the directory cannot be made, the FileOutputStream below throws and dump fails with
        // an IOException.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Named by the time to the second, so a dump made in a later second gets its own file.
        String path = dir + "bugreport-" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis())) + ".zip";
        // Closing the stream writes the zip's central directory; the zip cannot be opened without
        // it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(path))) {
            putText(zip, "device.txt", deviceInfo(context));
            putText(zip, "logcat.txt", readLogcat());
            File apiCalls = new File(context.getFilesDir(), API_CALL_FILE_NAME);
            // The API call record is optional; without it the zip holds only the device and log
            // entries.
            if (apiCalls.exists()) {
                zip.putNextEntry(new ZipEntry(API_CALL_FILE_NAME));
                try (InputStream in = new FileInputStream(apiCalls)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        zip.write(buffer, 0, read);
                    }
                }
                zip.closeEntry();
            }
        }
        return path;
    }

    private static String deviceInfo(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // The version is left blank.
        }
        return "app version: " + version + "\n"
                + "brand: " + Build.BRAND + "\n"
                + "model: " + Build.MODEL + "\n"
                + "android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n";
    }

    /**
     * The log lines the system still holds for this app; empty when the log cannot be read.
     */
    private static String readLogcat() {
        StringBuilder builder = new StringBuilder();
        try {
            // -d dumps what is buffered and exits instead of following the log, so the read loop
            // ends; -v time puts the time on each line.
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            // The failure is written into logcat.txt instead, so the report is still produced.
            builder.append("logcat unavailable: ").append(e.getMessage()).append('\n');
        }
        return builder.toString();
    }

    private static void putText(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        // UTF-8 keeps the Chinese file names and log text readable on any machine.
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}

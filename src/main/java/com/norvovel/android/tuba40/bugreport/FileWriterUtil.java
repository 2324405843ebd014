/*
 * Appends text records to a file in the app's private files directory and keeps it at or under 10
 * MB by emptying it and writing from offset zero when a record would pass the limit. The
 * constructor resumes from the existing file length and publishes the file's absolute path in a
 * static field.
 */
package com.norvovel.android.tuba40.bugreport;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * API 调用记录写入文件工具
 *
 */
public class FileWriterUtil {
    private static final String FILE_NAME = "API调用.txt";
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024; // 10 MB
    private File file;
    /**
     * Byte offset for the next write, counted by this instance only; two instances on the same
     * file would each keep their own count.
     */
    private long currentPosition = 0;
    public static String API_CALL_FILE_PATH = "";

    public FileWriterUtil(Context context) {
        file = new File(context.getFilesDir(),FILE_NAME);
        if (file.exists()) {
            currentPosition = file.length();
        }
        // Overwritten by every new instance; it stays empty until one has been constructed.
        API_CALL_FILE_PATH = file.getAbsolutePath();
    }

    /**
     * Synchronized so concurrent callers on one instance cannot interleave the truncate, seek and
     * write steps or race on currentPosition.
     */
    public synchronized void writeData(String data) {
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            // Length is counted in bytes of the platform default charset, not in characters, so
            // multi-byte text fills the 10 MB faster.
            byte[] bytes = data.getBytes();
            // Example: at 10,485,000 bytes, a 1,000-byte record gives 10,486,000, which exceeds
            // 10,485,760, so the file is emptied and the record lands at offset 0.
            if (currentPosition + bytes.length > MAX_FILE_SIZE) {
                // Reset current position if file size exceeds MAX_FILE_SIZE
                currentPosition = 0;
                fos.getChannel().truncate(0);
            }
            fos.getChannel().position(currentPosition);
            fos.write(bytes);
            currentPosition += bytes.length;
        } catch (IOException e) {
            // On an IOException the record is dropped and currentPosition is not advanced,
            // although a truncate that already ran stays in effect.
            e.printStackTrace();
        }
    }

}

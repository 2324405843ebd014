package com.norvovel.android.tuba40.ble;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the Bluetooth devices: hex text and byte conversions of the frames, cutting fields
 * out of a frame, and appending log lines to files under {@link #path}.
 */
public class BleUtils {

    private static final String TAG = "BleUtils";

    /**
     * Folder of the sensor and weigher log files; ends with "/" so a file name can be appended.
     */
    public static final String path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/tuba/ble/";

    /**
     * Folder of the terminal's communication log, written while the BLE log setting is on.
     */
    public static final String testPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/tuba/ble_log/";

    /**
     * 截取字符串 str 的 [start, end) 部分
     */
    public static String intercept(String str, int start, int end) {
        // Throws StringIndexOutOfBoundsException when end is past the string or start is after
        // end.
        return str.substring(start, end);
    }

    /**
     * 当前时间，按 format 格式化
     */
    public static String data(String format) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 把一行内容追加到 filePath 目录下的 fileName 文件；写不了时只记日志。
     */
    public static void writer(String content, String filePath, String fileName) {
        File folder = new File(filePath);
        if (!folder.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the file
            // fails and that failure is only logged.
            folder.mkdirs();
        }
        FileWriter writer = null;
        try {
            // true means append, so each call adds a line rather than replacing the file.
            writer = new FileWriter(new File(folder, fileName), true);
            writer.write(content + "\n");
        } catch (IOException e) {
            Log.e(TAG, "writer: " + e.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 十六进制字符串转字节数组，例如 "01A3" 得到 {0x01, 0xA3}
     */
    public static byte[] hexStrToByteArray(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // With an odd length the last character is dropped, so "01A" gives {0x01}; a pair that
            // is not hex throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 字节数组转大写十六进制字符串，例如 {0x01, 0xA3} 得到 "01A3"
     */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps negative bytes to 0–255, so 0xA3 prints as "A3" and is not
            // sign-extended.
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 经纬度：终端用 8 个字节（16 个十六进制字符）的双精度浮点数传送一个坐标
     */
    public static double Latitudelongitude(String hex) {
        // BigInteger accepts 16 hex digits even when the top bit is set, which Long.parseLong
        // rejects; the 64 bits are then read as an IEEE 754 double.
        return Double.longBitsToDouble(new java.math.BigInteger(hex, 16).longValue());
    }

    /**
     * short 转 2 个字节，高位在前
     */
    public static byte[] short2byte(short value) {
        // Keeps only the low 16 bits, high byte first: 0x1234 gives {0x12, 0x34}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * 按顺序拼接多个字节数组
     */
    public static byte[] concatAll(byte[] first, byte[]... rest) {
        int length = first.length;
        for (byte[] array : rest) {
            length += array.length;
        }
        byte[] result = new byte[length];
        System.arraycopy(first, 0, result, 0, first.length);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * 十六进制字符串按 ASCII 转成文字，例如 "3132" 得到 "12"
     */
    public static String hex2Str(String hex) {
        // Decodes with the platform default charset; on Android that is UTF-8, which matches ASCII
        // for bytes below 0x80.
        return new String(hexStrToByteArray(hex));
    }

    /**
     * 十六进制字符串按 ASCII 转成文字（GNGGA 等定位语句）
     */
    public static String convertHexToString(String hex) {
        return hex2Str(hex);
    }
}

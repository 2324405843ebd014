/*
 * Static helpers for display and file naming: shortening nicknames, masking mobile numbers,
 * building time-plus-random file names, formatting byte sizes and comparing version strings. Each
 * method stands alone with no shared state.
 */
package com.norvovel.android.tuba40.utils;

import com.torvelio.base.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.UUID;

public final class CommonUtil {

    // 截取特定长度的字符串
    private static String subString(String str, int len) {
        if (str == null) {
            return "";
        }

        if (str.length() <= len) {
            return str;
        }

        // With len 8, "abcdefghij" becomes "abcdefgh...".
        return str.substring(0, len) + "...";
    }

    // 截取用户昵称，防止太长
    public static String getNickname(String nickName) {
        return subString(nickName, 8);
    }

    public static String getMobile(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first three and characters 7 to 10, so "13812345678" shows as "138****5678";
        // characters after the eleventh are dropped.
        return mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }

    public static int getCollSize(Collection<?> lists) {
        return lists == null ? 0 : lists.size();
    }

    public static String getVideoName() {
        long millis = System.currentTimeMillis();
        // Yields a six-digit number from 100000 to 999999, added to the millisecond time to reduce
        // name clashes.
        int randomNum = (int) ((Math.random() * 9 + 1) * 100000);
        String videoName = String.format("VID_%s_%s.mp4", millis, randomNum);
        return videoName;
    }

    public static String getPhotoName() {
        long millis = System.currentTimeMillis();
        int randomNum = (int) ((Math.random() * 9 + 1) * 100000);
        String videoName = String.format("PID_%s_%s.jpg", millis, randomNum);
        return videoName;
    }

    public static String getVoiceName() {
        long millis = System.currentTimeMillis();
        int randomNum = (int) ((Math.random() * 9 + 1) * 100000);
        // Voice files share the PID prefix with photos and differ only by the .amr suffix.
        String videoName = String.format("PID_%s_%s.amr", millis, randomNum);
        return videoName;
    }

    public static String genUUID() {
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        // 去掉"-"符号
        str = str.replace("-", "");
        return str;
    }

    public static String getFileName(String oldName) {
        String suffix = "";
        if (oldName != null && oldName.contains(".")) {
            // The suffix starts at the last point and keeps it, so "a.tar.gz" gives ".gz".
            suffix = oldName.substring(oldName.lastIndexOf(".", oldName.length()));
        }
        long millis = System.currentTimeMillis();
        int randomNum = (int) ((Math.random() * 9 + 1) * 100000);
        String videoName = String.format("FILE_%s_%s%s", millis, randomNum, suffix);
        return videoName;
    }

    public static String formatFileSize(long fileS) {
        // One decimal place; 1536 bytes gives "1.5KB" and 512 bytes gives "512.0B".
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString;
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    public static int compareVersion(String version1, String version2) {
        // Segments must be numeric: Long.parseLong throws NumberFormatException otherwise.
        if (version1.equals(version2)) {
            return 0;
        }
        // Dots and underscores both separate segments, so "1.2_3" has three.
        String[] version1Array = version1.split("[._]");
        String[] version2Array = version2.split("[._]");
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        // Holds the first non-zero segment difference, or 0 if the shared segments are equal.
        long diff = 0;
        // 循环判断每位的大小
        while (index < minLen
                && (diff = Long.parseLong(version1Array[index])
                - Long.parseLong(version2Array[index])) == 0) {
            index++;
        }
        // With equal shared segments, the longer version wins only if an extra segment is
        // non-zero: "1.2.0" vs "1.2" gives 0, "1.2.1" vs "1.2" gives 1.
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                if (Long.parseLong(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Long.parseLong(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
}

/*
 * Scrubs selected EXIF metadata from an image file on disk: date, camera make and model, GPS
 * position, altitude and time, and several capture settings. Each tag is overwritten with the
 * string "0", and all of them are written back in one save.
 */
package com.torvelio.base.photopick.utils;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtils {

    /** 根据要求清除敏感信息 */
    public static boolean clearSensitiveInfo(String path) {
        // Overwrites the listed tags in place and saves them to the file; on an IO error the file
        // stays unchanged, a stack trace is printed and false is returned.
        try {
            // The constructor reads the file at path, so a missing or unreadable file ends in the
            // catch here; only IOException is caught, and any other exception reaches the caller.
            ExifInterface exifInterface = new ExifInterface(path);
            // 日期（TAG_GPS_TIMESTAMP单独处理）
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME, "0");
            // 厂商
            exifInterface.setAttribute(ExifInterface.TAG_MAKE, "0");
            // 型号
            exifInterface.setAttribute(ExifInterface.TAG_MODEL, "0");
            // 经纬度
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "0");
            // 以下为动态参数
            exifInterface.setAttribute(ExifInterface.TAG_F_NUMBER, "0");
            exifInterface.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, "0");
            exifInterface.setAttribute(ExifInterface.TAG_SUBSEC_TIME, "0");
            exifInterface.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, "0");
            exifInterface.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, "0");
            // The GPS timestamp and datestamp are overwritten here with the other dynamic values,
            // apart from the date tag above.
            exifInterface.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, "0");
            exifInterface.setAttribute(ExifInterface.TAG_WHITE_BALANCE, "0");
            exifInterface.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "0");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, "0");

            // setAttribute only changes the in-memory copy; this call writes all tags to the file
            // at once, so it must come after every setAttribute.
            exifInterface.saveAttributes();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

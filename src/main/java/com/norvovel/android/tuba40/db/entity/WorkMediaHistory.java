/*
 * A photo, video or map screenshot captured during work and linked by workHistoryId. It holds the
 * position and orientation at capture, a local file path and a remote URL. Builder fills most
 * fields and assigns mediaUUID at build(), but mediaOssUrl has no builder setter. hasUploadedToOss
 * reads that URL to tell whether the file counts as uploaded.
 */
package com.norvovel.android.tuba40.db.entity;

import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.utils.CommonUtil;

import java.io.Serializable;

public class WorkMediaHistory implements Serializable {
    private long id;

    public long workHistoryId;

    public long timestamp;

    public int mediaType;//1拍照 2录像

    public String mediaUUID;

    public String mediaOssUrl;

    public String mediaLocalPath;

    public int videoLength;

    public float angle;

    public double lat_gps;

    public double lon_gps;

    public double lat_gcj02;

    public double lon_gcj02;

    public double bearing;

    public double speed;

    public double altitude;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * True only when the URL passes StringUtils.isNotEmpty and begins with http. A value such as
     * /sdcard/a.jpg counts as not uploaded, while an https value passes because it starts with
     * http.
     */
    public boolean hasUploadedToOss() {
        return StringUtils.isNotEmpty(mediaOssUrl) && mediaOssUrl.startsWith("http");
    }

    /**
     * Maps each kind of media to the integer code kept in mediaType: PIC is 1, VIDEO 2 and
     * MAP_SCREEN_SHOT 3.
     */
    public enum MediaType {
        PIC(1),
        VIDEO(2),
        MAP_SCREEN_SHOT(3);
        //截屏图片
        private int type;

        MediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class Builder {
        private final WorkMediaHistory workMediaHistory;

        public Builder() {
            workMediaHistory = new WorkMediaHistory();
        }

        /**
         * Each build() replaces mediaUUID with a new CommonUtil.genUUID() value. timestamp is not
         * set here and stays 0 unless setTimeStamp was called.
         */
        public WorkMediaHistory build() {
            workMediaHistory.mediaUUID = CommonUtil.genUUID();
            return workMediaHistory;
        }

        public Builder setWorkHistoryId(long workHistoryId) {
            workMediaHistory.workHistoryId = workHistoryId;
            return this;
        }

        public Builder setTimeStamp(long timestamp) {
            workMediaHistory.timestamp = timestamp;
            return this;
        }

        /**
         * Stores only the enum's integer code; passing null throws NullPointerException.
         */
        public Builder setMediaType(MediaType mediaType) {
            workMediaHistory.mediaType = mediaType.type;
            return this;
        }

        public Builder setMediaPath(String mediaPath) {
            workMediaHistory.mediaLocalPath = mediaPath;
            return this;
        }

        /**
         * Stored as given; a record built without this call keeps 0.
         */
        public Builder setVideoLength(int videoLength) {
            workMediaHistory.videoLength = videoLength;
            return this;
        }

        public Builder setGpsLatitude(double gps_lat) {
            workMediaHistory.lat_gps = gps_lat;
            return this;
        }

        public Builder setGpsLongitude(double gps_lon) {
            workMediaHistory.lon_gps = gps_lon;
            return this;
        }

        public Builder setGCJLatitude(double gcj_lat) {
            workMediaHistory.lat_gcj02 = gcj_lat;
            return this;
        }

        public Builder setGCJLongitude(double gcj_lon) {
            workMediaHistory.lon_gcj02 = gcj_lon;
            return this;
        }

        public Builder setBearing(double bearing) {
            workMediaHistory.bearing = bearing;
            return this;
        }

        public Builder setSpeed(double speed) {
            workMediaHistory.speed = speed;
            return this;
        }

        public Builder setAltitude(double altitude) {
            workMediaHistory.altitude = altitude;
            return this;
        }

        public Builder setAngle(float angle) {
            workMediaHistory.angle = angle;
            return this;
        }
    }
}

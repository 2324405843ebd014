/*
 * One recorded position sample, linked to a work history record by workHistoryId, holding two
 * coordinate pairs, heading, speed, altitude and a status flag. Instances are made through
 * Builder, whose setters fill the fields and whose build() stamps the time. toString renders every
 * field, the private id included, as JSON through Gson.
 */
package com.norvovel.android.tuba40.db.entity;

import com.google.gson.Gson;

public class WorkGpsHistory {
    /**
     * Zero until setId is called; the builder never sets it.
     */
    private long id;

    public long workHistoryId;

    public double lat_gps;

    public double lon_gps;

    public double lat_gcj02;

    public double lon_gcj02;

    public double bearing;

    public double speed;

    public double altitude;

    public long timestamp;

    /**
     * Defaults to true, so a sample built without isWorkingCorrectly(false) counts as correct.
     */
    public boolean working_correctly = true;

    public String dataBackupGps;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Wraps a single instance and each setter writes straight into it, so calling build() twice
     * returns the same object.
     */
    public static class Builder {
        private final WorkGpsHistory workGpsHistory;

        public Builder() {
            workGpsHistory = new WorkGpsHistory();
        }

        public WorkGpsHistory build() {
            // The timestamp is the moment build() runs, not when the fix was taken. No setter
            // exists for it, and a second build() overwrites it.
            workGpsHistory.timestamp = System.currentTimeMillis();
            return workGpsHistory;
        }

        public Builder setWorkHistoryId(long workHistoryId) {
            workGpsHistory.workHistoryId = workHistoryId;
            return this;
        }

        public Builder setGpsLatitude(double gps_lat) {
            workGpsHistory.lat_gps = gps_lat;
            return this;
        }

        public Builder setGpsLongitude(double gps_lon) {
            workGpsHistory.lon_gps = gps_lon;
            return this;
        }

        public Builder setGCJLatitude(double gcj_lat) {
            workGpsHistory.lat_gcj02 = gcj_lat;
            return this;
        }

        public Builder setGCJLongitude(double gcj_lon) {
            workGpsHistory.lon_gcj02 = gcj_lon;
            return this;
        }

        public Builder setBearing(double bearing) {
            workGpsHistory.bearing = bearing;
            return this;
        }

        public Builder setSpeed(double speed) {
            workGpsHistory.speed = speed;
            return this;
        }

        public Builder setAltitude(double altitude) {
            workGpsHistory.altitude = altitude;
            return this;
        }

        public Builder isWorkingCorrectly(boolean isWorkingCorrectly) {
            workGpsHistory.working_correctly = isWorkingCorrectly;
            return this;
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

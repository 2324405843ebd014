/*
 * Gathers the coordinates where the before, after and video evidence of a job was taken, along
 * with the track interval. Each point is a separate PointBean that stays null until set.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * Where the before, after and video evidence of a job was taken, and the track interval in seconds.
 */
public class TrackParamsBean {

    /**
     * As a double the interval can hold fractions of a second, and it is 0.0 when never set.
     */
    private double interval;
    private PointBean before;
    private PointBean after;
    private PointBean video;

    public double getInterval() {
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public PointBean getBefore() {
        return before;
    }

    public void setBefore(PointBean before) {
        this.before = before;
    }

    public PointBean getAfter() {
        return after;
    }

    public void setAfter(PointBean after) {
        this.after = after;
    }

    public PointBean getVideo() {
        return video;
    }

    public void setVideo(PointBean video) {
        this.video = video;
    }

    public static class PointBean {

        /**
         * lat and lng are primitives that default to 0.0, so an unset coordinate reads as 0,0
         * rather than null.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}

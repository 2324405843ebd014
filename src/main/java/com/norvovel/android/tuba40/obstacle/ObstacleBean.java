package com.norvovel.android.tuba40.obstacle;

/**
 * An obstacle in the fields reported by a driver (a picture and its position), warned about while
 * working. distance and direction are worked out on the device and are not sent.
 */
public class ObstacleBean {

    private String picUrl;
    private double latg;
    private double lngg;
    /**
     * Bearing in whole degrees from north, as text.
     */
    private String angle;
    public String name;
    private String status;
    private String type;
    private String uploadUserId;
    /**
     * Metres from the last position given to calculateDistanceAndDirection.
     */
    public transient double distance;
    /**
     * Side of the heading the obstacle is on, such as 左前方 or 右后方.
     */
    public transient String direction;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getLatg() {
        return latg;
    }

    public void setLatg(double latg) {
        this.latg = latg;
    }

    public double getLngg() {
        return lngg;
    }

    public void setLngg(double lngg) {
        this.lngg = lngg;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(String uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    /**
     * distance and direction stay 0 and null until calculateDistanceAndDirection runs.
     */
    public ObstacleBean(String picUrl, double latg, double lngg, String angle, String name, String status, String type) {
        this.picUrl = picUrl;
        this.latg = latg;
        this.lngg = lngg;
        this.angle = angle;
        this.name = name;
        this.status = status;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Works out how far the obstacle is from the given position and where it lies: distance gets the
     * great-circle distance in metres, angle the bearing from the position to the obstacle (whole
     * degrees clockwise from north) and direction the side of the heading, which contains 后 when the
     * obstacle is behind.
     */
    public void calculateDistanceAndDirection(double lat, double lng, float heading) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(latg);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lngg - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine with an Earth radius of 6,371,000 m; points 0.001 degrees of latitude apart
        // come out about 111 m.
        distance = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // atan2 gives -180..180, so adding 360 and taking % 360 maps it to 0..360; the last % 360
        // turns a rounded 359.6 (360) back into 0.
        int bearing = (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360) % 360;
        // Overwrites the angle passed to the constructor.
        angle = String.valueOf(bearing);

        // Bearing relative to the heading, kept in 0..360 even when heading exceeds bearing:
        // bearing 10 and heading 350 give 20, so 右前方.
        double relative = ((bearing - heading) % 360 + 360) % 360;
        // Exactly 90 and exactly 270 count as in front; exactly 180 gives 左后方.
        if (relative <= 90) {
            direction = "右前方";
        } else if (relative < 180) {
            direction = "右后方";
        } else if (relative < 270) {
            direction = "左后方";
        } else {
            direction = "左前方";
        }
    }
}

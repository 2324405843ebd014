/*
 * Holds one station application as six strings with no logic or checks, so the name, id number,
 * image link, level and areas are stored exactly as given.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean;

/**
 * The member's application for a station.
 */
public class TuBaStationInfo {

    private String realName;
    private String idNumber;
    private String idFaceUrl;
    private String level;
    /**
     * areaIds and areaNames are separate strings. Nothing here keeps their counts or order
     * matched, so a reader that pairs an id with a name has to check both strings.
     */
    private String areaIds;
    private String areaNames;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdFaceUrl() {
        return idFaceUrl;
    }

    public void setIdFaceUrl(String idFaceUrl) {
        this.idFaceUrl = idFaceUrl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }
}

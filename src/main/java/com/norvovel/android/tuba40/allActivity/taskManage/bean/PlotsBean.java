/*
 * Holds one page of work records, with the reported total and the rows of that page. RowsBean
 * carries the columns of a record, and its compareTo defines the display order. That order sorts
 * by work start descending. When the start times match, it falls back to the id as text and then
 * to the local history id, so rows from the server and from local history can be merged into one
 * sorted collection. Apart from the upload check and the comparison, the class only stores what
 * the setters are given.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import java.util.List;
import java.util.Objects;

/**
 * A page of work records (plots with evidence), from the server or built from local work history.
 */
public class PlotsBean {

    /**
     * The total is set separately from the rows, so it can exceed rows.size() when only one page
     * is held.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Rows order newest work first (by work start; rows without one last), and rows with the same
     * server id (or, without one, the same local record) compare equal, so a sorted set holds each
     * record once.
     */
    public static class RowsBean implements Comparable<RowsBean> {

        private String id;
        private String mid;
        private String oid;
        private String machId;
        private String workId;
        /**
         * Boxed Integer, so null means unset. Unboxing it into an int without a null check throws
         * NullPointerException.
         */
        private Integer workType;
        private Integer plotPlants;
        private Integer workStatus;
        private String addr;
        private String town;
        private String village;
        private String city;
        private String area;
        private String contact;
        private String mobile;
        private String cameraNo;
        private double acre;
        /**
         * Nullable. compareTo treats a missing start as 0, which places such a row after every row
         * with a positive start.
         */
        private Long workStart;
        private Long workEnd;
        /**
         * Primitive, so an unset expiry reads as 0.
         */
        private long expireTime;
        /**
         * Id of the local work history record; 0 for server rows.
         */
        private long localWorkHistoryId;
        /**
         * 1 when the work count limit was exceeded.
         */
        private int exceedMaxValue;
        private double machineWidth;
        /**
         * "Y" for work by a service team.
         */
        private String serviceTeamFlag;
        /**
         * 1 while the record waits for upload.
         */
        private int noUpload;
        /**
         * A public field that has a setter but no getter. Other code reads it directly under this
         * name.
         */
        public int is_delayed_calculation_upload;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getMachId() {
            return machId;
        }

        public void setMachId(String machId) {
            this.machId = machId;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public Integer getWorkType() {
            return workType;
        }

        public void setWorkType(Integer workType) {
            this.workType = workType;
        }

        public Integer getPlotPlants() {
            return plotPlants;
        }

        public void setPlotPlants(Integer plotPlants) {
            this.plotPlants = plotPlants;
        }

        public Integer getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(Integer workStatus) {
            this.workStatus = workStatus;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCameraNo() {
            return cameraNo;
        }

        public void setCameraNo(String cameraNo) {
            this.cameraNo = cameraNo;
        }

        public double getAcre() {
            return acre;
        }

        public void setAcre(double acre) {
            this.acre = acre;
        }

        public Long getWorkStart() {
            return workStart;
        }

        public void setWorkStart(Long workStart) {
            this.workStart = workStart;
        }

        public Long getWorkEnd() {
            return workEnd;
        }

        public void setWorkEnd(Long workEnd) {
            this.workEnd = workEnd;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public long getLocalWorkHistoryId() {
            return localWorkHistoryId;
        }

        public void setLocalWorkHistoryId(long localWorkHistoryId) {
            this.localWorkHistoryId = localWorkHistoryId;
        }

        public int getExceedMaxValue() {
            return exceedMaxValue;
        }

        public void setExceedMaxValue(int exceedMaxValue) {
            this.exceedMaxValue = exceedMaxValue;
        }

        public double getMachineWidth() {
            return machineWidth;
        }

        public void setMachineWidth(double machineWidth) {
            this.machineWidth = machineWidth;
        }

        public String getServiceTeamFlag() {
            return serviceTeamFlag;
        }

        public void setServiceTeamFlag(String serviceTeamFlag) {
            this.serviceTeamFlag = serviceTeamFlag;
        }

        public int getNoUpload() {
            return noUpload;
        }

        public void setNoUpload(int noUpload) {
            this.noUpload = noUpload;
        }

        /**
         * True only while noUpload is 1; any other value counts as uploaded.
         */
        public boolean isWaitUpload() {
            return noUpload == 1;
        }

        public void setIs_delayed_calculation_upload(int is_delayed_calculation_upload) {
            this.is_delayed_calculation_upload = is_delayed_calculation_upload;
        }

        /**
         * Example: rows with ids "a" and "b" and starts 2000 and 1000 give -1 for "a" against "b",
         * so "a" sorts first. With equal starts of 1000, the text ids decide, and "a" precedes
         * "b".
         */
        @Override
        public int compareTo(RowsBean other) {
            // The id shortcut fires only when this id is non-null. Two rows whose ids are both
            // null skip it and fall through to the start time and local id.
            if (id != null && Objects.equals(id, other.id)) {
                return 0;
            }
            // A missing start becomes 0, so a row with start 500 sorts before one with no start.
            long start = workStart == null ? 0 : workStart;
            long otherStart = other.workStart == null ? 0 : other.workStart;
            if (start != otherStart) {
                // Reversed on purpose to get the newest first: start 2000 against 1000 returns -1.
                return start > otherStart ? -1 : 1;
            }
            // String.valueOf turns a null id into the text "null". A null id against "abc"
            // therefore compares "null" with "abc" and is positive, so the row without an id goes
            // after.
            int byId = String.valueOf(id).compareTo(String.valueOf(other.id));
            if (byId != 0) {
                return byId;
            }
            // Reached only when the starts match and both ids give the same text. For example, two
            // local rows with null ids and history ids 7 and 9 return a negative value, while
            // equal history ids give 0.
            return Long.compare(localWorkHistoryId, other.localWorkHistoryId);
        }
    }
}

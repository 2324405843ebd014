/*
 * Holds drying figures (current and yearly weights and counts, sensor series, per-day entries,
 * towers, photos and durations) as a mutable bean that is filled through setters or by reflection
 * from JSON; the nested day entry maps its JSON keys with Gson's @SerializedName. Most members are
 * plain accessors. getMachineUserTypeStr, isUserUnPay and getWeightInKg compute display values
 * from the stored fields on every call, so they always reflect whatever was last set. The record
 * and the nested types it keeps in fields implement Serializable, so a whole record, lists
 * included, can go through Java serialization. MoistureBean is declared alongside, but no field
 * here holds one.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew.bean;

import com.google.gson.annotations.SerializedName;
import com.torvelio.base.utils.StringUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class DryingRecord implements Serializable {

    private int count;
    /**
     * Kept as text rather than a number. getWeightInKg parses it on each call, so a value that is
     * not numeric only fails when that method runs, not when it is set.
     */
    private String weight;
    private String rootCount;
    /**
     * Temperature and humidity both use the Humidity element type, so each reading in either
     * series is a value paired with a long timestamp.
     */
    private List<Humidity> shiduList;//湿度
    private List<Humidity> wenduList;//温度
    private String weightSumForYear;//年度烘干重量
    private String rootCountForYear;//年度烘干累计
    private String uploadedWeight;//已上报年度烘干重量
    /**
     * The amounts and weights mix types. paidAmount and unUploadedWeight are doubles, while
     * uploadedWeight and unPaidAmount are strings. Only the double fields feed numeric logic here:
     * isUserUnPay reads unUploadedWeight.
     */
    private double paidAmount;
    private double unUploadedWeight;//未上报烘干重量
    private String unPaidAmount;//未支付金额
    private String yuyangDishTotal;
    private String yuyangCircleTotal;
    private String yuyangMuTotal;
    private String yuyangDish;
    private String yuyangCircle;
    private String yuyangMu;
    /**
     * setUseType does not check its argument. Any value other than 0 or 1 is stored as given and
     * only shows up as the fallback label in getMachineUserTypeStr.
     */
    private int useType;//1购买  0租赁
    private List<PhotoItem> photos;
    private List<DryingDayRecord> dayList;
    /**
     * Starts as an empty list, so a record built with the implicit no-arg constructor and never
     * given towers returns an empty list rather than null. setTowerList replaces this list with
     * whatever reference it receives, null included.
     */
    private List<Tower> towerList = new LinkedList<>();
    /**
     * Fixing the stream identifier keeps previously serialized records readable after compatible
     * field changes. Java serialization then does not reject them over a mismatched computed
     * identifier.
     */
    private static final long serialVersionUID = 7986361275650091337L;
    private String yearDryDuration;//干运行时间
    private String todayDryDuration;//今日烘干时间
    private String cameraNo;//摄像头编号

    public String getYuyangDishTotal() {
        return yuyangDishTotal;
    }

    public String getYuyangCircleTotal() {
        return yuyangCircleTotal;
    }

    public String getYuyangMuTotal() {
        return yuyangMuTotal;
    }

    public String getYuyangDish() {
        return yuyangDish;
    }

    public String getYuyangCircle() {
        return yuyangCircle;
    }

    public String getYuyangMu() {
        return yuyangMu;
    }

    /**
     * Returns the stored list itself, so callers that add or remove entries change this record's
     * contents directly. The same holds for the other list getters.
     */
    public List<DryingDayRecord> getDayList() {
        return dayList;
    }

    public void setDayList(List<DryingDayRecord> dayList) {
        this.dayList = dayList;
    }

    public void setYuyangDishTotal(String yuyangDishTotal) {
        this.yuyangDishTotal = yuyangDishTotal;
    }

    public void setYuyangCircleTotal(String yuyangCircleTotal) {
        this.yuyangCircleTotal = yuyangCircleTotal;
    }

    public void setYuyangMuTotal(String yuyangMuTotal) {
        this.yuyangMuTotal = yuyangMuTotal;
    }

    public void setYuyangDish(String yuyangDish) {
        this.yuyangDish = yuyangDish;
    }

    public void setYuyangCircle(String yuyangCircle) {
        this.yuyangCircle = yuyangCircle;
    }

    public void setYuyangMu(String yuyangMu) {
        this.yuyangMu = yuyangMu;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public List<Tower> getTowerList() {
        return towerList;
    }

    public void setTowerList(List<Tower> towerList) {
        this.towerList = towerList;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public String getYearDryDuration() {
        return yearDryDuration;
    }

    public void setYearDryDuration(String yearDryDuration) {
        this.yearDryDuration = yearDryDuration;
    }

    public String getTodayDryDuration() {
        return todayDryDuration;
    }

    public void setTodayDryDuration(String todayDryDuration) {
        this.todayDryDuration = todayDryDuration;
    }

    /**
     * Each list is rendered through its elements' own toString. DryingDayRecord and Tower override
     * it, but Humidity and PhotoItem do not, so their entries print in Object's default
     * class-and-hash form.
     */
    @Override
    public String toString() {
        return "DryingRecord{" +
                "count=" + count +
                ", weight='" + weight + '\'' +
                ", rootCount='" + rootCount + '\'' +
                ", shiduList=" + shiduList +
                ", wenduList=" + wenduList +
                ", weightSumForYear='" + weightSumForYear + '\'' +
                ", rootCountForYear='" + rootCountForYear + '\'' +
                ", uploadedWeight='" + uploadedWeight + '\'' +
                ", unUploadedWeight=" + unUploadedWeight +
                ", unPaidAmount='" + unPaidAmount + '\'' +
                ", paidAmount=" + paidAmount +
                ", yuyangDishTotal='" + yuyangDishTotal + '\'' +
                ", yuyangCircleTotal='" + yuyangCircleTotal + '\'' +
                ", yuyangMuTotal='" + yuyangMuTotal + '\'' +
                ", yuyangDish='" + yuyangDish + '\'' +
                ", yuyangCircle='" + yuyangCircle + '\'' +
                ", yuyangMu='" + yuyangMu + '\'' +
                ", useType=" + useType +
                ", photos=" + photos +
                ", dayList=" + dayList +
                ", towerList=" + towerList +
                ", yearDryDuration='" + yearDryDuration + '\'' +
                ", todayDryDuration='" + todayDryDuration + '\'' +
                ", cameraNo='" + cameraNo + '\'' +
                '}';
    }

    public int getCount() {
        return count;
    }

    /**
     * Maps the stored useType to a label: 0 gives "租赁" and 1 gives "购买", matching the field's
     * comment. Any other stored value, for example 2 or -1, gives "未知" instead of an exception.
     */
    public String getMachineUserTypeStr() {
        switch (useType) {
            case 0:
                return "租赁";
            case 1:
                return "购买";
            default:
                return "未知";
        }
    }


    /**
     * Depends only on unUploadedWeight being strictly positive. With 12.5 the result is true; with
     * 0, the default for an unset double, or any negative value the result is false. The paid and
     * unpaid amount fields are not consulted.
     */
    public boolean isUserUnPay() {
        return unUploadedWeight > 0;
    }

    public String getWeightSumForYear() {
        return weightSumForYear;
    }

    public void setWeightSumForYear(String weightSumForYear) {
        this.weightSumForYear = weightSumForYear;
    }

    public String getRootCountForYear() {
        return rootCountForYear;
    }

    public void setRootCountForYear(String rootCountForYear) {
        this.rootCountForYear = rootCountForYear;
    }

    public String getUploadedWeight() {
        return uploadedWeight;
    }

    public void setUploadedWeight(String uploadedWeight) {
        this.uploadedWeight = uploadedWeight;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getUnUploadedWeight() {
        return unUploadedWeight;
    }

    public void setUnUploadedWeight(double unUploadedWeight) {
        this.unUploadedWeight = unUploadedWeight;
    }

    public String getUnPaidAmount() {
        return unPaidAmount;
    }

    public void setUnPaidAmount(String unPaidAmount) {
        this.unPaidAmount = unPaidAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRootCount() {
        return rootCount;
    }

    public void setRootCount(String rootCount) {
        this.rootCount = rootCount;
    }

    /**
     * Turns the text weight into a whole-number string. An empty weight, as judged by
     * StringUtils.isEmpty, short-circuits to "0" before any parsing. Otherwise Double.parseDouble
     * reads the text, and text it cannot parse throws NumberFormatException to the caller. The
     * cast to int then truncates toward zero, so "12.9" gives "12" and "-3.7" gives "-3". Java's
     * narrowing saturates, so "1e10" gives "2147483647", and the text "NaN" gives "0".
     */
    public String getWeightInKg(){
        if (StringUtils.isEmpty(weight)){
            return "0";
        }

        return ((int) Double.parseDouble(weight)) + "";
    }

    public List<Humidity> getShiduList() {
        return shiduList;
    }

    public void setShiduList(List<Humidity> shiduList) {
        this.shiduList = shiduList;
    }

    public List<Humidity> getWenduList() {
        return wenduList;
    }

    public void setWenduList(List<Humidity> wenduList) {
        this.wenduList = wenduList;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    /**
     * A single timestamped reading that serves both the humidity and the temperature series. Its
     * field names data_value and update_time are the JSON keys themselves, so they bind without
     * annotations.
     */
    public static class Humidity implements Serializable {
        private double data_value;
        private long update_time;

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public double getData_value() {
            return data_value;
        }

        public void setData_value(double data_value) {
            this.data_value = data_value;
        }
    }

    /**
     * One per-day entry in dayList. It receives the same data_value and update_time keys as
     * Humidity, but renames them to weight and payTime through annotations, so the Java names
     * differ from the JSON keys.
     */
    public static class DryingDayRecord implements Serializable {
        /**
         * Gson reads and writes this field under the key data_value. Renaming the Java field is
         * safe, but changing the annotation string would stop it from binding to that key.
         */
        @SerializedName("data_value")
        private double weight;
        private boolean paid;
        /**
         * The update_time key lands in payTime. Changing this annotation or the field's type
         * breaks that binding just as it would for weight.
         */
        @SerializedName("update_time")
        private long payTime;
        /**
         * No annotation here, so Gson binds this field and id by their Java names, pAmount and id.
         */
        private double pAmount;
        private long id;
        /**
         * Bound to the lowercase key timestr. PhotoItem gets the same key by naming its field
         * timestr directly.
         */
        @SerializedName("timestr")
        private String timeStr;

        /**
         * Defaults to true through the field initializer, which runs in the implicit no-arg
         * constructor Gson uses. An entry whose JSON lacks a confirm key therefore counts as
         * reported, while an explicit false overrides it.
         */
        private boolean confirm = true; //上报
        public boolean isConfirm() {
            return confirm;
        }

        public void setConfirm(boolean confirm) {
            this.confirm = confirm;
        }
        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public double getpAmount() {
            return pAmount;
        }

        public void setpAmount(double pAmount) {
            this.pAmount = pAmount;
        }

        public double getWeight() {
            return weight;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public boolean isPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        /**
         * Prints every field, so the output shows the Java names (weight, payTime, timeStr) rather
         * than the JSON keys they were read from.
         */
        @Override
        public String toString() {
            return "DryingDayRecord{" +
                    "weight=" + weight +
                    ", paid=" + paid +
                    ", id=" + id +
                    ", timeStr='" + timeStr + '\'' +
                    ", payTime=" + payTime +
                    ", pAmount=" + pAmount +
                    ", confirm=" + confirm +
                    '}';
        }
    }

    /**
     * Describes one tower in towerList. Its fields are package-private and mostly strings,
     * numeric-looking ones included, so any parsing is left to callers. Code in the same package
     * can read the fields without the getters.
     */
    public static class Tower implements Serializable {
        String id;
        String deviceId;
        int number;
        String address;
        String status;
        String waterAddress;
        String statusDevice;
        String weight;
        String s1, s2, s3, s4;
        String moistureScript;
        String moisture;
        String statusTime;
        String waterTime;
        String repeatStatusConfig;
        /**
         * An explicit no-arg constructor. It leaves every field at its default: null strings and a
         * number of 0.
         */
        public Tower() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * number is the only int field in Tower. When the source omits it, it reads as 0 rather
         * than null, so a missing number cannot be told apart from an actual 0.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWaterAddress() {
            return waterAddress;
        }

        public void setWaterAddress(String waterAddress) {
            this.waterAddress = waterAddress;
        }

        public String getStatusDevice() {
            return statusDevice;
        }

        public void setStatusDevice(String statusDevice) {
            this.statusDevice = statusDevice;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getS1() {
            return s1;
        }

        public void setS1(String s1) {
            this.s1 = s1;
        }

        public String getS2() {
            return s2;
        }

        public void setS2(String s2) {
            this.s2 = s2;
        }

        public String getS3() {
            return s3;
        }

        public void setS3(String s3) {
            this.s3 = s3;
        }

        public String getS4() {
            return s4;
        }

        public void setS4(String s4) {
            this.s4 = s4;
        }

        public String getMoistureScript() {
            return moistureScript;
        }

        public void setMoistureScript(String moistureScript) {
            this.moistureScript = moistureScript;
        }

        public String getMoisture() {
            return moisture;
        }

        public void setMoisture(String moisture) {
            this.moisture = moisture;
        }

        public String getStatusTime() {
            return statusTime;
        }

        public void setStatusTime(String statusTime) {
            this.statusTime = statusTime;
        }

        public String getWaterTime() {
            return waterTime;
        }

        public void setWaterTime(String waterTime) {
            this.waterTime = waterTime;
        }

        public String getRepeatStatusConfig() {
            return repeatStatusConfig;
        }

        public void setRepeatStatusConfig(String repeatStatusConfig) {
            this.repeatStatusConfig = repeatStatusConfig;
        }

        /**
         * Prints every field by name, nulls included, for logging a tower's full state.
         */
        @Override
        public String toString() {
            return "Tower{" +
                    "id='" + id + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", number=" + number +
                    ", address='" + address + '\'' +
                    ", status='" + status + '\'' +
                    ", waterAddress='" + waterAddress + '\'' +
                    ", statusDevice='" + statusDevice + '\'' +
                    ", weight='" + weight + '\'' +
                    ", s1='" + s1 + '\'' +
                    ", s2='" + s2 + '\'' +
                    ", s3='" + s3 + '\'' +
                    ", s4='" + s4 + '\'' +
                    ", moistureScript='" + moistureScript + '\'' +
                    ", moisture='" + moisture + '\'' +
                    ", statusTime='" + statusTime + '\'' +
                    ", waterTime='" + waterTime + '\'' +
                    ", repeatStatusConfig='" + repeatStatusConfig + '\'' +
                    '}';
        }
    }


    /**
     * A moisture reading linked to a tower only through the towerId string. Unlike the other
     * nested types it does not implement Serializable, and no field of DryingRecord holds it, so
     * it is not carried in a serialized record.
     */
    public static class MoistureBean {
        String createTime;
        String id;
        String moisture;
        String towerId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoisture() {
            return moisture;
        }

        public void setMoisture(String moisture) {
            this.moisture = moisture;
        }

        public String getTowerId() {
            return towerId;
        }

        public void setTowerId(String towerId) {
            this.towerId = towerId;
        }

        /**
         * Prints all four fields, so the tower link can be checked in logs alongside the reading.
         */
        @Override
        public String toString() {
            return "MoistureBean{" +
                    "createTime='" + createTime + '\'' +
                    ", id='" + id + '\'' +
                    ", moisture='" + moisture + '\'' +
                    ", towerId='" + towerId + '\'' +
                    '}';
        }
    }

    /**
     * A photo entry in the photos list. All four fields are strings whose names are also the keys
     * Gson binds them to, since none is annotated.
     */
    public static class PhotoItem implements Serializable {
        private String mach_id;
        private String fileurl;
        private String id;
        private String timestr;

        public String getMach_id() {
            return mach_id;
        }

        public void setMach_id(String mach_id) {
            this.mach_id = mach_id;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The accessor is named getTimeStr, but the field is timestr, and Gson binds by field
         * name, so the JSON key stays timestr. Renaming the field would change that key.
         */
        public String getTimeStr() {
            return timestr;
        }

        public void setTimeStr(String timestr) {
            this.timestr = timestr;
        }
    }
}

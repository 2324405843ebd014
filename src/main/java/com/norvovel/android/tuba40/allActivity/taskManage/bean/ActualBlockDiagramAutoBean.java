/*
 * Holds one work record taken along a real field outline: machine and account identifiers, start
 * and end times, area, width, status, GPS and depth lists, and photo and video entries, followed
 * by area data and names returned by a server. Most fields are public and written directly; machId
 * also has a plain getter and setter. The boolean helpers read noUpload, serviceTeamFlag, workType
 * and plotPlants. The private server fields are exposed only through getters that turn null into
 * an empty string, and toString prints every field except gps.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.utils.math.AppBigDecimal;

import java.util.List;

/**
 * 真实轮廓 记录的工作数据
 */
public class ActualBlockDiagramAutoBean {
    public long localWorkHistoryId;//本地id
    public String id;//作业id
    /**
     * Boxed Long, so unlike localWorkHistoryId it can be null; toString then prints null.
     */
    public Long machId;

    /*
      step1
     */
    public String mid;//机具id
    public String serial;//机具序列号
    public String uid;//作业账户id
    public String workId;//作业id
    /**
     * Kept as text, but isYuyang and isGanZeJian parse it with Integer.parseInt, so it must hold a
     * decimal integer before either of them is called.
     */
    public String workType;//作业类型
    public String areaId;//区块id
    public long workStart;//作业开始时间
    public long workEnd;//作业结束时间
    public double workArea;//作业面积
    /**
     * Compared with 0 by isYuyang and with the sugarcane value of Plant by isGanZeJian.
     */
    public int plotPlants;//作业农作物类型
    public String calcType;
    public double width;//宽度
    public int workStatus;//作业状态
    public String workResult;//作业失败原因
    public int is4G = 0;//是否4G作业  0 不是 1是

    public List<String> gps;
    public String gpsurl;
    /**
     * isWaitUpload treats only 1 as pending; 0 or any other number counts as uploaded.
     */
    public int noUpload;//上传状态 1未上传 0已上传
    public String serviceTeamFlag;//合作社作业标识Y是
    public int is_delayed_calculation_upload = 0;//延时计算上传
    /**
     * Starts as an empty string rather than null, so toString shows '' for a fresh object.
     */
    public String createMeasureLandMap = "";//生成测绘图

    public List<String> depth;

    /*
      step2
     */
    public List<Photo> photos;
    public List<Video> videos;

    /**
     * *****服务器返回的数据 本地使用的计算数据*****
     */
    public float calArea;
    public String calJson;
    /**
     * ******服务器返回的数据******
     */
    public String machineCode;
    /**
     * These private fields have no setters here; each getter below returns "" in place of null, so
     * callers can show them without null checks.
     */
    private String category;
    private String plot;
    private String artelName;
    private String cutName;
    private String cutMobile;

    private String serviceTarget;
    private String serviceMobile;
    private String serviceGroup;



    /**
     * step\1
     */
    public static class Photo {
        public String photoId;
        public long timestamp;
        public double lng;
        public double lat;
        public double speed;
        public double alt;
        public float angle; // 航向角
        public double dir;
        public String fileurl;
    }


    /**
     * step\2
     */
    public static class Video {
        public String videoId;
        public long timestamp;
        public double lng;
        public double lat;
        public double speed;
        public double alt;
        public double dir;
        public int videoLength;
        public String fileurl;
    }

    public Long getMachId() {
        return machId;
    }

    public void setMachId(Long machId) {
        this.machId = machId;
    }

    @Override
    public String toString() {
        return "ActualBlockDiagramAutoBean{" +
                "localWorkHistoryId=" + localWorkHistoryId +
                ", id='" + id + '\'' +
                ", machId=" + machId +
                ", mid='" + mid + '\'' +
                ", serial='" + serial + '\'' +
                ", uid='" + uid + '\'' +
                ", workId='" + workId + '\'' +
                ", workType='" + workType + '\'' +
                ", areaId='" + areaId + '\'' +
                ", workStart=" + workStart +
                ", workEnd=" + workEnd +
                ", workArea=" + workArea +
                ", plotPlants=" + plotPlants +
                ", calcType='" + calcType + '\'' +
                ", width=" + width +
                ", workStatus=" + workStatus +
                ", workResult='" + workResult + '\'' +
                ", gpsurl='" + gpsurl + '\'' +
                ", noUpload=" + noUpload +
                ", serviceTeamFlag='" + serviceTeamFlag + '\'' +
                ", depth=" + depth +
                ", photos=" + photos +
                ", videos=" + videos +
                ", calArea=" + calArea +
                ", calJson='" + calJson + '\'' +
                ", machineCode='" + machineCode + '\'' +
                ", category='" + category + '\'' +
                ", plot='" + plot + '\'' +
                ", artelName='" + artelName + '\'' +
                ", cutName='" + cutName + '\'' +
                ", cutMobile='" + cutMobile + '\'' +
                ", serviceTarget='" + serviceTarget + '\'' +
                ", serviceMobile='" + serviceMobile + '\'' +
                ", serviceGroup='" + serviceGroup + '\'' +
                ", is4G=" + is4G +
                ", is_delayed_calculation_upload=" + is_delayed_calculation_upload +
                ", createMeasureLandMap='" + createMeasureLandMap + '\'' +
                '}';
    }

    /**
     * 是否等待上传
     */
    public boolean isWaitUpload() {
        return noUpload == 1;
    }


    public boolean isServiceTeam() {
        // Calls equals on the constant, so a null flag gives false instead of throwing; the match
        // is case sensitive, so "y" is false.
        return "Y".equals(serviceTeamFlag);
    }

    public boolean isYuyang() {
        // Throws NumberFormatException when workType is null or not an integer, for example "a1".
        int type = Integer.parseInt(workType);
        // True only when plotPlants is 0 and the parsed type equals the value of
        // WorkTypeEnum.YUYANG.
        return (plotPlants == 0) && type == WorkTypeEnum.YUYANG.getValue();
    }

    public boolean isGanZeJian() {
        int type = Integer.parseInt(workType);
        // Checks against WorkType rather than WorkTypeEnum; both plotPlants and the parsed type
        // must match for a true result.
        return (plotPlants == Plant.SUGARCANE.getValue()) && type == WorkType.GEPUJISHOU_DIANJIAN.getValue();
    }

    public double getYuyangArea(double yuyangArea) {
        // Multiplies workArea by the given factor through AppBigDecimal, passing 2 as the third
        // argument; for workArea 12.5 and a factor of 0.4 the product is 5.
        return AppBigDecimal.multiply(workArea, yuyangArea, 2);
    }

    public String getCategory() {
        // Each getter from here on substitutes "" for null, so a missing server value is shown
        // blank.
        return category == null ? "" : category;
    }

    public String getPlot() {
        return plot == null ? "" : plot;
    }

    public String getArtelName() {
        return artelName == null ? "" : artelName;
    }

    public String getCutName() {
        return cutName == null ? "" : cutName;
    }

    public String getCutMobile() {
        return cutMobile == null ? "" : cutMobile;
    }

    public String getServiceTarget() {
        return serviceTarget == null ? "" : serviceTarget;
    }

    public String getServiceMobile() {
        return serviceMobile == null ? "" : serviceMobile;
    }
    public String getServiceGroup() {
        return serviceGroup == null ? "" : serviceGroup;
    }

}

/*
 * Holds the settings for one automatic work record: who is working, the crop and work type, the
 * machine, the assigned job and order ids, and the timing for GPS, photo and video capture.
 * Objects come only from the static builders, which pick local, online or delayed-calculation
 * mode, while every interval and the width start at their defaults. init must run after a builder
 * because it reads plantType, workType and machineCategory to choose a working width from the
 * server params, unless a positive width is passed in directly. validate and isCircleCalculate
 * read the same built fields.
 */
package com.norvovel.android.tuba40.work;

import android.util.Log;

import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allFragment.evidence.MangoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OilTeaWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

/**
 * @描述:构建自动记录的参数
 */
public class WorkRecordParam {

    /**
     * Static, so the value is shared by every instance in the process; calling setMaxPhotoCount on
     * any one instance changes it for all of them.
     */
    public static int LIMIT_MAX_PHOTO_COUNT = 10;
    public static int LIMIT_MAX_VIDEO_COUNT = 5;

    /**
     * Writes the shared static limit, not a per-instance value.
     */
    public void setMaxPhotoCount(int count){
        LIMIT_MAX_PHOTO_COUNT = count;
    }


    public void setMaxVideoCount(int count){
        LIMIT_MAX_VIDEO_COUNT = count;
    }

    /**
     * Width kept when init never runs, or when init finds no branch for the plant and work type.
     */
    private static final double DEFAULT_WORK_WIDTH = 4;

    private double workWidth = DEFAULT_WORK_WIDTH;
    /**
     * All intervals are in milliseconds. init fills the photo and video values from seconds times
     * 1000, e.g. 180 seconds gives the default 180000. uploadGpsInterval has no setter and init
     * never changes it, so it stays at 300000, five minutes.
     */
    private long uploadGpsInterval = 300000;
    private long photoInterval = 180000;
    private long videoInterval = 268000;
    private long videoDuration = 10000;
    /**
     * Changed by init only when a positive width param is passed in, which then supplies its own
     * GPS interval as well; otherwise it stays at 1 unless setGpsInterval is called.
     */
    private int gpsInterval = 1;

    private String userId;
    private String uploadToken;

    /**
     * init reads workType against a different enum for each plant, so the same workType number is
     * matched against a different table per plant.
     */
    private int plantType;
    private int workType;
    private boolean isLocalWork = false;
    private String address; //作业地点


    //作业标签
    private MachineCategory machineCategory;
    //在线作业的匹配的农机ID

    private long machineId;

    /**
     * oid, bid and address are set only by the online builder and the longer delayed builder; the
     * other builders leave them null.
     */
    private String oid; //分配的作业id
    private String bid; //分配的订单id

    public String createMeasureLandMap = "";//自动测亩创建的地头数据



    /**
     * An int flag: both delayed-calculation builders set it to 1 and the other builders leave it
     * at 0.
     */
    public int is_delayed_calculation_upload=0;//是否是延时量计算上传


    /**
     *
     * @param userId
     * @param plantType  作物类型
     * @param workType  作业类型
     * @param machineId 农机id
     * @param machineCategory 收获标签
     * @param createMeasureLandMap 自动测亩地头数据
     */
    public static WorkRecordParam buildDelayedCalculationUploadRecordParam(String userId, int plantType, int workType, long machineId,   MachineCategory machineCategory,String createMeasureLandMap) {
        // Marks the record local even though it carries a machine id, and sets the delayed flag;
        // oid, bid and address stay null in this overload.
        WorkRecordParam workRecordParam = new WorkRecordParam();
        workRecordParam.userId = userId;
        workRecordParam.isLocalWork = true;
        workRecordParam.plantType = plantType;
        workRecordParam.workType = workType;
        workRecordParam.machineId = machineId;
        workRecordParam.machineCategory = machineCategory;
        workRecordParam.createMeasureLandMap = createMeasureLandMap;
        workRecordParam.is_delayed_calculation_upload = 1;

        return workRecordParam;
    }


    /**
     * Local record without a machine id, so machineId stays 0 and neither the land map nor the
     * delayed flag is set; validate will then require non-negative types and a non-null category.
     */
    public static WorkRecordParam buildLocalRecordParam(String userId, int plantType, int workType, MachineCategory machineCategory) {
        WorkRecordParam workRecordParam = new WorkRecordParam();
        workRecordParam.userId = userId;
        workRecordParam.isLocalWork = true;
        workRecordParam.plantType = plantType;
        workRecordParam.workType = workType;
        workRecordParam.machineCategory = machineCategory;

        return workRecordParam;
    }

    //在线作业
    public static WorkRecordParam buildOnlineRecordParam(String userId, int plantType, int workType, MachineCategory machineCategory, long machineId, String oid, String bid ,String address) {
        // Online mode sets isLocalWork to false, which makes validate return true without checking
        // any field.
        WorkRecordParam workRecordParam = new WorkRecordParam();
        workRecordParam.userId = userId;
        workRecordParam.isLocalWork = false;
        workRecordParam.plantType = plantType;
        workRecordParam.machineId = machineId;
        workRecordParam.workType = workType;
        workRecordParam.machineCategory = machineCategory;

        workRecordParam.oid = oid;
        workRecordParam.bid = bid;
        workRecordParam.address = address;

        return workRecordParam;
    }



    /**
     * Delayed overload that also keeps the job id, order id and address; like the shorter one it
     * marks the record local, so validate checks its types and category.
     */
    public static WorkRecordParam buildDelayedCalculationUploadRecordParam(String userId, int plantType, int workType, MachineCategory machineCategory, long machineId, String oid, String bid ,String address,String createMeasureLandMap) {
        WorkRecordParam workRecordParam = new WorkRecordParam();
        workRecordParam.userId = userId;
        workRecordParam.isLocalWork = true;
        workRecordParam.plantType = plantType;
        workRecordParam.machineId = machineId;
        workRecordParam.workType = workType;
        workRecordParam.machineCategory = machineCategory;

        workRecordParam.oid = oid;
        workRecordParam.bid = bid;
        workRecordParam.address = address;
        workRecordParam.createMeasureLandMap = createMeasureLandMap;
        workRecordParam.is_delayed_calculation_upload = 1;


        return workRecordParam;
    }











    /**
     * Private so that objects can only be made through the builders above.
     */
    private WorkRecordParam() {

    }

    public String getAddress() {
        return address;
    }

    /**
     * True only for the normal plant with the BEIFUSHIPAOYANG work type; both sides are compared
     * through getType().
     */
    public boolean isCircleCalculate() {
        return plantType == Plant.NORMAL.getType() && workType == WorkTypeEnum.BEIFUSHIPAOYANG.getType();
    }

    public String getOid() {
        return oid;
    }

    public String getBid() {
        return bid;
    }


    public long getUploadGpsInterval() {
        return uploadGpsInterval;
    }

    public int getGpsInterval() {
        return gpsInterval;
    }


    public void setGpsInterval(int gpsInterval) {
        this.gpsInterval = gpsInterval;
    }


    public long getPhotoInterval() {
        return photoInterval;
    }

    public long getVideoInterval() {
        return videoInterval;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getUserId() {
        return userId;
    }

    public int getPlantType() {
        return plantType;
    }

    public int getWorkType() {
        return workType;
    }

    public MachineCategory getMachineCategory() {
        return machineCategory;
    }

    public long getMachineId() {
        return machineId;
    }

    public double getWorkWidth() {
        return workWidth;
    }

    public boolean isLocalWork() {
        return isLocalWork;
    }

    /**
     * Online records always pass. Local ones need both types at zero or above and a category, e.g.
     * plantType 0 and workType 2 with a null category fails.
     */
    public boolean validate() {
        return isLocalWork ? workType >= 0 && plantType >= 0 && machineCategory != null : true;
    }

    public String getCreateMeasureLandMap() {
        return createMeasureLandMap;
    }

    public void setCreateMeasureLandMap(String createMeasureLandMap) {
        this.createMeasureLandMap = createMeasureLandMap;
    }

    /**
     * Rewrites the photo interval, video interval and video length from params given in seconds,
     * then picks the width. Call it after a builder, since the width choice depends on plantType,
     * workType and machineCategory.
     */
    public void init(AutoTrackParamsBean initParams, WorkWidthParam workWidthParam) {
        Log.d("MYTAG", "init: 所有宽幅"+initParams.toString());
        // Each value is cast to long and then multiplied by 1000, e.g. a p_interval of 60 becomes
        // 60000 ms.
        photoInterval = (long) initParams.getP_interval() * 1000;
        videoInterval = (long) initParams.getV_interval() * 1000;
        videoDuration = (long) initParams.getV_time() * 1000;

        // A positive passed-in width overrides every lookup below and is the only path that
        // changes gpsInterval; a null param, or a width of zero or less, falls through to the
        // lookup.
        if (workWidthParam != null && workWidthParam.getValue() > 0) {
            //如果消息传递过来的 作业宽度大于0，就直接使用该宽度，否则使用策略配置的宽度
            workWidth = workWidthParam.getValue();
            gpsInterval = workWidthParam.getGpsInterval();

        } else {
            // Lookup goes by plant first and then by work type; a combination with no branch
            // leaves workWidth unchanged, which is the default 4 on a fresh object.
            if (plantType == Plant.NORMAL.getValue()) {
                if (workType == WorkTypeEnum.SNPK.getValue()) {
                    workWidth = initParams.getWidth_1();
                } else if (workType == WorkTypeEnum.STRAW_LEAVE.getValue()) {
                    workWidth = initParams.getWidth_2();
                } else if (workType == WorkTypeEnum.RENOVATION.getValue()) {
                    workWidth = initParams.getWidth_3();
                } else if (workType == WorkTypeEnum.RICE_TRANSPLANTING.getValue()) {
                    workWidth = initParams.getWidth_4();
                } else if (workType == WorkTypeEnum.LOOSE.getValue()) {
                    workWidth = initParams.getWidth_5();
                } else if (workType == WorkTypeEnum.STRAW_UTILIZE.getValue()) {
                    workWidth = initParams.getWidth_7();
                } else if (workType == WorkTypeEnum.SUGARCANE.getValue()) {
                    workWidth = initParams.getWidth_8();
                } else if (workType == WorkTypeEnum.COTTON.getValue()) {
                    workWidth = initParams.getWidth_9();
                } else if (workType == WorkTypeEnum.RAPESEED.getValue()) {
                    workWidth = initParams.getWidth_10();
                } else if (workType == WorkTypeEnum.SELF_PROPELLED.getValue()) {
                    workWidth = initParams.getWidth_11();
                } else if (workType == WorkTypeEnum.SNPK_TURN.getValue()) {
                    workWidth = initParams.getWidth_13();
                } else if (workType == WorkTypeEnum.UAV_PLANT_PROTECTION.getValue() || workType==WorkTypeEnum.WRJ_ZHIBO.getValue() ) {
                    workWidth = initParams.getWidth_7g();
                }

            } else if (plantType == Plant.SUGARCANE.getValue()) {
                if (workType == WorkType.INTENSIVE_FARMING.getValue()) {
                    workWidth = initParams.getWidth_1g();
                } else if (workType == WorkType.SMASH_RIDGING.getValue()) {
                    workWidth = initParams.getWidth_2g();
                } else if (workType == WorkType.ROTARY_TILLAGE.getValue()) {
                    workWidth = initParams.getWidth_3g();
                } else if (workType == WorkType.PUT_AWAY.getValue()) {
                    workWidth = initParams.getWidth_4g();
                } else if (workType == WorkType.UTDPLT.getValue()) {
                    workWidth = initParams.getWidth_5g();
                } else if (workType == WorkType.CULTIVATION_BANKING.getValue()) {
                    workWidth = initParams.getWidth_6g();
                } else if (workType == WorkType.WRJ_ZHIBAO.getValue()) {
                    workWidth = initParams.getWidth_7g();
                } else if (workType == WorkType.PELLING_LEAVES.getValue()) {
                    workWidth = initParams.getWidth_8g();
                } else if (workType == WorkType.UNITED_PLAYER_PUT.getValue()) {
                    workWidth = initParams.getWidth_9g();
                } else if (workType == WorkType.CUTTING_PILLING.getValue()) {
                    workWidth = initParams.getWidth_10g();
                } else if (workType == WorkType.CUTTING_PAVING.getValue()) {
                    // CUTTING_PAVING and GEPUJISHOU_DIANJIAN both read width_11g.
                    workWidth = initParams.getWidth_11g();
                } else if (workType == WorkType.GEPUJISHOU_DIANJIAN.getValue()) {
                    workWidth = initParams.getWidth_11g();
                } else if (workType == WorkType.STRIPPING_LEAVES.getValue()) {
                    workWidth = initParams.getWidth_12g();
                } else if (workType == WorkType.CRUSH_RETURN.getValue()) {
                    workWidth = initParams.getWidth_13g();
                } else if (workType == WorkType.TRANSPORTATION.getValue()) {
                    workWidth = initParams.getWidth_14g();
                }
            }else if(plantType==Plant.OILTEA.getValue() && workType==OilTeaWorkType.WRJZB.getValue()){
                workWidth=initParams.getWidth_7g();
            }else if(plantType==Plant.MANGO.getValue() && workType==MangoWorkType.WRJZB.getValue()){
                workWidth=initParams.getWidth_7g();
            }else if(Plant.isOtherPlant(plantType)){
                if(workType== OtherPlantWorkType.JIGENG.getValue()){
                    workWidth = initParams.getWidth_1g();
                }else if(workType==OtherPlantWorkType.JIZHONG.getValue()){
                    workWidth = initParams.getWidth_5g();
                }else if(workType==OtherPlantWorkType.JIFANG.getValue()&&machineCategory!=null&&"无人机植保".equals(machineCategory.getCategoryName())){
                    workWidth = initParams.getWidth_7g();
                }else if(workType==OtherPlantWorkType.JISHOU.getValue()){
                    workWidth = initParams.getWidth_9g();
                }else if(workType==OtherPlantWorkType.WRJZHIBO.getValue()){
                    workWidth = initParams.getWidth_7g();
                }
            }
        }

    }


}

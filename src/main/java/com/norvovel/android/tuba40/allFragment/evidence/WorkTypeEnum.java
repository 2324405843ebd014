package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * @文件描述：水稻作业类型
 */

public enum WorkTypeEnum implements IWorkType {
    /**
     * Work types for rice (Plant.NORMAL). Codes 1–11 and 13 follow the numbered width settings
     * (width_N in AutoTrackParamsBean) that WorkRecordParam picks per type, and the codes the
     * type tiles send (6 is grain drying). The codes from 12 on are a separate range for the
     * remaining types. The names of the drone types are matched literally by WorkMachineFilter.
     */
    SNPK(1, "秸秆粉碎还田"),
    STRAW_LEAVE(2, "秸秆打捆离田"),
    RENOVATION(3, "机械化深翻"),
    RICE_TRANSPLANTING(4, "机插秧"),
    LOOSE(5, "水田旋耕"),
    DRYING(6, "粮食烘干"),
    STRAW_UTILIZE(7, "秸秆利用"),
    SUGARCANE(8, "甘蔗"),
    COTTON(9, "棉花"),
    RAPESEED(10, "油菜"),
    SELF_PROPELLED(11, "自走式植保"),
    YUYANG(12, "育秧"),
    SNPK_TURN(13, "秸秆翻压还田"),
    UAV_PLANT_PROTECTION(14, "无人机植保"),
    BEIFUSHIPAOYANG(15, "背负式抛秧"),
    JIXIEPAOYANG(16, "机械抛秧"),
    SHOUGE(17, "收割"),
    MEASURE_AREA(18, "测亩"),
    WRJ_ZHIBO(19, "无人机直播"),
    MECHANIZE_DIRECT(20, "机械直播"),
    JINGLIANGJIBO(21, "精量机播"),
    MIANGENGKAIGOUZHIBO(22, "免耕开沟直播");

    /**
     * The code shared with the type tiles and WorkRecordParam. It must stay unique, because
     * getName(int) returns the first match.
     */
    private int type;
    private String name;

    WorkTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Returns "" for an unknown code.
     */
    public static String getName(int type) {
        // Scans every constant in declaration order, e.g. getName(6) gives DRYING's name and
        // getName(0) gives "".
        for (WorkTypeEnum workType : WorkTypeEnum.values()) {
            if (workType.type == type) {
                return workType.name;
            }
        }
        return "";
    }

    public int getValue() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the same value as getValue(). This is the IWorkType view of the code.
     */
    @Override
    public int getType() {
        return type;
    }
}

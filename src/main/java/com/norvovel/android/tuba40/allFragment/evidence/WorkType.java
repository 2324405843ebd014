/*
 * General work service types with contiguous codes 1 to 18, each paired with a display name.
 * Lookups scan values() in declaration order and stop at the first matching code. The static
 * getName returns the display name or an empty string. getState returns the constant or null. For
 * example, code 15 gives WRJ_ZHIBAO, while 0 or 19 give "" and null.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * @文件描述：作业服务类型
 */

public enum WorkType implements IWorkType {
    INTENSIVE_FARMING(1, "深耕(深松)"),
    SMASH_RIDGING(2, "粉垄整地"),
    ROTARY_TILLAGE(3, "旋耕"),
    PUT_AWAY(4, "开行"),
    UTDPLT(5, "联合种植"),
    CULTIVATION_BANKING(6, "中耕培土"),
    PLANT_PROTECTION(7, "植保"),
    PELLING_LEAVES(8, "行间剥叶"),
    UNITED_PLAYER_PUT(9, "联合机收"),
    CUTTING_PILLING(10, "割堆机收"),
    CUTTING_PAVING(11, "割铺机收"),
    STRIPPING_LEAVES(12, "地头集堆剥叶"),
    CRUSH_RETURN(13, "蔗叶粉碎还田"),
    TRANSPORTATION(14, "机收运输"),
    WRJ_ZHIBAO(15, "无人机植保"),

    ZZ_ZHIBAO(16, "自走式植保"),

    ZYSHOUJIDAKUN(17, "蔗叶收集打捆"),
    GEPUJISHOU_DIANJIAN(18, "割铺机收(电剪)");

    private int type;
    private String name;

    WorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (WorkType workType : WorkType.values()) {
            if (workType.type == type) {
                return workType.name;
            }
        }
        return "";
    }

    /**
     * An instance method, so a caller needs an existing WorkType to call it on, although the
     * result depends only on the argument.
     */
    public WorkType getState(int type) {
        for (WorkType workType : WorkType.values()) {
            if (workType.type == type) {
                return workType;
            }
        }
        return null;
    }

    public int getValue() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int getType() {
        return type;
    }
}

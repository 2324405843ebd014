/*
 * Crop categories, each with a numeric code from -1 to 17 and a display name. Lookups scan
 * values(): the static getName returns the display name or an empty string for an unknown code.
 * getState returns the matching constant or null. For example, code 10 gives MANGO and code 18
 * gives null.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IPlantType;

import java.io.Serializable;

/**
 * @文件描述：作物类型
 */

public enum Plant implements Serializable, IPlantType {
    NONE(-1, "其他"),
    NORMAL(0, "水稻全程机械化"),
    SUGARCANE(1, "甘蔗全程机械化"),
    SUGARCANE_BUILD(2, "甘蔗高效机收基地建设"),
    SOYBEAN(3, "大豆"),
    POTATO(4, "马铃薯"),
    CORN(5, "玉米"),
    COTTON(6, "棉花"),
    OILSEED(7, "油菜"),
    OILTEA(8, "油茶"),
    PEANUT(9, "花生"),
    MANGO(10, "芒果"),
    SWEET_POTATO(11, "红薯"),
    WHEAT(12, "小麦"),
    SORGHUM(13, "高粱"),
    MULBERRYFIELD(14, "桑园"),
    GRAPEFRUIT(15, "柚子"),
    FRUITS(16, "水果"),
    TOBACCO(17, "烟叶");
    private int type;
    private String name;

    Plant(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (Plant plant : Plant.values()) {
            if (plant.type == type) {
                return plant.name;
            }
        }
        return "";
    }

    /**
     * An instance method, so it needs some Plant to be called on, although the result depends only
     * on the argument.
     */
    public Plant getState(int type) {
        for (Plant plant : Plant.values()) {
            if (plant.type == type) {
                return plant;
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

    /**
     * Codes above 2 count as other crops: NONE (-1), NORMAL (0), SUGARCANE (1) and SUGARCANE_BUILD
     * (2) give false, while every code from SOYBEAN (3) upward gives true, as does an undefined
     * code such as 99.
     */
    public static boolean isOtherPlant(int type) {
        return type > 2;
    }
}

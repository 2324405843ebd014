/*
 * Fixed build settings: the build is payable and not the GuiGang variant, and it supplies a
 * constant default region name and area id.
 */
package com.norvovel.android.tuba40.flavor;

public class FlavorUtils {

    public static boolean isPayableBuild() {
        return true;
    }

    public static boolean isGuiGangBuild(){
        return false;
    }

    public static String getDefaultRdAddress() {
        return "江西-九江市-庐山区-十里街道办事处";
    }

    public static String getDefaultRdAreaId() {
        return "360402001000";
    }
}

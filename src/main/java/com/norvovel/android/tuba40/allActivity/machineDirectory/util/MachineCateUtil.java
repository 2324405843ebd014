/*
 * Translates machine type codes such as "SHOUGE" into drawable resource ids and display strings,
 * and translates display strings back into codes. Each method is a static switch over string
 * literals with exact, case-sensitive matching, so there is no shared state and no required call
 * order. Every method checks for null before switching, because a switch on a null String throws
 * NullPointerException, and sends null and unmatched input to a fixed fallback. getMachineTitle
 * and getMachineCode map back and forth for the 34 codes listed in getMachineTitle, and anything
 * else ends at "其他" or "OTHER".
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.util;

import android.util.Log;

import com.norvovel.android.tuba40.R;

/**
 * Has only static methods and no fields, so callers use it without creating an instance.
 */
public class MachineCateUtil {

    /**
     * Returns the small-icon resource id for a type code. Because matching is exact, a code such
     * as "shouge" or " SHOUGE" gets the generic icon. Null and unknown codes leave the switch
     * without returning and reach the log and fallback below.
     */
    public static int getSmallImg(String typeCode) {
        // This check is needed because a switch on a null String throws NullPointerException; a
        // null code skips straight to the fallback instead.
        if (typeCode != null) {
            switch (typeCode) {
                case "SHOUGE":
                    return R.mipmap.new_njsml_sgj;
                case "GENGDI":
                    return R.mipmap.new_njsml_gdj;
                case "ZHIBAO":
                    return R.mipmap.new_njsml_wrzbj;
                case "CHAYANG":
                    return R.mipmap.new_njsml_cyj;
                case "WEIGENG":
                    return R.mipmap.new_njsml_wgj;
                case "GYDKJ":
                    return R.mipmap.new_njsml_gydkj;
                case "GYKGSFJ":
                    return R.mipmap.new_njsml_kgsfj;
                case "GYDYJ":
                    return R.mipmap.new_njsml_dyj;
                case "GYGCJ":
                    return R.mipmap.new_njsml_gcj;
                case "JGFSHTJ":
                    return R.mipmap.new_njsml_fshtj;
                case "JGDKJ":
                    return R.mipmap.new_njsml_dkj;
                case "TDSHJ":
                    return R.mipmap.new_njsml_tdshj;
                case "TDBZJ":
                    return R.mipmap.new_njsml_tdbzj;
                case "YCSHJ":
                    return R.mipmap.new_njsml_ycshj;
                case "SRFZFJ":
                    return R.mipmap.new_njsml_srxzfj;
                case "GEPU":
                    return R.mipmap.new_njsml_gpj;
                case "GZSGJ":
                    return R.mipmap.new_njsml_gzsgj;

                // From here down, each code maps to the same resource that getImg uses for it,
                // except DKJ. The codes above this blank line use a separate small-icon set that
                // getImg does not share.
                case "SDSGJ":
                    return R.mipmap.sd_fsht;
                case "PFJ":
                    return R.mipmap.gxjs_ps;
                case "JSJ":
                    return R.mipmap.gxjs_js;
                case "PDJ":
                    return R.mipmap.gxjs_pdj;
                case "PLSDJ":
                    return R.mipmap.gxjs_plsd;
                case "SGPCJ":
                    return R.mipmap.gxjs_sgpc;
                case "ZZSZB":
                    return R.mipmap.gzqc_zzzb;
                case "BSPYJ":
                    return R.mipmap.sd_bspyj;
                case "JXPYJ":
                    return R.mipmap.sd_jxpy;
                case "DDYMBZJ":
                    return R.mipmap.gxjs;
                case "WRJZHIBO":
                    return R.mipmap.sd_wrjzhibo;
                // DKJ is the one code in this second group whose small icon differs from getImg's,
                // which is gz_zydk.
                case "DKJ":
                    return R.mipmap.ic_machine_dkj;
                case "WJJ":
                    return R.mipmap.zw_fgdz;
                case "GZBYJ":
                    return R.mipmap.lb_hjby;
                case "LDXGJ":
                    return R.mipmap.lb_lvdxgj;
                case "MECHANIZE_DIRECT":
                    return R.mipmap.lb_jxhzb;
                case "DIANJIAN":
                    return R.mipmap.nj_dj;
            }
        }
        // This runs only when no case returned, so it logs each null or unrecognised code at debug
        // level under the tag "MYTAG". A null code is concatenated as the text "null".
        Log.d("MYTAG", "农机标签" + typeCode);
        // new_njsml_all is the fallback for every unmatched code, so a code added to the other
        // methods but not here shows this icon instead of failing.
        return R.mipmap.new_njsml_all;
    }

    /**
     * Returns the larger image resource id for a type code, covering the same 34 codes as
     * getSmallImg. Unlike getSmallImg, it logs nothing on a miss, and its fallback is
     * group_purchase_default.
     */
    public static int getImg(String typeCode) {
        // Same null check as getSmallImg; without it, a null code would throw instead of reaching
        // the default below.
        if (typeCode != null) {
            switch (typeCode) {
                case "SHOUGE":
                    return R.mipmap.njsml_sgj;
                case "GENGDI":
                    return R.mipmap.njsml_gdj;
                case "ZHIBAO":
                    return R.mipmap.njsml_wrj;
                case "CHAYANG":
                    return R.mipmap.njsml_cyj;
                case "WEIGENG":
                    return R.mipmap.njsml_wgj;
                case "GYDKJ":
                    return R.mipmap.tqdc_gydk;
                case "GYKGSFJ":
                    return R.mipmap.tqdc_kgsf;
                case "GYDYJ":
                    return R.mipmap.tqdc_dy;
                case "GYGCJ":
                    return R.mipmap.tqdc_gc;
                case "JGFSHTJ":
                    return R.mipmap.tqdc_fsj;
                case "JGDKJ":
                    return R.mipmap.tqdc_dkj;
                case "TDSHJ":
                    return R.mipmap.tqdc_tdsg;
                case "TDBZJ":
                    return R.mipmap.tqdc_tdbz;
                case "YCSHJ":
                    return R.mipmap.tqdc_yc;
                case "SRFZFJ":
                    return R.mipmap.tqdc_zfj;
                case "GEPU":
                    return R.mipmap.tqdc_gpj;
                case "GZSGJ":
                    return R.mipmap.tqdc_gzsgj;

                case "SDSGJ":
                    return R.mipmap.sd_fsht;
                case "PFJ":
                    return R.mipmap.gxjs_ps;
                case "JSJ":
                    return R.mipmap.gxjs_js;
                case "PDJ":
                    return R.mipmap.gxjs_pdj;
                case "PLSDJ":
                    return R.mipmap.gxjs_plsd;
                case "SGPCJ":
                    return R.mipmap.gxjs_sgpc;
                case "ZZSZB":
                    return R.mipmap.gzqc_zzzb;
                case "BSPYJ":
                    return R.mipmap.sd_bspyj;
                case "JXPYJ":
                    return R.mipmap.sd_jxpy;
                case "DDYMBZJ":
                    return R.mipmap.gxjs;
                case "WRJZHIBO":
                    return R.mipmap.sd_wrjzhibo;
                // getSmallImg returns ic_machine_dkj for DKJ instead of this resource.
                case "DKJ":
                    return R.mipmap.gz_zydk;
                case "WJJ":
                    return R.mipmap.zw_fgdz;
                case "GZBYJ":
                    return R.mipmap.lb_hjby;
                case "LDXGJ":
                    return R.mipmap.lb_lvdxgj;
                case "MECHANIZE_DIRECT":
                    return R.mipmap.lb_jxhzb;
                case "DIANJIAN":
                    return R.mipmap.nj_dj;
            }
        }
        // Reached for null and for any code not listed, for example "OTHER" as returned by
        // getMachineCode for an unknown title.
        return R.mipmap.group_purchase_default;
    }

    /**
     * Returns the display title for a type code. Each of the 34 listed codes has a distinct title,
     * which is what lets getMachineCode map a title back to its code. Example:
     * getMachineTitle("GENGDI") gives "拖拉机", and getMachineCode("拖拉机") gives "GENGDI" again.
     */
    public static String getMachineTitle(String typeCode) {
        if (typeCode != null) {
            switch (typeCode) {
                case "SHOUGE":
                    return "收割机";
                case "GENGDI":
                    return "拖拉机";
                case "ZHIBAO":
                    return "植保无人机";
                case "CHAYANG":
                    return "插秧机";
                case "WEIGENG":
                    return "微耕机";
                case "GYDKJ":
                    return "果园打坑机";
                case "GYKGSFJ":
                    return "果园开沟施肥机";
                case "GYDYJ":
                    return "果园打药机";
                case "GYGCJ":
                    return "果园割草机";
                case "JGFSHTJ":
                    return "秸秆粉碎还田机";
                case "JGDKJ":
                    return "秸秆打捆机";
                case "TDSHJ":
                    return "土豆收获机";
                case "TDBZJ":
                    return "土豆播种机";
                case "YCSHJ":
                    return "药材收获机";
                case "SRFZFJ":
                    return "水溶肥追肥机";
                case "GEPU":
                    return "割铺机";
                case "GZSGJ":
                    return "甘蔗收割机";

                case "SDSGJ":
                    return "水稻收割机";
                case "PFJ":
                    return "抛肥机";
                case "JSJ":
                    return "捡石机";
                case "PDJ":
                    return "平地机";
                case "PLSDJ":
                    return "破垄松蔸机";
                case "SGPCJ":
                    return "宿根平茬机";
                case "ZZSZB":
                    return "自走式植保";
                case "BSPYJ":
                    return "背式抛秧机";
                case "JXPYJ":
                    return "机械抛秧机";
                case "DDYMBZJ":
                    return "大豆玉米播种机";
                case "WRJZHIBO":
                    return "无人机直播";
                case "DKJ":
                    return "打捆机";
                case "WJJ":
                    return "挖掘机";
                case "GZBYJ":
                    return "甘蔗剥叶机";
                case "LDXGJ":
                    return "履带旋耕机";
                case "MECHANIZE_DIRECT":
                    return "机械化直播";
                case "DIANJIAN":
                    return "电剪";
                // Unknown codes, including "OTHER", get the same title as null, so they display
                // identically.
                default:
                    return "其他";
            }
        } else {
            return "其他";
        }
    }

    /**
     * Maps a display title back to its type code, again by exact string match. Besides every title
     * from getMachineTitle, it accepts three extra strings that share a case with a full title, so
     * several titles can lead to one code. Null, "其他" and any unrecognised title all yield
     * "OTHER".
     */
    public static String getMachineCode(String title) {
        if (title != null) {
            switch (title) {
                // "水稻收割" leads to SHOUGE here, while the full title "水稻收割机" leads to SDSGJ further
                // down, so these two strings give different codes.
                case "收割机":
                case "水稻收割":
                    return "SHOUGE";
                case "拖拉机":
                    return "GENGDI";
                case "植保无人机":
                    return "ZHIBAO";
                case "插秧机":
                    return "CHAYANG";
                case "微耕机":
                    return "WEIGENG";
                case "果园打坑机":
                    return "GYDKJ";
                case "果园开沟施肥机":
                    return "GYKGSFJ";
                // The shorter form is also what getWorkTitle returns for GYDYJ, so that work label
                // maps back to the same code.
                case "果园打药机":
                case "果园打药":
                    return "GYDYJ";
                case "果园割草机":
                    return "GYGCJ";
                // Likewise, "秸秆粉碎还田" is getWorkTitle's result for JGFSHTJ and maps back to
                // JGFSHTJ.
                case "秸秆粉碎还田机":
                case "秸秆粉碎还田":
                    return "JGFSHTJ";
                case "秸秆打捆机":
                    return "JGDKJ";
                case "土豆收获机":
                    return "TDSHJ";
                case "土豆播种机":
                    return "TDBZJ";
                case "药材收获机":
                    return "YCSHJ";
                case "水溶肥追肥机":
                    return "SRFZFJ";
                case "割铺机":
                    return "GEPU";
                case "甘蔗收割机":
                    return "GZSGJ";
                case "水稻收割机":
                    return "SDSGJ";
                case "抛肥机":
                    return "PFJ";
                case "捡石机":
                    return "JSJ";
                case "平地机":
                    return "PDJ";
                case "破垄松蔸机":
                    return "PLSDJ";
                case "宿根平茬机":
                    return "SGPCJ";
                case "自走式植保":
                    return "ZZSZB";
                case "背式抛秧机":
                    return "BSPYJ";
                case "机械抛秧机":
                    return "JXPYJ";
                case "大豆玉米播种机":
                    return "DDYMBZJ";
                case "无人机直播":
                    return "WRJZHIBO";
                case "打捆机":
                    return "DKJ";
                case "挖掘机":
                    return "WJJ";
                case "甘蔗剥叶机":
                    return "GZBYJ";
                case "履带旋耕机":
                    return "LDXGJ";
                case "机械化直播":
                    return "MECHANIZE_DIRECT";
                case "电剪":
                    return "DIANJIAN";
                // Neither getImg nor getSmallImg lists "OTHER", so passing this result to them
                // yields their fallback images, and getMachineTitle turns it into "其他".
                default:
                    return "OTHER";
            }
        } else {
            return "OTHER";
        }
    }

    /**
     * Returns the label for the work done by a machine type, using the same codes as
     * getMachineTitle. For SHOUGE it returns "收割", where getMachineTitle gives "收割机". From ZZSZB
     * through WJJ the strings are identical to getMachineTitle's.
     */
    public static String getWorkTitle(String typeCode) {
        if (typeCode != null) {
            switch (typeCode) {
                case "SHOUGE":
                    return "收割";
                case "GENGDI":
                    return "耕地";
                case "ZHIBAO":
                    return "无人机植保";
                case "CHAYANG":
                    return "插秧";
                case "WEIGENG":
                    return "微耕";
                case "GYDKJ":
                    return "果园打坑";
                case "GYKGSFJ":
                    return "果园开沟施肥";
                case "GYDYJ":
                    return "果园打药";
                case "GYGCJ":
                    return "果园割草";
                case "JGFSHTJ":
                    return "秸秆粉碎还田";
                case "JGDKJ":
                    return "秸秆打捆";
                case "TDSHJ":
                    return "土豆收获";
                case "TDBZJ":
                    return "土豆播种";
                case "YCSHJ":
                    return "药材收获";
                case "SRFZFJ":
                    return "水溶肥追肥";
                case "GEPU":
                    return "割铺";
                case "GZSGJ":
                    return "甘蔗收割";
                // SDSGJ yields "水稻收割", which getMachineCode maps to SHOUGE rather than SDSGJ. This
                // label therefore does not recover the code it came from.
                case "SDSGJ":
                    return "水稻收割";
                case "PFJ":
                    return "抛肥";
                case "JSJ":
                    return "捡石";
                case "PDJ":
                    return "平地";
                case "PLSDJ":
                    return "破垄松蔸";
                case "SGPCJ":
                    return "宿根平茬";
                case "ZZSZB":
                    return "自走式植保";
                case "BSPYJ":
                    return "背式抛秧机";
                case "JXPYJ":
                    return "机械抛秧机";
                case "DDYMBZJ":
                    return "大豆玉米播种机";
                case "WRJZHIBO":
                    return "无人机直播";
                case "DKJ":
                    return "打捆机";
                case "WJJ":
                    return "挖掘机";
                // GZBYJ, LDXGJ, MECHANIZE_DIRECT and DIANJIAN have no case in this switch, so they
                // land here and get "其他", the same as unknown codes.
                default:
                    return "其他";
            }
        } else {
            // Null gets the same default as unmatched codes instead of throwing from the switch.
            return "其他";
        }
    }

}

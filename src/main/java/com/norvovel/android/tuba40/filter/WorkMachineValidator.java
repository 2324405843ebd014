/*
 * Decides whether a machine type code is allowed for the crop and work type fixed at construction.
 * validateMachine first tests the stored pair against five work types that admit only set machine
 * codes. If none of those match, it branches on the machine code and asks a private predicate
 * whether the stored pair is the work that code belongs to. Each predicate compares plant with a
 * Plant value and workType with a constant from a crop-specific work-type enum. Codes with no
 * branch of their own are accepted unless the pair is rice transplanting, UAV plant protection or
 * UAV seeding.
 */
package com.norvovel.android.tuba40.filter;

import com.norvovel.android.tuba40.allFragment.evidence.FruitsWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.MangoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.MulberryFieldWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OilTeaWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.SugarBuildWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.TobaccoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;

public class WorkMachineValidator {
    /**
     * Integer codes matched against Plant values and against getValue or getType of the work-type
     * enums; they are set only by the public constructor.
     */
    private int plant;
    private int workType;

    /**
     * Kept private so an instance cannot be built without a plant and a work type.
     */
    @SuppressWarnings("unused")
    private WorkMachineValidator() {
    }

    public WorkMachineValidator(int plant, int workType) {
        this.plant = plant;
        this.workType = workType;
    }

    /**
     * The work-first checks run before any machine branch, so a pair they match admits only their
     * own codes. For sugarcane with ZYSHOUJIDAKUN, "DKJ" and "GENGDI" return true, while "ZHIBAO"
     * returns false even though it has its own branch further down.
     */
    public boolean validateMachine(String machineType) {
        if (isGZHJBY()) {
            return "GZBYJ".equals(machineType);
        } else if (isZYSJDK()) {
            return "DKJ".equals(machineType) || "GENGDI".equals(machineType);
        } else if (isJXPY()) {
            return "JXPYJ".equals(machineType);
        } else if (isBFSPY()) {
            return "BSPYJ".equals(machineType);
        } else if (isDIANJIAN()) {
            //点剪，只能是点剪机
            return "DIANJIAN".equals(machineType);
        } else if ("WEIGENG".equals(machineType)) {
            //卫耕(中耕培土),只能是中耕培土机
            return isZGPT();
        } else if ("CHAYANG".equals(machineType)) {
            //插秧,只能是插秧机
            return isChaYang();
        } else if ("ZHIBAO".equals(machineType)) {
            //植保植物保护有多个保护类型
            return isPlaneZhiBao() || isZhiBao();
        } else if ("WRJZHIBO".equals(machineType)) {
            return isPlaneZhiBo();
        } else if ("PFJ".equals(machineType)) {
            return isPF();
        } else if ("JSJ".equals(machineType)) {
            return isJS();
        } else if ("PDJ".equals(machineType)) {
            return isPD();
        } else if ("PLSDJ".equals(machineType)) {
            return isPLSD();
        } else if ("SGPCJ".equals(machineType)) {
            return isSGPC();
        } else if ("SDSGJ".equals(machineType)) {
            return isRiceSG();
        } else if ("BSPYJ".equals(machineType)) {
            return isBFSPY();
        } else if ("JXPYJ".equals(machineType)) {
            return isJXPY();
        } else if ("YMDDBZJ".equals(machineType)) {
            return isBzForSoybeanOrCorn();
        } else {
            // Unlisted codes pass for every pair except the transplanting and UAV cases. For
            // example, "XYZ" with a normal crop and RICE_TRANSPLANTING returns false, while with a
            // normal crop and SHOUGE it returns true.
            return !isChaYang() && !isPlaneZhiBao() && !isPlaneZhiBo();
        }
    }


    private boolean isChaYang() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.RICE_TRANSPLANTING.getValue();
    }

    private boolean isRiceSG() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.SHOUGE.getValue();

    }

    private boolean isPF() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.PAOFEI.getValue();
    }

    private boolean isJS() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.JIANSHI.getValue();
    }

    //是否是蔗地平地
    private boolean isPD() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.PINGDI.getValue();
    }

    private boolean isPLSD() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.POLONGSONGDOU.getValue();
    }

    private boolean isSGPC() {
        return plant == Plant.SUGARCANE_BUILD.getValue() && workType == SugarBuildWorkType.SUGENPINGCHA.getValue();
    }

    //是否是蔗地卫耕(中耕培土)
    private boolean isZGPT() {
        return plant == Plant.SUGARCANE.getValue() && workType == WorkType.CULTIVATION_BANKING.getValue();
    }

    private boolean isJXPY() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.JIXIEPAOYANG.getValue();
    }

    private boolean isBFSPY() {
        return plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.BEIFUSHIPAOYANG.getValue();
    }

    //是否是黄豆或玉米的播种
    private boolean isBzForSoybeanOrCorn() {
        return (plant == Plant.SOYBEAN.getValue() || plant == Plant.CORN.getValue()) && workType == OtherPlantWorkType.JIZHONG.getValue();
    }

    //是否是甘蔗点剪
    private boolean isDIANJIAN() {
        return plant == Plant.SUGARCANE.getValue() && workType == WorkType.GEPUJISHOU_DIANJIAN.getValue();
    }

    /**
     * Unlike most predicates here, this matches workType against getType() rather than getValue();
     * isSYFT and isGZHJBY do the same.
     */
    public boolean isZYSJDK() {
        return plant == Plant.SUGARCANE.getValue() &&
                workType == WorkType.ZYSHOUJIDAKUN.getType();
    }

    public boolean isSYFT() {
        return plant == Plant.MULBERRYFIELD.getValue() && workType == MulberryFieldWorkType.SYSONGTU.getType();
    }

    public boolean isGZHJBY() {
        return plant == Plant.SUGARCANE.getValue() && workType == WorkType.PELLING_LEAVES.getType();
    }

    /**
     * Ground plant protection is sugarcane with ZZ_ZHIBAO, a normal crop with SELF_PROPELLED, or
     * any plant Plant.isOtherPlant accepts with JIFANG.
     */
    private boolean isZhiBao() {
        boolean isSugarcaneZhiBao = plant == Plant.SUGARCANE.getValue() && workType == WorkType.ZZ_ZHIBAO.getValue();
        boolean isNormal = plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.SELF_PROPELLED.getValue();
        boolean isOthers = Plant.isOtherPlant(plant) && workType == OtherPlantWorkType.JIFANG.getValue();
        return isSugarcaneZhiBao || isNormal || isOthers;
    }

    /**
     * UAV plant protection over six crops, each checked against the WRJ or UAV constant of that
     * crop's own work-type enum.
     */
    private boolean isPlaneZhiBao() {
        boolean isSugarcanePlane = plant == Plant.SUGARCANE.getValue() && workType == WorkType.WRJ_ZHIBAO.getValue();
        boolean isNormalPlane = plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.UAV_PLANT_PROTECTION.getValue();
        boolean isOilTeaPlane = plant == Plant.OILTEA.getValue() && workType == OilTeaWorkType.WRJZB.getValue();
        boolean isMangoPlane = plant == Plant.MANGO.getValue() && workType == MangoWorkType.WRJZB.getValue();
        boolean isFruitsPlane = plant == Plant.FRUITS.getValue() && workType == FruitsWorkType.WRJZB.getValue();
        boolean isTabocoo = plant == Plant.TOBACCO.getValue() && workType == TobaccoWorkType.WRJZB.getValue();
        return isSugarcanePlane || isNormalPlane || isOilTeaPlane || isMangoPlane || isFruitsPlane || isTabocoo;
    }

    /**
     * UAV seeding counts only for oilseed with WRJZHIBO or a normal crop with WRJ_ZHIBO.
     */
    private boolean isPlaneZhiBo() {
        boolean isOilseedPlane = plant == Plant.OILSEED.getValue() && workType == OtherPlantWorkType.WRJZHIBO.getValue();
        boolean isNormalPlane = plant == Plant.NORMAL.getValue() && workType == WorkTypeEnum.WRJ_ZHIBO.getValue();
        return isOilseedPlane || isNormalPlane;
    }
}

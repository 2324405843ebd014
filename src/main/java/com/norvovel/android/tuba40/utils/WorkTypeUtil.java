/*
 * Maps a work-type code to its display name, choosing the lookup by plant type. The Plant values
 * are tested in order, and the first match picks which getName is used. Any plantType that matches
 * none of them falls through to OtherPlantWorkType, so an unknown plant code never fails here.
 */
package com.norvovel.android.tuba40.utils;

import com.norvovel.android.tuba40.allFragment.evidence.FruitsWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.MangoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OilTeaWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.SugarBuildWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.TobaccoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;

public class WorkTypeUtil {

    public static String getWorkNameByPlantAndWorkType(int plantType,int workType){
        // The equality tests compare plain ints, so if two Plant values ever shared a value, the
        // earlier branch would win.
        if(plantType == Plant.NORMAL.getValue()){
            return WorkTypeEnum.getName(workType);
        }else if(plantType == Plant.SUGARCANE.getValue()){
            return WorkType.getName(workType);
        }else if(plantType == Plant.SUGARCANE_BUILD.getValue()){
            return SugarBuildWorkType.getName(workType);
        }else if(plantType == Plant.OILTEA.getValue()){
            return OilTeaWorkType.getName(workType);
        }else if(plantType == Plant.MANGO.getValue()){
            return MangoWorkType.getName(workType);
        }else if(plantType == Plant.FRUITS.getValue()){
            return FruitsWorkType.getName(workType);
        }else if(plantType == Plant.TOBACCO.getValue()){
            return TobaccoWorkType.getName(workType);
        }else{
            // This fallback also covers codes no Plant value uses, not only an explicit "other"
            // plant.
            return OtherPlantWorkType.getName(workType);
        }
    }
}

/*
 * Filters machine categories by work type: four work-type groups each keep only the machines with
 * one matching category code, any other work type drops machines with those four codes, and a null
 * list yields an empty list.
 */
package com.norvovel.android.tuba40.filter

import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum
import com.norvovel.android.tuba40.db.entity.MachineCategory
import com.norvovel.android.tuba40.work.IPlantType
import com.norvovel.android.tuba40.work.IWorkType

object WorkMachineFilter {
    @JvmStatic
    fun filterMachine(plant: IPlantType, workType: IWorkType, originMachineList: List<MachineCategory>?) =
        originMachineList?.run {
            // The two literal names share one code; the next two branches compare against enum
            // names, so the work type's name must match the enum constant exactly.
            when(workType.name){
                "无人机植保", "机防" -> this.filter { it.categoryCode == "ZHIBAO" }
                "无人机直播" -> this.filter { it.categoryCode == "WRJZHIBO" }
                WorkTypeEnum.BEIFUSHIPAOYANG.name -> this.filter { it.categoryCode == "BSPYJ" }
                WorkTypeEnum.JIXIEPAOYANG.name -> this.filter { it.categoryCode == "JXPYJ" }
                else -> this.filterNot { hashSetOf("ZHIBAO", "WRJZHIBO", "BSPYJ", "JXPYJ").contains(it.categoryCode) }
            }
        }?: listOf()

}

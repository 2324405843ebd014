/*
 * Four weight kinds with integer codes 0 to 3; getState maps a code back to its constant.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

public enum WeightEnum {

    GROSS(0),
    TARE(1),
    NET(2),
    PLATE(3);

    private int type;

    WeightEnum(int type) {
        this.type=type;
    }
    /**
     * Instance method, so it is called on any constant; a code outside 0 to 3 returns null.
     */
    public WeightEnum getState(int type){
        WeightEnum weightEnum=null;
        for(WeightEnum item:WeightEnum.values()){
            if(item.type==type){
                weightEnum=item;
            }
        }
        return weightEnum;
    }
    public int getValue(){
        return type;
    }

}

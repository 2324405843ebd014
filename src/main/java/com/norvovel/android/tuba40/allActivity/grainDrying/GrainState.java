package com.norvovel.android.tuba40.allActivity.grainDrying;

/**
 * Steps of one weighing at the sugar factory, in the order the queue screen goes through them.
 * getValue is the dryingStatus code sent to the server: weighing starts the record at 0 (the
 * reply gives the workId that later steps carry), each later step counts up. Waiting in the
 * queue is not reported, so it has no code of its own.
 */
public enum GrainState {

    /**
     * -1 lies outside the 0 to 7 range of reported codes, so it cannot be taken for a reported
     * step.
     */
    WEIGH_WAIT(-1),//排队等待称重
    WEIGH(0),//称毛重
    WEIGH_END(1),//毛重称重结束
    UNLOAD(2),//卸粮中
    UNLOAD_END(3),//卸粮结束
    WEIGH_TARE(4),//称皮重
    WEIGH_TARE_END(5),//皮重称重结束
    SEND(6),//上传中
    END(7);//结束

    private final int value;

    GrainState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

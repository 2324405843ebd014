package com.norvovel.android.tuba40.allActivity.taskManage;

class ActualBlockDiagramAutoActivity2Runnable implements Runnable {
    final ActualBlockDiagramAutoActivity2 this$0;

    ActualBlockDiagramAutoActivity2Runnable(ActualBlockDiagramAutoActivity2 activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        // Applies access$12300 with 0 to every bean in this$0's pointBeanList. If the list is
        // empty, it does nothing.
        if (this.this$0.pointBeanList.isEmpty()) {
            return;
        }
        for (ActualBlockDiagramAutoActivity2.PointBean bean : this.this$0.pointBeanList) {
            ActualBlockDiagramAutoActivity2.access$12300(this.this$0, 0, bean);
        }
    }
}

package com.norvovel.android.tuba40.allActivity.taskManage;

import com.qiniu.android.storage.UpProgressHandler;

class ActualBlockDiagramAutoActivity2ProgressHandler implements UpProgressHandler {
    final ActualBlockDiagramAutoActivity2 this$0;

    ActualBlockDiagramAutoActivity2ProgressHandler(ActualBlockDiagramAutoActivity2 activity) {
        this.this$0 = activity;
    }

    @Override
    public void progress(String key, double percent) {
        // Upload progress fills only the first 40% of the dialog. For example, percent 0.5 gives
        // (int)(50*0.4) = 20. The remaining range is left for the later steps.
        this.this$0.setDialogProgress((int) ((percent * 100.0d) * 0.4d));
    }
}

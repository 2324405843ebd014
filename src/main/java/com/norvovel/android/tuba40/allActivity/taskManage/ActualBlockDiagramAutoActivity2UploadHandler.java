package com.norvovel.android.tuba40.allActivity.taskManage;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class ActualBlockDiagramAutoActivity2UploadHandler implements UpCompletionHandler {
    final ActualBlockDiagramAutoActivity2 this$0;

    ActualBlockDiagramAutoActivity2UploadHandler(ActualBlockDiagramAutoActivity2 activity) {
        this.this$0 = activity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // gpsurl is only set when the upload succeeds. Either way, sendToServer still runs on the
        // UI thread, so the submission continues without the image URL after a failure.
        if (info.isOK()) {
            this.this$0.bean.gpsurl = "http://files.example/" + response.optString("key");
        }
        this.this$0.logE("上传截图 - 222 - " + info.isOK());
        this.this$0._runOnUiThread(() -> {
            this.this$0.sendToServer(this.this$0.mSendToServerWorkStatus);
        });
    }
}

package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;

import java.io.File;

/**
 * Callbacks of GrainPresenter for the weighing screen that takes the scale's picture.
 */
public interface GrainView extends BaseView {

    /**
     * 查询取证记录详情
     */
    void queryListSucc(ActualBlockDiagramAutoBean autoBean);

    /**
     * The picture the dryer's camera took, as the server returned it (Base64 text).
     */
    void capturePicture(String picture);

    /**
     * The picture written to a local file.
     */
    void savePicture(File file);

    /**
     * 称重计时器完成
     */
    void countWeightDownSucc();
}

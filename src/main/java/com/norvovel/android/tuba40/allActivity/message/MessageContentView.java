/*
 * Callbacks for MessageContentPresenter: one shared result for either message list, and a
 * no-argument signal that a deletion succeeded.
 */
package com.norvovel.android.tuba40.allActivity.message;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.message.bean.MessageDetaileBean;

public interface MessageContentView extends BaseView {

    void getMessageContentSuccess(MessageDetaileBean bean);

    void deleteMessageSuccess();
}

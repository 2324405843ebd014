package com.norvovel.android.tuba40.allActivity.message;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.message.bean.MessageDetaileBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * Message data source. Each call composes with RxHelper.handleResult, so subscribers get the
 * unwrapped bean or String.
 */
public class MessageContentModel implements BaseModel {
    /**
     * 获取通知消息
     * @param UserId   用户ID
     * @param rows   分页大小
     * @param page   第几页
     */
    public Observable<MessageDetaileBean> getlistNoticeDate(String UserId, String rows, String page){
        // rows and page are passed as strings exactly as given, so the caller must format the page
        // size and page number.
        return Api.getInstance().service.listNotice(UserId,rows,page).compose(RxHelper.<MessageDetaileBean>handleResult());
    }



    /**
     * 获取需求小秘书消息
     * @param UserId   用户ID
     * @param rows   分页大小
     * @param page   第几页
     */
    public Observable<MessageDetaileBean> getlistDemandDate(String UserId, String rows, String page){
        // This has the same paging arguments as getlistNoticeDate and returns the same bean type,
        // so one view callback can handle both.
        return Api.getInstance().service.listDemand(UserId,rows,page).compose(RxHelper.<MessageDetaileBean>handleResult());
    }

    /**
     * 删除消息
     * @param userId  用户ID
     * @param msgId  消息ID
     */
    public Observable<String> deleteMessage(String userId, String msgId){
        // Only the userId and msgId pair is sent.
        return Api.getInstance().service.deleteMessage(userId,msgId).compose(RxHelper.<String>handleResult());
    }
}

/*
 * Reads the stored login flag from shared preferences through SpUtil.
 */
package com.norvovel.android.tuba40.eventbean;

import android.content.Context;

import com.torvelio.base.utils.SpUtil;

//数据存储类
public class UserModel {

    //登录状态
    public static final String LOGIN_STATUS = "tubaloginStatus";


    //检测用户登录状态
    public boolean detectUserLoginStatus(Context context) {
        // Returns false when no value has been saved under the key.
        return SpUtil.init(context).readBoolean(LOGIN_STATUS, false);
    }

}

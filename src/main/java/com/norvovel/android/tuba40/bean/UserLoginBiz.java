package com.norvovel.android.tuba40.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torvelio.base.utils.SpUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.UserModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the logged-in member: saves it at login, hands it out to every screen, replaces it when
 * member details change and drops it at logout. The member is stored as JSON in SpUtil next to
 * the login flag that {@link UserModel} reads.
 */
public class UserLoginBiz {

    private static final String KEY_USER_INFO = "tubaUserInfo";

    private static volatile UserLoginBiz instance;

    private final Context mContext;

    private final UserModel mUserModel = new UserModel();

    private final Gson mGson = new Gson();

    /**
     * The stored member, read once and kept in memory.
     */
    private LoginBean mUserInfo;

    private UserLoginBiz(Context context) {
        // Holds the application context, so the process-wide instance never keeps the activity
        // that asked for it.
        mContext = context.getApplicationContext();
    }

    /**
     * One instance for the whole process, whatever context it is asked with.
     */
    public static UserLoginBiz getInstance(Context context) {
        if (instance == null) {
            synchronized (UserLoginBiz.class) {
                if (instance == null) {
                    instance = new UserLoginBiz(context);
                }
            }
        }
        return instance;
    }

    /**
     * Whether a member is logged in.
     */
    public boolean detectUserLoginStatus() {
        return mUserModel.detectUserLoginStatus(mContext);
    }

    /**
     * The logged-in member, or null when nobody is logged in.
     */
    public synchronized LoginBean readUserInfo() {
        // Storage is read only while the cache is empty; when nothing is stored this returns null
        // and the next call reads storage again.
        if (mUserInfo == null) {
            String json = SpUtil.init(mContext).readString(KEY_USER_INFO);
            if (!TextUtils.isEmpty(json)) {
                mUserInfo = mGson.fromJson(json, LoginBean.class);
            }
        }
        return mUserInfo;
    }

    /**
     * Stores the member without telling anyone.
     */
    public synchronized void saveUserInfo(LoginBean loginBean) {
        mUserInfo = loginBean;
        SpUtil.init(mContext).commit(KEY_USER_INFO, mGson.toJson(loginBean));
    }

    /**
     * Stores the member returned by login or registration and marks the user as logged in. The
     * login screen announces the login itself.
     */
    public void loginSuccess(LoginBean loginBean) {
        saveUserInfo(loginBean);
        // The member is saved before the flag, so anyone who sees the flag set can already read
        // the member.
        SpUtil.init(mContext).commit(UserModel.LOGIN_STATUS, true);
    }

    /**
     * Stores the member returned by the server (refreshed details, or a WeChat sign-in), marks the
     * user as logged in and tells the "mine" tabs to redraw their header.
     */
    public void updataSuccess(LoginBean loginBean) {
        saveUserInfo(loginBean);
        SpUtil.init(mContext).commit(UserModel.LOGIN_STATUS, true);
        EventBus.getDefault().post(new UpdataUserEvent(true));
    }

    /**
     * Stores a member changed on the current screen; that screen updates its own views.
     */
    public void updatadataSuccess(LoginBean loginBean) {
        saveUserInfo(loginBean);
    }

    /**
     * Drops the member and the login flag, then announces the logout to the screens.
     */
    public void logout() {
        // Cache and storage are cleared under one lock so that readUserInfo cannot refill the
        // cache from the old JSON. The event is posted outside the lock so subscribers that call
        // back in do not wait on it.
        synchronized (this) {
            mUserInfo = null;
            // readUserInfo treats an empty string as no member.
            SpUtil.init(mContext).commit(KEY_USER_INFO, "");
            SpUtil.init(mContext).commit(UserModel.LOGIN_STATUS, false);
        }
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOG_OUT));
    }

    /**
     * Whether the logged-in member is an area agent.
     */
    public boolean isAgent() {
        LoginBean userInfo = readUserInfo();
        // Needs the login flag, a stored member and isAgent exactly "YES"; any other value, null
        // included, means not an agent.
        return detectUserLoginStatus() && userInfo != null && "YES".equals(userInfo.getIsAgent());
    }
}

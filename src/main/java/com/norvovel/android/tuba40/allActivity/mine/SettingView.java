/*
 * Success callbacks that SettingPresenter invokes for password change and location clearing.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;

public interface SettingView extends BaseView {

    void modifyPasswordSuccess(String data);

    void getClearLocationDataSuccess();
}

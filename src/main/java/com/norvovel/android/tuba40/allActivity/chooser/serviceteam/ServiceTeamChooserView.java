/*
 * Lets the presenter hand the loaded teams and stations to the chooser screen.
 */
package com.norvovel.android.tuba40.allActivity.chooser.serviceteam;

import com.torvelio.base.bases.BaseView;

import java.util.List;

/**
 * 选择服务队（合作社、服务站）
 */
public interface ServiceTeamChooserView extends BaseView {
    void getServiceTeamSuc(List<ServiceTeamBean> teams);
}

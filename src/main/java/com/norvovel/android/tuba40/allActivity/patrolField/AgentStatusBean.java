package com.norvovel.android.tuba40.allActivity.patrolField;

import android.app.Activity;
import com.norvovel.android.tuba40.dialog.PromptDialog;

/**
 * The member's standing in the field patrol service of a cooperative (agent). The last loaded
 * status is kept in memory for the patrol screens; it is null until loaded.
 */
public class AgentStatusBean {

    public String agentId;
    /**
     * "1" for the cooperative's administrator.
     */
    public String isAdmin;
    /**
     * True once the free trial has been used.
     */
    public boolean hasTral;
    /**
     * Fee of the service; paying needs it and siteManagerMid.
     */
    public String amount;
    /**
     * Member id of the station manager.
     */
    public String siteManagerMid;
    private int agentStatus;

    public int getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(int agentStatus) {
        this.agentStatus = agentStatus;
    }

    /**
     * One instance shared by the whole process. PatrolFieldActivity replaces it on each load and
     * sets it to null when the member has no cooperative.
     */
    private static AgentStatusBean agentStatusBean;

    public String getAgentId() {
        return agentId;
    }

    /**
     * The last loaded status, or null before the status was loaded.
     */
    public static AgentStatusBean getAgentStatusBean() {
        return agentStatusBean;
    }

    public static void setAgentStatusBean(AgentStatusBean bean) {
        agentStatusBean = bean;
    }

    /**
     * True when a status is loaded and its isAdmin is "1".
     */
    public static boolean isAdmin() {
        // False before loading. isAdmin is compared as text, so only exactly "1" counts.
        return agentStatusBean != null && "1".equals(agentStatusBean.isAdmin);
    }

    /**
     * Tells the user that the patrol service is not open for them yet, when no status is loaded.
     */
    public static void showDialog(Activity activity) {
        // A missing or finishing activity cannot host a dialog, so the prompt is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PromptDialog dialog = new PromptDialog(activity, "请先开通合作社");
        dialog.setTitle("友情提示");
        dialog.hiddenCancel();
        dialog.show();
    }
}

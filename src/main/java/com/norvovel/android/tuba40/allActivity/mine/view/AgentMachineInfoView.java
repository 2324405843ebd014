package com.norvovel.android.tuba40.allActivity.mine.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentLoc;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentMachineInfo;

import java.util.List;

/**
 * Callbacks of AgentMachineInfoPresenter: the fee list of the agent area and the area names.
 */
public interface AgentMachineInfoView extends BaseView {

    void agentMachineInfo(AgentMachineInfo agentMachineInfo);

    /**
     * A callback despite the getter-like name. The presenter calls it with the loaded area list.
     */
    void getAgentLoc(List<AgentLoc> agentLocList);
}

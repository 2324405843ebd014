package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;

import com.torvelio.base.bases.BaseFragment;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.OtherPlantChooseDialog;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;

/**
 * 作业监控：4G设备作业监控的作物选择。The crops of the work tab (rice, sugarcane, new sugarcane and the
 * other crops of the "more" dialog); choosing one opens the work types of that crop for the 4G
 * device's bound work.
 */
public class PlantWorkTypeChooseFragmentFor4GDeviceWorkMonitor extends BaseFragment {

    private static final String KEY_WORK_ID = "work_id";

    private int workId;
    private OtherPlantChooseDialog otherPlantChooseDialog;

    /**
     * @param workId id of the work the 4G device is bound to
     */
    public static PlantWorkTypeChooseFragmentFor4GDeviceWorkMonitor getInstance(int workId) {
        PlantWorkTypeChooseFragmentFor4GDeviceWorkMonitor fragment = new PlantWorkTypeChooseFragmentFor4GDeviceWorkMonitor();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_WORK_ID, workId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_plant_type_choose_for_4g;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // Without arguments, for example when the fragment is not created through getInstance,
        // workId falls back to 0. That 0 is then passed on as the bound work.
        workId = getArguments() == null ? 0 : getArguments().getInt(KEY_WORK_ID);
        rootView.findViewById(R.id.ll_plant_rice).setOnClickListener(v -> choose(Plant.NORMAL));
        rootView.findViewById(R.id.ll_plant_sugar).setOnClickListener(v -> choose(Plant.SUGARCANE));
        rootView.findViewById(R.id.ll_plant_sugar_build).setOnClickListener(v -> choose(Plant.SUGARCANE_BUILD));
        rootView.findViewById(R.id.tv_more).setOnClickListener(v -> {
            // The dialog is built on the first tap and reused after that. It is kept in a field so
            // the pick callback can dismiss it.
            if (otherPlantChooseDialog == null) {
                otherPlantChooseDialog = new OtherPlantChooseDialog(getActivity(), plant -> {
                    choose(plant);
                    // The dialog closes only after a crop is picked and its work types are
                    // launched.
                    otherPlantChooseDialog.dismiss();
                });
            }
            otherPlantChooseDialog.show();
        });
    }

    private void choose(Plant plant) {
        // getActivity() is null once the fragment is detached, so this is only reached from the
        // click handlers above.
        ChooseWorkTypeFor4GActivity.launch(getActivity(), plant, workId);
    }
}

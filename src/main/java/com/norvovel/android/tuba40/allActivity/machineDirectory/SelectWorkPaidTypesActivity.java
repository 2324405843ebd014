/*
 * Lets the user pick work types from a two-level category tree: a vertical list of parent
 * categories on the left and a three-column grid of the selected category's children, each with an
 * icon, on the right. The tree comes either from a "checked" intent extra holding an earlier
 * selection or from the presenter's fetch, which delivers it to getAllWorkPaidTypesSuc. Binding
 * the highlighted left row is what installs a new right adapter, so the grid changes only when the
 * left list is rebound. Tapping a child flips its checked flag in the shared tree and adjusts
 * selectCount, which the confirm button shows. Confirm returns the whole tree, flags included, to
 * the caller.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDetailsUpdatePresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDetailsUpdateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectWorkPaidTypesActivity extends BaseActivity<MachineDetailsUpdatePresenter> implements MachineDetailsUpdateView {

    @BindView(R.id.rv_letf)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    /**
     * Full category tree shared by both adapters; the right grid writes checked flags straight
     * into its child beans, and this same reference is returned on confirm.
     */
    List<WorkPaidTypesBean> result = new ArrayList<>();
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    // Maps a parent category id and a work type id to its icon; 0 when there is none.
    public static int getIconResourceId(String parentId, String id) {
        // The branches are independent ifs on fixed literals, so at most one can match; when its
        // switch finds no case, control falls past the remaining ifs to return 0. For example,
        // parentId "1" with id "7" gives gzqc_wrzbj, while parentId "0" with id "6" has no case
        // and returns 0. A null parentId matches no branch. The call site builds id by string
        // concatenation, so id is never null there; a null id would throw in any matching switch.
        if ("0".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.sd_jgfs;
                case "2":
                    return R.mipmap.sdl_dkj;
                case "3":
                    return R.mipmap.sd_stxg;
                case "4":
                    return R.mipmap.sd_jcy;
                case "5":
                    return R.mipmap.sd_jxhsf;
                case "7":
                    return R.mipmap.sd_jgly;
                case "11":
                    return R.mipmap.gzqc_zzzb;
                case "13":
                    return R.mipmap.sd_fyht;
                case "18":
                    return R.mipmap.gzqc_wrzbj;
                case "19":
                    return R.mipmap.sd_fsht;
                case "20":
                    return R.mipmap.sd_jxpy;
                case "21":
                    return R.mipmap.sd_bspyj;
                case "22":
                    return R.mipmap.sd_wrjzhibo;
                case "23":
                    return R.mipmap.sdlbl_gdj;
            }
        }
        // Several pairs share one icon: here ids "8" and "12" both give gz_hjby, and ids "7" and
        // "15" both give gzqc_wrzbj.
        if ("1".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zyjk_sgss;
                case "2":
                    return R.mipmap.gzqc_flzd;
                case "3":
                    return R.mipmap.gzqc_xg;
                case "4":
                    return R.mipmap.gzqc_kh;
                case "5":
                    return R.mipmap.gzqc_lhzz;
                case "6":
                    return R.mipmap.gzqc_zgpt;
                case "7":
                    return R.mipmap.gzqc_wrzbj;
                case "8":
                    return R.mipmap.gz_hjby;
                case "10":
                    return R.mipmap.gz_gdjs;
                case "11":
                    return R.mipmap.gz_gpj;
                case "12":
                    return R.mipmap.gz_hjby;
                case "13":
                    return R.mipmap.gz_fsht;
                case "14":
                    return R.mipmap.gz_jsys;
                case "15":
                    return R.mipmap.gzqc_wrzbj;
                case "16":
                    return R.mipmap.gzqc_zzzb;
                case "17":
                    return R.mipmap.gz_zydk;
                case "18":
                    return R.mipmap.gzgfdj;
            }
        }
        if ("2".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.gxjs_ps;
                case "2":
                    return R.mipmap.gxjs_js;
                case "3":
                    return R.mipmap.gxjs_pdj;
                case "4":
                    return R.mipmap.gxjs_plsd;
                case "5":
                    return R.mipmap.gxjs_sgpc;
            }
        }
        // Parents 3, 4, 6, 9 and 11 use the same four icons for ids "1" to "4"; parent 3 also maps
        // "9".
        if ("3".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
                case "9":
                    return R.mipmap.zw_fgdz;
            }
        }
        if ("4".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
            }
        }
        if ("5".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
                case "8":
                    return R.mipmap.sd_fyht;
                case "12":
                    return R.mipmap.sdl_dkj;
            }
        }
        if ("6".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
            }
        }
        if ("7".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
                case "5":
                    return R.mipmap.gxjs_ycmg;
                case "6":
                    return R.mipmap.gxjs;
                case "7":
                    return R.mipmap.sd_wrjzhibo;
                case "8":
                    return R.mipmap.sd_fyht;
                case "10":
                    return R.mipmap.sd_fsht;
            }
        }
        if ("8".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.ycjs;
            }
        }
        if ("9".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
            }
        }
        if ("10".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jf;
            }
        }
        if ("11".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
            }
        }
        if ("12".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jg;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
                case "11":
                    return R.mipmap.sd_fyht;
            }
        }
        // Under this parent, both "1" and "8" map to sd_fyht.
        if ("13".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.sd_fyht;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
                case "8":
                    return R.mipmap.sd_fyht;
            }
        }
        if ("14".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.zw_jz;
            }
        }
        if ("15".equals(parentId)) {
            switch (id) {
                case "3":
                    return R.mipmap.zw_jf;
            }
        }
        if ("16".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.gzqc_wrzbj;
            }
        }
        if ("17".equals(parentId)) {
            switch (id) {
                case "1":
                    return R.mipmap.gzqc_wrzbj;
            }
        }
        // Reached for every pair not listed above, including unknown parents; the right grid
        // passes this 0 on to GlideUtil.
        return 0;
    }

    /**
     * initView's fetch path calls mPresenter, so the presenter has to exist before that call.
     */
    @Override
    public void initPresenter() {
        mPresenter = new MachineDetailsUpdatePresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A non-null "checked" extra means the caller is passing back a previous selection. Both
        // the tree and the count then come from the intent and nothing is fetched. The count is
        // read as given, not recounted from the flags, so the caller must keep the two in step; it
        // defaults to 0 when missing.
        if (intent.getSerializableExtra("checked") != null) {
            result = ((BundleData) intent.getSerializableExtra("checked")).checked;
            selectCount = intent.getIntExtra("selectedWorkPaidTypesCount", 0);
            btConfirm.setText("选好了(" + selectCount + ")");
            rvLeft.setAdapter(new RVLeftAdapter(result));
        } else {
            // Without a prior selection the tree is fetched; the left adapter is installed later,
            // in getAllWorkPaidTypesSuc.
            mPresenter.getAllWorkPaidTypes();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeft.setLayoutManager(layoutManager);
        // The right grid shows three child types per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvRight.setLayoutManager(gridLayoutManager);
        setTitle("选择作业类别");
    }

    /**
     * Runs when the presenter's fetch succeeds.
     */
    @Override
    public void getAllWorkPaidTypesSuc(List<WorkPaidTypesBean> workPaidTypesBeans) {
        // Runs the interface's default handling before this screen's own.
        MachineDetailsUpdateView.super.getAllWorkPaidTypesSuc(workPaidTypesBeans);
        // Replacing result makes confirm return the fetched tree.
        result = workPaidTypesBeans;
        rvLeft.setAdapter(new RVLeftAdapter(result));
        // Hides the progress dialog that showLoading opened for the fetch.
        stopLoading();
    }

    @Override
    public void showLoading(String loadingText) {
        startProgressDialog(loadingText);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_work_paid_types;
    }

    /**
     * Left column adapter; it also decides which children the right grid shows.
     */
    class RVLeftAdapter extends RecyclerView.Adapter<RVLeftViewHodler> {
        List<WorkPaidTypesBean> workPaidTypesBeanList;
        /**
         * Starts at 0, so the first category's children fill the grid on the first bind. With an
         * empty list nothing is bound and the grid keeps no adapter.
         */
        private int checkedPos = 0;

        public RVLeftAdapter(List<WorkPaidTypesBean> workPaidTypesBeanList) {
            this.workPaidTypesBeanList = workPaidTypesBeanList;
        }

        @Override
        public RVLeftViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_select_work_paid_types, parent, false);
            return new RVLeftViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RVLeftViewHodler hodler, int tempPos) {
            WorkPaidTypesBean workPaidTypesBean = workPaidTypesBeanList.get(tempPos);
            hodler.textView.setText(workPaidTypesBean.getName());
            // Each time the highlighted row is bound, a new right adapter over that category's
            // child list replaces the grid's current one. This happens after every left tap,
            // because the whole list is rebound.
            if (tempPos == checkedPos) {
                // The child list is the same one held in the tree, so toggles made in the grid
                // persist across category switches and are returned on confirm.
                RVRightAdapter rvRightAdapter = new RVRightAdapter(workPaidTypesBean.getChild());
                rvRight.setAdapter(rvRightAdapter);
                hodler.textView.setTextColor(getResources().getColor(R.color.color_orange));
                hodler.vBottomLine.setBackgroundColor(getResources().getColor(R.color.color_orange));
            } else {
                hodler.textView.setTextColor(getResources().getColor(R.color.black));
                hodler.vBottomLine.setBackgroundColor(getResources().getColor(R.color.light_gray2));
            }
            hodler.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tempPos was captured at bind time. It stays correct because every change
                    // here rebinds all rows and so refreshes the captured positions.
                    checkedPos = tempPos;
                    // A full rebind recolors both the old and the new highlighted rows and,
                    // through the branch above, swaps the grid's contents.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Throws if the adapter was built over a null list, for example a null tree from the
            // fetch or the intent.
            return workPaidTypesBeanList.size();
        }
    }

    /**
     * Right grid adapter over one category's children; it toggles their checked flags.
     */
    class RVRightAdapter extends RecyclerView.Adapter<RVRightViewHodler> {
        List<WorkPaidTypesBean> workPaidTypesBeanList;

        public RVRightAdapter(List<WorkPaidTypesBean> workPaidTypesBeanList) {
            this.workPaidTypesBeanList = workPaidTypesBeanList;
        }

        @Override
        public RVRightViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_select_work_paid_types, parent, false);
            return new RVRightViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RVRightViewHodler hodler, int position) {
            WorkPaidTypesBean workPaidTypesBean = workPaidTypesBeanList.get(position);
            hodler.textView.setText(workPaidTypesBean.getName());

            // The orange border marks checked items and the gray background marks unchecked ones;
            // rebinding keeps this in step with the flags.
            if (workPaidTypesBean.isChecked()) {
                hodler.llType.setBackgroundResource(R.drawable.common_bk_orange_10dp);
            } else {
                hodler.llType.setBackgroundResource(R.drawable.common_bg_gray_10dp);
            }

            hodler.llType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the flag and moves selectCount by one in the same direction.
                    // Starting from an intent count of 2, checking one item shows "选好了(3)", and
                    // unchecking it again shows 2.
                    if (workPaidTypesBean.isChecked()) {
                        workPaidTypesBean.setChecked(false);
                        selectCount--;
                    } else {
                        workPaidTypesBean.setChecked(true);
                        selectCount++;
                    }
                    btConfirm.setText("选好了(" + selectCount + ")");
                    // Rebinds the grid so the tapped item's background matches its new flag.
                    notifyDataSetChanged();
                }
            });

            // getId() is concatenated with "" to form the string key that getIconResourceId
            // compares against; pairs with no mapping pass 0 as the image.
            GlideUtil.loadImg(hodler.imageView.getContext(), getIconResourceId(workPaidTypesBean.getParentId(), workPaidTypesBean.getId() + ""), hodler.imageView);

        }

        @Override
        public int getItemCount() {
            return workPaidTypesBeanList.size();
        }
    }

    /**
     * Holds the left row's label and the bar under it, which is recolored to mark the highlighted
     * category.
     */
    static class RVLeftViewHodler extends RecyclerView.ViewHolder {
        TextView textView;
        View vBottomLine;

        public RVLeftViewHodler(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_type);
            vBottomLine = itemView.findViewById(R.id.v_bottom_line);
        }
    }

    /**
     * Caches the tappable container, label and icon of one grid cell so binding avoids repeated
     * lookups.
     */
    static class RVRightViewHodler extends RecyclerView.ViewHolder {
        LinearLayout llType;
        TextView textView;
        ImageView imageView;

        public RVRightViewHodler(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_type);
            imageView = itemView.findViewById(R.id.iv_icon);
            llType = itemView.findViewById(R.id.ll_type);
        }
    }

    /**
     * Running number of checked children. It is seeded from the intent or starts at 0, changes
     * only on grid taps, and is shown on the confirm button.
     */
    private int selectCount = 0;

    /**
     * Handles the back arrow in the title bar and the confirm button.
     */
    @OnClick({R.id.iv_left, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Confirm reuses the launching intent and overwrites its "checked" extra with the
                // current tree before returning RESULT_OK.
                Intent intent = getIntent();
                intent.putExtra("checked", new BundleData(result));
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Back closes the screen without calling setResult, so the caller gets no data and its
            // earlier selection stays as it was.
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Wraps the tree so it can travel as one Serializable extra, both here and when it is read
     * back in initView. Serializing it at runtime requires the list and every bean in it to be
     * serializable.
     */
    public static class BundleData implements Serializable {
        public List<WorkPaidTypesBean> checked;

        public BundleData(List<WorkPaidTypesBean> checked) {
            this.checked = checked;
        }
    }
}

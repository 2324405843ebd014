/*
 * Shows a two-level picker of work categories: a vertical list of parent categories on the left
 * and a three-column grid of that parent's child categories on the right. The category tree comes
 * either from an Intent extra or, when that extra is absent, from an asynchronous presenter call
 * that lands in getAllWorkPaidTypesSuc. Picking a parent in the left adapter swaps the right
 * grid's adapter. Tapping a child forwards its parent id, its own id and the incoming work id to
 * the evidence-entry screen and closes this one. getIconResourceId maps each parent/child id pair
 * to a drawable for the grid.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsWriteInfoFor4GActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectWorkTypesFor4GActivity extends BaseActivity<MachineDetailsUpdatePresenter> implements MachineDetailsUpdateView {


    /**
     * Left list of parent categories; its adapter drives what the right grid shows.
     */
    @BindView(R.id.rv_letf)
    RecyclerView rvLeft;

    /**
     * Right grid of child categories; its adapter is replaced each time the selected parent row is
     * bound.
     */
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Parsed once in initView and passed unchanged to the next screen by chooseDown.
     */
    private int workId;

    /**
     * Top-level entries of the category tree, each holding its children via getChild. It is
     * replaced as a whole by either the Intent extra or the presenter result, and it is what the
     * confirm click sends back.
     */
    List<WorkPaidTypesBean> result = new ArrayList<>();
    /**
     * Only used to build the confirm button label.
     */
    private int selectCount = 0;

    @Override
    public void initPresenter() {
        // Must be set before initView runs, because the no-extra branch there calls the presenter.
        mPresenter = new MachineDetailsUpdatePresenter(this);
    }
    /**
     * Serializable wrapper so the whole category list can travel as one Intent extra under the key
     * "checked". Serializing it needs every element of the list to be serializable as well.
     */
    public static class BundleData implements Serializable {
        public List<WorkPaidTypesBean> checked;

        public BundleData(List<WorkPaidTypesBean> checked) {
            this.checked = checked;
        }
    }

    @Override
    public void initView() {

        Intent intent  =this.getIntent();

        // A "checked" extra means the caller is passing back an earlier tree, so no network load
        // is made. Its count arrives separately under "selectedWorkPaidTypesCount" and defaults to
        // 0.
        if (intent.getSerializableExtra("checked") != null) {
            //已经选择
            result = ((BundleData) intent.getSerializableExtra("checked")).checked;
            selectCount = intent.getIntExtra("selectedWorkPaidTypesCount",0);
            btConfirm.setText("选好了(" + selectCount + ")");
            rvLeft.setAdapter(new RVLeftAdapter(result));
        } else {
            // Asynchronous: the left list stays empty until getAllWorkPaidTypesSuc delivers the
            // data.
            mPresenter.getAllWorkPaidTypes();
        }

        // Integer.parseInt throws NumberFormatException if "work_id" is missing or not numeric, so
        // every caller must supply it as a numeric string.
        workId = Integer.parseInt(intent.getStringExtra("work_id"));

        // RecyclerView accepts the adapter before the layout manager, so the adapter set in the
        // branch above is still laid out once this manager is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeft.setLayoutManager(layoutManager);


        // Three child categories per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvRight.setLayoutManager(gridLayoutManager);

        setTitle("选择作业类别");

        // The button is hidden even when the branch above set its label, so on this screen the
        // selection is finished by tapping a child tile, which calls chooseDown.
        btConfirm.setVisibility(View.GONE);
    }

    @Override
    public void getAllWorkPaidTypesSuc(List<WorkPaidTypesBean> result) {
        // Runs the interface's default implementation first, then replaces the tree and rebuilds
        // the left list, which resets the selected parent to index 0.
        MachineDetailsUpdateView.super.getAllWorkPaidTypesSuc(result);
        this.result = result;
        rvLeft.setAdapter(new RVLeftAdapter(result));
        // Closes the progress dialog opened through showLoading.
        stopLoading();
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @OnClick({R.id.bt_confirm, R.id.iv_left})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Writes the current tree back into the launching Intent under the same "checked" key
            // that initView reads, so the caller can reopen the screen with this state.
            case R.id.bt_confirm:
                //把选择结果传回去
                Intent intent = getIntent();
                intent.putExtra("checked", new BundleData(result));
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Back icon: closes the screen without setting a result.
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_work_paid_types;
    }

    /**
     * plants is the parent category id, workType is the child id and work_id is the value from the
     * launching Intent.
     */
    private void chooseDown(int plants, int workType,int work_id) {

        Bundle bundle = new Bundle();
        bundle.putInt("plants",plants);
        bundle.putInt("workType",workType);
        bundle.putInt("work_id",work_id);
        startActivity(SceneForensicsWriteInfoFor4GActivity.class,bundle);

        // Finishing here means pressing back on the next screen skips this picker.
        finish();
    }

    /**
     * Adapter for the parent list. It also owns which parent is selected and, through binding,
     * which children the right grid shows.
     */
    class RVLeftAdapter extends RecyclerView.Adapter<RVLeftViewHodler> {


        /**
         * Starts at 0, so the first parent's children appear as soon as the list is first bound.
         * With an empty list no row binds and the right grid stays empty.
         */
        private int checkedPos = 0;
        List<WorkPaidTypesBean> workPaidTypesBeanList;

        public RVLeftAdapter(List<WorkPaidTypesBean> workPaidTypesBeanList) {
            this.workPaidTypesBeanList = workPaidTypesBeanList;
        }

        @NonNull
        @Override
        public RVLeftViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_left_select_work_paid_types,viewGroup,false);

            RVLeftViewHodler holder = new RVLeftViewHodler(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RVLeftViewHodler holder, int position) {
            // Copy of this binding's position for the click listener, so a click selects the row
            // exactly as it was bound.
            int tempPos = position;
            WorkPaidTypesBean workPaidTypesBeanType1=workPaidTypesBeanList.get(position);
            holder.textView.setText(workPaidTypesBeanType1.getName());
            // Only the selected row's binding installs a new right adapter. Rebinding that row,
            // for example after notifyDataSetChanged, rebuilds the grid from its children again.
            if (position == checkedPos) {

                //数据绑定
                RVRightAdapter adapter = new RVRightAdapter(workPaidTypesBeanType1.getChild());
                rvRight.setAdapter(adapter);

                //底线提示
                holder.textView.setTextColor(getResources().getColor(R.color.color_orange));
                holder.vBottomLine.setBackgroundColor(getResources().getColor(R.color.color_orange));
            } else {
                // Unselected rows are reset explicitly because recycled holders may still carry
                // the orange highlight.
                holder.textView.setTextColor(getResources().getColor(R.color.black));
                holder.vBottomLine.setBackgroundColor(getResources().getColor(R.color.light_gray2));
            }
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding every row moves the orange highlight and makes the newly selected
                    // row install its children in the right grid. For example, tapping row 2 sets
                    // checkedPos to 2, and the rebind of row 2 shows that parent's children.
                    checkedPos = tempPos;
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return workPaidTypesBeanList.size();
        }
    }

    /**
     * Caches the label and underline views of one parent row.
     */
    static class RVLeftViewHodler extends RecyclerView.ViewHolder {

        TextView    textView;
        View        vBottomLine;
        public RVLeftViewHodler(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_type);
            vBottomLine = itemView.findViewById(R.id.v_bottom_line);
        }
    }
    /**
     * Adapter for one parent's child categories, shown as tiles in the right grid.
     */
    class RVRightAdapter extends RecyclerView.Adapter<RVRightViewHodler> {


        List<WorkPaidTypesBean> workPaidTypesBeanList;

        public RVRightAdapter(List<WorkPaidTypesBean> workPaidTypesBeanList) {
            this.workPaidTypesBeanList = workPaidTypesBeanList;
        }

        @NonNull
        @Override
        public RVRightViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_right_select_work_paid_types,viewGroup,false);

            RVRightViewHodler holder = new RVRightViewHodler(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RVRightViewHodler holder, int position) {

            WorkPaidTypesBean workPaidTypesBean = workPaidTypesBeanList.get(position);
            holder.textView.setText(workPaidTypesBean.getName());
            // Orange background for children flagged as checked, gray for all others. Both cases
            // are set because holders are recycled.
            if ( workPaidTypesBean.isChecked() ){
                holder.llType.setBackgroundResource(R.drawable.common_bk_orange_10dp);
            }else {
                holder.llType.setBackgroundResource(R.drawable.common_bg_gray_10dp);
            }

            holder.llType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getParentId is a String, so Integer.parseInt throws NumberFormatException if
                    // it is not numeric.
                    chooseDown(Integer.parseInt(workPaidTypesBean.getParentId()),workPaidTypesBean.getId(),workId);
                }
            });

            // The child id is turned into a String to match getIconResourceId's keys. An unknown
            // pair yields 0 as the image argument.
            GlideUtil.loadImg(holder.imageView.getContext(), getIconResourceId(workPaidTypesBean.getParentId(), workPaidTypesBean.getId()+""), holder.imageView);
        }
        @Override
        public int getItemCount() {
            return workPaidTypesBeanList.size();
        }
    }
    /**
     * Caches the label, icon and clickable container views of one child tile.
     */
    static class RVRightViewHodler extends RecyclerView.ViewHolder {

        TextView    textView;
        ImageView    imageView;
        LinearLayout llType;

        public RVRightViewHodler(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_type);
            imageView= (ImageView) itemView.findViewById(R.id.iv_icon);
            llType= (LinearLayout) itemView.findViewById(R.id.ll_type);
        }
    }

    //根据父类型和子类型返回作业类别图标，无匹配时返回0
    public static int getIconResourceId(String typeId1, String typeId2) {

        // The parent id is compared with "x".equals(typeId1), so a null parent matches nothing and
        // the method returns 0. A matching parent with a null child id makes the String switch
        // throw NullPointerException.
        if ("0".equals(typeId1)) {

            // A child id with no case here falls through the other parent checks, which cannot
            // match, and the method ends at the final return 0.
            switch (typeId2) {
                case "1":
                    return R.mipmap.sd_jgfs;
                case "5":
                    return R.mipmap.sd_jxhsf;
                case "23":
                    return R.mipmap.sdlbl_gdj;
                case "3":
                    return R.mipmap.sd_stxg;
                case "22":
                    return R.mipmap.sd_wrjzhibo;
                case "20":
                    return R.mipmap.sd_jxpy;
                case "4":
                    return R.mipmap.sd_jcy;
                case "21":
                    return R.mipmap.sd_bspyj;
                case "11":
                    return R.mipmap.gzqc_zzzb;
                case "2":
                    return R.mipmap.sdl_dkj;
                case "13":
                    return R.mipmap.sd_fyht;
                case "19":
                    return R.mipmap.sd_fsht;
                case "18":
                    return R.mipmap.gzqc_wrzbj;
                case "7":
                    return R.mipmap.sd_jgly;
            }
        }
        // Example: ("1", "7") returns gzqc_wrzbj, and ("1", "15") returns the same drawable. ("1",
        // "9") has no case and returns 0.
        if ("1".equals(typeId1)) {

            switch (typeId2) {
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
                case "10":
                    return R.mipmap.gz_gdjs;
                case "18":
                    return R.mipmap.gzgfdj;
            }
        }

        if ("2".equals(typeId1)) {

            switch (typeId2) {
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

        // Several parents reuse the same icon set for child ids 1 to 4, so an icon alone does not
        // identify the parent.
        if ("3".equals(typeId1)) {

            switch (typeId2) {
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

        if ("4".equals(typeId1)) {

            switch (typeId2) {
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

        if ("5".equals(typeId1)) {

            switch (typeId2) {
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
            }
        }

        if ("6".equals(typeId1)) {

            switch (typeId2) {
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

        if ("7".equals(typeId1)) {

            switch (typeId2) {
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
            }
        }

        if ("8".equals(typeId1)) {

            switch (typeId2) {
                case "1":
                    return R.mipmap.zw_jf;

            }
        }

        if ("9".equals(typeId1)) {

            switch (typeId2) {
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

        if ("10".equals(typeId1)) {

            switch (typeId2) {
                case "1":
                    return R.mipmap.zw_jf;

            }
        }

        if ("11".equals(typeId1)) {

            switch (typeId2) {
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

        if ("12".equals(typeId1)) {

            switch (typeId2) {
                case "1":
                    return R.mipmap.sd_fyht;
                case "2":
                    return R.mipmap.zw_jz;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;
            }
        }
        // Case order does not matter in a String switch: "8" matches here even though it is listed
        // before "3".
        if ("13".equals(typeId1)) {

            switch (typeId2) {
                case "1":
                    return R.mipmap.sd_fyht;
                case "2":
                    return R.mipmap.zw_jz;
                case "8":
                    return R.mipmap.sd_fyht;
                case "3":
                    return R.mipmap.zw_jf;
                case "4":
                    return R.mipmap.zw_ddsg;

            }
        }

        if ("14".equals(typeId1)) {

            switch (typeId2) {
                case "1":
                    return R.mipmap.zw_jz;

            }
        }

        if ("15".equals(typeId1)) {

            switch (typeId2) {
                case "3":
                    return R.mipmap.zw_jf;

            }
        }
        // 0 means no icon for this parent/child pair, including parents outside the checked range
        // such as "16".
        return 0;

    }

}

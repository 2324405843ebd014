/*
 * Lets the user pay to open or renew by work type. One list shows membership levels, each with a
 * single-choice price grid; the chosen price times the quantity counter gives the total in
 * change(). A second list shows the chosen work types, each with its own count, priced at 300 per
 * unit by countAmount. The shared list display holds those chosen types: it is rebuilt from the
 * first type load or from the selection screen's result, edited by the row counters, and read on
 * confirm. A successful order opens the payment screen for a result, and this screen closes when
 * payment returns OK.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.PurchaseForWorkTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDetailsUpdatePresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDetailsUpdateView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.widget.CountSelector;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通 / 续费：按作业类型缴费
 */
public class MachineDetailsUpdateActivity extends BaseActivity<MachineDetailsUpdatePresenter> implements MachineDetailsUpdateView {
    private RecyclerView mRv;
    private TextView mTvSubtract;
    private TextView mTvNumber;
    private TextView mTvAdd;
    private Button mBtnConfirm;

    private RecyclerView rv_work_paid_types;

    /**
     * Intent extra keys. MULTI_ID marks a renewal, while PLOT_PLANTS and WORK_TYPE name a crop
     * category and work type to preselect.
     */
    public static final String MULTI_ID = "multi_id";
    public static final String PLOT_PLANTS = "plot_plants";
    public static final String WORK_TYPE = "work_type";

    /**
     * Read from MULTI_ID with a default of 0, so isRenew is true only when a non-zero id was
     * passed; the three-argument start never sets it.
     */
    private int mMultiId;
    private BaseRecyclerAdapter<MachineDetailsUpdateBean> mRvAdapter;
    private List<MachineDetailsUpdateBean> mList;
    private int mAmount;//当前选中的金额
    /**
     * Last total from change(), which is quantity times mAmount; purchaseSuc sends it as the pay
     * fee.
     */
    private int mTempTotal;
    private static final int REQUEST_CODE_TO_ORDER_PAY = 0x1234;//跳转支付界面

    /**
     * Opens the screen in renew mode for the given id, as long as the id is non-zero.
     */
    public static void start(Context context, int multiId) {
        Intent intent = new Intent(context, MachineDetailsUpdateActivity.class);
        intent.putExtra(MULTI_ID, multiId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in open mode with a crop category and work type to preselect once the full
     * type list arrives.
     */
    public static void start(Context context, String plot_plants, String work_type) {
        Intent intent = new Intent(context, MachineDetailsUpdateActivity.class);
        intent.putExtra(PLOT_PLANTS, plot_plants);
        intent.putExtra(WORK_TYPE, work_type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_by_crop_type;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MachineDetailsUpdatePresenter(this);
    }

    @Override
    public void initView() {
        mRv = (RecyclerView) findViewById(R.id.machine_details_update_rv);
        mTvSubtract = (TextView) findViewById(R.id.tv_subtract);
        mTvNumber = (TextView) findViewById(R.id.tv_number);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mMultiId = getIntent().getIntExtra(MULTI_ID, 0);
        rv_work_paid_types = (RecyclerView) findViewById(R.id.rv_work_paid_types);
        // The title follows isRenew, which depends only on the MULTI_ID extra read just above.
        if (isRenew()) {
            setTitle("续费");
        } else {
            setTitle("开通");
        }

        initRv();
        // Fires three presenter requests: level prices, all work types, and the types this user
        // has already paid. Their results return through the getUpgradeRenewalsSuc,
        // getAllWorkPaidTypesSuc and getAllWorkHasPaidTypesSuccess callbacks.
        mPresenter.getUpgradeRenewals();

        mPresenter.getAllWorkPaidTypes();//获取全部的作业类型
        Intent intent = getIntent();
        plotPlants = intent.getStringExtra(PLOT_PLANTS);
        workType = intent.getStringExtra(WORK_TYPE);

        workPaidTypesAdapter = new WorkPaidTypesAdapter();
        rv_work_paid_types.setAdapter(workPaidTypesAdapter);

        // The logged-in user's id is sent as the jurisdiction, here and again when confirming.
        String jurisdiction = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.getAllWorkHasPaidTypes(jurisdiction);
    }

    /**
     * Selection state shared with SelectWorkPaidTypesActivity. It is built once from the first
     * full type list and then replaced by each OK result from that screen.
     */
    private SelectWorkPaidTypesActivity.BundleData bundleData;
    /**
     * The chosen leaf work types shown in rv_work_paid_types. They are the same objects held
     * inside bundleData, so count and checked changes made here travel back to the selection
     * screen.
     */
    ArrayList<WorkPaidTypesBean> display = new ArrayList<>();
    private String level = "";
    private String term = "";

    private WorkPaidTypesAdapter workPaidTypesAdapter;
    private String plotPlants;
    private String workType;

    @Override
    public void getAllWorkPaidTypesSuc(List<WorkPaidTypesBean> workPaidTypesBeans) {
        MachineDetailsUpdateView.super.getAllWorkPaidTypesSuc(workPaidTypesBeans);
        // Only the first list builds bundleData; a later call leaves the current selection
        // untouched.
        if (bundleData == null) {
            bundleData = new SelectWorkPaidTypesActivity.BundleData(workPaidTypesBeans);

            display.clear();
            for (WorkPaidTypesBean workPaidTypesBean : bundleData.checked) {
                String name = workPaidTypesBean.getName();

                // Top-level entries act as crop categories. Only their children are selectable, so
                // an entry with no children adds nothing.
                if (workPaidTypesBean.getChild() == null || workPaidTypesBean.getChild().isEmpty()) {
                    continue;
                }
                List<WorkPaidTypesBean> child = workPaidTypesBean.getChild();
                for (WorkPaidTypesBean workPaidTypesBean3 : child) {
                    Log.d("TAGPRINT", name + " " + workPaidTypesBean3.getParentId() + " " + workPaidTypesBean3.getName() + workPaidTypesBean3.getId());
                    String id = "" + workPaidTypesBean3.getId();
                    // Preselection needs both extras. A child matches when its parent id equals
                    // plotPlants and its id, as a string, equals workType; for example, parent "5"
                    // and id 12 match plotPlants "5" and workType "12".
                    if (!TextUtils.isEmpty(plotPlants) && !TextUtils.isEmpty(workType)) {
                        // 预先选中启动时传入的作物类别和作业类型
                        if (workPaidTypesBean3.getParentId().equals(plotPlants) && id.equals("" + workType)) {
                            workPaidTypesBean3.setChecked(true);
                            workPaidTypesBean3.setCropsName(name);

                            display.add(workPaidTypesBean3);
                            // A matched type starts at count 1, so it adds at least 300 to the
                            // total.
                            if (workPaidTypesBean3.getCount() <= 0) {
                                workPaidTypesBean3.setCount(1);
                            }
                            selectedWorkPaidTypesCount++;
                        }
                        workPaidTypesAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void showLoading(String s) {
        startProgressDialog(s);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_subtract, R.id.tv_add, R.id.ll_select_work_paid_types})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Each chosen type becomes one order line: cate is the parent category id, type is
                // the type id, and count is taken from the row counter.
                List<PurchaseForWorkTypesBean> list = new ArrayList<>();
                for (WorkPaidTypesBean workPaidTypesBean : display) {
                    PurchaseForWorkTypesBean purchaseForWorkTypesBean = new PurchaseForWorkTypesBean();
                    purchaseForWorkTypesBean.cate = workPaidTypesBean.getParentId();
                    purchaseForWorkTypesBean.type = workPaidTypesBean.getId() + "";
                    purchaseForWorkTypesBean.count = workPaidTypesBean.getCount() + "";
                    list.add(purchaseForWorkTypesBean);
                }
                String jurisdiction = UserLoginBiz.getInstance(this).readUserInfo().getId();

                // countAmount also rewrites the button text. If nothing is chosen the total is 0,
                // so the toast shows and no order is sent.
                float totalPrice = countAmount();
                if (totalPrice <= 0) {
                    Toast.makeText(this, "请选择需要缴费的作业类型", Toast.LENGTH_LONG).show();
                    return;
                }
                mPresenter.purchaseForWorkTypes(jurisdiction, list, totalPrice);
                break;
            case R.id.ll_select_work_paid_types:
                Intent intent = new Intent(this, SelectWorkPaidTypesActivity.class);
                // Passes the current selection and its size so the selection screen can start from
                // them.
                intent.putExtra("checked", bundleData);
                intent.putExtra("selectedWorkPaidTypesCount", selectedWorkPaidTypesCount);
                startActivityForResult(intent, REQUEST_SELECT_WORK_PAID_TYPES);
                break;
            case R.id.tv_add:
                clickCountAdd();
                break;
            case R.id.tv_subtract:
                clickCountSubtract();
                break;
        }
    }

    List<GetAllWorkHasPaidTypesBean> workHasPaidTypesBeans = new ArrayList<>();
    private int selectedWorkPaidTypesCount = 0;

    @Override
    public void getAllWorkHasPaidTypesSuccess(List<GetAllWorkHasPaidTypesBean> workHasPaidTypesBeans) {
        MachineDetailsUpdateView.super.getAllWorkHasPaidTypesSuccess(workHasPaidTypesBeans);
        // Stores the paid-type list, then recomputes the total shown on the button.
        this.workHasPaidTypesBeans = workHasPaidTypesBeans;
        countAmount();
    }

    /**
     * Sums 300 times each chosen type's count. For example, counts 2 and 3 give 300*5 = 1500. It
     * writes the total into the confirm button and returns it.
     */
    private float countAmount() {
        float totalPrice = 0;
        for (WorkPaidTypesBean workPaidTypesBean : display) {
            totalPrice += 300 * workPaidTypesBean.getCount();
        }
        mBtnConfirm.setText(String.format("立即续费¥%s", totalPrice));
        return totalPrice;
    }

    private static final int REQUEST_SELECT_WORK_PAID_TYPES = 0x123456;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection screen returns a new BundleData. Display, the selected count and the total
        // are then all rebuilt from it.
        if (requestCode == REQUEST_SELECT_WORK_PAID_TYPES && resultCode == RESULT_OK) {
            bundleData = (SelectWorkPaidTypesActivity.BundleData) data.getSerializableExtra("checked");
            Log.d("MYTAG", "onActivityResult: " + bundleData.checked.toString());
            selectedWorkPaidTypesCount = 0;
            display.clear();
            for (WorkPaidTypesBean workPaidTypesBean : bundleData.checked) {
                String name = workPaidTypesBean.getName();
                // Every checked child under each category is added with its category name
                // attached. A count of 0 or less becomes 1, so no chosen row starts empty.
                if (workPaidTypesBean.getChild() != null && workPaidTypesBean.getChild().size() > 0) {
                    List<WorkPaidTypesBean> child = workPaidTypesBean.getChild();
                    for (WorkPaidTypesBean workPaidTypesBean3 : child) {
                        if (workPaidTypesBean3.isChecked()) {
                            workPaidTypesBean3.setCropsName(name);
                            display.add(workPaidTypesBean3);
                            if (workPaidTypesBean3.getCount() <= 0) {
                                workPaidTypesBean3.setCount(1);
                            }
                            selectedWorkPaidTypesCount++;
                        }
                    }
                }

            }
            countAmount();
            workPaidTypesAdapter.notifyDataSetChanged();
        }
        // Payment finished OK, so this screen closes. See purchaseForWorkTypesSuc.
        if (requestCode == REQUEST_CODE_TO_ORDER_PAY && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Holds the name label and count selector of one chosen work-type row.
     */
    public static class WorkPaidTypesViewHodler extends RecyclerView.ViewHolder {
        TextView textView;
        CountSelector countSelector;

        public WorkPaidTypesViewHodler(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            countSelector = itemView.findViewById(R.id.contentSelector);
        }
    }


    /**
     * Adapter over display. Each row edits its bean's count and can remove itself from the
     * selection.
     */
    public class WorkPaidTypesAdapter extends RecyclerView.Adapter<WorkPaidTypesViewHodler> {

        @NonNull
        @Override
        public WorkPaidTypesViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_vip_list_item, parent, false);
            return new WorkPaidTypesViewHodler(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull WorkPaidTypesViewHodler hodler, int position) {
            WorkPaidTypesBean workPaidTypesBean = display.get(position);
            // The label reads as the type name, a slash, then the crop category name set when
            // display was built.
            hodler.textView.setText(workPaidTypesBean.getName() + "/"+workPaidTypesBean.getCropsName());
            hodler.countSelector.setCount(workPaidTypesBean.getCount());
            // The listener is replaced on every bind, so it always writes to the bean now shown in
            // this row.
            hodler.countSelector.setOnCountChangeListener(new CountSelector.OnCountChangeListener() {
                @Override
                public void onCountChange(int count) {
                    workPaidTypesBean.setCount(count);

                    // A count of 0 or less removes the type from display, unchecks it in
                    // bundleData, and lowers the selected count. The refresh is posted so that it
                    // runs after this listener returns, not inside it.
                    if (count <= 0) {
                        display.remove(workPaidTypesBean);
                        workPaidTypesBean.setChecked(false);
                        selectedWorkPaidTypesCount--;
                        new Handler().post(() -> notifyDataSetChanged());
                    }
                    // Runs on every count change, so the button total always matches the counters.
                    countAmount();
                }
            });
        }

        @Override
        public int getItemCount() {
            return display.size();
        }
    }

    @Override
    public void getUpgradeRenewalsSuc(List<MachineDetailsUpdateBean> list) {
        // Replaces the level list in place, which keeps the adapter's list reference. A null or
        // empty result leaves the list empty.
        mList.clear();
        if (StringUtils.isListNotEmpty(list)) {
            mList.addAll(list);
        }

        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void purchaseSuc(String order_id) {
        Bundle bundle = new Bundle();
        // The order id and the level total mTempTotal go to OrderPayActivity, and this screen
        // closes right away without waiting for a result.
        bundle.putString("flag", "upgrade_renewals");
        bundle.putString("bid_id", "");
        bundle.putString("order_id", order_id);
        bundle.putString("pay_fee", String.valueOf(mTempTotal));
        startActivity(OrderPayActivity.class, bundle);
        finish();
        fininshActivityAnim();
    }

    @Override
    public void purchaseForWorkTypesSuc(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", "");
        bundle.putString("order_id", order_id);
        // The pay fee is the float total as text, so 600 is sent as "600.0".
        bundle.putString("pay_fee", countAmount() + "");
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtras(bundle);
        // Started for a result, so this screen stays open until payment returns OK to
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_TO_ORDER_PAY, bundle);
        fininshActivityAnim();
    }

    private void initRv() {
        mList = new ArrayList<>();
        mRvAdapter = new BaseRecyclerAdapter<MachineDetailsUpdateBean>(this, mList, R.layout.item_rv_machine_details_update) {

            @Override
            public void bindData(RecyclerViewHolder holder, int pos, MachineDetailsUpdateBean model) {
                holder.setText(R.id.item_machine_details_update_title_tv, model.getLevelExpln());

                // A level with exactly one price gets it checked, so the amount is set without a
                // tap.
                if (model.getPrices() != null && model.getPrices().size() == 1) {
                    model.getPrices().get(0).setChecked(true);
                }

                // Each level row has its own price grid bound to that level's price list.
                initChildRv((RecyclerView) holder.getView(R.id.item_machine_details_update_child_rv), model.getPrices());
                ListViewForScrollView lv = (ListViewForScrollView) holder.getView(R.id.item_machine_details_update_info_lv);
                lv.setAdapter(new CommonAdapter<MachineDetailsUpdateBean.PrivilegesBean>(mContext, model.getPrivileges()
                        , R.layout.flowlayout_machine_details_update_info) {
                    @Override
                    public void convert(ViewHolder holder, MachineDetailsUpdateBean.PrivilegesBean data) {
                        TextView tvUPdataText = holder.getView(R.id.updata_text);
                        // Privileges with code ID_RECOGNITION get an icon on the right; all others
                        // have it cleared, because rows are reused. Labels are numbered from 1, as
                        // in (1), (2).
                        if (data.getCode().equals("ID_RECOGNITION")) {
                            tvUPdataText.setText("(" + (holder.getPosition() + 1) + ")" + data.getLabel());
                            tvUPdataText.setCompoundDrawables(null, null, getDrawableRes(R.mipmap.zyqz_qz01), null);
                        } else {
                            tvUPdataText.setText("(" + (holder.getPosition() + 1) + ")" + data.getLabel());
                            tvUPdataText.setCompoundDrawables(null, null, null, null);
                        }
                    }
                });
            }
        };

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mRvAdapter);
        rv_work_paid_types.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initChildRv(RecyclerView rv, final List<MachineDetailsUpdateBean.PricesBean> list) {

        BaseRecyclerAdapter<MachineDetailsUpdateBean.PricesBean> adapter = new BaseRecyclerAdapter<MachineDetailsUpdateBean.PricesBean>(this, list, R.layout.item_rv_machine_details_update_child) {

            @Override
            public void bindData(RecyclerViewHolder holder, int pos, MachineDetailsUpdateBean.PricesBean model) {
                CheckBox cbx = (CheckBox) holder.getView(R.id.item_machine_details_update_month_cbx);
                cbx.setChecked(model.isChecked());
                cbx.setText("每种农作物类别：" + model.getAmount() + "元/同时监控个数/" + model.getExpln());
                // Binding a checked price copies its amount into mAmount and refreshes the level
                // total. With more than one level, the last checked price bound wins.
                if (model.isChecked()) {
                    mAmount = model.getAmount();
                    change();
                }
            }
        };

        // Prices show two per row.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(adapter);

        RvUtil.solveNestQuestion(rv);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // 单选：只保留被点击的价格项
                for (int i = 0; i < list.size(); i++) {
                    MachineDetailsUpdateBean.PricesBean model = list.get(i);
                    if (i == pos) {
                        model.setChecked(true);
                    } else {
                        model.setChecked(false);
                    }
                }

                // The rebind runs bindData, where the newly checked price sets mAmount and the
                // button total.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private Drawable getDrawableRes(int resId) {
        Drawable nav_up = getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // natural size here.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        return nav_up;
    }

    private void change() {
        int count = getCount();
        // For example, a count of 3 at an amount of 200 gives 600. The button label then follows
        // renew or open mode.
        mTempTotal = count * mAmount;
        if (isRenew()) {
            mBtnConfirm.setText(String.format("立即续费¥%s", mTempTotal));
        } else {
            mBtnConfirm.setText(String.format("立即开通¥%s", mTempTotal));
        }
    }

    private boolean isRenew() {
        return mMultiId != 0;
    }

    private void clickCountSubtract() {
        int count = getCount();
        // The counter never drops below 1.
        if (count > 1) {
            mTvNumber.setText(String.valueOf(--count));
            change();
        }
    }

    private void clickCountAdd() {
        int count = getCount();
        // The counter never goes above 100.
        if (count < 100) {
            mTvNumber.setText(String.valueOf(++count));
            change();
        }
    }

    /**
     * The quantity is parsed from the counter's text each time rather than kept in a field.
     */
    private int getCount() {
        return StringUtils.strToInt(mTvNumber.getText().toString());
    }
}

/*
 * Screen where a user fills in a form to join a group purchase: contact name and phone, acreage,
 * group price, hoped delivery date, field address and pay type. initView reads the intent extras.
 * A non-empty "title" extra selects edit mode, which loads the existing entry by projectId;
 * otherwise the group is loaded by groupId. Presenter callbacks fill the header, the price lists
 * and the per-acre deposit base. Acreage edits recompute the deposit, and the price and address
 * pickers return through onActivityResult with request codes 4 and 5. Confirm validates the form,
 * then sends a join or a modify request; a successful join opens OrderPayActivity with the deposit
 * as the fee.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.AppManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.widget.MoneyTextWatcher;
import com.norvovel.android.tuba40.widget.time.DateUtils;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartInGroupActivity extends BaseActivity<GroupPurchasePresenter> implements GroupPurchaseView{
    @BindView(R.id.group_purchase_img)
    ImageView groupImge;
    @BindView(R.id.group_msg_tv)
    TextView groupMsgTv;
    @BindView(R.id.group_price_tv)
    TextView groupPriceTv;
    @BindView(R.id.become_group_tv)
    TextView totalGroupCountTv;
    @BindView(R.id.min_becomegroup_tv)
    TextView minGroupCountTv;
    @BindView(R.id.partin_agroup_purchase_fee)
    TextView partinFeeTv;
    @BindView(R.id.partingroup_purchase_price_edt)
    EditText partInPriceEdt;             //参团的价格
    @BindView(R.id.hope_group_date_tv)
    TextView hoperPartInDateTv;         //希望交付的日期
    @BindView(R.id.contacts_edt)
    EditText contactsEdt;
    @BindView(R.id.contacts_phone_edt)
    EditText contactsPhoneEdt;
    @BindView(R.id.partin_group_count_edt)       //*参团亩数*
    EditText partinGroupCountEdt;
    @BindView(R.id.pay_type_tv)
    TextView pay_type_tv;
    @BindView(R.id.tian_detail_addt_tv)
    TextView tianDetailAddrTv;   //田块地址
    @BindView(R.id.pay_type_online_cb)
    CheckBox pay_type_online;
    @BindView(R.id.pay_type_offline_cb)
    CheckBox pay_type_offline;
    private SelectTimeDialog selectTimeDialog;
    /**
     * Total target acreage of the group, used only in the header text.
     */
    private double targetCount;
    private double startPartQty;    //团购开始亩数，参团亩数必须大于等于该值
    /**
     * Intent extras kept so that confirm can check "title" again to choose between join and
     * modify.
     */
    private Bundle mBundle;
    private String partInGroupId; //参团的ID
    private String partInGroupAreaId; //团购的ID 区域ID
    private double partInMu; //参团的亩数
    /**
     * Set by the time dialog or loaded in edit mode; confirm needs it non-empty and passing the
     * date check.
     */
    private String hopeDate; // 期望交付时间
    /**
     * Comes from the price picker result (code 4) or from the loaded price in edit mode; confirm
     * rejects an empty value.
     */
    private String mainPriceId; //主价格ID
    private LoginBean mLoginBean;
    private  String reanlName;
    private String phone;
    private String serviceItem;
    private String projectId;
    /**
     * Holds the same starting quantity as startPartQty, but only for display.
     */
    private double minPartCount;
    /**
     * Per-acre deposit rate, so deposit = acres × base. It stays 0 until a presenter callback sets
     * it, so a deposit computed before then is 0.
     */
    private double baseBaoZhengjin=0; //基础的 最低参团保证金
    private List<PartInGroupPurchaseBean.Districts> districtsList;
    /**
     * Deposit sent with the request and later passed to the pay screen as pay_fee; for example,
     * 12.5 acres at base 20 gives 250.0.
     */
    private  double baozhengjin; //参团保证金
    private double buyerDeposit; //参团保证金
    /**
     * Village addresses of an existing entry; these are loaded only in edit mode.
     */
    private  List<PartInGroupPurchaseBean.Addrs> addrs;
    private String cunName;
    /**
     * Empty until the address picker returns. In edit mode it is reset to "" on load, so a modify
     * request carries an empty address unless a new one is picked.
     */
    private String selectedAddr="";   //所选地址 提交服务器的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_in_group;
    }

    @Override
    public void initView() {
        setTitle();
        // Any exception here, including a null bundle when there are no extras, is caught and
        // printed, and the fields stay unset.
        mBundle = getIntent().getExtras();
        try {
            partInGroupId = mBundle.getString("groupId");
            projectId = mBundle.getString("projectId");
            tv_title.setText("第一步：填报参团信息");
            // Prefills the contacts from the stored login user; that user's id is later sent with
            // the request.
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            reanlName = mLoginBean.getRealName();
            phone = mLoginBean.getMobile();
            contactsEdt.setText(reanlName);
            contactsPhoneEdt.setText(phone);
            String title = mBundle.getString("title");
            // A non-empty title means edit mode: the existing entry is fetched by projectId
            // instead of the group by groupId.
            if (!StringUtils.isEmpty(title)) {  //重新编辑
                WaitforOperationDetailBean bean = (WaitforOperationDetailBean) mBundle.getSerializable("partInGroupBenan");
                tv_title.setText(mBundle.getString("title"));
                mPresenter.getModifyPartInGroupInfo(projectId);
            } else {
                mPresenter.getPartInGroupInfo(partInGroupId);
            }
        } catch ( Exception e) {
            e.printStackTrace();
        }
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        // The picked date string becomes hopeDate and is shown directly.
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                hopeDate = time;
                hoperPartInDateTv.setText(hopeDate);
            }
        });
        // Both watchers run after every change, in the order they were registered.
        partinGroupCountEdt.addTextChangedListener(editclick);
        partinGroupCountEdt.addTextChangedListener(new MoneyTextWatcher(partinGroupCountEdt));

    }

    /**
     * Recomputes the deposit from the acreage field after each edit.
     */
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String partinCount = partinGroupCountEdt.getText().toString().trim();
                // An empty field makes Double.valueOf throw before the isEmpty check, and the
                // exception is caught, so clearing the field keeps the previous partInMu and the
                // previous deposit text.
                partInMu = Double.valueOf(partinCount);
                if (!StringUtils.isEmpty(partinCount)){
                    // Example: "3.5" with base 20 gives 70.0, shown as "70.0".
                    baozhengjin=Double.parseDouble(partinCount)*baseBaoZhengjin;
                    partinFeeTv.setText(baozhengjin+"");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick({R.id.group_price_tv, R.id.hope_group_date_tv, R.id.partin_group_confirm_tv,R.id.tian_detail_addt_tv,
                R.id.act_group_purchase_img, R.id.pay_type_online_cb, R.id.pay_type_offline_cb,})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the price picker under request 4, passing serviceItem, the first extra price
            // if there is one, and the main price list.
            case R.id.group_price_tv: { //选择拼团价格
                Bundle bundle = new Bundle();
                bundle.putString("serviceItem", serviceItem);
                if (extraPrices.size() > 0) {
                    bundle.putString("extraPrice", extraPrices.get(0).getPrice());
                }
                bundle.putSerializable("mainPrices", (Serializable) mainPrices);
                startActivityForResult(PartInGroupPriceActivity.class, bundle, 4);
            }
            break;
            // Shows the deposit explanation with only a confirm button.
            case R.id.act_group_purchase_img:    //定金 提示
                PromptDialog promptDialog = new PromptDialog(mContext, "定金：土爸助手平台是一个严肃的农机作业担保平台，支付一定的定金是为了保障双方的合作约定能得到认真履约，如果任何一方违约，定金将赔付给对方。");
                promptDialog.setTitle("温馨提示");
                promptDialog.setConfirmBtnText("知道了");
                promptDialog.hiddenCancel();
                promptDialog.show();
                break;
            case R.id.hope_group_date_tv: { //交付时间
                selectTimeDialog.show();
            }
            break;
            // The two checkboxes act as a radio pair: a click checks the one clicked and unchecks
            // the other.
            case R.id.pay_type_online_cb: {
                pay_type_online.setChecked(true);
                pay_type_offline.setChecked(false);
            }
            break;
            case R.id.pay_type_offline_cb: {
                pay_type_offline.setChecked(true);
                pay_type_online.setChecked(false);
            }
            break;
            // Opens the address picker under request 5 with the group's districts; the result
            // lands in case 5 of onActivityResult.
            case R.id.tian_detail_addt_tv: { //跳转田块地址界面
                Bundle bundle = new Bundle();
                bundle.putSerializable("districts", (Serializable) districtsList);
                startActivityForResult(AddCunAddrActivity.class,bundle,5);
            }
            break;
            case R.id.partin_group_confirm_tv: {   //确认参团
                // Checks run in order, and the first one that fails shows a toast and stops: name
                // present and at most 10 chars, phone present and at most 30 chars, then acreage,
                // price and date.
                reanlName = contactsEdt.getText().toString().trim();
                phone = contactsPhoneEdt.getText().toString().trim();
                String partinCount = partinGroupCountEdt.getText().toString().trim();
                if (StringUtils.isEmpty(reanlName)) {
                    showShortToast("请填写姓名");
                    return;
                }
                if (reanlName.length() > 10) {
                    showShortToast("填写的姓名过长");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showShortToast("请填写手机号");
                    return;
                }
                if (phone.length() > 30) {
                    showShortToast("填写的手机号过长");
                    return;
                }
                if (StringUtils.isEmpty(partinCount)) {
                    showShortToast("请填写参团亩数");
                    return;
                }
               partInMu = Double.parseDouble(partinCount);
                // Example: with startPartQty 5, an input of "4.5" is rejected and "5" passes.
                if (partInMu < startPartQty) {
                    showShortToast("不能低于参团亩数");
                    return;
                }
                if (StringUtils.isEmpty(mainPriceId)) {
                    showShortToast("请选择团购价格");
                    return;
                }
                if (StringUtils.isEmpty(hopeDate)) {
                    showShortToast("请选择交付日期");
                    return;
                }
                // hopeDate is read with the pattern yyyy-MM-dd, and a true result from the helper
                // rejects it.
                if (DateUtils.timeLtCurrentTime(hopeDate,"yyyy-MM-dd")) {
                    showShortToast("交付日期不能小于等于今天");
                    return;
                }
                // A field address is required only when joining; edit mode skips this check.
                if (StringUtils.isEmpty(mBundle.getString("title")) && StringUtils.isEmpty(selectedAddr)) {
                    showShortToast("请选择田块地址");
                    return;
                }
                // The request carries ONLINE when the online checkbox is ticked, otherwise OFFLINE.
                String pay_type = pay_type_online.isChecked() ? "ONLINE" : "OFFLINE";
                // The join request is keyed by partInGroupId and the modify request by projectId;
                // both send the current deposit.
                if (StringUtils.isEmpty(mBundle.getString("title"))) {
                    mPresenter.partInGroupPurchase(partInGroupId, mLoginBean.getId(), reanlName, phone, partInMu,
                            baozhengjin, mainPriceId,hopeDate,selectedAddr,pay_type);
                } else {   //修改
                    mPresenter.modifyGroupPurchase(projectId, mLoginBean.getId(), reanlName,
                            phone, partInMu, baozhengjin, mainPriceId,hopeDate,  selectedAddr,pay_type);
                }
            }
        }
    }

    private List<PartInGroupPurchaseBean.MainPrices> mainPricesList;
    private List<PartInGroupPurchaseBean.ExtraPrices> extraPricesList;


    /**
     * List passed to the price picker; it starts empty and is replaced by either load callback.
     */
    private List<PartInGroupPurchaseBean.MainPrices> mainPrices = new ArrayList<>();
    /**
     * Only the price of the first element is used, both when opening the picker and on its result.
     */
    List<PartInGroupPurchaseBean.ExtraPrices> extraPrices = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4: {
                if (data !=null){
                    mainPriceId = data.getStringExtra("mainPriceId");
                    String mainPrice = data.getStringExtra("mainPrice");
                    // The chosen group price is shown as a double, for example "35" becomes
                    // "35.0".
                    double groupPrice = Double.valueOf(data.getStringExtra("groupPrice"));
                    if (extraPrices.size()>0){
                        double extraPrice = Double.valueOf(extraPrices.get(0).getPrice());
                    }
                    partInPriceEdt.setText(""+groupPrice);
                }
            }
            break;
            case 5:{
                if (data !=null){

                    cunName = data.getStringExtra("cunName");
                    selectedAddr = data.getStringExtra("selectedAddr");

                    // Cuts off everything from the last "/": "North/South/" becomes "North/South",
                    // while "North/South" becomes "North".
                    if (cunName.contains("/")){
                        int i = cunName.lastIndexOf("/");
                        cunName = cunName.substring(0,i);
                    }
                    tianDetailAddrTv.setText(cunName);
                    Log.e("ee","所选田地址======="+selectedAddr);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public  void initPresenter() {
        // Binds the presenter to this activity as its GroupPurchaseView; initView calls into it.
        mPresenter = new GroupPurchasePresenter(this);
    }

    @Override
    public void updateServiceBidInvitingSuc() {

    }

    @Override
    public void getFarmerGroupPurchaseSucecess(HasGroupPurchaseBean freightBean) {

    }

    @Override
    public void getServerGroupPurchaseSucecess(HasGroupPurchaseBean freightBean) {

    }

    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean groupPurchaseBean) {

    }

    @Override
    public void getGroupPurchasePriceSucecess(GroupPurchaseExtraBean groupPurchaseBean) {

    }

    @Override
    public void getGroupPurchasePartInSucecess(GroupPurchaseMembers groupPurchaseBean) {
    }

    @Override
    public void deleteGroupPurchaseSuccess() {
    }

    @Override
    public void becomeGroupOrCancelSuccess() {
    }

    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean waitOperationBean) {
    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }
    @Override
    public void modifyGroupPurchaseSucess() {

    }

    @Override
    public void addGroupPurchaseSuc(List<GroupPurchase> data) {
    }

    @Override
    public void getGroupPurchaseDetailSuccess(GroupPurchaseDetailBean groupPurchaseBean) {

    }

    @Override
    public void cancelGroupPurchaseSuccess() {
    }

    @Override
    public void modifyGroupPurchaseInfoSuccess() {
        showShortToast("修改成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void partInGroupPurchaseInfoSuccess(List<GroupPurchase> data) {
      // Expected to give [bidId, orderId], or null on failure, which closes the screen after an
      // error toast.
      String[] bidAndOrderCode = GroupPurchase.getIdAndCode(data);
        if (bidAndOrderCode == null) {
            showShortToast("发布错误");
            finish();
            fininshActivityAnim();
            return;
        }
        // Asks the fragment held in the static field to refresh its list.
        MachineServiceFragment.purchaseServiceFragment.startRefresh();
        String bidId = bidAndOrderCode[0];
        String orderId = bidAndOrderCode[1];
        // Removes this activity from AppManager's stack before opening the payment screen.
        AppManager.getAppManager().finishActivity(this);
        Bundle bundle = new Bundle();
        bundle.putString("flag", "payin_group_purchase");
        bundle.putString("bid_id", bidId);
        bundle.putString("order_id", orderId);
        // The fee is the deposit computed on this screen, sent as text such as "70.0".
        bundle.putString("pay_fee", ""+baozhengjin);   //订单支付
        startActivity(OrderPayActivity.class, bundle);
        finish();
        fininshActivityAnim();
    }


    @Override
    public void getModifyPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {
        String pay_type = bean.getPayType();
        String a = "ONLINE";
        // Any payType other than "ONLINE", null included, selects offline.
        if (a.equals(pay_type)) {
            pay_type_online.setChecked(true);
            pay_type_offline.setChecked(false);
        } else {
            pay_type_online.setChecked(false);
            pay_type_offline.setChecked(true);
        }
        serviceItem = bean.getServiceItem();
        // Only these three service items set an image; any other value leaves the image unchanged.
        if (serviceItem.equals("收割")) {
            GlideUtil.loadImg(mContext, R.drawable.gl_shouge, groupImge);
        } else if (serviceItem.equals("耕地")) {
            GlideUtil.loadImg(mContext, R.drawable.gl_gengdi, groupImge);
        } else if (serviceItem.equals("无人机植保")) {
            GlideUtil.loadImg(mContext, R.drawable.gl_zhib, groupImge);
        }
        mainPricesList = bean.getMainPrices();
        extraPricesList = bean.getExtraPrices();
        addrs = bean.getAddrs(); //所选乡镇村地址
        districtsList = bean.getDistricts();
        // The base rate is stored before the acreage is set, so the watcher below already sees the
        // loaded rate.
        baseBaoZhengjin = bean.getBuyerDpstBase();
        groupMsgTv.setText(bean.getServiceItem() + "/" + bean.getCrop() + "/" + bean.getDateFrom());
        targetCount = bean.getTargetQty();
        totalGroupCountTv.setText("团购总亩数：" + targetCount + "亩");
        startPartQty = bean.getStartingQty();
        minPartCount = bean.getStartingQty();
        minGroupCountTv.setText("最低参团：" + minPartCount + "亩");

        serviceItem = bean.getServiceItem();
        partInMu = bean.getJoinQty();  //参团亩数
        // setText triggers editclick, which sets the deposit to joinQty × base; the next lines
        // then overwrite it with the server's buyerDeposit, so the loaded value is shown until the
        // next edit.
        partinGroupCountEdt.setText(""+partInMu);
        baozhengjin = bean.getBuyerDeposit();
        partinFeeTv.setText(""+baozhengjin);
        // With no loaded price, mainPriceId stays unset and confirm asks for a price.
        if (bean.getPrice() != null) {
            double groupPrice = bean.getPrice().getPrice();
            partInPriceEdt.setText(""+groupPrice);
        }
        mainPrices = bean.getMainPrices();
        if (bean.getPrice() != null) {
            mainPriceId = bean.getPrice().getId();
        }
        hopeDate = bean.getFinishDate();
        hoperPartInDateTv.setText(hopeDate);
        String cunAddr = "";
        // Builds "village/village/…" from each address; the other values read in the loop are not
        // used.
        for (int i =0;i<addrs.size();i++){
            PartInGroupPurchaseBean.Addrs addrs1 = addrs.get(i);
            cunAddr = cunAddr+addrs1.getVillage()+"/";
            if (StringUtils.isEmpty(addrs1.getSupplement())){
                String townId = addrs1.getId();
                String villageId = addrs1.getVillage();
                String districtCode = addrs1.getAid();
            }else {
                String townId = addrs1.getId();
                String villageId = addrs1.getVillage();
                String districtCode = addrs1.getAid();
                String supplement = addrs1.getSupplement();
            }
        }
        // Cleared so that edit mode sends no address unless one is picked again.
        selectedAddr="";  //所选地址
        // Drops the trailing slash: villages A and B give "A/B/", then "A/B". With no addresses
        // the text is empty.
        if(cunAddr.contains("/")){
            int i = cunAddr.lastIndexOf("/");
            cunAddr = cunAddr.substring(0,i);
        }
        tianDetailAddrTv.setText(cunAddr);

        try {
            // Replaces the lists handed to the price picker.
            mainPrices = bean.getMainPrices();
            extraPrices = bean.getExtraPrices();
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {
        serviceItem = bean.getServiceItem();
        if (serviceItem.equals("收割")) {
            GlideUtil.loadImg(mContext, R.drawable.gl_shouge, groupImge);
        } else if (serviceItem.equals("耕地")) {
            GlideUtil.loadImg(mContext, R.drawable.gl_gengdi, groupImge);
        } else if (serviceItem.equals("无人机植保")) {
            GlideUtil.loadImg(mContext, R.drawable.gl_zhib, groupImge);
        }
        mainPricesList = bean.getMainPrices();
        extraPricesList = bean.getExtraPrices();
        districtsList = bean.getDistricts();
        baseBaoZhengjin = bean.getBuyerDpstBase();
        groupMsgTv.setText(bean.getServiceItem() + "/" + bean.getCrop() + "/" + bean.getDateFrom());

        targetCount = bean.getTargetQty();
        totalGroupCountTv.setText("团购总亩数：" + targetCount + "亩");
        startPartQty = bean.getStartingQty();
        minPartCount = bean.getStartingQty();
        minGroupCountTv.setText("最低参团：" + minPartCount + "亩");
        serviceItem = bean.getServiceItem();
        try {
            mainPrices = bean.getMainPrices();
            extraPrices = bean.getExtraPrices();
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showLoading(String msg) {
                startProgressDialog();
    }

    @Override
    public void stopLoading() {
                stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
                showShortToast(msg);
    }
}

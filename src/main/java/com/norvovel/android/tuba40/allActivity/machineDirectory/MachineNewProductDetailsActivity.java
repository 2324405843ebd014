/*
 * Shows one new-machine listing, either as a public listing or as the owner's own, chosen by the
 * "atype" value in the starting intent. initView reads "aid" and "atype", sets which status
 * sections are visible and asks the presenter for public or owner details. The presenter answers
 * through forOpenDetailsSuc or forOwnerDetailsSuc, which fill the text views, the parallel URL and
 * type lists and the banner. Scrolling fades the toolbar in over the banner, over a distance
 * measured once after layout. The bottom button and the popup menu use the owner data to open
 * payment, republish or edit screens, or to delete the listing.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.auction.PlayVideoActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.NewProductDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineNewProductDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineNewProductDetailsView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the presenter's view callback target and as the scroll listener of its own
 * NestedScrollView, which initView registers.
 */
public class MachineNewProductDetailsActivity extends BaseActivity<MachineNewProductDetailsPresenter> implements MachineNewProductDetailsView, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mRightTv;
    @BindView(R.id.lr_right)
    LinearLayout mRightTvLayout;
    @BindView(R.id.view_tollbar_lr_tou)
    RelativeLayout mViewTollbarLrTou;
    @BindView(R.id.view_top_view)
    View mViewTopView;
    @BindView(R.id.new_product_details_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.new_product_details_banner)
    Banner mBanner;
    @BindView(R.id.new_product_details_banner_play)
    ImageView banner_play;
    @BindView(R.id.new_product_details_title_tv)
    TextView mTitleTv;
    @BindView(R.id.new_product_details_browse_count_tv)
    TextView mBrowseCountTv;
    @BindView(R.id.new_product_details_price_tv)
    TextView mPriceTv;
    @BindView(R.id.new_product_details_info_tv)
    TextView mInfoTv;
    @BindView(R.id.machine_details_new_product__option_layout)
    LinearLayout product_option_layout;
    @BindView(R.id.new_product_details_view_machine_btn)
    Button mViewMachineBtn;
    @BindView(R.id.new_product_details_release_range_layout)
    LinearLayout mReleaseRangeLayout;
    @BindView(R.id.new_product_details_refund_amount_layout)
    LinearLayout mRefundAmountLayout;
    @BindView(R.id.new_product_details_refuse_reason_layout)
    LinearLayout mRefuseReasonLayout;
    @BindView(R.id.new_product_details_pay_time_tv)
    TextView mPayTimeTv;
    @BindView(R.id.new_product_details_amount_payable_layout)
    LinearLayout mAmountPayableLayout;
    @BindView(R.id.new_product_details_release_range_tv)
    TextView mReleaseRangeTv;
    @BindView(R.id.new_product_details_refund_amount_tv)
    TextView mRefundAmountTv;
    @BindView(R.id.new_product_details_refuse_reason_tv)
    TextView mRefuseReasonTv;
    @BindView(R.id.new_product_details_amount_payable_tv)
    TextView mAmountPayableTv;
    @BindView(R.id.new_product_details_manufactor_tv)
    TextView mManufactorTv;
    @BindView(R.id.new_product_details_factory_time_tv)
    TextView mFactoryTimeTv;
    @BindView(R.id.new_product_details_detailed_description_tv)
    TextView mDescriptionTv;
    @BindView(R.id.new_product_details_bottom_btn)
    Button mBottomBtn;
    /**
     * Number for the call button; only forOpenDetailsSuc fills it, so on the owner path it stays
     * empty and the call button shows the failure toast.
     */
    String callPhone = "";
    String accid = "";
    String nickname = "";
    String headUrl = "";
    /**
     * Scroll distance over which the toolbar fades in: banner height minus toolbar height, set
     * once by initMeasure after layout and 0 until then.
     */
    private int mHight;
    /**
     * Current toolbar opacity from 0 (clear) to 255 (opaque); onScrollChange writes it and
     * setTitle reads it when the toolbar background is first applied.
     */
    private int alpha = 0x00;
    /**
     * Banner media URLs; entry i pairs with entry i of imgUrlsType, which holds that entry's "PIC"
     * or "VIDEO" tag, so both success callbacks clear and refill the two lists together.
     */
    List<String> imgUrls = new ArrayList<>();
    List<String> imgUrlsType = new ArrayList<>();
    /**
     * Index in imgUrls of the video page under the banner, or -1 when the current page is not a
     * video; the banner's page listener sets it and the play button reads it.
     */
    int imgVideo = -1;
    boolean isVideo = false;
    private String aid;
    /**
     * forOwnerDetailsSuc overwrites this from the server status and also uses 7 for "PUBING"; any
     * other value that arrives by intent hits the default branch and takes the owner request path.
     */
    private int atype; // 类型 1：公开发布 2：未付款  3：已付款,审核中 4:支付失败 6：拒绝 8：已取消 9：已结束 5：已通过
    private String category;
    private String brand;
    private String model;

    /**
     * Owner details kept from forOwnerDetailsSuc; null until that callback succeeds, so pay,
     * republish and edit each check it first.
     */
    NewProductDetailsForOwnerBean beanbundle;
    @BindView(R.id.new_product_liner_view)
    View liner_view;
    @Override
    public void initPresenter() {
        mPresenter = new MachineNewProductDetailsPresenter(this);
    }

    @Override
    public void initView() {

        // Without extras nothing is requested, and neither the scroll listener nor the toolbar
        // measurement is set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            aid = bundle.getString("aid");
            // getInt returns 0 when the key is missing; 0 matches no case and, not being 1, leads
            // to the owner request below.
            atype = bundle.getInt("atype");
            switch (atype) {
                // Public listing: no menu, status rows or bottom button; only this case shows the
                // divider and the option area.
                case 1:
                    mReleaseRangeLayout.setVisibility(View.GONE);
                    visibilityView(View.GONE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    liner_view.setVisibility(View.VISIBLE);
                    product_option_layout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // Unpaid: menu icon, pay deadline text, payable amount and a pay button.
                    visibilityView(View.VISIBLE,View.GONE,View.GONE,View.VISIBLE,View.VISIBLE,View.VISIBLE);
                    mBottomBtn.setText("去支付");
                    break;
                case 3:
                    visibilityView(View.GONE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    break;
                case 4:
                    visibilityView(View.VISIBLE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    break;
                case 5:
                    visibilityView(View.GONE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    break;
                case 6:
                    // Rejected: menu icon, refund amount, refusal reason and a republish button.
                    visibilityView(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE,View.GONE,View.VISIBLE);
                    mBottomBtn.setText("重新发布");
                    break;
                case 7:
                    visibilityView(View.GONE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    break;
                case 8:
                    visibilityView(View.VISIBLE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);

                    break;
                case 9:
                    visibilityView(View.VISIBLE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    break;
                default:
                    break;
            }

            // Only a public listing uses the open-details request; it passes the viewer's id when
            // logged in and an empty id otherwise.
            if (atype == 1) {

                String uid="";
                if (UserLoginBiz.getInstance(mContext.getApplicationContext()).detectUserLoginStatus()) {
                    uid=UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId();
                }

                mPresenter.forOpenDetails(aid,uid);

            } else {
                mPresenter.forOwnerDetails(aid); /*我的发布*/

            }


            // setTitle gives the toolbar a theme-colored background at the current alpha, which
            // onScrollChange then adjusts using the mHight that initMeasure supplies.
            setTitle();
            mScrollView.setOnScrollChangeListener(this);
            initMeasure();
        } else {
            showShortToast("数据错误");

        }
    }


    /**
     * Applies one visibility to each status view in this fixed order: menu icon, refund amount
     * row, refusal reason row, pay deadline text, payable amount row, bottom button; views outside
     * this list keep their layout defaults.
     */
    private void visibilityView(int one,int two,int three,int four,int five,int six){
        mRightTv.setVisibility(one);
        mRefundAmountLayout.setVisibility(two);
        mRefuseReasonLayout.setVisibility(three);
        mPayTimeTv.setVisibility(four);//时间
        mAmountPayableLayout.setVisibility(five);
        mBottomBtn.setVisibility(six);


    }

    @OnClick({R.id.lr_right, R.id.machine_new_product_details_call_tv, R.id.new_product_details_view_machine_btn,
            R.id.new_product_details_release_range_layout, R.id.tv_left, R.id.new_product_details_banner_play,R.id.new_product_details_bottom_btn,
            R.id.new_product_details_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lr_right:     //弹出菜单
                // The menu drops down below the right-hand toolbar area.
                showPopupWindowMenu(mRightTvLayout);
                break;
            case R.id.machine_new_product_details_call_tv:      //打电话
                if (StringUtils.isNotEmpty(callPhone)) {
                    CallPhoneUtil.call(this, callPhone);
                } else {
                    showShortToast("联系方式获取失败");
                }
                break;

            case R.id.new_product_details_view_machine_btn:     /*相同机型*/
                // Only forOpenDetailsSuc sets category, brand and model, so on an owner listing
                // they are still null here.
                Bundle bundle2 = new Bundle();
                bundle2.putString("category", category);  //大分类
                bundle2.putString("brand", brand);       //品牌
                bundle2.putString("model", model);       //产品型号。
                startActivity(IdenticalMachineActivity.class, bundle2);
                break;
            case R.id.new_product_details_release_range_layout:  /*发布范围*/
                Bundle bundle = new Bundle();
                bundle.putString("aid", aid);
                startActivity(ReleaseScopeActivity.class, bundle);
                break;

            case R.id.tv_left:
                finish();
                break;
            case R.id.new_product_details_banner_play:  //播放按钮

                // imgVideo is set only while a video page is on screen, so it can index imgUrls
                // directly.
                if (imgVideo != -1) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("video", imgUrls.get(imgVideo));

                    startActivity(PlayVideoActivity.class, bundle3);
                } else {
                    showShortToast("视频路径出错,无法播放");
                }
                break;
            case R.id.new_product_details_bottom_btn:
                Bundle bountBundle = new Bundle();
                // Once owner details have loaded, atype holds the server status, not only the
                // intent value; only 2 and 6 act, and any other status does nothing.
                if (atype == 2) {   /*未付款 去支付*/
                    if (beanbundle == null) {
                        showShortToast("获取数据失败,请重新进入");
                        return;
                    }
                    bountBundle.putString("flag", "new_product_details");
                    bountBundle.putString("bid_id", "");
                    // The payment screen gets the listing code as the order id and the amount as
                    // text, and this screen then closes.
                    bountBundle.putString("order_id", beanbundle.getCode());

                    bountBundle.putString("pay_fee", "" + beanbundle.getAmount());
                    startActivity(OrderPayActivity.class, bountBundle);
                    finish();
                    fininshActivityAnim();
                } else if (atype == 6) {   /*6 拒绝 重新发布*/
                    if (beanbundle == null) {
                        showShortToast("获取数据失败,请重新进入");
                        return;
                    }
                    bountBundle.putParcelable("adetails", beanbundle);
                    startActivity(PublishNewProductActivity.class, bountBundle);
                    finish();
                    fininshActivityAnim();

                }
                break;
            case R.id.new_product_details_banner:       //预览图片。
                // This handler previews only a single-entry banner; larger banners are previewed
                // through the OnBannerListener set in initBanner.
                if (imgUrls.size() == 1) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(imgUrls.get(0));
                    ShowLargerActivity.startActivity(mContext, imgs, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Maps scroll offset to toolbar opacity: 0 at the top, 255 at mHight or beyond, linear in
        // between. Example: mHight 450 and scrollY 225 give scale 0.5 and alpha Math.round(127.5)
        // = 128. Before initMeasure runs, mHight is 0, so any positive scroll jumps straight to
        // 255 and the division is never reached.
        if (scrollY <= 0)   //设置标题的背景颜色
        {
            alpha = 0x00;
            mViewTollbarLrTou.getBackground().setAlpha(alpha);/*透明度范围 0-255 */
        } else if (scrollY >= mHight) {
            alpha = 0xFF;
            mViewTollbarLrTou.getBackground().setAlpha(alpha);/*透明度范围 0-255 */
        } else {
            float scale = (float) Math.abs(scrollY) / mHight;
            alpha = Math.round(scale * 0xFF);
            mViewTollbarLrTou.getBackground().setAlpha(alpha);
        }


        // The title text fades with the same alpha, so it appears together with the background.
        mTvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));


    }

    private void initBanner() {

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImageLoader(new GlideImageLoader());
        Log.e("initBanner", ": " + imgUrls.toString());
        Log.e("initBanner", ": " + imgUrlsType.toString());
        mBanner.setImages(imgUrls);

        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        // Created once per initBanner call, then cleared and rebuilt on each picture click.
        final ArrayList<String> imgs = new ArrayList<>();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("OnBannerClick-type", " " + imgUrlsType.toString());

                // Only picture pages open the viewer, which gets just the pictures and the tapped
                // one's index among them. Example: types VIDEO, PIC, PIC and a tap on position 2
                // give imgs of the two picture URLs and index 1. If two pictures share a URL, the
                // later one's index wins.
                if (imgUrlsType.get(position).equals("PIC")) {  //点击的是图片时预览，视频不参与预览
                    int index = 0;
                    imgs.clear();
                    for (int i = 0; i < imgUrlsType.size(); i++) {
                        if (imgUrlsType.get(i).equals("PIC")) {   /*剥离url*/
                            imgs.add(imgUrls.get(i));
                        }
                    }
                    for (int i = 0; i < imgs.size(); i++) {
                        if (imgs.get(i).equals(imgUrls.get(position))) {
                            index = i;
                        }
                    }
                    ShowLargerActivity.startActivity(mContext, imgs, index);
                }


            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Tracks the page left of the scroll offset: when that page is a video and the
                // offset is anything but exactly 0.5, the play button shows and imgVideo points at
                // it; otherwise the button hides and imgVideo resets to -1.
                if ((arg1 < 0.5 || arg1 > 0.5) && imgUrlsType.get(arg0).equals("VIDEO")) {
                    imgVideo = arg0;
                    if (banner_play != null) {
                        banner_play.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgVideo = -1;
                    if (banner_play != null) {
                        banner_play.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });
    }


    private void showPopupWindowMenu(View view) {
        // Inflated without a parent, then shown as a focusable popup of full width and wrapped
        // height below the given view.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_product_details, null);
        TextView modify = (TextView) view1.findViewById(R.id.popup_new_product_modify_tv);
        TextView delete = (TextView) view1.findViewById(R.id.popup_new_product_delete_tv);
        final PopupWindow pop = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.showAsDropDown(view);
        // 设置点击事件监听器
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelled (8) and ended (9) listings can only be deleted, so edits are refused
                // with a toast naming the status.
                if (atype == 8 || atype == 9) { /*已取消与已结束不能编辑*/
                    if (atype == 8){
                        showShortToast("状态为已取消无法编辑,只可删除");
                    }
                    else{
                        showShortToast("状态为已结束无法编辑,只可删除");
                    }
                    return;
                }

                // Editing passes the loaded owner details to the publish screen, then closes both
                // the popup and this screen.
                if (beanbundle == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("adetails", beanbundle);
                startActivity(PublishNewProductActivity.class, bundle);
                pop.dismiss(); // 隐藏PopupWindow对象
                finish();
                fininshActivityAnim();
            }
        });
        // 设置点击事件监听器
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 删除我的发布。
                String id=UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId();

                // Deletes using the logged-in user's id; the result arrives in
                // deleteNewProductSuc, which closes the screen.
                mPresenter.deleteNewProduct(aid,id);

                pop.dismiss(); // 隐藏PopupWindow对象

            }
        });
        // 设置点击对话框外部监听器
        view1.setOnClickListener(new View.OnClickListener() {
            // Taps on the popup's own content outside the two items dismiss it.
            @Override
            public void onClick(View view) {
                pop.dismiss(); // 隐藏PopupWindow对象
            }
        });
    }

    /**
     * 由轮播图高度减去标题栏高度得出标题栏渐变的滑动距离
     */
    private void initMeasure() {

        // Measures once after a layout pass, when sizes are known, then removes itself. Example: a
        // 600 px banner and a 150 px toolbar give mHight 450.
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int bannerWidth = mBanner.getMeasuredWidth();

                int bannerHeight = mBanner.getMeasuredHeight();

                int viewHeight = bannerHeight - mViewTollbarLrTou.getMeasuredHeight();
                mHight = viewHeight;

                LogUtil.eSuper("viewHeight:" + bannerHeight + "\tmHight:" + mHight);
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }

    @Override
    public void setTitle() {
        super.setTitle();
        // The toolbar starts transparent in the theme color and the title fully transparent;
        // onScrollChange fades both in.
        mViewTollbarLrTou.setBackgroundColor(getResources().getColor(R.color.theme_color));
        mViewTollbarLrTou.getBackground().setAlpha(alpha);/*透明度范围 0-255 */
        mTvTitle.setTextColor(Color.argb(0x00, 0x00, 0x00, 0x00));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_new_product_details;
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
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
    public void forOpenDetailsSuc(MachineNewProductDetailsBean obj) {   //获取新机品的详情

        // Media entries without a URL are skipped, so the two lists stay aligned; the banner is
        // built only when the media list is not empty.
        if (obj != null) {
            if (StringUtils.isListNotEmpty(obj.getMds())) {
                imgUrls.clear();
                imgUrlsType.clear();
                for (int i = 0; i < obj.getMds().size(); i++) {
                    if (StringUtils.isNotEmpty(obj.getMds().get(i).getUrl())) {
                        imgUrlsType.add(obj.getMds().get(i).getType());
                        imgUrls.add(obj.getMds().get(i).getUrl());
                    }
                }
                initBanner();
            }
            // category, brand and model are kept for the same-model button.
            String title = MachineCateUtil.getWorkTitle(obj.getCategory());
            this.category = obj.getCategory();
            this.brand = obj.getBrand();
            this.model = obj.getModel();
            mTitleTv.setText(title + "/" + obj.getBrand() + "/" + obj.getModel());
            mBrowseCountTv.setText("浏览次数：" + obj.getViewNum());
            mPriceTv.setText(obj.getPrice() + obj.getPriceUnit());

            // Uses a placeholder text when the feature text is empty.
            if (StringUtils.isNotEmpty(obj.getFeature()))
                mInfoTv.setText("新技术亮点: " + obj.getFeature());
            else
                mInfoTv.setText("新技术亮点: 暂无介绍");
            mManufactorTv.setText(obj.getCompany());
            mFactoryTimeTv.setText(obj.getProduceDate());
            mDescriptionTv.setText(obj.getExpln());
            // Contact details come from the listing's member; callPhone enables the call button.
            callPhone = obj.getMember().getMobile();
            accid = obj.getMember().getId() + "";
            nickname = obj.getMember().getName();
            headUrl = obj.getMember().getHeadUrl();
        } else {
            showShortToast("返回数据为空");
        }
    }

    @Override
    public void forOwnerDetailsSuc(NewProductDetailsForOwnerBean obj) { //获取新机品的详细状态
        if (obj != null) {
            // Turns the server status into the atype codes that the bottom button and menu read.
            // Only the 5, 6 and 7 cases change visibility here; the others keep what initView set
            // from the intent value.
            switch (obj.getStatus()) {
                case "WAIT_PAY":
                    atype = 2;
                    break;
                case "PAY_SUCC":
                    atype = 3;
                    break;
                case "PAY_FAIL":
                    atype = 4;
                    break;
                case "AUDIT_SUCC":

                    atype = 5;
                    visibilityView(View.GONE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    break;
                case "AUDIT_FAIL":
                    atype = 6;
                    visibilityView(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE,View.GONE,View.VISIBLE);
                    mBottomBtn.setText("重新发布");
                    break;
                case "PUBING":
                    atype = 7;
                    visibilityView(View.GONE,View.GONE,View.GONE,View.GONE,View.GONE,View.GONE);
                    break;
                case "CANCELED":
                    atype = 8;
                    break;
                case "END":
                    atype = 9;
                    break;
                default:
                    break;


            }

            // Stored before the banner is rebuilt, for the pay, republish and edit actions.
            beanbundle = obj;
            //获取到的数据暂存在集合中
            imgUrls.clear();
            imgUrlsType.clear();

            // The video, when present, is added first, so it becomes banner page 0 ahead of the
            // pictures.
            if (obj.getVid() != null) {
                imgUrlsType.add(obj.getVid().getType());
                imgUrls.add(obj.getVid().getUrl());
            }

            if (StringUtils.isListNotEmpty(obj.getPics())) {
                for (int i = 0; i < obj.getPics().size(); i++) {
                    imgUrlsType.add(obj.getPics().get(i).getType());
                    imgUrls.add(obj.getPics().get(i).getUrl());
                }
            }
            /*设置为轮播控件*/
            initBanner();
            /*设置头部*/
            String title = MachineCateUtil.getWorkTitle(obj.getCategory());
            mTitleTv.setText(title + "/" + obj.getBrand() + "/" + obj.getModel());     //标题

            mBrowseCountTv.setText("浏览次数：" + obj.getViewNum());   //浏览次数
            mPriceTv.setText(obj.getPrice() + obj.getPriceUnit());//价格


            // Unlike the public view, this shows no placeholder when the feature text is empty.
            mInfoTv.setText("新技术亮点: " + obj.getFeature());


            /*区域发布的范围*/
            mReleaseRangeTv.setText(obj.getDistribut());

            /*需要支付的价格*/
            mAmountPayableTv.setText(obj.getAmount() + "元");


            /*计算时间*/
            String time = StringUtils.TimeDifference(obj.getSysTime(), obj.getExpireTime(), "yyyy-MM-dd HH:mm:ss");

            // The remaining time runs from the server time to the expiry time, both parsed with
            // the given pattern; the text is set for every status, and visibilityView decides
            // whether it shows.
            mPayTimeTv.setText(time + "后系统将关闭支付通道，请及时支付");
            mManufactorTv.setText(obj.getCompany());    //提供商
            mFactoryTimeTv.setText(obj.getProduceDate());   //出厂时间
            mDescriptionTv.setText(obj.getExpln());     //详细描述。
        } else {
            showShortToast("返回数据为空");
        }


    }

    @Override
    public void deleteNewProductSuc(String obj) {
        showShortToast("删除成功");
        // Broadcasts a common EventBus event naming the change before closing this screen.
        EventBus.getDefault().post(new CommonEvent("NEW_PRODUCT_RELEASE_OR_UPDATE_OR_DELSTE_SUC"));
        finish();
        fininshActivityAnim();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop.
        mBanner.startAutoPlay();
        Log.e("mBanner+Start+imgVideo", " " + imgVideo);

    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
        Log.e("mBanner+Stop+imgVideo", " " + imgVideo);
    }
}

/*
 * Collects the fields, license image, up to three machine photos and one video for a machine
 * product listing, then sends them through the presenter as either a new product or an update.
 * Edit mode is chosen when the launching intent carries extras: the "adetails" parcel prefills the
 * views; otherwise the form starts empty and the presenter fetches any license already on file.
 * The three media grids share one convention: each backing list holds picked paths or server URLs,
 * and an empty string renders as the add tile. Picker screens return type, brand, model and scope
 * values into result_* fields, and clickSubmit validates them in a fixed order. The presenter's
 * success callbacks then open the payment screen with the returned order id and the fee shown on
 * screen.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.auction.PlayVideoActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.AddNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.DistrConditionOptBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetMachOptsAndLicenseBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.NewProductDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.PublishNewDistributBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.QuerySelableAreasBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.PublishNewProductPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.PublishNewProductView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.widget.time.DateUtils;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布新产品
 */
public class PublishNewProductActivity extends BaseActivity<PublishNewProductPresenter> implements PublishNewProductView, OnRequestDataListener {
    /**
     * Validation checks the text of this label, while the category code sent to the server is kept
     * separately in result_item_mtype.
     */
    @BindView(R.id.act_publish_new_product_type_tv)
    TextView type_tv;
    @BindView(R.id.act_publish_new_product_brand_tv)
    TextView brand_tv;
    @BindView(R.id.act_publish_new_product_model_tv)
    TextView model_tv;
    @BindView(R.id.act_publish_new_product_market_price_ed)
    EditText market_price_ed;
    @BindView(R.id.act_publish_new_product_market_price_unit_tv)
    TextView market_price_unit_tv;
    @BindView(R.id.act_publish_new_product_manufacturer_ed)
    EditText manufacturer_ed;//生产厂家
    @BindView(R.id.act_publish_new_product_deliver_time_tv)
    TextView product_deliver_time_tv;//出厂时间
    @BindView(R.id.act_publish_new_product_scope_time_tv)
    TextView scope_time_tv;
    @BindView(R.id.act_publish_new_product_poundage_tv)
    TextView poundage_tv;//手续费
    @BindView(R.id.act_publish_new_product_poundage_unit_tv)
    TextView poundage_unit_tv;
    @BindView(R.id.act_publish_new_product_characteristics_ed)
    EditText characteristics_ed;//产品特点
    @BindView(R.id.act_publish_new_product_detailed_introduction_ed)
    EditText introduction_ed;//详细说明
    @BindView(R.id.act_publish_new_product_business_license_gv)
    ScrollGridView closeViewGv;//营业执照或收购证
    @BindView(R.id.panoramas_gv)
    ScrollGridView panoramasGv;//机器图片(最多三张)
    @BindView(R.id.video_gv)
    ScrollGridView videoGv;//视频

    /*营业执照*/
    private CommonAdapter<String> closeViewAdapter;
    /**
     * Holds one entry in normal use: the license path or URL, or "" for the add tile; clickSubmit
     * reads index 0.
     */
    private List<String> closeViewList;
    /*全景图片*/
    private CommonAdapter<String> panoramasAdapter;
    /**
     * Local paths or server URLs followed by a trailing "" add tile while fewer than three photos
     * are filled; with three photos the tile is dropped.
     */
    private List<String> panoramasList;
    /*视频*/
    private List<String> videoList;
    private CommonAdapter<String> videoAdapter;
    /**
     * These codes and the SELECT_* codes below share one switch in onActivityResult, so each value
     * must stay distinct.
     */
    private static final int REQUEST_PANORAMAS = 2;//上传全景图片
    private static final int REQUEST_VIDEO = 3;//上传视频图片
    private static final int REQUEST_CLOSE_VIEW = 1;//营业执照或收购证

    private SelectTimeDialog selectTimeDialog;//时间选择框
    /**
     * Written only by the date dialog after the not-later-than-today check passes; submission
     * reads the date back from the text view instead.
     */
    private String deadline_for_auction;
    private final int SELECT_MACHINE_TYPE = 112;//选择机械类型
    private final int SELECT_MACH_BRAND = 113;//选择品牌
    private final int SELECT_MACH_MODEL = 114;//选择型号
    private final int SELECT_SCOPE_TIME = 115;//选择发布范围

    /**
     * Non-null means edit mode; this decides the update path, the brand re-pick rule, scope
     * re-pick messages and whether deleted server media ids are recorded.
     */
    private Bundle mBundle;
    private NewProductDetailsForOwnerBean updateBean;//修改新产品获取的详情信息
    /**
     * Once set, from the server lookup or from edit data, the license tile loses its delete button
     * and tapping the add tile only shows a toast.
     */
    String licenseUrl;//营业执照URL地址,有一张就不能传了
    /**
     * Reused for every picker launch, so keys put by an earlier launch, such as result_item_mtype,
     * remain in later bundles.
     */
    Bundle bundleselect = new Bundle();
    /**
     * Created only in edit mode; gathers server ids of removed photos and video, which are joined
     * into a comma list at submit.
     */
    private List<String> DeletePicList;//删除的图片路径
    /**
     * Category code passed to the brand picker and sent to the server; in edit mode it starts from
     * updateBean.getCategory().
     */
    String result_item_mtype;//收集到的机械类型
    /**
     * Set only by the brand picker, so in edit mode it starts null and the model picker stays
     * blocked until a brand is chosen again.
     */
    String result_item_mbrand_id;//选择的品牌id
    /**
     * Sent only by the update call; the new-product call passes the constant "元/台" instead.
     */
    String result_priceUnit;//获取到单价单位
    /**
     * Raw JSON from the scope screen, parsed for the summary label and passed unchanged to the
     * presenter.
     */
    String result_scope_time_json;//发布范围json


    @Override
    public void initPresenter() {
        // Results of presenter calls return through the PublishNewProductView methods implemented
        // further down.
        mPresenter = new PublishNewProductPresenter(this);
    }

    @Override
    public void initView() {
        // Branches on the intent extras: edit mode fills every view and list from updateBean, and
        // new mode adds one "" tile per list and asks the server for a license.
        setTitle();
        tv_title.setText("发布新产品");

        //金额输入框过滤规则
        market_price_ed.setFilters(new InputFilter[]{new CashierInputFilter()});
        //时间选择,出厂日期不能大于当前日期
        selectTimeDialog = new SelectTimeDialog(PublishNewProductActivity.this, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                // Rejects any date after today with a toast and returns early, so the text view
                // and deadline_for_auction keep their previous value.
                if (!DateUtils.timeLtCurrentTime(time, "yyyy-MM-dd")) {
                    showShortToast("出厂日期必须小于或者等于今天");
                    return;
                }
                deadline_for_auction = time;
                product_deliver_time_tv.setText(deadline_for_auction);
            }
        });

        /*初始化*/
        closeViewList = new ArrayList<>();
        panoramasList = new ArrayList<>();
        videoList = new ArrayList<>();
        // Any extras switch to edit mode, and a NewProductDetailsForOwnerBean is then read from
        // the "adetails" parcel.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {//修改,获取数据渲染布局
            DeletePicList = new ArrayList<>();
            updateBean = getIntent().getParcelableExtra("adetails");
            String category = updateBean.getCategory();
            String typename = "";
            // Maps the stored category code to the label shown in type_tv; an unrecognised code
            // leaves typename "", so type validation fails until a new type is picked.
            switch (category) {
                case "SHOUGE"://收割
                    typename = "收割机";
                    break;
                case "GENGDI"://拖拉
                    typename = "拖拉机";
                    break;
                case "ZHIBAO"://植保
                    typename = "植保机";
                    break;
            }
            // Kept from the loaded record so an edit can be submitted without reopening the scope
            // screen.
            result_scope_time_json = updateBean.getDistrTimeArea();//发布范围json
            result_priceUnit = updateBean.getPriceUnit();
            Log.e("result_scope_time_json", " " + result_scope_time_json);
            result_item_mtype = updateBean.getCategory();//机械类型
            type_tv.setText(typename);//机器类型
            brand_tv.setText(updateBean.getBrand());//品牌
            model_tv.setText(updateBean.getModel());//型号
            market_price_ed.setText(updateBean.getPrice() + "");//市场价
            // Both unit labels are set to constant text rather than taken from the record.
            market_price_unit_tv.setText("元/台");
            manufacturer_ed.setText(updateBean.getCompany());//生产厂家
            product_deliver_time_tv.setText(updateBean.getProduceDate());//出厂日期
            scope_time_tv.setText(updateBean.getDistribut()); //范围
            poundage_tv.setText(updateBean.getAmount() + "");//手续费单价
            poundage_unit_tv.setText("元");//手续费单位
            characteristics_ed.setText(updateBean.getFeature());//机器特点
            introduction_ed.setText(updateBean.getExpln());//机器详情

            //执照
            if (updateBean.getLic() != null) {
                if (StringUtils.isNotEmpty(updateBean.getLic().getUrl())) {
                    licenseUrl = updateBean.getLic().getUrl();
                    closeViewList.clear();
                    closeViewList.add(updateBean.getLic().getUrl());
                } else {
                    closeViewList.add("");
                }
            } else {
                closeViewList.add("");
            }
            //图片
            if (updateBean.getPics().size() > 0) {
                panoramasList.clear();
                for (int i = 0; i < updateBean.getPics().size(); i++) {
                    panoramasList.add(updateBean.getPics().get(i).getUrl());
                }
                if (updateBean.getPics().size() != 3)
                    panoramasList.add("");
            }
            //视频
            if (updateBean.getVid() != null) {
                if (StringUtils.isNotEmpty(updateBean.getVid().getUrl())) {
                    videoList.clear();
                    videoList.add(updateBean.getVid().getUrl());
                } else {
                    videoList.add("");
                }
            } else {
                videoList.add("");
            }
            // Runs after the lists are filled, because the adapters are built over these list
            // objects; edit mode does not call requestData.
            initGridView();
        } else {//新增
            // One "" tile per grid, then requestData may replace the license tile with a URL
            // already on file.
            videoList.add("");
            closeViewList.add("");
            panoramasList.add("");
            initGridView();
            requestData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_new_product;
    }

    @Override
    public void requestData() {
        /*获取机器选项和营业执照*/
        String user_id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        mPresenter.getMachOptsAndLicense(user_id);

    }

    @OnClick({R.id.act_auction_btn, R.id.act_publish_new_product_deliver_time_tv, R.id.act_publish_new_product_scope_time_tv,
            R.id.act_publish_new_product_type_tv, R.id.act_publish_new_product_brand_tv, R.id.act_publish_new_product_model_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_publish_new_product_type_tv://类型
                bundleselect.putString("type", "machine_type");
                startActivityForResult(SelectItemActivity.class, bundleselect, SELECT_MACHINE_TYPE);
                break;
            case R.id.act_publish_new_product_brand_tv://品牌
                // Brand choice needs a type first, checked through the label text.
                if (StringUtils.isEmpty(getType())) {
                    showShortToast("请选择新品类型");
                    return;
                }

                bundleselect.putString("type", "mach_brand");
                // The category code lets the brand picker show brands for the chosen type.
                bundleselect.putString("result_item_mtype", result_item_mtype);
                startActivityForResult(SelectItemActivity.class, bundleselect, SELECT_MACH_BRAND);
                break;
            case R.id.act_publish_new_product_model_tv://型号
                if (StringUtils.isEmpty(getType())) {
                    showShortToast("请选择新品类型");
                    return;
                }
                if (StringUtils.isEmpty(getBrand())) {
                    showShortToast("请选择新品品牌");
                    return;
                }
                // In edit mode the brand label is prefilled but its id is not, so the brand has to
                // be picked again before a model can be.
                if (mBundle != null) {
                    /*修改时需先重新选择品牌才能选择型号*/
                    if (StringUtils.isEmpty(result_item_mbrand_id)) {
                        showShortToast("请重新选择新品品牌");
                        return;
                    }
                }

                bundleselect.putString("type", "mach_model");
                bundleselect.putString("result_item_mbrand_id", result_item_mbrand_id);
                startActivityForResult(SelectItemActivity.class, bundleselect, SELECT_MACH_MODEL);
                break;
            case R.id.act_publish_new_product_deliver_time_tv://出厂时间
                selectTimeDialog.show();
                break;
            case R.id.act_publish_new_product_scope_time_tv://范围和时间
                // The chosen range, fee and unit come back under SELECT_SCOPE_TIME in
                // onActivityResult.
                startActivityForResult(MachineSelectAddressActivity.class, SELECT_SCOPE_TIME);
                break;
            case R.id.act_auction_btn:
                //校验并提交
                clickSubmit();
                break;
        }
    }

    /*初始化GRidview适配器*/
    private void initGridView() {
        // 营业执照或收购许可证
        closeViewAdapter = new CommonAdapter<String>(this, closeViewList, R.layout.upload_pic_or_video_gv_item) {
            // Renders one license tile and wires its delete button; which branch runs depends on
            // licenseUrl and on whether the entry is the "" tile.
            @Override
            public void convert(ViewHolder holder, final String datas) {
                final ImageView imageView = ((ImageView) holder.getView(R.id.picture_or_video));
                // With licenseUrl set, every tile shows its image and no delete button, so a
                // license known to the server cannot be removed here.
                if (StringUtils.isNotEmpty(licenseUrl)) {
                    holder.setVisible(R.id.picture_or_video_delete, false);//hide button
                    GlideUtil.loadImg(mContext, datas, imageView);
                } else {
                    if (datas.equals("")) {
                        holder.setVisible(R.id.picture_or_video_delete, false);//hide button
                        GlideUtil.loadImg(mContext, R.mipmap.pm_photo, imageView);
                    } else {
                        holder.setVisible(R.id.picture_or_video_delete, true);//show button
                        holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                        //删除
                        holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Swaps the deleted path for the "" tile; licenseUrl is empty in
                                // this branch, so tapping the tile opens the picker again.
                                closeViewList.remove(datas);
                                closeViewList.add("");
                                closeViewAdapter.notifyDataSetChanged();

                            }
                        });
                        GlideUtil.loadImg(mContext, datas, imageView);
                    }
                }
            }
        };

        // 全景图
        panoramasAdapter = new CommonAdapter<String>(this, panoramasList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(final ViewHolder holder, final String datas) {
                final ImageView imageView = ((ImageView) holder.getView(R.id.picture_or_video));
                // Counts filled photos on each bind; with three filled there is no "" entry, so
                // every tile gets a delete button.
                int length = 0;
                for (int i = 0; i < panoramasList.size(); i++) {
                    if (!panoramasList.get(i).equals("")) {
                        length = length + 1;
                    }
                }
                if (datas.equals("") && length != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);//hide button
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, imageView);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);//show button
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);

                    //删除
                    final int finalLength1 = length;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In edit mode, deleting a server picture (a path starting with
                            // "http") records the server id of the picture with that URL, so the
                            // server can remove it on update.
                            if (mBundle != null) {//需删除网络图片id
                                if (datas.substring(0, 4).equals("http")) {
                                    for (int i = 0; i < updateBean.getPics().size(); i++) {
                                        if (datas.equals(updateBean.getPics().get(i).getUrl())) {
                                            DeletePicList.add(updateBean.getPics().get(i).getId() + "");
                                            break;
                                        }
                                    }
                                }
                            }
                            // remove(Object) drops the first entry equal to this path.
                            panoramasList.remove(datas);
                            if (finalLength1 == 3)
                                panoramasList.add("");
                            panoramasAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, imageView);
                }
            }
        };

        // 视频
        videoAdapter = new CommonAdapter<String>(this, videoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(final ViewHolder holder, final String datas) {
                final ImageView imageView = ((ImageView) holder.getView(R.id.picture_or_video));
                // The "" entry shows the video placeholder icon with no delete button.
                if (datas.equals("")) {
                    holder.setVisible(R.id.picture_or_video_delete, false);//hide button
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, imageView);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);//show button
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                    GlideUtil.loadImg(mContext, datas, imageView);
                    //删除
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a path beginning with "http" is treated as the server video,
                            // and its id comes from updateBean.getVid().
                            if (mBundle != null) {//需删除网络视频id
                                if (datas.substring(0, 4).equals("http")) {
                                    DeletePicList.add(updateBean.getVid().getId() + "");
                                }
                            }
                            // Replacing the removed entry with "" keeps index 0 valid for the
                            // click handler.
                            videoList.remove(datas);
                            videoList.add("");
                            videoAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };

        // Each grid is bound to its adapter; taps are handled by the item listeners below.
        closeViewGv.setAdapter(closeViewAdapter);
        panoramasGv.setAdapter(panoramasAdapter);
        videoGv.setAdapter(videoAdapter);

        //营业执照或收购证
        closeViewGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A "" tile opens a one-image picker unless the server already has a license; a
                // filled tile opens the image viewer.
                if (closeViewList.get(position).toString().equals("")) {
                    if (StringUtils.isNotEmpty(licenseUrl)) {
                        showShortToast("平台已存在营业执照无需上传");
                        return;
                    }
                    // One compressed image from gallery or camera, returned under
                    // REQUEST_CLOSE_VIEW.
                    PictureSelector.create(PublishNewProductActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(true)
                            .minSelectNum(1)
                            .compress(true)// 是否压缩
                            .enableCrop(false)
                            .withAspectRatio(3, 4)
                            .freeStyleCropEnabled(true)
                            .rotateEnabled(true)
                            .scaleEnabled(true)
                            .maxSelectNum(1)
                            .forResult(REQUEST_CLOSE_VIEW);
                } else {
                    // The viewer receives only non-empty entries; position is passed unchanged,
                    // since the "" tile sits last.
                    ArrayList<String> selectImgLarger = new ArrayList<>();
                    for (int i = 0; i < closeViewList.size(); i++) {
                        if (!StringUtils.isEmpty(closeViewList.get(i))) {
                            selectImgLarger.add(closeViewList.get(i));
                        }
                    }
                    ShowLargerActivity.startActivity(mContext, selectImgLarger, position);
                }
            }
        });

        //全景图 必须先选类型品牌型号
        panoramasGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Photos may be added or viewed only after type, brand and model are chosen.
                if (StringUtils.isEmpty(getType())) {
                    showShortToast("请选择农机类别");
                    return;
                }
                if (StringUtils.isEmpty(getBrand())) {
                    showShortToast("请选择农机品牌");
                    return;
                }
                if (StringUtils.isEmpty(getModel())) {
                    showShortToast("请选择农机型号");
                    return;
                }

                // The filled count passed to selectPicOrVideo limits how many more images can be
                // picked.
                if (panoramasList.get(position).toString().equals("")) {
                    int length = 0;
                    for (int i = 0; i < panoramasList.size(); i++) {
                        if (!panoramasList.get(i).equals("")) {
                            length = length + 1;
                        }
                    }
                    selectPicOrVideo(length, REQUEST_PANORAMAS);
                } else {
                    // Because the "" tile is last, the grid position matches the index in this
                    // filtered list.
                    ArrayList<String> selectImgLarger = new ArrayList<>();
                    for (int i = 0; i < panoramasList.size(); i++) {
                        if (!StringUtils.isEmpty(panoramasList.get(i))) {
                            selectImgLarger.add(panoramasList.get(i));
                        }
                    }
                    ShowLargerActivity.startActivity(mContext, selectImgLarger, position);
                }
            }
        });
        // 点击视频
        videoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 being "" opens the video picker, where the length argument is not used;
                // otherwise the video at index 0 is played.
                if (videoList.get(0).equals("")) {
                    selectPicOrVideo(2, REQUEST_VIDEO);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("video", videoList.get(0));
                    startActivity(PlayVideoActivity.class, bundle);
                }
            }
        });
    }

    /*发布新产品,进入订单支付界面*/
    private void clickSubmit() {

        // Checks run in a fixed order and the first empty field shows its toast and stops
        // submission.
        if (StringUtils.isEmpty(getType())) {
            showShortToast("请选择新品类型");
            return;
        }
        if (StringUtils.isEmpty(getBrand())) {
            showShortToast("请选择新品品牌");
            return;
        }
        if (StringUtils.isEmpty(getModel())) {
            showShortToast("请选择新品型号");
            return;
        }
        if (StringUtils.isEmpty(getMarket_price())) {
            showShortToast("请输入市场价");
            return;
        }
        if (StringUtils.isEmpty(getMarket_price())) {
            showShortToast("请输入市场价");
            return;
        }
        if (StringUtils.isEmpty(getManufacturer())) {
            showShortToast("请输入生产厂家");
            return;
        }
        if (StringUtils.isEmpty(getProduct_deliver_time())) {
            showShortToast("请选择出厂时间");
            return;
        }
        // In edit mode the scope JSON loaded with the record must still be present.
        if (mBundle != null) {
            if (StringUtils.isEmpty(result_scope_time_json)) {
                showShortToast("请重新选择发布范围");
                return;
            }
        }
        if (StringUtils.isEmpty(getScope_time())) {
            showShortToast("请选择发布范围和时间");
            return;
        }
        if (StringUtils.isEmpty(getPoundage())) {
            showShortToast("请选择发布范围和时间获取手续费");
            return;
        }
        // The unit is filled only from the loaded record or the scope screen, so the message asks
        // for the scope to be chosen again.
        if (StringUtils.isEmpty(result_priceUnit)) {
            if (mBundle != null) {
                showShortToast("请重新选择发布范围和时间获取单价单位");
            } else {
                showShortToast("请选择发布范围和时间获取单价单位");
            }
            return;
        }
        // The license list keeps its single entry at index 0, so "" there means no license.
        if (closeViewList.get(0).equals("")) {
            showShortToast("营业执照不能为空");
            return;
        }
        // A list holding only the "" tile has size 1 and fails; with three photos and no tile the
        // size is 3 and passes.
        if (panoramasList.size() - 1 == 0) {
            showShortToast("农机图片不能为空");
            return;
        }

        String user_id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        if (mBundle == null) {//新增
            List<File> files2 = new ArrayList<File>();
            //营业执照
            for (int i = 0; i < closeViewList.size(); i++) {
                String path = closeViewList.get(i);
                // The license is skipped when empty or when it starts with "http", so a license
                // already on the server is not uploaded again.
                if (StringUtils.isNotEmpty(path) && !path.substring(0, 4).equals("http")) {
                    files2.add(new File(closeViewList.get(i)));
                }
            }

            //机器图片
            List<File> files3 = new ArrayList<File>();
            for (int i = 0; i < panoramasList.size(); i++) {
                files3.add(new File(panoramasList.get(i)));

            }
            //视频
            List<File> files4 = new ArrayList<File>();
            for (int i = 0; i < videoList.size(); i++) {
                files4.add(new File(videoList.get(i)));
            }

            // The new-product call sends the constant unit "元/台" and the fee label text with the
            // three file lists.
            mPresenter.addMachineMewProduct(user_id, result_item_mtype, getBrand(), getModel(),
                    getMarket_price(), "元/台", getManufacturer(), getProduct_deliver_time(),
                    getCharacteristics(), getIntroduction(), getPoundage(), result_scope_time_json,
                    files2, files3, files4);
        } else {//修改
            // Each list is filtered to non-empty local paths, so only newly picked media are
            // uploaded; server items stay unless their ids are in DeletePicList.
            List<File> files2 = new ArrayList<File>();
            //营业执照
            for (int i = 0; i < closeViewList.size(); i++) {
                String s = closeViewList.get(i);
                if (StringUtils.isNotEmpty(s) && !s.substring(0, 4).equals("http")) {
                    files2.add(new File(closeViewList.get(i)));
                }
            }
            //机器图片
            List<File> files3 = new ArrayList<File>();
            for (int i = 0; i < panoramasList.size(); i++) {
                String s = panoramasList.get(i);
                if (StringUtils.isNotEmpty(s) && !s.substring(0, 4).equals("http")) {
                    files3.add(new File(s));
                }
            }
            //视频
            List<File> files4 = new ArrayList<File>();
            for (int i = 0; i < videoList.size(); i++) {
                String s = videoList.get(i);
                if (StringUtils.isNotEmpty(s) && !s.substring(0, 4).equals("http")) {
                    files4.add(new File(s));
                }
            }

            // The id list is joined by stripping brackets and spaces from its toString: [12, 15]
            // prints "[12, 15]" and becomes "12,15"; an empty list gives "".
            mPresenter.updataMachineMewProduct(updateBean.getId() + "", user_id, result_item_mtype, getBrand(), getModel(),
                    getMarket_price(), result_priceUnit, getManufacturer(), getProduct_deliver_time(), getCharacteristics(),
                    getIntroduction(), getPoundage(), result_scope_time_json, files2, files3, files4,
                    DeletePicList.toString().replaceAll("\\[|\\]", "").replaceAll(" ", ""));
        }


    }

    /*选择图片或拍照,视频*/
    private void selectPicOrVideo(int length, int requestCode) {

        // The video picker allows one clip and camera recording of up to 15 seconds; length is not
        // used on this path.
        if (requestCode == REQUEST_VIDEO) {//视频
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .isCamera(true)
                    .compress(true)// 是否压缩
                    .recordVideoSecond(15)
                    .maxSelectNum(1)
                    .videoQuality(0)
                    .forResult(requestCode);
        } else {
            // Turns the filled count into the number of images still allowed: 1 gives 2, 2 gives
            // 1, and 0 or any other count gives 3.
            int i = 3;
            if (length == 1) {
                i = 2;
            } else if (length == 2) {
                i = 1;
            } else if (length == 3) {
                i = 3;
            } else {
                i = 3;
            }
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .minSelectNum(1)
                    .compress(true)// 是否压缩
                    .enableCrop(false)
                    .withAspectRatio(3, 4)
                    .freeStyleCropEnabled(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .maxSelectNum(i)
                    .forResult(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves every list and label unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CLOSE_VIEW:// 营业执照或收购许可证
                    // The compressed path is preferred and the original path is used when
                    // compression produced none.
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    List<File> files1 = new ArrayList<File>();
                    for (int i = 0; i < selectList1.size(); i++) {
                        if (StringUtils.isEmpty(selectList1.get(i).getCompressPath())) {
                            files1.add(new File(selectList1.get(i).getPath()));
                        } else {
                            files1.add(new File(selectList1.get(i).getCompressPath()));
                        }
                    }
                    // The picked path replaces the whole list, so no "" tile remains after a
                    // license is chosen.
                    closeViewList.clear();
                    for (int i = 0; i < files1.size(); i++) {
                        closeViewList.add(files1.get(i).getPath());
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    break;

                case REQUEST_PANORAMAS://全景图片上传
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    List<File> files2 = new ArrayList<File>();
                    for (int i = 0; i < selectList2.size(); i++) {
                        if (StringUtils.isEmpty(selectList2.get(i).getCompressPath())) {
                            files2.add(new File(selectList2.get(i).getPath()));
                        } else {
                            files2.add(new File(selectList2.get(i).getCompressPath()));
                        }
                    }
                    // Drops the last entry, taken to be the "" tile, appends the picks, and
                    // re-adds "" while size is 2 or less: [a, ""] plus b and c gives [a, b, c],
                    // and [""] plus a gives [a, ""].
                    int length = panoramasList.size();
                    panoramasList.remove(length - 1);
                    for (int i = 0; i < files2.size(); i++) {
                        panoramasList.add(files2.get(i).getPath());
                    }
                    if (panoramasList.size() <= 2) {
                        panoramasList.add("");
                    }
                    panoramasAdapter.notifyDataSetChanged();
                    break;

                case REQUEST_VIDEO:// 视频
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    // The video list is replaced with the picked original paths; compressed paths
                    // are not read here.
                    videoList.clear();
                    for (int i = 0; i < selectList3.size(); i++) {
                        videoList.add(selectList3.get(i).getPath());
                    }
                    videoAdapter.notifyDataSetChanged();
                    break;

                case SELECT_MACHINE_TYPE:
                    if (data != null) {
                        // The label shows the picked name while the code is kept for the brand
                        // picker and the submit calls.
                        type_tv.setText(data.getStringExtra("result_item"));
                        result_item_mtype = data.getStringExtra("result_item_mtype");
                    }
                    break;

                case SELECT_MACH_BRAND:
                    if (data != null) {
                        brand_tv.setText(data.getStringExtra("result_item"));
                        // The brand id is what the model picker needs, and it also clears the
                        // edit-mode block on model selection.
                        result_item_mbrand_id = data.getStringExtra("result_item_mbrand_id");
                    }
                    break;

                case SELECT_MACH_MODEL:
                    if (data != null) {
                        // Only the label is stored; getModel() reads it back at submit.
                        model_tv.setText(data.getStringExtra("result_item"));
                    }
                    break;

                case SELECT_SCOPE_TIME:
                    if (data != null) {
                        // The JSON is parsed for the summary text and also kept unchanged for
                        // submission.
                        result_scope_time_json = data.getStringExtra("result_scope_time_json");
                        PublishNewDistributBean bean = new Gson().fromJson(result_scope_time_json, PublishNewDistributBean.class);
                        String start_time = bean.getDateFrom();
                        String end_time = bean.getDateTo();
                        String str = "";
                        // Builds "province:city-area,...;" per range; a province P with city C and
                        // areas A and B shows "P:C-A,B,;", trailing separators included.
                        for (int i = 0; i < bean.getRanges().size(); i++) {
                            PublishNewDistributBean.RangesBean distritBean = bean.getRanges().get(i);
                            String city = "";//地区
                            String scope = "";
                            city = distritBean.getCity();
                            for (int j = 0; j < distritBean.getAreas().size(); j++) {
                                scope += distritBean.getAreas().get(j).getName() + ",";
                            }
                            str += city + "-" + scope + ";";
                        }
                        scope_time_tv.setText(bean.getProvince() + ":" + str);
                        // Fee and unit come from the scope screen, so changing the scope also
                        // changes the amount later passed to payment.
                        poundage_tv.setText(data.getStringExtra("result_poundage"));//手续费
                        result_priceUnit = data.getStringExtra("result_priceUnit");//单位价格
                        Log.e("updateChoseData-json", "" + result_scope_time_json);
                    }
                    break;
            }
        }
    }

    @Override
    public void getMachOptsAndLicenseSucc(GetMachOptsAndLicenseBean bean) {

        //营业执照
        if (StringUtils.isNotEmpty(bean.getLicenseUrl())) {
            licenseUrl = bean.getLicenseUrl();
            closeViewList.clear();
            closeViewList.add(bean.getLicenseUrl());
            closeViewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void addMachineMewProductSucc(List<AddNewProductBean> beanList) {
        // A null result is reported as a failed publish; otherwise index 1 is passed on as the
        // order id.
        String[] codeBean = AddNewProductBean.getIdAndCode(beanList);

        if (codeBean == null) {
            showShortToast("发布错误");
            finish();
            fininshActivityAnim();
            return;
        }
        showShortToast("发布成功");

        // The payment screen receives the fee label text as pay_fee, and this screen closes.
        Bundle bundle = new Bundle();
        bundle.putString("flag", "new_product");
        bundle.putString("bid_id", "");
        bundle.putString("order_id", codeBean[1]);
        bundle.putString("pay_fee", getPoundage());
        startActivity(OrderPayActivity.class, bundle);
        finish();
        fininshActivityAnim();
    }

    @Override
    public void updataMachineMewProductSucc(String order_id) {
        showShortToast("修改成功");
        // Posts a CommonEvent with this tag on the default EventBus; the new-product path posts
        // none.
        EventBus.getDefault().post(new CommonEvent("NEW_PRODUCT_RELEASE_OR_UPDATE_OR_DELSTE_SUC"));

        Bundle bundle = new Bundle();
        bundle.putString("flag", "new_product_updata");
        bundle.putString("bid_id", "");
        bundle.putString("order_id", order_id);
        bundle.putString("pay_fee", getPoundage());
        startActivity(OrderPayActivity.class, bundle);
        finish();
        fininshActivityAnim();
    }


    /**
     * Required by the view interface; this screen does nothing with these results.
     */
    @Override
    public void getDistrConditionOpt(DistrConditionOptBean bean) {
    }


    @Override
    public void querySelableAreasSucc(List<QuerySelableAreasBean> list) {
    }


    @Override
    public void showLoading(String title) {
        // Loading and error callbacks map onto the base activity's progress dialog and toast.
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

    /**
     * Get
     */
    private String getType() {
        // Each getter returns trimmed view text, so whitespace-only input counts as empty in
        // validation.
        return type_tv.getText().toString().trim();
    }

    private String getBrand() {
        return brand_tv.getText().toString().trim();
    }

    private String getModel() {
        return model_tv.getText().toString().trim();
    }

    private String getMarket_price() {
        return market_price_ed.getText().toString().trim();
    }

    private String getManufacturer() {
        return manufacturer_ed.getText().toString().trim();
    }

    private String getProduct_deliver_time() {
        return product_deliver_time_tv.getText().toString().trim();
    }

    private String getScope_time() {
        return scope_time_tv.getText().toString().trim();
    }

    private String getPoundage() {
        return poundage_tv.getText().toString().trim();
    }

    private String getPoundage_unit() {
        return poundage_unit_tv.getText().toString().trim();
    }

    private String getCharacteristics() {
        return characteristics_ed.getText().toString().trim();
    }

    private String getIntroduction() {
        return introduction_ed.getText().toString().trim();
    }

}

/*
 * Shows a list of drying factories for one of three factory types, fetched through
 * GrainFactoryPresent and shown in a RecyclerView. initView reads the type, builds the list and
 * asks for every factory with an empty region. The presenter answers through searchDrying(List),
 * which keeps only the beans matching the type, saves an unsorted copy in mLvListsResult and hands
 * the rows to refreshData. refreshData refills mLvLists in place, and the adapter holds that same
 * list. The keyword dialog, the region picker and the stock-edit screen feed back into this same
 * path: the dialog filters the saved copy, and the other two search again through
 * onActivityResult.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SearchPurchaseServiceAreaActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainFactoryPresent;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainFactoryView;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.LocationUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class DryingFactoryActivity extends BaseActivity<GrainFactoryPresent> implements GrainFactoryView {

    /**
     * Request code for the stock-edit screen that the row buttons open; onActivityResult searches
     * again when it comes back with RESULT_OK. It is public and static so the nested adapter can
     * use it.
     */
    public static final int UPDATE_STOCK_CODE = 291;

    /**
     * Shows mLvLists through MyRecyclerViewAdapter, one row per factory.
     */
    @BindView(R.id.act_select_factory_rv)
    RecyclerView act_select_factory_rv;

    @BindView(R.id.tv_location)
    TextView tv_location;

    // 切换地区
    @BindView(R.id.tv_switch)
    TextView tv_switch;

    //烘干厂
    @BindView(R.id.tv_select_factory)
    TextView tv_select_factory;


    //选择管辖
    private final int SELECT_ADDRESS_REQUEST = 116;

    /**
     * Rows now on screen. initListView hands this same instance to the adapter, so it must only be
     * changed in place (clear/addAll); giving the field a new list would leave the adapter showing
     * the old one.
     */
    private LinkedList<DryingFactoryBean> mLvLists;

    //store origin data
    private ArrayList<DryingFactoryBean> mLvListsResult;

    /**
     * Created once in initListView; refreshData calls notifyDataSetChanged on it after each
     * refill.
     */
    private MyRecyclerViewAdapter recyclerViewAdapter;

    private LocationUtil mLocationUtil;

    private boolean isSelectFactory;

    /**
     * Disposed in onDestroy if it is still set and not already disposed.
     */
    private Disposable disposable;

    /**
     * Id of the logged-in user, read from UserLoginBiz and sent as "mid" in every search request.
     */
    private String mMemberId;
    /**
     * Built in onActivityResult as province, city, area, town and village joined by '-', for
     * example "P-C-A-T-V".
     */
    String districtStr = "";
    String tempProvince, tempCity, tempArea, tempTown, tempvillage;
    // 省
    private String province;
    // 市
    private String city;
    // 区县
    private String area;

    // 定位的地址（区，县）
    private String location_district;
    // 定位的地址（城市 市/州）
    private String location_city;
    // 定位的地址
    private String location_address;
    // 定位的地址（省）
    private String location_province;

    private String location_town;
    private String operationDistr;
    private String plateNumber;

    /**
     * Filled from the "selectedIds" extra; the address fields are copied only when this is
     * non-empty.
     */
    private String selectAreaIds; //所选择的地区的id

    /**
     * Intent extra key that carries factoryType from launch to initView.
     */
    private static final String KEY_TYPE_IS_YUYANG = "key_type_is_yuyang";

    /**
     * Also picks which is_yry values searchDrying keeps, and is passed on to the adapter and
     * DryingRecordActivity.
     */
    private int factoryType = 1; // 1:流量计量 0:育秧设备 2:地头集堆剥叶

    /**
     * factoryType is 0 for seedling equipment, 1 for flow metering, 2 for field stacking and
     * leaf stripping. initView falls back to 1 when the extra is missing.
     */
    public static void launch(Context context, int factoryType) {
        Intent intent = new Intent(context, DryingFactoryActivity.class);
        intent.putExtra(KEY_TYPE_IS_YUYANG, factoryType);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so search results come back through
        // searchDrying(List) and the loading and error callbacks below.
        mPresenter = new GrainFactoryPresent(this);
    }

    @Override
    public void initView() {
        // With no extra the default is 1; any value other than 0 or 2 gets the flow-metering
        // title.
        if (this.getIntent() != null) {
            factoryType = this.getIntent().getIntExtra(KEY_TYPE_IS_YUYANG, 1);
        }

        if (factoryType == 0) {
            setTitle("育秧设备");
        } else if (factoryType == 2) {
            setTitle("地头集堆剥叶");
        } else {
            setTitle("流量计量");
        }

        // Must run before the first search, because refreshData needs both mLvLists and
        // recyclerViewAdapter to exist.
        initListView();

        mMemberId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // Empty province, city and area ask for the list with no region limit; the region search
        // in onActivityResult sends a map of the same shape.
        HashMap<String, String> map = new HashMap<>();
        map.put("province", "");
        map.put("city", "");
        map.put("area", "");
        map.put("mid", mMemberId);

        // The answer comes later through searchDrying(List), not as a return value.
        mPresenter.searchDrying(map);

        // The toolbar's right icon is turned into a search button that opens a keyword dialog.
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setBackground(mContext.getDrawable(R.drawable.s_cz));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputDialog.build()
                        .setAutoShowInputKeyboard(true)
                        .setStyle(MaterialStyle.style())
                        .setTheme(DialogX.THEME.AUTO)
                        .setMessage("输入关键字进行搜索")
                        .setTitle("搜索")
                        .setOkButton("确认", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // A non-empty keyword is matched as a case-sensitive substring of
                                // each name. For names "A厂" and "B厂", the keyword "A" keeps only
                                // the first.
                                String text = baseDialog.getInputText();
                                if (text != null && text.length() > 0) {
                                    ArrayList<DryingFactoryBean> filters = new ArrayList<>();
                                    // The search always runs over the unfiltered mLvListsResult,
                                    // so a second keyword does not narrow the result of the first
                                    // one.
                                    if (mLvListsResult != null) {
                                        for (DryingFactoryBean item : mLvListsResult) {
                                            if (item.name.contains(text)) {
                                                filters.add(item);
                                            }
                                        }
                                        ArrayList<DryingFactoryBean> finalFilters = new ArrayList<>(filters);
                                        refreshData(finalFilters);
                                    }
                                } else if (mLvListsResult != null) {
                                    // An empty keyword shows the full list again.
                                    refreshData(new ArrayList<>(mLvListsResult));
                                }
                                return false;
                            }
                        }).setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#fc7422")).setBold(true))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#fc7422")).setBold(true))
                        .setCancelButton("取消", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Cancel also shows the full list again. refreshData copies the
                                // entries into mLvLists and sorts only that list, so the saved
                                // copy keeps its original order.
                                if (mLvListsResult != null) {
                                    refreshData(mLvListsResult);
                                }
                                return false;
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * These three view callbacks are called by the presenter: a progress dialog while a request
     * runs, and a short toast for errors.
     */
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

    private void initListView() {
        mLvLists = new LinkedList<DryingFactoryBean>();
        // 设置个性化布局管理器
        act_select_factory_rv.setLayoutManager(new LinearLayoutManager(this));
        // 设置adapter
        recyclerViewAdapter = new MyRecyclerViewAdapter(mLvLists, factoryType);
        act_select_factory_rv.setAdapter(recyclerViewAdapter);
    }

    /**
     * tv_location starts locating again only when no district is known and a LocationUtil exists,
     * showing a "locating" text meanwhile. tv_switch opens the area picker with request code 3,
     * which onActivityResult handles.
     */
    @OnClick({R.id.tv_location, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                if (StringUtils.isEmpty(location_district) && mLocationUtil != null) {
                    tv_location.setText("定位中...");
                    mLocationUtil.startLocation();
                }
                break;
            case R.id.tv_switch:
                isSelectFactory = false;
                startActivityForResult(SearchPurchaseServiceAreaActivity.class, 3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and ends any running subscription when the screen goes away.
        if (null != mLocationUtil) {
            mLocationUtil.destroy();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Replaces the rows with the given beans and sorts them by is_current_user, parsed as an int,
     * from high to low, so "1" entries come before "0". The sort is stable, so equal keys keep
     * their server order: A("0"), B("1"), C("0") becomes B, A, C.
     */
    private void refreshData(List<DryingFactoryBean> ids) {
        mLvLists.clear();
        mLvLists.addAll(ids);
        Collections.sort(mLvLists, new Comparator<DryingFactoryBean>() {
            @Override
            public int compare(DryingFactoryBean o1, DryingFactoryBean o2) {
                int is_current_user0 = Integer.parseInt(o2.is_current_user);
                int is_current_user1 = Integer.parseInt(o1.is_current_user);
                return is_current_user0 - is_current_user1;
            }
        });
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Region and address results are used only with RESULT_OK; the stock code below checks
        // resultCode on its own.
        if (RESULT_OK == resultCode) {
            // Request 3 is the area picker. Its province, city and area are sent as a new search
            // with the current member id.
            if (requestCode == 3) {
                if (data != null) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    Log.e("onActivityResult", "-province:" + province + "-city:" + city + "-area:" + area);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("province", province);
                    map.put("city", city);
                    map.put("area", area);
                    map.put("mid", mMemberId);
                    // The label uses the most specific non-empty level: area before city, city
                    // before province. If all three are empty the labels stay as they were, but
                    // the search is still sent.
                    if (!StringUtils.isEmpty(area)) {
                        tv_select_factory.setText("请选择位于" + area + "的烘干厂");
                        tv_location.setText(area);
                    } else if (!StringUtils.isEmpty(city)) {
                        tv_select_factory.setText("请选择位于" + city + "的烘干厂");
                        tv_location.setText(city);
                    } else if (!StringUtils.isEmpty(province)) {
                        tv_select_factory.setText("请选择位于" + province + "的烘干厂");
                        tv_location.setText(province);
                    }
                    mPresenter.searchDrying(map);
                }
            } else if (requestCode == SELECT_ADDRESS_REQUEST) {
                selectAreaIds = data.getStringExtra("selectedIds");
                Log.e("ee", "管辖id========" + selectAreaIds + "");
                if (!TextUtils.isEmpty(selectAreaIds)) { //如果修改不为空
                    tempProvince = data.getStringExtra("province");
                    tempCity = data.getStringExtra("city");
                    tempArea = data.getStringExtra("area");
                    tempTown = data.getStringExtra("town");
                    tempvillage = data.getStringExtra("village");
                    districtStr = tempProvince + "-" + tempCity + "-" + tempArea + "-" + tempTown + "-" + tempvillage;
                    operationDistr = districtStr;
                }
            }
        }
        // After the stock-edit screen returns OK, the member id is read again and the list is
        // fetched with no region limit, whatever region was chosen before.
        if (requestCode == UPDATE_STOCK_CODE) {  //库存刷新
            if (resultCode == RESULT_OK) {
                mMemberId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                HashMap<String, String> map = new HashMap<>();
                map.put("province", "");
                map.put("city", "");
                map.put("area", "");
                map.put("mid", mMemberId);
                mPresenter.searchDrying(map);
            }
        }
    }


    /**
     * Filter rule: type 0 keeps is_yry == 0, type 2 keeps is_yry == 2, and every other type keeps
     * any is_yry except 0. For is_yry values 0, 1, 2 that gives [0], [2] and [1, 2]. Null or empty
     * data gives an empty list, which clears the screen.
     */
    @Override
    public void searchDrying(List<DryingFactoryBean> data) {
        List<DryingFactoryBean> collect = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (DryingFactoryBean bean : data) {
                //0 育秧设备 1 流量计量 2 地头集堆剥叶
                if (factoryType == 0) {
                    if (bean.is_yry == 0) {
                        collect.add(bean);
                    }
                } else if (factoryType == 2) {
                    if (bean.is_yry == 2) {
                        collect.add(bean);
                    }
                } else {
                    if (bean.is_yry != 0) {
                        collect.add(bean);
                    }
                }
            }
        }

        // Unsorted copy that the keyword search and its reset work from.
        mLvListsResult = new ArrayList<>(collect);

        refreshData(collect);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_factory;
    }


    /**
     * One item per comma-separated media URL. Null or empty media gives zero items; "a.jpg,b.mp4"
     * gives two.
     */
    static class MyImgAdapter extends RecyclerView.Adapter<MyImgViewHolder> {

        private String[] uris = new String[0];

        public MyImgAdapter(String media) {
            if (!TextUtils.isEmpty(media)) {
                this.uris = media.split(",");
            }
        }

        @NonNull
        @Override
        public MyImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_drying_factory_img, parent, false);
            return new MyImgViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyImgViewHolder holder, int position) {
            String imgUrl = uris[position];
            // The video marker depends on a substring test, so a name such as "mp4" anywhere in
            // the URL counts, not only at the end.
            if (imgUrl.contains("mp4") || imgUrl.contains("avi") || imgUrl.contains("mov")
                    || imgUrl.contains("wmv") || imgUrl.contains("flv")) {
                holder.iv_video1.setVisibility(View.VISIBLE);
            }
            // Glide loads every URL into the thumbnail, including video URLs.
            Glide.with(holder.iv1.getContext()).load(imgUrl)
                    .into(holder.iv1);
            // A tap asks the system to view the URL, with the MIME type taken from its file
            // extension. For ".../a.jpg" the extension "jpg" gives "image/jpeg"; an unknown
            // extension leaves the type null.
            holder.itemView.setOnClickListener(v -> {
                if (TextUtils.isEmpty(imgUrl))
                    return;
                String extension = MimeTypeMap.getFileExtensionFromUrl(imgUrl);
                //通过后缀名得到相对应的mimetype
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(imgUrl), type);
                holder.itemView.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return uris.length;
        }
    }

    static class MyImgViewHolder extends RecyclerView.ViewHolder {

        ImageView iv1,iv_video1;

        public MyImgViewHolder(@NonNull View itemView) {
            super(itemView);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            iv_video1 = (ImageView) itemView.findViewById(R.id.iv_video1);
        }
    }

    /**
     * Lists the parsed stock entries of one factory, each shown as its crop name followed by "有货"
     * and its stock value.
     */
    static class MyStockAdapter extends RecyclerView.Adapter<MyStockViewHolder> {

        private List<DryingFactoryBean.StockBean> stockBeans;

        public MyStockAdapter(List<DryingFactoryBean.StockBean> stockBeans) {
            this.stockBeans = stockBeans;
        }

        @NonNull
        @Override
        public MyStockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_drying_factory_stock_bean, parent, false);
            return new MyStockViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyStockViewHolder holder, int position) {
            DryingFactoryBean.StockBean bean = stockBeans.get(position);
            holder.tv_crop_name.setText(bean.cropName + "有货");
            holder.tv_weight.setText(bean.stock);
        }

        @Override
        public int getItemCount() {
            return stockBeans.size();
        }
    }

    static class MyStockViewHolder extends RecyclerView.ViewHolder {
        TextView tv_crop_name, tv_weight;

        public MyStockViewHolder(@NonNull View view) {
            super(view);
            tv_crop_name = (TextView) view.findViewById(R.id.tv_crop_name);
            tv_weight = (TextView) view.findViewById(R.id.tv_weight);
        }
    }

    /**
     * Holds the activity's mLvLists by reference, so refreshData followed by notifyDataSetChanged
     * is enough to update it.
     */
    static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private LinkedList<DryingFactoryBean> mLvLists;
        private int factoryType;

        public MyRecyclerViewAdapter(LinkedList<DryingFactoryBean> mLvLists, int factoryType) {
            this.mLvLists = mLvLists;
            this.factoryType = factoryType;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_drying_factory, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The stock JSON string is parsed into stockList again on every bind. If parsing
            // fails, the raw text is logged and stockList keeps whatever value it had before.
            DryingFactoryBean current = mLvLists.get(position);

            if (!TextUtils.isEmpty(current.stock)) {
                try {
                    current.stockList = JSON.parseObject(current.stock, new TypeReference<List<DryingFactoryBean.StockBean>>() {
                    });
                } catch (Exception e) {
                    Log.e("MYTAG", "onBindViewHolder: " + current.stock);
                }
            }

            // Rows owned by the current user get stock buttons and no phone link; other rows get
            // the phone link only. A row counts as having stock when stockSetting is 1 and either
            // stockList is non-empty or exportGrain is above zero.
            if (current.isCurrentUser()) {
                // In the has-stock case btInventory is shown; otherwise btHasGoods. Both open the
                // same stock-edit screen.
                if (current.stockSetting == 1 && (current.stockList.size() > 0 || current.exportGrain > 0)) {
                    //有库存
                    holder.ll_has_goods.setVisibility(View.VISIBLE);
                    holder.iv_arrow.setVisibility(View.VISIBLE);
                    holder.ll_stock_info.setVisibility(View.VISIBLE);
                    holder.tv_warehouses.setVisibility(View.GONE);
                    holder.btInventory.setVisibility(View.VISIBLE);
                    holder.btHasGoods.setVisibility(View.GONE);
                } else {
                    holder.ll_has_goods.setVisibility(View.GONE);
                    // stockSetting 1 with no stock entries keeps the arrow but hides the details;
                    // stockSetting 0 hides the arrow as well.
                    if (current.stockSetting == 1 && current.stockList.size() == 0) {
                        holder.tv_warehouses.setVisibility(View.GONE);
                        holder.ll_stock_info.setVisibility(View.GONE);
                        holder.iv_arrow.setVisibility(View.VISIBLE);
                    } else if (current.stockSetting == 0) {
                        //不设置库存
                        holder.tv_warehouses.setVisibility(View.GONE);
                        holder.iv_arrow.setVisibility(View.GONE);
                        holder.ll_stock_info.setVisibility(View.GONE);
                    }
                    holder.btInventory.setVisibility(View.GONE);
                    holder.btHasGoods.setVisibility(View.VISIBLE);
                }

                holder.phone.setVisibility(View.GONE);
            } else {
                holder.btHasGoods.setVisibility(View.GONE);
                holder.btInventory.setVisibility(View.GONE);
                holder.phone.setVisibility(View.VISIBLE);
                if (current.stockSetting == 1 && (current.stockList.size() > 0 || current.exportGrain > 0)) {
                    // 有库存
                    holder.ll_has_goods.setVisibility(View.VISIBLE);
                    holder.iv_arrow.setVisibility(View.VISIBLE);
                    holder.ll_stock_info.setVisibility(View.VISIBLE);
                    holder.tv_warehouses.setVisibility(View.GONE);
                } else {
                    holder.ll_has_goods.setVisibility(View.GONE);
                    if (current.stockSetting == 1 && current.stockList.size() == 0) {
                        holder.tv_warehouses.setVisibility(View.GONE);
                        holder.ll_stock_info.setVisibility(View.GONE);
                        holder.iv_arrow.setVisibility(View.VISIBLE);
                    } else if (current.stockSetting == 0) {
                        //不设置库存
                        holder.tv_warehouses.setVisibility(View.GONE);
                        holder.iv_arrow.setVisibility(View.GONE);
                        holder.ll_stock_info.setVisibility(View.GONE);
                    }
                }
            }


            // The arrowClick flag lives on the bean, so a row stays expanded after it scrolls away
            // and is bound again. The media panel opens only when stockSetting is 1 and stockList
            // is non-empty.
            if (!current.arrowClick) {
                holder.ll_iv_all.setVisibility(View.GONE);
            } else {
                current.arrowClick = true;
                if (current.stockSetting == 1 && current.stockList.size() > 0) {
                    holder.ll_iv_all.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_iv_all.setVisibility(View.GONE);
                }
                holder.iv_arrow.setImageResource(R.mipmap.sq_xl01);
            }


            // New child adapters are made on every bind, so the nested lists always show the bean
            // now bound to this holder.
            holder.rv_stock_bean.setAdapter(new MyStockAdapter(current.stockList));
            holder.rv_stock_bean.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

            holder.rv_img.setAdapter(new MyImgAdapter(current.media));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_img.setLayoutManager(linearLayoutManager);

            holder.name.setText(current.name);
            holder.updateTime.setText("库存更新时间：" + current.stockUpdateTime);
            if (StringUtils.isNotEmpty(current.mobile)) {
                // At most the first 11 characters are dialed; a 15-character value gives its first
                // 11, a shorter one is used whole.
                String sub_str = current.mobile.substring(0, Math.min(11, current.mobile.length()));
                holder.phone.setOnClickListener(v -> CallPhoneUtil.call(holder.phone.getContext(), sub_str));
            } else {
                holder.phone.setOnClickListener(null);
            }
            // A positive exportGrain is shown truncated to an int, so 12.7 shows "12".
            // monitor_point above zero picks the "yesterday's dried output" label, otherwise the
            // input label. This block also forces the stock info and arrow visible, overriding the
            // earlier branches.
            if (current.exportGrain > 0) {
                holder.ll_dry_weight.setVisibility(View.VISIBLE);
                holder.tv_dry_weight.setText("" + (int) current.exportGrain);
                if (current.monitor_point > 0) {
                    holder.tv_dry_name.setText("昨日烘干出粮");
                } else {
                    holder.tv_dry_name.setText("昨日烘干进粮");
                }
                holder.ll_stock_info.setVisibility(View.VISIBLE);
                holder.iv_arrow.setVisibility(View.VISIBLE);
            } else {
                holder.ll_dry_weight.setVisibility(View.GONE);
            }
            // Without media the arrow is hidden, overriding every step above; these blocks run in
            // order, and the last one to set a view wins.
            if (TextUtils.isEmpty(current.media)) {
                holder.iv_arrow.setVisibility(View.GONE);
            }


            // A tap on the row opens the drying records, but only for factories owned by the
            // logged-in user.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DryingFactoryBean bean = current;
                    if (bean.isCurrentUser())//仅限登录账号所有者
                        DryingRecordActivity.start(v.getContext(), bean.id, bean.code, bean.name, factoryType, bean.getExpire_date());
                }
            });

            // The arrow, the "has goods" strip and the update time all toggle the same expanded
            // state.
            holder.iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrowClick(holder, current);
                }
            });
            holder.ll_has_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrowClick(holder, current);
                }
            });
            holder.updateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrowClick(holder, current);
                }
            });

            // The cast works only while the row's context is a DryingFactoryActivity; the result
            // comes back to onActivityResult under UPDATE_STOCK_CODE.
            holder.btHasGoods.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), UpdateCorpStockDataActivity.class);
                intent.putExtra("machId", current.id + "");
                intent.putExtra("stock", current.stock);
                intent.putExtra("media", current.media);
                ((DryingFactoryActivity) holder.btHasGoods.getContext()).startActivityForResult(intent, UPDATE_STOCK_CODE);
            });
            holder.btInventory.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), UpdateCorpStockDataActivity.class);
                intent.putExtra("machId", current.id + "");
                intent.putExtra("stock", current.stock);
                intent.putExtra("media", current.media);
                ((DryingFactoryActivity) holder.btHasGoods.getContext()).startActivityForResult(intent, UPDATE_STOCK_CODE);
            });

        }

        /**
         * Opens the media panel and marks the bean expanded, without checking stock as
         * onBindViewHolder does.
         */
        private void showImgAndVideo(MyViewHolder holder, DryingFactoryBean current) {
            current.arrowClick = true;
            holder.ll_iv_all.setVisibility(View.VISIBLE);
            holder.iv_arrow.setImageResource(R.mipmap.sq_xl01);
        }

        /**
         * Toggles the expanded flag stored on the bean and switches the panel and arrow icon to
         * match, so the next bind shows the same state.
         */
        private void arrowClick(MyViewHolder holder, DryingFactoryBean current) {
            if (current.arrowClick) {
                current.arrowClick = false;
                holder.ll_iv_all.setVisibility(View.GONE);
                holder.iv_arrow.setImageResource(R.mipmap.sq_xl);
            } else {
                showImgAndVideo(holder, current);
            }
        }

        @Override
        public int getItemCount() {
            return mLvLists.size();
        }
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, updateTime, phone, tv_dry_weight, tv_dry_name,tv_warehouses;
        Button btHasGoods, btInventory;
        LinearLayout ll_stock_info, ll_dry_weight,ll_has_goods,ll_iv_all;
        RecyclerView rv_stock_bean,rv_img;
        ImageView iv_arrow;

        /**
         * Each view is looked up once when the holder is created and reused on every bind.
         */
        public MyViewHolder(@NonNull View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_name);
            updateTime = (TextView) view.findViewById(R.id.tv_update_time);
            phone = (TextView) view.findViewById(R.id.tv_phone);
            btHasGoods = (Button) view.findViewById(R.id.bt_has_goods);
            btInventory = (Button) view.findViewById(R.id.bt_inventory);
            iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            ll_iv_all = (LinearLayout) view.findViewById(R.id.ll_iv_all);
            ll_stock_info = (LinearLayout) view.findViewById(R.id.ll_stock_info);
            tv_dry_weight = (TextView) view.findViewById(R.id.tv_dry_weight);
            tv_dry_name = (TextView) view.findViewById(R.id.tv_dry_name);
            ll_has_goods = (LinearLayout) view.findViewById(R.id.ll_has_goods);
            ll_dry_weight = (LinearLayout) view.findViewById(R.id.ll_dry_weight);
            tv_warehouses = (TextView) view.findViewById(R.id.tv_warehouses);
            rv_stock_bean = (RecyclerView) view.findViewById(R.id.rv_stock_bean);
            rv_img = (RecyclerView) view.findViewById(R.id.rv_img);
        }
    }

}

/*
 * Shows a single-choice list of group-purchase price options taken from the launching intent and
 * returns the chosen one to the caller. initView reads the extras and builds one display string
 * per MainPrices entry. It keeps a map from that string back to the entry's id and fills the list.
 * The title-bar confirm button calls isSingle, which reads the checked row and finishes with
 * RESULT_OK and three extras. If no row is checked it only shows a toast and the screen stays
 * open.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartInGroupPriceActivity extends BaseActivity {

    @BindView(R.id.partin_daofu_layout)
    LinearLayout daofuLayout;//代付模块
    @BindView(R.id.etra_price_tv)
    TextView extrPriceTv;//额外费用

    CommonAdapter<PartInGroupPurchaseBean.MainPrices> commonAdapter;
    List<PartInGroupPurchaseBean.MainPrices> mainPrices = new ArrayList<>();
    @BindView(R.id.partin_groupp_price_lv)
    ListViewForScrollView gendiLv;// 团购价格

    /**
     * Holds the display strings in list order, so a checked list position indexes straight into
     * this list.
     */
    private List<String> mData = new ArrayList<>();
    double extraPrice;
    /**
     * Keyed by the full display string, so two entries with identical text share one key and the
     * later id is kept.
     */
    private Map<String, String> mainPriceMap = new HashMap<>();
    String mainPriceId = "";
    String mainPrice = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_partingroup_price;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("团购价");
        tv_right.setText("确定");
        // Single-choice mode is what makes getCheckedItemPosition return the tapped row that
        // isSingle reads.
        gendiLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Bundle bundle = getIntent().getExtras();
        String serviceItem = bundle.getString("serviceItem");
        String extraPric = bundle.getString("extraPrice");
        // extraPrice is parsed only when the extra is non-empty, and a non-numeric string makes
        // Double.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(extraPric)) {
            extraPrice = Double.valueOf(extraPric);
        }
        mainPrices = (List<PartInGroupPurchaseBean.MainPrices>) bundle.getSerializable("mainPrices");
        if (!StringUtils.isEmpty(extraPric)) {
            daofuLayout.setVisibility(View.VISIBLE);
            extrPriceTv.setText(extraPric);
        }
        // This check runs after the extra-fee block, so for this service item the layout ends up
        // hidden even when an extra price was supplied. In both branches the title button confirms
        // through isSingle.
        if (serviceItem.equals("耕地")) {
            daofuLayout.setVisibility(View.GONE);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSingle();
                }
            });
        } else {
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSingle();
                }
            });
        }
        for (int i = 0; i < mainPrices.size(); i++) {

            // Each option reads as price plus unit, three spaces, price description, a newline,
            // then settlement description. The same text is both the map key and the list row, so
            // both must be built identically for the lookup in isSingle to hit.
            mainPriceMap.put(mainPrices.get(i).getPrice() + mainPrices.get(i).getPriceUnit() + "   "
                    + mainPrices.get(i).getPriceDesc() + "\n" + mainPrices.get(i).getSettleDesc(), mainPrices.get(i).getId());
            mData.add(mainPrices.get(i).getPrice() + mainPrices.get(i).getPriceUnit() + "   "
                    + mainPrices.get(i).getPriceDesc() + "\n" + mainPrices.get(i).getSettleDesc());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_listview_single_choice);
        adapter.addAll(mData);
        adapter.notifyDataSetChanged();
        gendiLv.setAdapter(adapter);
        // When there is only one option it is checked up front, so confirm works without a tap.
        if (mData.size() == 1) {
            gendiLv.setItemChecked(0, true);
        }
    }

    public void isSingle() {
        // With nothing checked the position is ListView.INVALID_POSITION, which isItemChecked
        // reports as false, so control goes to the toast.
        int ischeck = gendiLv.getCheckedItemPosition();
        if (gendiLv.isItemChecked(ischeck)) {
            String item = mData.get(ischeck);
            mainPriceId = mainPriceMap.get(mData.get(ischeck));
            mainPrice = mData.get(ischeck);
            // groupPrice is everything before the first 元 in the row text, so a row starting "80元"
            // gives "80". The row must contain 元, because indexOf returns -1 otherwise and
            // substring(0, -1) throws.
            int j = mainPrice.indexOf("元");
            String groupPrice = mainPrice.substring(0, j);
            // The caller receives mainPriceId from the map, mainPrice as the whole row text and
            // groupPrice as that prefix.
            Intent intent = new Intent();
            intent.putExtra("mainPriceId", mainPriceId);
            intent.putExtra("mainPrice", mainPrice);
            intent.putExtra("groupPrice", groupPrice);
            Log.e("ee", "价格id============" + mainPriceId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showShortToast("请选择团购价");
        }
    }


}

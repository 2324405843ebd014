/*
 * Lets the user file a complaint against one of their orders. Three pickers (appeal category,
 * request type and reason) share one ListPopupWindow, and their entries come from the presenter's
 * category-and-reason callback. Once a category is picked, tapping the order area opens
 * ComplaintChildActivity for a result. The returned order row fills one of three detail layouts
 * and prefills the read-only refund amount. The submit button checks the choices in a fixed order
 * before passing them to the presenter. On success it posts an event and closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.status.KeyboardPatch;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.AuctionBuyBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CategoryAndReasonBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CategoryListBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CutBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HarvesterListBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.MatBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.MyWantAppealBean;
import com.norvovel.android.tuba40.allFragment.auction.AuctionFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view half of an MVP pair: MyWantAppealPresenter does the network work and reports back
 * through the MyWantAppealView callbacks implemented below.
 */
public class MyWantAppealActivity extends BaseActivity<MyWantAppealPresenter> implements MyWantAppealView {

    @BindView(R.id.act_my_want_appeal_sq)
    TextView actMyWantAppealSq;
    @BindView(R.id.act_my_want_appeal_sslb)
    TextView act_my_want_appeal_sslb;
    @BindView(R.id.act_my_want_appeal_ssyy)
    TextView act_my_want_appeal_ssyy;
    @BindView(R.id.act_my_want_appeal_describe)
    EditText act_my_want_appeal_describe;
    @BindView(R.id.act_my_want_appeal_refund)
    EditText act_my_want_appeal_refund;
    @BindView(R.id.act_my_want_appeal_layout)
    LinearLayout act_my_want_appeal_layout;
    @BindView(R.id.act_my_appeal_item_addr)
    TextView actMyAppealItemAddr;
    @BindView(R.id.act_my_appeal_item_time_start)
    TextView actMyAppealItemTimeStart;
    @BindView(R.id.act_my_appeal_item_time_end)
    TextView actMyAppealItemTimeEnd;
    // 生产投标订单
    @BindView(R.id.production_bids_item_name)
    TextView productionBidsItemName;
    @BindView(R.id.production_bids_item_type)
    TextView productionBidsItemType;
    @BindView(R.id.production_bids_item_num)
    TextView productionBidsItemNum;
    @BindView(R.id.production_bids_layout)
    LinearLayout productionBidsLayout;
    // 农资投标订单
    @BindView(R.id.agricultural_purchase_layout)
    LinearLayout agriculturalPurchaseLayout;
    @BindView(R.id.agricultural_purchase_item_name)
    TextView agriculturalPurchaseItemName;
    @BindView(R.id.agricultural_purchase_item_type)
    TextView agriculturalPurchaseItemType;
    @BindView(R.id.agricultural_purchase_item_num)
    TextView agriculturalPurchaseItemNum;
    @BindView(R.id.agricultural_purchase_item_pay_type)
    TextView agriculturalPurchaseItemPayType;
    @BindView(R.id.applicable_crops_values)
    TextView applicableCropsValues;
    @BindView(R.id.agricultural_purchase_item_start_time)
    TextView agriculturalPurchaseItemStartTime;
    @BindView(R.id.agricultural_purchase_item_end_time)
    TextView agriculturalPurchaseItemEndTime;
    @BindView(R.id.agricultural_purchase_item_address)
    TextView agriculturalPurchaseItemAddress;
    /**
     * Source lists for the pickers, filled once by getMyselfComPlaitCatReasonSuccess: catList
     * feeds the category picker (sslb), reasonList the reason picker (ssyy) and sqList the
     * request-type picker (sq).
     */
    private List<MyWantAppealBean> catList;
    private List<MyWantAppealBean> reasonList;
    private List<MyWantAppealBean> sqList;
    /**
     * The one list the adapter actually shows; each picker open clears it and copies in one of the
     * three source lists.
     */
    private List<MyWantAppealBean> mLists;
    private ListPopupWindow mListPopupWindow;
    private ArrayAdapter<MyWantAppealBean> mAdapter;
    /**
     * Tells the shared item-click listener which field the open popup fills: 1 category, 2 reason,
     * 3 request type; 0 until the first popup is opened.
     */
    private int indexType = 0;
    /**
     * Titles are shown in the pickers and checked for emptiness on submit; the *_code fields hold
     * the matching codes from the same MyWantAppealBean.
     */
    private String ss_type;
    private String sq_type;
    private String ss_reason;
    private String ss_type_code;
    private String sq_type_code;
    private String ss_reason_code;
    /**
     * Holds the order row returned by the child screen; which of the three is set depends on
     * ss_type, and a category change resets all three to null.
     */
    private CutBidBean.RowsBean cutBidRow;
    private MatBidBean.RowsBean matBidRow;
    private AuctionBuyBean.RowsBean auctionBuyRow;
    /**
     * Id of the chosen order as a string, taken from whichever row was returned; sent with the
     * complaint.
     */
    private String order_id;
    /**
     * Ties the order-picker launch to its result in onActivityResult.
     */
    private final int REQUEST_CODE = 111;
    // 拍卖投标记录
    @BindView(R.id.product_bidders_layout)
    RelativeLayout productBiddersLayout;
    @BindView(R.id.my_auction_lv_item_pic)
    ImageView myAuctionLvItemPic;
    @BindView(R.id.my_auction_lv_item_type)
    TextView myAuctionLvItemType;
    @BindView(R.id.my_auction_lv_item_starting_price)
    TextView myAuctionLvItemStartingPrice;
    @BindView(R.id.my_auction_lv_item_quality)
    TextView myAuctionLvItemQuality;
    @BindView(R.id.my_auction_lv_item_address)
    TextView myAuctionLvItemAddress;
    private double mostCanBack = 0;

    @OnClick({R.id.act_my_want_appeal_sq, R.id.act_my_want_appeal_sslb, R.id.act_my_want_appeal_ssyy, R.id.tv_right, R.id.act_my_want_appeal_ssorder, R.id.agricultural_purchase_layout, R.id.production_bids_layout, R.id.product_bidders_layout})
    public void onClick(View view) {
        // The keyboard is hidden first so it does not cover the popup or the toasts.
        TUtil.hideInputSoft(mContext, view);
        switch (view.getId()) {
            // Each picker case reloads the shared list, notifies the adapter so the rows refresh,
            // and re-anchors the popup under the tapped field before showing it; if the data has
            // not arrived yet the popup opens empty.
            case R.id.act_my_want_appeal_sq: {
                indexType = 3;
                mLists.clear();
                mLists.addAll(sqList);
                mAdapter.notifyDataSetChanged();
                mListPopupWindow.setAnchorView(view);
                mListPopupWindow.show();
            }
            break;
            case R.id.act_my_want_appeal_sslb: {
                indexType = 1;
                mLists.clear();
                mLists.addAll(catList);
                mAdapter.notifyDataSetChanged();
                mListPopupWindow.setAnchorView(view);
                mListPopupWindow.show();
            }
            break;
            case R.id.act_my_want_appeal_ssyy: {
                indexType = 2;
                mLists.clear();
                mLists.addAll(reasonList);
                mAdapter.notifyDataSetChanged();
                mListPopupWindow.setAnchorView(view);
                mListPopupWindow.show();
            }
            break;
            // Submit: the checks run in order and the first one that fails shows its toast and
            // stops, so category is reported before order, request type, reason and refund; the
            // description may be empty.
            case R.id.tv_right: {
                String refund = act_my_want_appeal_refund.getText().toString().trim();
                String describe = act_my_want_appeal_describe.getText().toString().trim();
                if (StringUtils.isEmpty(ss_type)) {
                    showShortToast("申诉类别未选择");
                    return;
                }
                if (cutBidRow == null && matBidRow == null && auctionBuyRow == null) {
                    showShortToast("申诉订单未选择");
                    return;
                }
                if (StringUtils.isEmpty(sq_type)) {
                    showShortToast("诉求类别未选择");
                    return;
                }
                if (StringUtils.isEmpty(ss_reason)) {
                    showShortToast("申诉原因未选择");
                    return;
                }
                // Refund can only be empty when no order was picked, because the field is not
                // focusable and is written only in onActivityResult.
                if (StringUtils.isEmpty(refund)) {
                    showShortToast("退款金额不能为空");
                    return;
                }
                // The user id comes from the locally stored login info, not from this screen.
                String user_id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                mPresenter.getHeaderImgData(user_id, order_id, ss_type_code, sq_type_code, ss_reason, describe, refund);
            }
            break;
            // All four views open the same order picker; the category title is passed as
            // apply_type so the child screen knows which kind of order to list.
            case R.id.act_my_want_appeal_ssorder:
            case R.id.agricultural_purchase_layout:
            case R.id.production_bids_layout:
            case R.id.product_bidders_layout: {
                if (StringUtils.isEmpty(ss_type)) {
                    showShortToast("申诉类别未选择");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("apply_type", ss_type);
                startActivityForResult(ComplaintChildActivity.class, bundle, REQUEST_CODE);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Must run before any popup opens or data arrives, because it creates the lists that both
     * onClick and the data callback use.
     */
    private void initPopup() {
        catList = new ArrayList<>();
        reasonList = new ArrayList<>();
        sqList = new ArrayList<>();
        mLists = new ArrayList<>();
        mListPopupWindow = new ListPopupWindow(this);
        // The adapter wraps mLists itself, so changes to mLists appear after notifyDataSetChanged;
        // rows show each bean through the ArrayAdapter default, its toString.
        mAdapter = new ArrayAdapter<MyWantAppealBean>(this, android.R.layout.simple_dropdown_item_1line, mLists);
        mListPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mListPopupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
        // Modal makes the popup take outside touches, so tapping elsewhere closes it rather than
        // reaching the form.
        mListPopupWindow.setModal(true);
        mListPopupWindow.setAdapter(mAdapter);
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the position against mLists, which at this point holds the copy made for
                // the popup that is open.
                if (indexType == 1) {
                    // A different category means a different kind of order, so the old order and
                    // id are dropped; on the first pick ss_type is null, equals returns false and
                    // the already-null fields are cleared.
                    if (!mLists.get(position).getTitle().equals(ss_type)) {
                        cutBidRow = null;
                        matBidRow = null;
                        auctionBuyRow = null;
                        order_id = null;
                    }
                    ss_type = mLists.get(position).getTitle();
                    ss_type_code = mLists.get(position).getCode();
                    act_my_want_appeal_sslb.setText(ss_type);
                } else if (indexType == 2) {
                    ss_reason = mLists.get(position).getTitle();
                    ss_reason_code = mLists.get(position).getCode();
                    act_my_want_appeal_ssyy.setText(ss_reason);
                } else if (indexType == 3) {
                    sq_type = mLists.get(position).getTitle();
                    sq_type_code = mLists.get(position).getCode();
                    actMyWantAppealSq.setText(sq_type);
                }
                mListPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this screen's own request is handled; a cancelled pick leaves the
        // current order unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // The branch is chosen by the category title text: "生产投标" reads a CutBidBean row,
            // "农资投标" a MatBidBean row, and any other title an AuctionBuyBean row, all under the
            // same extra key.
            if (ss_type.equals("生产投标")) {
                cutBidRow = data.getParcelableExtra("ComplaintChildListBean.RowsBean");
                order_id = String.valueOf(cutBidRow.getId());
                // 生产投标
                productBiddersLayout.setVisibility(View.GONE);
                agriculturalPurchaseLayout.setVisibility(View.GONE);
                productionBidsLayout.setVisibility(View.VISIBLE);
                // The refund is prefilled with the sum of the two deposits on the contract, e.g. a
                // bid deposit of 200 and a demand deposit of 300 give 500.
                act_my_want_appeal_refund.setText(String.valueOf(cutBidRow.getContr().getBidDpst()+cutBidRow.getContr().getDemandDpst()));
                productionBidsItemName.setText(cutBidRow.getContr().getCrop());
                productionBidsItemType.setText(cutBidRow.getContr().getServiceItem());
                productionBidsItemNum.setText(cutBidRow.getContr().getQuantity() + cutBidRow.getContr().getQtyUnit());
                actMyAppealItemTimeStart.setText(cutBidRow.getContr().getPlanDateFrom());
                actMyAppealItemTimeEnd.setText(cutBidRow.getContr().getPlanDateTo());
                // Shows only the first address, so the row's address list is expected to hold at
                // least one entry.
                actMyAppealItemAddr.setText(cutBidRow.getAddrs().get(0).getAddr());
            } else if (ss_type.equals("农资投标")) {
                matBidRow = data.getParcelableExtra("ComplaintChildListBean.RowsBean");
                order_id = String.valueOf(matBidRow.getId());
                // 农资投标
                productBiddersLayout.setVisibility(View.GONE);
                agriculturalPurchaseLayout.setVisibility(View.VISIBLE);
                productionBidsLayout.setVisibility(View.GONE);
                act_my_want_appeal_refund.setText(String.valueOf(matBidRow.getContr().getBidDpst()+matBidRow.getContr().getDemandDpst()));
                // 化肥 FERTILIZER，否则农药
                if (matBidRow.getContr().getCategory().equals("FERTILIZER")) {
                    agriculturalPurchaseItemName.setText("化肥");
                } else {
                    agriculturalPurchaseItemName.setText("农药");
                }
                agriculturalPurchaseItemType.setText(matBidRow.getContr().getName());
                // The unit is appended only when non-empty; without the check a null unit would
                // print as "null" after the quantity, e.g. "50null".
                agriculturalPurchaseItemNum.setText(matBidRow.getContr().getTotalQty() + (StringUtils.isEmpty(matBidRow.getContr().getQtyUnit()) ? "" : matBidRow.getContr().getQtyUnit()));
                // 货到付清 REACH_PAY，否则分期付款
                if (matBidRow.getContr().getPayMode().equals("REACH_PAY")) {
                    agriculturalPurchaseItemPayType.setText("货到付清");
                } else {
                    agriculturalPurchaseItemPayType.setText("分期付款");
                }
                applicableCropsValues.setText(matBidRow.getContr().getCrop());
                agriculturalPurchaseItemStartTime.setText(matBidRow.getContr().getDeliverDateFrom());
                agriculturalPurchaseItemEndTime.setText(matBidRow.getContr().getDeliverDateTo());
                agriculturalPurchaseItemAddress.setText(matBidRow.getContr().getAddr());
            } else {
                auctionBuyRow = data.getParcelableExtra("ComplaintChildListBean.RowsBean");
                order_id = String.valueOf(auctionBuyRow.getId());
                productBiddersLayout.setVisibility(View.VISIBLE);
                agriculturalPurchaseLayout.setVisibility(View.GONE);
                productionBidsLayout.setVisibility(View.GONE);
                // For auctions the refund is prefilled with the seller deposit alone, not a sum.
                act_my_want_appeal_refund.setText(String.valueOf(auctionBuyRow.getAucContract().getSellDpst()));
                // Uses the first entry's URL from getNears(); an empty string is passed when that
                // list is empty, with default_avatar given as the fallback image.
                GlideUtil.loadImg(mContext, auctionBuyRow.getAucSell().getNears().isEmpty() ? "" : auctionBuyRow.getAucSell().getNears().get(0).getUrl(),
                        myAuctionLvItemPic, R.mipmap.default_avatar);
                // 担保卖 ASSURE 否则不担保卖；已收在家 STORE 否则现收现卖
                if (auctionBuyRow.getAucSell().getAuctionType().equals("ASSURE")) {
                    if (auctionBuyRow.getAucSell().getStorgeType().equals("STORE")) {
                        myAuctionLvItemType.setText(auctionBuyRow.getAucSell().getName() + "/担保卖/已收在家");
                    } else {
                        myAuctionLvItemType.setText(auctionBuyRow.getAucSell().getName() + "/担保卖/现收现卖");
                    }
                } else {
                    if (auctionBuyRow.getAucSell().getStorgeType().equals("STORE")) {
                        myAuctionLvItemType.setText(auctionBuyRow.getAucSell().getName() + "/不担保卖/已收在家");
                    } else {
                        myAuctionLvItemType.setText(auctionBuyRow.getAucSell().getName() + "/不担保卖/现收现卖");
                    }
                }

                String startPrice = "起拍价:" + auctionBuyRow.getAucSell().getStartingPrice() + auctionBuyRow.getAucSell().getPriceUnit();
                // Index 4 skips the four-character prefix "起拍价:" and the end stops before the
                // unit, so only the price digits get the 16dp size; e.g. price 100 with unit "元/斤"
                // gives a 10-character string and a span from 4 to 7.
                SpannableStringBuilder spannableStringBuilder = AuctionFragment.setTextSize(startPrice, 4, startPrice.length() - auctionBuyRow.getAucSell().getPriceUnit().length(), StringUtils.Dp2Px(mContext, 16));
                myAuctionLvItemStartingPrice.setText(spannableStringBuilder);
                myAuctionLvItemQuality.setText(auctionBuyRow.getAucSell().getQuantity() + auctionBuyRow.getAucSell().getQtyUnit());
                myAuctionLvItemAddress.setText(auctionBuyRow.getAucSell().getAddr());
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyWantAppealPresenter(this);
    }

    @Override
    public void initView() {
        // setTitle prepares the header views; tv_right becomes the submit button and is handled in
        // onClick.
        setTitle();
        tv_title.setText("我要申诉");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");
        // Adjusts the form layout when the soft keyboard opens so the fields stay reachable.
        KeyboardPatch.patch(this, act_my_want_appeal_layout).enable();
        initPopup();
        // Called after initPopup, because the success callback appends into the lists initPopup
        // creates.
        mPresenter.getCategoryAndReasonData();
        // Making the refund field non-focusable keeps the user from typing it; its value comes
        // only from the picked order.
        act_my_want_appeal_refund.setFocusable(false);
        act_my_want_appeal_refund.setFocusableInTouchMode(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_want_appeal;
    }

    /**
     * These callbacks map presenter events onto the base activity's progress dialog and toast
     * helpers.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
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
    public void getMyselfComPlaitSuccess() {
        showShortToast("申诉成功，等待审核");
        // Posts ORDER_APPEAL_ADD_SUCCESS so other screens can refresh after a complaint is submitted.
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.ORDER_APPEAL_ADD_SUCCESS));
        finish();
        fininshActivityAnim();
    }

    /**
     * Note the mapping: server "category" feeds the request-type picker and "biztypes" the
     * appeal-category picker. Entries are appended without clearing, so a second call would
     * duplicate them.
     */
    @Override
    public void getMyselfComPlaitCatReasonSuccess(CategoryAndReasonBean bean) {
        List<CategoryListBean> category = bean.getCategory();
        if (category != null && category.size() > 0) {
            for (int i = 0; i < category.size(); i++) {
                sqList.add(new MyWantAppealBean(category.get(i).getLabel(), category.get(i).getCode()));
            }
        }
        List<CategoryListBean> biztypes = bean.getBiztypes();
        if (biztypes != null && biztypes.size() > 0) {
            for (int i = 0; i < biztypes.size(); i++) {
                catList.add(new MyWantAppealBean(biztypes.get(i).getLabel(), biztypes.get(i).getCode()));
            }
        }
        // 申诉原因
        List<HarvesterListBean> children = bean.getAppeal_reason().getChildren();
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                reasonList.add(new MyWantAppealBean(children.get(i).getTitle(), children.get(i).getCode()));
            }
        }
    }
}

/*
 * Connects MachineNewProductDetailsActivity's fields to views found by id in a given root, and
 * routes taps on eight views to the activity's onViewClicked. Each clickable view is also kept in
 * a private field, because two of them have no field on the activity and unbind needs all of them
 * to detach the listeners. Binding must happen after the layout is in place, because a missing or
 * wrongly typed view makes a lookup throw at once. unbind nulls the activity's fields and the
 * listeners one time only; a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.youth.banner.Banner;

/**
 * Binds the new product detail screen's views and click handler to the activity; unbind()
 * undoes every assignment made in the constructor.
 */
public class MachineNewProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Null afterwards marks this binding as spent.
     */
    private MachineNewProductDetailsActivity target;

    /**
     * Views that received a click listener, held so unbind can remove exactly those listeners. The
     * last two have no matching field on the activity.
     */
    private View lrRightView;
    private View newProductDetailsBannerView;
    private View newProductDetailsBannerPlayView;
    private View newProductDetailsViewMachineBtnView;
    private View newProductDetailsReleaseRangeLayoutView;
    private View newProductDetailsBottomBtnView;
    private View machineNewProductDetailsCallTvView;
    private View tvLeftView;

    /**
     * Searches the whole window's decor view, so setContentView must already have run; otherwise
     * every required lookup fails.
     */
    public MachineNewProductDetailsActivity_ViewBinding(MachineNewProductDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order below, and the first missing view stops the constructor with an
     * exception, leaving the later fields unset. The description strings only appear in those
     * exception messages.
     */
    public MachineNewProductDetailsActivity_ViewBinding(final MachineNewProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws instead of returning null when the id is absent from
        // source or the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mRightTv'", ImageView.class);
        // A view that is both a field and a click target is looked up once without a type and then
        // checked with castView, so one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.lr_right, "field 'mRightTvLayout' and method 'onViewClicked'");
        target.mRightTvLayout = Utils.castView(view, R.id.lr_right, "field 'mRightTvLayout'", LinearLayout.class);
        lrRightView = view;
        // The debouncing listener drops repeat taps until the main thread re-enables clicks, so a
        // quick double tap normally calls onViewClicked once. The tapped view is passed on, so the
        // activity can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewTollbarLrTou = Utils.findRequiredViewAsType(source, R.id.view_tollbar_lr_tou, "field 'mViewTollbarLrTou'", RelativeLayout.class);
        // mViewTopView is bound as a plain View, so no type check is made.
        target.mViewTopView = Utils.findRequiredView(source, R.id.view_top_view, "field 'mViewTopView'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.new_product_details_scrollview, "field 'mScrollView'", NestedScrollView.class);
        // The banner itself is a click target, as is its play button below; both go to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.new_product_details_banner, "field 'mBanner' and method 'onViewClicked'");
        target.mBanner = Utils.castView(view, R.id.new_product_details_banner, "field 'mBanner'", Banner.class);
        newProductDetailsBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_product_details_banner_play, "field 'banner_play' and method 'onViewClicked'");
        target.banner_play = Utils.castView(view, R.id.new_product_details_banner_play, "field 'banner_play'", ImageView.class);
        newProductDetailsBannerPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text and layout fields from here on are plain lookups with no listener, so unbind only
        // nulls them.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_title_tv, "field 'mTitleTv'", TextView.class);
        target.mBrowseCountTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_browse_count_tv, "field 'mBrowseCountTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_price_tv, "field 'mPriceTv'", TextView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_info_tv, "field 'mInfoTv'", TextView.class);
        target.product_option_layout = Utils.findRequiredViewAsType(source, R.id.machine_details_new_product__option_layout, "field 'product_option_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.new_product_details_view_machine_btn, "field 'mViewMachineBtn' and method 'onViewClicked'");
        target.mViewMachineBtn = Utils.castView(view, R.id.new_product_details_view_machine_btn, "field 'mViewMachineBtn'", Button.class);
        newProductDetailsViewMachineBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the release-range layout also reaches onViewClicked. The range text inside it is
        // bound separately below as mReleaseRangeTv.
        view = Utils.findRequiredView(source, R.id.new_product_details_release_range_layout, "field 'mReleaseRangeLayout' and method 'onViewClicked'");
        target.mReleaseRangeLayout = Utils.castView(view, R.id.new_product_details_release_range_layout, "field 'mReleaseRangeLayout'", LinearLayout.class);
        newProductDetailsReleaseRangeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefundAmountLayout = Utils.findRequiredViewAsType(source, R.id.new_product_details_refund_amount_layout, "field 'mRefundAmountLayout'", LinearLayout.class);
        target.mRefuseReasonLayout = Utils.findRequiredViewAsType(source, R.id.new_product_details_refuse_reason_layout, "field 'mRefuseReasonLayout'", LinearLayout.class);
        target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_pay_time_tv, "field 'mPayTimeTv'", TextView.class);
        target.mAmountPayableLayout = Utils.findRequiredViewAsType(source, R.id.new_product_details_amount_payable_layout, "field 'mAmountPayableLayout'", LinearLayout.class);
        target.mReleaseRangeTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_release_range_tv, "field 'mReleaseRangeTv'", TextView.class);
        target.mRefundAmountTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_refund_amount_tv, "field 'mRefundAmountTv'", TextView.class);
        target.mRefuseReasonTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_refuse_reason_tv, "field 'mRefuseReasonTv'", TextView.class);
        target.mAmountPayableTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_amount_payable_tv, "field 'mAmountPayableTv'", TextView.class);
        target.mManufactorTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_manufactor_tv, "field 'mManufactorTv'", TextView.class);
        target.mFactoryTimeTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_factory_time_tv, "field 'mFactoryTimeTv'", TextView.class);
        target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.new_product_details_detailed_description_tv, "field 'mDescriptionTv'", TextView.class);
        // mBottomBtn is the sixth click target that has a field. The call text view and tv_left
        // after liner_view bring the total to eight.
        view = Utils.findRequiredView(source, R.id.new_product_details_bottom_btn, "field 'mBottomBtn' and method 'onViewClicked'");
        target.mBottomBtn = Utils.castView(view, R.id.new_product_details_bottom_btn, "field 'mBottomBtn'", Button.class);
        newProductDetailsBottomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // liner_view is untyped as well, like mViewTopView.
        target.liner_view = Utils.findRequiredView(source, R.id.new_product_liner_view, "field 'liner_view'");
        // The call text view and the left title button are bound only for clicks. The activity
        // holds no field for them, and this binding's own fields are the only reference used to
        // detach them.
        view = Utils.findRequiredView(source, R.id.machine_new_product_details_call_tv, "method 'onViewClicked'");
        machineNewProductDetailsCallTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears in two passes: first the activity's view fields, then the listeners of the kept
     * views, so that no kept view still reaches the activity through its listener.
     */
    @Override
    public void unbind() {
        MachineNewProductDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the clearing so that the check above catches any later call.
        this.target = null;

        target.mTvTitle = null;
        target.mRightTv = null;
        target.mRightTvLayout = null;
        target.mViewTollbarLrTou = null;
        target.mViewTopView = null;
        target.mScrollView = null;
        target.mBanner = null;
        target.banner_play = null;
        target.mTitleTv = null;
        target.mBrowseCountTv = null;
        target.mPriceTv = null;
        target.mInfoTv = null;
        target.product_option_layout = null;
        target.mViewMachineBtn = null;
        target.mReleaseRangeLayout = null;
        target.mRefundAmountLayout = null;
        target.mRefuseReasonLayout = null;
        target.mPayTimeTv = null;
        target.mAmountPayableLayout = null;
        target.mReleaseRangeTv = null;
        target.mRefundAmountTv = null;
        target.mRefuseReasonTv = null;
        target.mAmountPayableTv = null;
        target.mManufactorTv = null;
        target.mFactoryTimeTv = null;
        target.mDescriptionTv = null;
        target.mBottomBtn = null;
        target.liner_view = null;

        // setOnClickListener(null) removes the listener that refers to the activity, and the kept
        // reference is then dropped too.
        lrRightView.setOnClickListener(null);
        lrRightView = null;
        newProductDetailsBannerView.setOnClickListener(null);
        newProductDetailsBannerView = null;
        newProductDetailsBannerPlayView.setOnClickListener(null);
        newProductDetailsBannerPlayView = null;
        newProductDetailsViewMachineBtnView.setOnClickListener(null);
        newProductDetailsViewMachineBtnView = null;
        newProductDetailsReleaseRangeLayoutView.setOnClickListener(null);
        newProductDetailsReleaseRangeLayoutView = null;
        newProductDetailsBottomBtnView.setOnClickListener(null);
        newProductDetailsBottomBtnView = null;
        machineNewProductDetailsCallTvView.setOnClickListener(null);
        machineNewProductDetailsCallTvView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}

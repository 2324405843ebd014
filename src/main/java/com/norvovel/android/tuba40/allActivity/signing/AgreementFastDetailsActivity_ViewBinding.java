/*
 * Connects an AgreementFastDetailsActivity to the views of its layout. The constructor looks up
 * each required view under a root view and stores it in a field of the target activity. For seven
 * clickable views it installs a debouncing listener that forwards the click to
 * target.onViewClicked. unbind reverses this: it nulls the target fields, detaches those seven
 * listeners and drops its own references to them. The activity's view fields are usable only
 * between construction and unbind, and unbind may run once per instance, because a second call
 * throws.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AgreementFastDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set back to null by unbind, and that null is how
     * a repeated unbind is detected.
     */
    private AgreementFastDetailsActivity target;

    /**
     * The clickable views are kept here, apart from the target fields, so unbind can remove their
     * listeners even though tv_right and fast_explain_tv have no field on the activity.
     */
    private View view7f0806d1;
    private View view7f0806ce;
    private View view7f0806d8;
    private View view7f0806d5;
    private View view7f0806bf;
    private View view7f080ff9;
    private View view7f0806c8;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set; otherwise the required lookups find nothing and throw.
     */
    public AgreementFastDetailsActivity_ViewBinding(AgreementFastDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is absent under source, and the AsType and castView
     * variants also throw if the view has another class. A layout missing any of these views
     * therefore fails here instead of leaving a null field behind. The quoted description strings
     * are used only in those error messages.
     */
    public AgreementFastDetailsActivity_ViewBinding(final AgreementFastDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fast_scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.mFastFarmerTv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_tv, "field 'mFastFarmerTv'", TextView.class);
        target.mFastMachineTv = Utils.findRequiredViewAsType(source, R.id.fast_machine_tv, "field 'mFastMachineTv'", TextView.class);
        target.mFastNumEt = Utils.findRequiredViewAsType(source, R.id.fast_num_et, "field 'mFastNumEt'", EditText.class);
        target.mFastCropsEt = Utils.findRequiredViewAsType(source, R.id.fast_crops_et, "field 'mFastCropsEt'", EditText.class);
        target.mFastJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.fast_job_category_et, "field 'mFastJobCategoryEt'", EditText.class);
        target.mFastFarmerPriceLiner = Utils.findRequiredViewAsType(source, R.id.fast_farmer_price_liner, "field 'mFastFarmerPriceLiner'", LinearLayout.class);
        target.mFastFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.fast_farmer_price_et, "field 'mFastFarmerPriceEt'", EditText.class);
        target.mFastFarmerPriceSymbolTv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_price_symbol_tv, "field 'mFastFarmerPriceSymbolTv'", TextView.class);
        target.mFastFarmerCustomPriceLiner = Utils.findRequiredViewAsType(source, R.id.fast_farmer_custom_price_liner, "field 'mFastFarmerCustomPriceLiner'", LinearLayout.class);
        target.mFastFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.fast_farmer_custom_price_et, "field 'mFastFarmerCustomPriceEt'", EditText.class);
        target.explain_liner = Utils.findRequiredViewAsType(source, R.id.fast_explain_liner, "field 'explain_liner'", LinearLayout.class);
        target.signing_liner = Utils.findRequiredViewAsType(source, R.id.fast_details_signing_liner, "field 'signing_liner'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once as a plain View, cast
        // into the field, and also saved in a view field. This way unbind can reach the same
        // instance to clear its listener.
        view = Utils.findRequiredView(source, R.id.fast_farmer_sign_tv, "field 'mFastFarmerSignTv' and method 'onViewClicked'");
        target.mFastFarmerSignTv = Utils.castView(view, R.id.fast_farmer_sign_tv, "field 'mFastFarmerSignTv'", TextView.class);
        view7f0806d1 = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it has
        // re-enabled itself, so a burst of rapid taps reaches onViewClicked once. The clicked view
        // p0 is passed along so the single handler can tell the seven views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fast_farmer_sign_img, "field 'mFastFarmerSignImg' and method 'onViewClicked'");
        target.mFastFarmerSignImg = Utils.castView(view, R.id.fast_farmer_sign_img, "field 'mFastFarmerSignImg'", ImageView.class);
        view7f0806ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFastFarmerSignTimeTv = Utils.findRequiredViewAsType(source, R.id.fast_farmer_sign_time_tv, "field 'mFastFarmerSignTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fast_marchine_sign_tv, "field 'mFastMarchineSignTv' and method 'onViewClicked'");
        target.mFastMarchineSignTv = Utils.castView(view, R.id.fast_marchine_sign_tv, "field 'mFastMarchineSignTv'", TextView.class);
        view7f0806d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fast_marchine_sign_img, "field 'mFastMarchineSignImg' and method 'onViewClicked'");
        target.mFastMarchineSignImg = Utils.castView(view, R.id.fast_marchine_sign_img, "field 'mFastMarchineSignImg'", ImageView.class);
        view7f0806d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views from here to the cancel text get a field but no listener.
        target.mFastMarchineSignTimeTv = Utils.findRequiredViewAsType(source, R.id.fast_marchine_sign_time_tv, "field 'mFastMarchineSignTimeTv'", TextView.class);
        target.cancel_liner = Utils.findRequiredViewAsType(source, R.id.fast_cancel_liner, "field 'cancel_liner'", LinearLayout.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.fast_cancel_tv, "field 'cancel_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fast_bottom_full_btn, "field 'mFastBottomFullBtn' and method 'onViewClicked'");
        target.mFastBottomFullBtn = Utils.castView(view, R.id.fast_bottom_full_btn, "field 'mFastBottomFullBtn'", TextView.class);
        view7f0806bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFastClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.fast_clause_title_tv, "field 'mFastClauseTitleTv'", TextView.class);
        target.mFastClauseRv = Utils.findRequiredViewAsType(source, R.id.fast_clause_rv, "field 'mFastClauseRv'", RecyclerView.class);
        // Bound only for its click listener; the activity has no field for this view, as the
        // description string says.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view7f080ff9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like tv_right, this view only forwards clicks and is stored solely so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.fast_explain_tv, "method 'onViewClicked'");
        view7f0806c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementFastDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity no longer holds references to its views. Any code
        // that runs after unbind and reads these fields gets null.
        target.mScrollView = null;
        target.mFastFarmerTv = null;
        target.mFastMachineTv = null;
        target.mFastNumEt = null;
        target.mFastCropsEt = null;
        target.mFastJobCategoryEt = null;
        target.mFastFarmerPriceLiner = null;
        target.mFastFarmerPriceEt = null;
        target.mFastFarmerPriceSymbolTv = null;
        target.mFastFarmerCustomPriceLiner = null;
        target.mFastFarmerCustomPriceEt = null;
        target.explain_liner = null;
        target.signing_liner = null;
        target.mFastFarmerSignTv = null;
        target.mFastFarmerSignImg = null;
        target.mFastFarmerSignTimeTv = null;
        target.mFastMarchineSignTv = null;
        target.mFastMarchineSignImg = null;
        target.mFastMarchineSignTimeTv = null;
        target.cancel_liner = null;
        target.cancel_tv = null;
        target.mFastBottomFullBtn = null;
        target.mFastClauseTitleTv = null;
        target.mFastClauseRv = null;

        // Each listener captures target, so the listener is removed from every saved view before
        // that view's reference is dropped. A view that outlives unbind would otherwise keep the
        // activity reachable and could still deliver clicks to it.
        view7f0806d1.setOnClickListener(null);
        view7f0806d1 = null;
        view7f0806ce.setOnClickListener(null);
        view7f0806ce = null;
        view7f0806d8.setOnClickListener(null);
        view7f0806d8 = null;
        view7f0806d5.setOnClickListener(null);
        view7f0806d5 = null;
        view7f0806bf.setOnClickListener(null);
        view7f0806bf = null;
        view7f080ff9.setOnClickListener(null);
        view7f080ff9 = null;
        view7f0806c8.setOnClickListener(null);
        view7f0806c8 = null;
    }
}

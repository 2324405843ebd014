/*
 * Connects CertificationDealerActivity to its layout: it finds each required view by id and stores
 * it in the matching activity field. For the two images, the address row and the submit button, it
 * also attaches debounced click listeners that all call onViewClicked. unbind later clears the
 * fields and the listeners so the views no longer point back at the activity.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class CertificationDealerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private CertificationDealerActivity target;

    /**
     * The four clickable views are kept so unbind can detach their listeners after the activity
     * fields are cleared.
     */
    private View view2131231964;
    private View view2131231962;
    private View view2131234437;
    private View view2131231961;

    /**
     * Binds against the window's decor view, so the layout must already be set before this
     * constructor runs.
     */
    public CertificationDealerActivity_ViewBinding(CertificationDealerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationDealerActivity_ViewBinding(final CertificationDealerActivity target, View source) {
        this.target = target;

        View view;
        target.certificationDealerNameEdit = Utils.findRequiredViewAsType(source, R.id.certification_dealer_name_edit, "field 'certificationDealerNameEdit'", EditText.class);
        target.certificationDealerCardNumberEdit = Utils.findRequiredViewAsType(source, R.id.certification_dealer_card_number_edit, "field 'certificationDealerCardNumberEdit'", EditText.class);
        target.certificationDealerShopnameEdit = Utils.findRequiredViewAsType(source, R.id.certification_dealer_shopname_edit, "field 'certificationDealerShopnameEdit'", EditText.class);
        target.certificationDealerAddress = Utils.findRequiredViewAsType(source, R.id.certification_dealer_address, "field 'certificationDealerAddress'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, which turns a layout
        // mismatch into an immediate failure at bind time.
        view = Utils.findRequiredView(source, R.id.certification_dealer_identity_card_img, "field 'certificationDealerIdentityCardImg' and method 'onViewClicked'");
        target.certificationDealerIdentityCardImg = Utils.castView(view, R.id.certification_dealer_identity_card_img, "field 'certificationDealerIdentityCardImg'", ImageView.class);
        view2131231964 = view;
        // A debouncing listener drops rapid repeat taps, which keeps a double tap from starting
        // two pickers or two submissions at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_dealer_business_license_img, "field 'certificationDealerBusinessLicenseImg' and method 'onViewClicked'");
        target.certificationDealerBusinessLicenseImg = Utils.castView(view, R.id.certification_dealer_business_license_img, "field 'certificationDealerBusinessLicenseImg'", ImageView.class);
        view2131231962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        view2131234437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_dealer_address_liner, "field 'certificationDealerAddressLiner' and method 'onViewClicked'");
        target.certificationDealerAddressLiner = Utils.castView(view, R.id.certification_dealer_address_liner, "field 'certificationDealerAddressLiner'", LinearLayout.class);
        view2131231961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationDealerActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.certificationDealerNameEdit = null;
        target.certificationDealerCardNumberEdit = null;
        target.certificationDealerShopnameEdit = null;
        target.certificationDealerAddress = null;
        target.certificationDealerIdentityCardImg = null;
        target.certificationDealerBusinessLicenseImg = null;
        target.submitTv = null;
        target.certificationDealerAddressLiner = null;

        view2131231964.setOnClickListener(null);
        view2131231964 = null;
        view2131231962.setOnClickListener(null);
        view2131231962 = null;
        view2131234437.setOnClickListener(null);
        view2131234437 = null;
        view2131231961.setOnClickListener(null);
        view2131231961 = null;
    }
}

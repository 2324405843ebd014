/*
 * Callbacks for a new-product details screen, with separate result types for the public view and
 * the owner view, plus a String result for deleting the product.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.NewProductDetailsForOwnerBean;

public interface MachineNewProductDetailsView extends BaseView {
    void forOpenDetailsSuc(MachineNewProductDetailsBean bean);
    void forOwnerDetailsSuc(NewProductDetailsForOwnerBean bean);
    void deleteNewProductSuc(String string);
}

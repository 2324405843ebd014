/*
 * Tests the two certification forms. The service-provider test loads the service catalogue, checks
 * the empty-selection guard, ticks a service in a popup and checks the JSON sent to
 * cut/servicer/add. The dealer test supplies two photos through gallery results and an address
 * through a SelectAddressBean result, fills the text fields and checks the mat/dealer/add body.
 * choosePhoto writes a real small PNG and returns its file Uri as the gallery result.
 */
package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.mine.CertificationDealerActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Certification as a service provider (its service items) and as a farm supply dealer.
 */
public class CertificationTest extends MineScreenTest {

    @Test
    public void serviceProviderPicksItsServicesAndIsCertified() throws Exception {
        login();
        // Two services of types MACHINE and WORKER; the popup opened below is expected to list one
        // row, and the sent form maps MACHINE to the ticked item.
        backend.data("base/bizbase/getAllCutService", "[{\"serviceType\":\"MACHINE\",\"serviceItem\":\"收割\"},"
                + "{\"serviceType\":\"WORKER\",\"serviceItem\":\"插秧\"}]");
        CertificationFacilitatorActivity certify = start(CertificationFacilitatorActivity.class, (Bundle) null);
        waitForRequest("base/bizbase/getAllCutService");
        settle();

        // the harmless mistake: no service chosen
        certify.findViewById(R.id.submit_tv).performClick();
        // Submitting with no service chosen gets this toast.
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        settle();

        certify.findViewById(R.id.farmers_machine_lr_njfw).performClick();
        PopupWindow services = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = services.getContentView().findViewById(R.id.item_nongji_listview);
        // The test waits for the popup's list to lay out its one row before ticking that row's
        // checkbox.
        waitFor(() -> items.getChildCount() == 1);
        items.getChildAt(0).findViewById(R.id.item_nongji_list_check).performClick();
        // Commit applies the ticked services to the form, where the service name then shows.
        services.getContentView().findViewById(R.id.item_nongji_list_commit).performClick();
        assertTrue(shown(certify).contains("收割"));

        ((EditText) certify.findViewById(R.id.certification_facilitator_name_edit)).setText("王五");
        settle();
        certify.findViewById(R.id.submit_tv).performClick();
        waitForToast("服务商认证提交成功");
        String form = backend.last("cut/servicer/add").body;
        assertTrue(form.contains("王五"));
        // Services are sent as JSON keyed by service type, here MACHINE mapped to the ticked item.
        assertTrue(form.contains("\"MACHINE\":\"收割\""));
        assertTrue(certify.isFinishing());
    }

    @Test
    public void dealerNeedsPhotosAndAddressThenIsSent() throws Exception {
        login();
        CertificationDealerActivity dealer = start(CertificationDealerActivity.class, (Bundle) null);

        dealer.findViewById(R.id.submit_tv).performClick();
        // The ID photo is checked first, before the licence, the address and the text fields.
        assertEquals("请选择身份证照片", ShadowToast.getTextOfLatestToast());
        settle();

        choosePhoto(dealer, R.id.certification_dealer_identity_card_img, "idcard.png");
        choosePhoto(dealer, R.id.certification_dealer_business_license_img, "licence.png");
        settle();
        dealer.findViewById(R.id.certification_dealer_address_liner).performClick();
        ShadowActivity.IntentForResult address = shadowOf(dealer).getNextStartedActivityForResult();
        // The address comes back as a SelectAddressBean extra under result_address; its last field
        // is the detailed address later found in the body.
        shadowOf(dealer).receiveResult(address.intent, Activity.RESULT_OK, new Intent().putExtra("result_address",
                new SelectAddressBean("河南", "郑州", "中牟县", 34.7, 113.9, "中牟县城关镇")));
        ((EditText) dealer.findViewById(R.id.certification_dealer_shopname_edit)).setText("丰收农资店");
        ((EditText) dealer.findViewById(R.id.certification_dealer_name_edit)).setText("赵六");
        ((EditText) dealer.findViewById(R.id.certification_dealer_card_number_edit)).setText("410122199001010011");
        // settle so the final submit tap gets past the click guard.
        settle();

        dealer.findViewById(R.id.submit_tv).performClick();
        waitForToast("提交成功");
        String form = backend.last("mat/dealer/add").body;
        assertTrue(form.contains("丰收农资店"));
        // The body carries the shop name and the bean's detailed address.
        assertTrue(form.contains("中牟县城关镇"));
    }

    /**
     * Taps an image view and captures the gallery intent it started for a result. Writes a 16x16
     * PNG under the given name in the cache dir, replacing any earlier file, and returns its file
     * Uri as the picked image, so the screen reads a real image.
     */
    private static void choosePhoto(Activity screen, int view, String name) throws Exception {
        // settle first, because the previous call may have just tapped another view.
        settle();
        screen.findViewById(view).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}

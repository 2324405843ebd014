/*
 * Each test reaches the work records through the evidence screen that WorkTestBase opens from the
 * work tab, with the test backend serving the two finished records below, and then follows one
 * button into its screen. Backend answers are registered before the screen that asks for them is
 * built, because each screen requests them as soon as it is set up. Each payment path ends where
 * no WeChat client or funds are present: the WeChat-missing toast, or the low-wallet dialog. The
 * batch test listens on the event bus through this instance, so the subscriber method and the paid
 * flag belong to it.
 */
package com.norvovel.android.tuba40.workmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.PayByAreaActivity;
import com.norvovel.android.tuba40.allActivity.workrecord.BatchPaySelectActivity;
import com.norvovel.android.tuba40.allActivity.workrecord.PrintActivity;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;
import com.norvovel.android.tuba40.eventbean.PayByAreaSucEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import standin.BackendServer;

/**
 * Finished work records, from the evidence screen: printing the chosen ones (their files are
 * fetched, zipped and handed to WeChat), paying a batch of unpaid ones by area, and paying one
 * record by area; no payment app answers here, so nothing counts as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrintAndPayTest extends WorkTestBase {

    /**
     * Two records: w1 (12.5 mu), which the tests treat as paid, and w2 (7.5 mu, noUpload 1), which
     * they treat as unpaid.
     */
    private static final String FINISHED = "{\"total\":2,\"rows\":["
            + "{\"id\":\"p1\",\"workId\":\"w1\",\"workType\":4,\"plotPlants\":0,\"acre\":12.5,\"town\":\"石牌街道\",\"noUpload\":0,\"workStart\":1700000000000},"
            + "{\"id\":\"p2\",\"workId\":\"w2\",\"workType\":4,\"plotPlants\":0,\"acre\":7.5,\"town\":\"龙洞街道\",\"noUpload\":1,\"workStart\":1690000000000}]}";

    /** The screen that this button of the evidence records opens, as the work tab reaches them. */
    private <T extends Activity> T fromEvidence(int button, Class<T> screen) throws Exception {
        // This has to be set before evidenceRecords(), which waits until both of its lists have
        // requested this path.
        backend.data("cut/evi/listMeasureLand", FINISHED);
        EvidenceActivity evidence = evidenceRecords();
        assertEquals(View.VISIBLE, evidence.findViewById(R.id.btn_batch_pay).getVisibility());
        tap(evidence.findViewById(button));
        return opened(evidence, screen);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.mRecyclerView);
    }

    @Test
    public void printingFetchesTheFilesOfThePaidRecordsChosen() throws Exception {
        PrintActivity print = fromEvidence(R.id.tv_print, PrintActivity.class);
        // an unpaid record can't be printed
        row(list(print), "7.5亩").performClick();
        assertEquals("还未交费，请先去交费！", lastToast());
        row(list(print), "12.5亩").performClick();
        // The file URL points back at the test backend, so the download of the chosen file shows
        // up as a request there.
        String files = System.getProperty(BackendServer.BASE_PROPERTY) + "files/w1.pdf";
        backend.data("cut/evi/printfs", "{\"rows\":[\"" + files + "\"]}");
        tap(print.findViewById(R.id.tv_export));
        // The form body is decoded because form encoding escapes the brackets; only w1 is sent,
        // because the unpaid row was refused.
        assertEquals("eviId[]=w1", URLDecoder.decode(waitForRequest("cut/evi/printfs").body, "UTF-8"));
        waitForRequest("files/w1.pdf");
        // the zip is ready for WeChat, which is not installed here
        waitFor(() -> "请先安装微信客户端".equals(lastToast()));
    }

    /**
     * Set only by onPaid, so it stays false unless a PayByAreaSucEvent is posted while this test
     * is registered.
     */
    private boolean paid;

    @Subscribe
    public void onPaid(PayByAreaSucEvent event) {
        paid = true;
    }

    @Test
    public void aBatchOfUnpaidRecordsIsPaidByAreaAndNothingCountsAsPaidWithoutAnAnswer() throws Exception {
        BatchPaySelectActivity select = fromEvidence(R.id.btn_batch_pay, BatchPaySelectActivity.class);
        // only the unpaid record is offered
        row(list(select), "7.5亩").performClick();
        Button pay = select.findViewById(R.id.btn_go_pay);
        // 22.5 is the 7.5 mu of the single unpaid row at 3 yuan a mu.
        assertEquals("去支付(22.5元)", pay.getText().toString());
        tap(pay);
        Intent payIntent = nextStarted(select);
        assertEquals(PayByAreaActivity.class.getName(), payIntent.getComponent().getClassName());

        // The pay screen is built from the intent below, so these answers must exist before it is
        // set up.
        backend.data("cut/machiner/prePurchaseByAreaOptions", "{\"unit_price\":\"3\"}");
        // The order number comes back as a bare JSON string; the prePay check below expects it in
        // that request's body.
        backend.data("cut/machiner/purchaseByAreas", "\"order9\"");
        backend.data("pay/prePay", "{\"payNo\":\"n9\",\"appid\":\"wx1\",\"prepayid\":\"pp1\",\"sign\":\"s\"}");
        PayByAreaActivity payScreen = Robolectric.buildActivity(PayByAreaActivity.class, payIntent).setup().get();
        // Registered only around the pay screen's work, and unregistered in finally, so a failed
        // assertion cannot leave this instance on the default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            assertEquals("本次作业总亩数：7.5亩", text(payScreen, R.id.tv_total_area));
            waitFor(() -> text(payScreen, R.id.tv_area_price).contains("3元每亩"));
            payScreen.findViewById(R.id.act_order_pay_rb_wx).performClick();
            tap(payScreen.findViewById(R.id.act_order_pay_immedi_pay));
            assertTrue(waitForRequest("cut/machiner/purchaseByAreas").body.contains("w2"));
            assertTrue(URLDecoder.decode(waitForRequest("pay/prePay").body, "UTF-8").contains("order9"));
            waitFor(() -> "请先安装微信客户端".equals(lastToast()));
            // With no WeChat client to answer, no success event arrives and the screen stays open.
            assertTrue(!paid && !payScreen.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aWalletTooLowForTheAreaIsNotCharged() throws Exception {
        backend.data("cut/machiner/prePurchaseByAreaOptions", "{\"unit_price\":\"3\"}");
        // A single record uses the singular purchaseByArea path; the batch test uses
        // purchaseByAreas.
        backend.data("cut/machiner/purchaseByArea", "\"order8\"");
        Activity caller = caller();
        // as the evidence record screen opens it for an unpaid record of 12.5 mu
        PayByAreaActivity.start(caller, "w1", 12.5, "0", "4");
        PayByAreaActivity payScreen = Robolectric.buildActivity(PayByAreaActivity.class, nextStarted(caller)).setup().get();
        waitFor(() -> text(payScreen, R.id.tv_area_price).contains("3元每亩"));
        payScreen.findViewById(R.id.act_order_pay_rb_wallet).performClick();
        tap(payScreen.findViewById(R.id.act_order_pay_immedi_pay));
        waitForRequest("cut/machiner/purchaseByArea");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的钱包余额不足，请进行充值") != null);
        // No prePay request means the payment never went past the order.
        assertNull(backend.last("pay/prePay"));
    }
}

/*
 * Drives the contract screens end to end against the stubbed backend and checks both what each
 * screen shows and what it sends. The blank-contract test picks a quoted price and a quantity,
 * checks the derived totals, then expects a form-encoded contract update and a hand-off to the
 * deposit payment. The signature test draws a stroke and expects a multipart upload plus an
 * EventBus flag. The other two tests cover the ID-card gate: agreeing to an instalment quote leads
 * to the upload screen, and the upload screen validates the number before sending it and storing
 * it on the logged-in user.
 */
package com.norvovel.android.tuba40.taskManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SignContractActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SignatureActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.UploadIDCardActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Contracts: filling in an instalment contract, signing it by hand, and the ID card the buyer must
 * upload before agreeing to an instalment quote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContractsTest extends TaskManageTestBase {

    /**
     * Flags of every CommonEvent received while this test instance is registered on the default
     * EventBus; JUnit builds a fresh instance per test method, so the list starts empty in each
     * test.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onCommonEvent(CommonEvent event) {
        events.add(event.getFlag());
    }

    @Test
    public void fillingInABlankContractSendsItAndOpensTheDepositPayment() throws Exception {
        // One BLANK contract paid in instalments (MANY_TIMES), with one instalment of 30 percent
        // and one quoted price of 100 per ton; the buyer deposit ratio 0.1 is what later turns a
        // 500 total into a 50 deposit.
        backend.data("mat/contr/detail", "{\"detail\":{\"id\":\"c1\",\"status\":\"BLANK\",\"category\":\"FERTILIZER\","
                + "\"name\":\"复合肥\",\"payMode\":\"MANY_TIMES\",\"deliverDateFrom\":\"2024-06-01\","
                + "\"deliverDateTo\":\"2024-06-10\",\"addr\":\"东村\","
                + "\"divideds\":[{\"number\":\"1\",\"planPayDate\":\"2024-07-01\",\"perc\":\"30\"}],"
                + "\"bidPrices\":[{\"id\":\"12\",\"brand\":\"金正大\",\"component\":\"15:15:15\",\"price\":\"100\","
                + "\"priceUnit\":\"元/吨\",\"version\":\"1\"}]},"
                + "\"ratio\":{\"MAT_DEMAND_BASE_DEPOSIT_RATIO\":\"0.1\",\"MAT_BID_BASE_DEPOSIT_RATIO\":\"0.05\"}}");
        // The bundle carries the mode "is_blank", the bid id q1 (sent back as bidId in the detail
        // request) and the order id DC1 (handed on to the payment screen).
        Intent open = new Intent().putExtras(SignContractActivity.getBundle("is_blank", "q1", "DC1"));
        SignContractActivity contract = start(SignContractActivity.class, open);
        // Waits for the quote row's brand text, since the detail request answers asynchronously
        // and the labels checked next are filled in from that same response.
        waitForText(contract, "金正大");
        assertEquals("签订合约", text(contract, R.id.tv_title));
        // The category code FERTILIZER must be shown as 化肥, and the pay mode MANY_TIMES as 分期付款.
        assertEquals("化肥", text(contract, R.id.act_sign_contract_category));
        assertEquals("分期付款", text(contract, R.id.act_sign_contract_pay_mode));
        // Each instalment is formatted as number, 期, plan date and percent followed by " % ；", so
        // the single row with number 1 and perc 30 yields exactly this string.
        assertEquals("1期 / 2024-07-01 / 30 % ；", text(contract, R.id.act_sign_contract_divided_mode));
        assertTrue(backend.last("mat/contr/detail").body.contains("bidId=q1"));

        // no quote chosen: nothing is sent
        tap(contract.findViewById(R.id.act_sign_contract_buyer_pay_deposit));
        assertEquals("请选择产品并输入数量", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("mat/contr/update"));

        RecyclerView rows = contract.findViewById(R.id.act_sign_contract_rv);
        // Row holders appear only after the adapter lays out, so the test waits for position 0
        // before tapping its checkbox area.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.act_sign_contract_item_cb_linear));
        // The holder is looked up again after the tap rather than reused, so the quantity is typed
        // into the row currently bound at position 0.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.act_sign_contract_item_num))
                .setText("5");
        // Quantity 5 times price 100 gives 500.00, and 500 times the buyer ratio 0.1 gives the
        // 50.00 deposit.
        assertEquals("500.00", text(contract, R.id.act_sign_contract_total));
        assertEquals("50.00", text(contract, R.id.act_sign_contract_buyer_money));

        tap(contract.findViewById(R.id.act_sign_contract_buyer_pay_deposit));
        // The body is form-encoded, so it is URL-decoded first; otherwise the non-ASCII text and
        // the separators in selectedPriceInfo would not match the literals below.
        String sent = URLDecoder.decode(waitForRequest("mat/contr/update").body, "UTF-8");
        assertTrue(sent, sent.contains("id=c1"));
        assertTrue(sent, sent.contains("mid=m1"));
        assertTrue(sent, sent.contains("deliverDateFrom=2024-06-01"));
        // The chosen price is sent as id, quantity, unit and version joined by dashes: price id
        // 12, quantity 5, unit 吨, version 1.
        assertTrue(sent, sent.contains("selectedPriceInfo=12-5-吨-1"));
        // No additional terms were entered, and the update still carries addl with the value 无.
        assertTrue(sent, sent.contains("addl=无"));
        waitFor(contract::isFinishing);
        // The contract screen finishes and starts the payment screen with order id DC1 and the
        // same 50.00 shown as the buyer's deposit.
        Intent pay = nextStarted(contract, OrderPayActivity.class);
        assertEquals("DC1", pay.getStringExtra(OrderPayActivity.ORDER_ID));
        assertEquals("50.00", pay.getStringExtra(OrderPayActivity.PAY_FEE));
    }

    @Test
    public void aHandDrawnSignatureIsUploadedForTheBid() throws Exception {
        // Registration happens inside the test and is undone in the finally block, so a failing
        // assertion cannot leave this instance subscribed on the shared default bus for later
        // tests.
        EventBus.getDefault().register(this);
        try {
            Intent open = new Intent();
            open.putExtra(SignatureActivity.BID_ID, "q1");
            SignatureActivity signature = start(SignatureActivity.class, open);
            View pad = signature.findViewById(R.id.act_signature_sv);

            // an empty pad is not a signature
            tap(signature.findViewById(R.id.act_signature_confirm));
            // Confirming an untouched pad must only toast 还没有签名 and not upload anything.
            assertEquals("还没有签名", ShadowToast.getTextOfLatestToast());

            // A down, two moves and an up, all sharing one down time and 10 ms apart, make one
            // continuous stroke so the pad has content when confirm is pressed.
            long t = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 20, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 20, 0));
            tap(signature.findViewById(R.id.act_signature_confirm));

            // The upload is multipart, so it is not URL-decoded; the checks look for the bidId
            // form field, its value q1, a file part named signature.png and the PNG marker in the
            // image bytes.
            String sent = waitForRequest("mat/contr/sign").body;
            assertTrue(sent.contains("name=\"bidId\""));
            assertTrue(sent.contains("q1"));
            assertTrue(sent.contains("filename=\"signature.png\""));
            assertTrue(sent.contains("PNG"));
            waitFor(signature::isFinishing);
            assertEquals("签字成功", ShadowToast.getTextOfLatestToast());
            // Besides finishing with a success toast, the screen must post a CommonEvent whose
            // flag is SIGNATURE_SUC.
            assertTrue(events.contains("SIGNATURE_SUC"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void agreeingToAnInstalmentQuoteWithoutAnIdCardLeadsToTheUpload() throws Exception {
        // A purchase demand paid in instalments, with one quote still waiting for agreement; this
        // setup makes 同意 lead to the ID-card upload instead of the agree call.
        backend.data("mat/demand/detail", "{\"id\":\"p1\",\"category\":\"FERTILIZER\",\"name\":\"复合肥\",\"mode\":\"SINGLE\","
                + "\"quantity\":\"20\",\"qtyUnit\":\"吨\",\"status\":\"PAY_SUCC\",\"bidNum\":\"1\",\"payMode\":\"MANY_TIMES\","
                + "\"divideds\":[{\"number\":\"1\",\"planPayDate\":\"2024-07-01\",\"perc\":\"30\"}]}");
        backend.data(PURCHASE_WAIT_AGREE, "{\"rows\":[{\"id\":\"q1\",\"seller\":{\"nickname\":\"农资店\"},"
                + "\"createTime\":\"2024-05-02 09:00\",\"status\":\"WAIT_AGREE\",\"buyerStatus\":\"WAIT_AGREE\"}]}");
        Intent open = new Intent();
        open.putExtra(OrderDetailsPurchaseActivity.BID_INVITING_ID, "p1");
        OrderDetailsPurchaseActivity details = start(OrderDetailsPurchaseActivity.class, open);
        waitForText(details, "农资店");
        // Tapping 同意 raises a confirmation prompt, and only confirming it triggers the ID-card
        // check.
        click(details.getWindow().getDecorView(), "同意");
        confirmPrompt();
        nextStarted(details, UploadIDCardActivity.class);
        // The agree request must not have been sent; the upload screen opens instead.
        assertNull(backend.last("mat/bid/agree"));
    }

    @Test
    public void uploadingTheIdCardChecksTheNumberAndStoresIt() throws Exception {
        // Logs in a user with a real name and an existing ID picture URL but no ID number, so the
        // screen can prefill the name and must not require a new picture.
        UserLoginBiz users = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication());
        users.loginSuccess(user(",\"realName\":\"王五\",\"idUrl\":\"http://img/id.png\""));
        UploadIDCardActivity upload = start(UploadIDCardActivity.class, new Intent());
        assertEquals("王五", text(upload, R.id.act_upload_id_card_name));

        ((EditText) upload.findViewById(R.id.act_upload_id_card_no)).setText("12345");
        tap(upload.findViewById(R.id.act_upload_id_card_complete));
        assertEquals("身份证号格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("mem/update"));

        ((EditText) upload.findViewById(R.id.act_upload_id_card_no)).setText("110101199001011234");
        tap(upload.findViewById(R.id.act_upload_id_card_complete));
        String sent = waitForRequest("mem/update").body;
        assertTrue(sent.contains("110101199001011234"));
        assertTrue(sent.contains("王五"));
        assertTrue(!sent.contains("name=\"idPic\""));
        waitFor(upload::isFinishing);
        // After the update succeeds, the stored user info must hold the new ID number, so later
        // screens read it without a fresh login.
        assertEquals("110101199001011234", users.readUserInfo().getIdNumber());
    }
}

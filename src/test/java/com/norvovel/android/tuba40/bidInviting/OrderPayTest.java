/*
 * Robolectric tests of the payment screen that follows publishing a demand. payScreen seeds the
 * wallet balance, opens the screen for bid 88 with order code PAY88 and fee 5, and waits for the
 * balance to show. A wallet payment sends pay/prePay and opens the demand's details. A wallet
 * short of the fee shows a recharge dialog and sends nothing. A WeChat payment posts a failure
 * event, after which the screen queries pay/query and stays open.
 */
package com.norvovel.android.tuba40.bidInviting;

import static com.norvovel.android.tuba40.bidInviting.ServiceTab.click;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.login;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.settle;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.shows;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.startedIntent;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.text;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.until;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsServiceActivity;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Paying the publishing fee of a demand, as the publish form opens the payment: from the wallet,
 * and by WeChat, whose payment answers unpaid here; a wallet too small to pay sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderPayTest {

    /**
     * A new server is made in setUp for each test and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ServiceTab.begin();
        login("7", false);
    }

    @After
    public void tearDown() throws Exception {
        ServiceTab.end(backend);
    }

    /**
     * The balance is written into the wallet/get reply as a JSON number.
     */
    private OrderPayActivity payScreen(double balance) {
        backend.data("wallet/get", "{\"remain\":" + balance + "}");
        OrderPayActivity pay = ServiceTab.open(OrderPayActivity.class,
                OrderPayActivity.getBundle("pay_service_release_now", "88", "PAY88", "5"));
        // String.valueOf(double) gives "100.0" for 100, so the wallet label must contain that
        // text, not "100".
        until(() -> text(pay, R.id.act_order_pay_rb_wallet).contains(String.valueOf(balance)));
        // The fee of "5" from the bundle is shown with two decimals and the yuan sign.
        assertEquals("5.00元", text(pay, R.id.act_order_pay_fee));
        return pay;
    }

    @Test
    public void paysFromTheWalletAndOpensTheDemand() {
        OrderPayActivity pay = payScreen(100);
        click(pay, R.id.act_order_pay_rb_wallet);
        click(pay, R.id.act_order_pay_immedi_pay);
        until(pay::isFinishing);

        // prePay sends the order code passed in the bundle, and the WALLET channel because the
        // wallet option was chosen.
        assertEquals("PAY88", value(backend, "pay/prePay", "codeStr"));
        assertEquals("WALLET", value(backend, "pay/prePay", "payChannel"));
        Intent demand = startedIntent(pay, OrderDetailsServiceActivity.class);
        // The details screen is opened with the bid id, "88", not the order code.
        assertEquals("88", demand.getStringExtra("bid_inviting_id"));
    }

    @Test
    public void aWalletShortOfTheFeeOffersARechargeAndSendsNothing() {
        // A balance of 1 is below the fee of 5.
        OrderPayActivity pay = payScreen(1);
        click(pay, R.id.act_order_pay_rb_wallet);
        click(pay, R.id.act_order_pay_immedi_pay);
        settle();

        // The dialog reads "your wallet balance is insufficient, please recharge". No prePay
        // request went out, and the screen stays open.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的钱包余额不足，请进行充值"));
        assertNull(backend.last("pay/prePay"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aWeChatPaymentThatIsNotMadeStaysUnpaid() {
        OrderPayActivity pay = payScreen(100);
        // The prePay reply carries a WeChat payment order. Its payNo "N1" is what the later query
        // must send.
        backend.data("pay/prePay", "{\"payNo\":\"N1\",\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"packages\":\"Sign=WXPay\",\"sign\":\"s\"}");
        // The payment query answers "FAIL", so the server has no record of the payment.
        backend.data("pay/query", "\"FAIL\"");
        // The wallet option is never clicked, so the WX channel asserted next is the screen's
        // default.
        click(pay, R.id.act_order_pay_immedi_pay);
        until(() -> backend.last("pay/prePay") != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("WX", value(backend, "pay/prePay", "payChannel"));

        // WeChat reports the payment as not made; the app asks the server, which has no payment.
        EventBus.getDefault().post(new OrderPayEvent("pay_wx_error"));
        // The app asks the server with the payNo from the prePay reply and, on "FAIL", shows
        // "payment failed" without closing.
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("N1", value(backend, "pay/query", "payNo"));
        assertFalse(pay.isFinishing());
    }
}

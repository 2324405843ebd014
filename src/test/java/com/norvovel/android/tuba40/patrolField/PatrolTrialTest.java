/*
 * Checks the patrol screen's paths for a closed service, each starting from the screen opened
 * through the Mine tab with a canned agent status. A closed status with no trial used shows the
 * trial offer; accepting it calls starTrial and reloads the status. A closed status after the
 * trial shows the offer to pay, which leads to the pay screen, whose order and prepay requests are
 * checked before a failed WeChat result is reported. An empty fee stops that offer with a toast.
 * PatrolSteps.begin logs member 7 in, and end closes every screen it opened.
 */
package com.norvovel.android.tuba40.patrolField;

import static com.norvovel.android.tuba40.patrolField.PatrolSteps.MANAGER;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.MID;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.body;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.click;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.count;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.dialogShowing;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.form;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.open;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.patrolScreen;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.settle;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.started;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.toast;
import static com.norvovel.android.tuba40.patrolField.PatrolSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldActivity;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldPayActivity;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/**
 * The patrol service is open for seven days of trial, then for a paid year: a closed service
 * offers the trial first; once the trial is used, paying; a payment that is not made leaves it
 * closed, and paying needs the fee and the station manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PatrolTrialTest {

    /**
     * Message of the dialog offering the free trial; dialogShowing finds a dialog only by this
     * exact text.
     */
    private static final String TRIAL_OFFER = "您有7天的时间免费试用巡田管理功能！\n是否开始试用?";
    /**
     * Message of the dialog shown once the trial is over, offering to open the paid service.
     */
    private static final String TRIAL_OVER = "您的免费试用巡田管理功能已结束！\n是否去开通?";
    /** Closed: agentStatus 0 with the trial used. */
    private static final String TRIAL_USED = MANAGER.replace("\"agentStatus\":1", "\"agentStatus\":0");

    /**
     * Fresh for each test: begin starts it and logs in, and end closes the opened screens and
     * shuts it down.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PatrolSteps.begin();
    }

    @After
    public void tearDown() throws Exception {
        PatrolSteps.end(backend);
    }

    @Test
    public void aClosedServiceOffersTheTrialWhichOpensIt() {
        // With hasTral false as well as agentStatus 0, the trial has not been used, so the trial
        // offer appears rather than the payment one.
        patrolScreen(backend, TRIAL_USED.replace("\"hasTral\":true", "\"hasTral\":false"));
        until(() -> dialogShowing(TRIAL_OFFER) != null);
        // The reply is switched to an open manager before the tap, so the status reloaded after
        // starTrial finds the service open and the offer does not return.
        backend.data("plotRecord/getAgentStatus", MANAGER);
        // Counting now lets the later wait tell the reload apart from the first status request.
        int asked = count(backend, "plotRecord/getAgentStatus");
        // In this dialog, the button with the cancel id is the one expected to start the trial.
        click(dialogShowing(TRIAL_OFFER).findViewById(R.id.dialog_prompt_cancel));
        until(() -> backend.last("plotRecord/starTrial") != null);
        assertEquals("mid=" + MID, backend.last("plotRecord/starTrial").query);
        until(() -> count(backend, "plotRecord/getAgentStatus") > asked);
        // settle gives the reload's answer time to arrive, so the absence check cannot pass merely
        // because nothing has happened yet.
        settle();
        assertNull(dialogShowing(TRIAL_OFFER));
    }

    @Test
    public void afterTheTrialAPaymentThatIsNotMadeLeavesTheServiceClosed() {
        PatrolFieldActivity patrol = patrolScreen(backend, TRIAL_USED);
        until(() -> dialogShowing(TRIAL_OVER) != null);
        click(dialogShowing(TRIAL_OVER).findViewById(R.id.dialog_prompt_confirm));
        // started skips any other started screens until it reaches the pay screen.
        Intent payIntent = started(patrol, PatrolFieldPayActivity.class).intent;
        PatrolFieldPayActivity pay = open(PatrolFieldPayActivity.class, payIntent);
        // The yearly fee shown comes from the status's amount, 99.
        assertEquals("99元/年", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());

        // The order call answers with a bare JSON string, ORDER1, which the app must pass on to
        // prePay as codeStr.
        backend.data("cut/site/purchasePlotRecordYearFee", "\"ORDER1\"");
        backend.data("pay/prePay", "{\"payNo\":\"N1\",\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"packages\":\"Sign=WXPay\",\"sign\":\"s\"}");
        click(pay.findViewById(R.id.bt_pay));
        JsonObject order = body(backend, "cut/site/purchasePlotRecordYearFee");
        assertEquals(MID, order.get("mid").getAsString());
        // The order is sent as JSON with the member, the status's siteManagerMid 9 and its amount
        // 99.
        assertEquals("9", order.get("siteManagerMid").getAsString());
        assertEquals("99", order.get("amount").getAsString());
        assertEquals("ORDER1", form(backend, "pay/prePay", "codeStr"));
        assertEquals("WX", form(backend, "pay/prePay", "payChannel"));

        // WeChat reports the payment as not made
        settle();
        // Posting the WeChat error event over EventBus plays out a payment that was not made; the
        // pay screen must stay open after the failure toast.
        EventBus.getDefault().post(new OrderPayEvent("pay_wx_error"));
        until(() -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());

        // back on the patrol screen the status is asked again: still closed, so the offer returns
        assertNull(dialogShowing(TRIAL_OVER));
        int asked = count(backend, "plotRecord/getAgentStatus");
        // Delivering RESULT_CANCELED to the patrol screen triggers the status reload. The canned
        // status is still TRIAL_USED, so the trial-over dialog comes back.
        shadowOf(patrol).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        until(() -> count(backend, "plotRecord/getAgentStatus") > asked && dialogShowing(TRIAL_OVER) != null);
    }

    @Test
    public void payingNeedsTheFeeAndTheStationManager() {
        // Emptying the amount leaves no fee, so confirming the offer must show a toast and start
        // no screen.
        PatrolFieldActivity patrol = patrolScreen(backend, TRIAL_USED.replace("\"amount\":\"99\"", "\"amount\":\"\""));
        until(() -> dialogShowing(TRIAL_OVER) != null);
        View offer = dialogShowing(TRIAL_OVER);
        click(offer.findViewById(R.id.dialog_prompt_confirm));
        assertEquals("请先开通合作社", toast());
        assertNull(shadowOf(patrol).getNextStartedActivityForResult());
    }
}

/*
 * Walks the wallet screens against scripted backend replies: the balance, adding and deleting an
 * Alipay payout account, a WeChat recharge that cannot continue without the WeChat client, a
 * withdrawal, and the bills with one bill's details. It also checks the input rules that stop a
 * request from being sent. setUp logs in Steps.ME before every test, so requests carry mid or id
 * "7". Each reply is scripted with backend.data before the screen or action that requests it.
 * Tests that expect nothing to be sent call settle first, so that a late request would be seen
 * before assertNull.
 */
package com.norvovel.android.tuba40.account;

import static com.norvovel.android.tuba40.account.Steps.click;
import static com.norvovel.android.tuba40.account.Steps.login;
import static com.norvovel.android.tuba40.account.Steps.next;
import static com.norvovel.android.tuba40.account.Steps.settle;
import static com.norvovel.android.tuba40.account.Steps.start;
import static com.norvovel.android.tuba40.account.Steps.text;
import static com.norvovel.android.tuba40.account.Steps.type;
import static com.norvovel.android.tuba40.account.Steps.until;
import static com.norvovel.android.tuba40.account.Steps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.AccountBillActivity;
import com.norvovel.android.tuba40.allActivity.mine.AccountBillDetailActivity;
import com.norvovel.android.tuba40.allActivity.mine.AccountManageActivity;
import com.norvovel.android.tuba40.allActivity.mine.AddAccountActivity;
import com.norvovel.android.tuba40.allActivity.mine.RechargeActivity;
import com.norvovel.android.tuba40.allActivity.mine.WalletActivity;
import com.norvovel.android.tuba40.allActivity.mine.WithDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * The wallet: balance, payout accounts, recharge (the payment answers unpaid here), withdraw,
 * bills and a bill's details, each opened from the wallet screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WalletTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Steps.begin();
        login(Steps.ME);
    }

    @After
    public void tearDown() throws Exception {
        Steps.end(backend);
    }

    /**
     * Scripts wallet/get with json, starts the wallet and waits for the request and for a
     * non-empty balance label. The label is filled only once the reply is handled, so the request
     * alone is not enough to wait on.
     */
    private WalletActivity wallet(String json) {
        backend.data("wallet/get", json);
        WalletActivity wallet = start(WalletActivity.class);
        until(() -> backend.last("wallet/get") != null && !text(wallet, R.id.account_yue_tv).isEmpty());
        return wallet;
    }

    @Test
    public void showsTheBalance() {
        // A remain of 12.5 in the reply is shown as "12.5".
        WalletActivity wallet = wallet("{\"remain\":12.5}");
        assertEquals("12.5", text(wallet, R.id.account_yue_tv));
        assertEquals("7", value(backend, "wallet/get", "mid"));
    }

    @Test
    public void addsAnAlipayAccount() {
        WalletActivity wallet = wallet("{\"remain\":0}");
        click(wallet, R.id.account_manage_layout);
        AccountManageActivity manage = next(wallet, AccountManageActivity.class);
        // With no account in the wallet/get reply, the manage screen shows its empty layout.
        until(() -> manage.findViewById(R.id.null_layout).getVisibility() == View.VISIBLE);

        click(manage, R.id.null_add_account_tv);
        Dialog choose = ShadowDialog.getLatestDialog();
        ((RadioButton) choose.findViewById(R.id.add_account_zfb)).setChecked(true);
        choose.findViewById(R.id.dialog_prompt_confirm).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(manage).getNextStartedActivityForResult();
        AddAccountActivity add = Steps.open(AddAccountActivity.class, asked.intent);
        type(add, R.id.alipay_account_edt, "wang@example.com");
        click(add, R.id.conmfirm_submit_tv);
        // The add screen finishes only after the bundleAccount request is answered.
        until(add::isFinishing);
        assertEquals("wang@example.com", value(backend, "wallet/bundleAccount", "account"));
        assertEquals("ALI", value(backend, "wallet/bundleAccount", "accType"));

        // Rescripts wallet/get so that the reload triggered by the result shows the new account.
        // This must happen before receiveResult.
        backend.data("wallet/get", "{\"remain\":0,\"aliAcc\":\"wang@example.com\"}");
        shadowOf(manage).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // The label puts "账号：" before the account.
        until(() -> "账号：wang@example.com".equals(text(manage, R.id.zhifubao_tv)));
    }

    @Test
    public void anEmptyAlipayAccountIsRefused() {
        AddAccountActivity add = start(AddAccountActivity.class);
        // Input of only spaces is refused, the same as an empty field.
        type(add, R.id.alipay_account_edt, "  ");
        click(add, R.id.conmfirm_submit_tv);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        // Lets any request already in flight arrive, so assertNull proves none was sent.
        settle();
        assertNull(backend.last("wallet/bundleAccount"));
    }

    @Test
    public void deletesTheAlipayAccount() {
        backend.data("wallet/get", "{\"remain\":0,\"aliAcc\":\"wang@example.com\"}");
        AccountManageActivity manage = start(AccountManageActivity.class);
        until(() -> manage.findViewById(R.id.alipay_account_layout).getVisibility() == View.VISIBLE);
        // A long press opens a list dialog. Item 0 is clicked with a view taken from the dialog's
        // own adapter.
        manage.findViewById(R.id.alipay_account_layout).performLongClick();
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_listview);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ALI", value(backend, "wallet/unbundleAccount", "accType"));
    }

    @Test
    public void aWeChatRechargeStaysUnpaid() {
        WalletActivity wallet = wallet("{\"remain\":0}");
        click(wallet, R.id.recharge_tv);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // Scripts a recharge reply with WeChat pay fields. The app then finds no WeChat client,
        // shows the toast checked below and keeps the screen open.
        backend.data("wallet/recharge", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"packages\":\"Sign=WXPay\",\"sign\":\"s\"}");
        type(recharge, R.id.rechage_num_edt, "50");
        click(recharge, R.id.recharge_submit_tv);
        until(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", value(backend, "wallet/recharge", "amount"));
        assertEquals("WX", value(backend, "wallet/recharge", "channel"));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void aRechargeBelowOneYuanIsRefused() {
        RechargeActivity recharge = start(RechargeActivity.class);
        // 0.5 fails the local minimum check, so only the toast appears and no request is made.
        type(recharge, R.id.rechage_num_edt, "0.5");
        click(recharge, R.id.recharge_submit_tv);
        assertEquals("充值金额必须大于1元", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(backend.last("wallet/recharge"));
    }

    @Test
    public void withdrawsToTheAlipayAccount() {
        WalletActivity wallet = wallet("{\"remain\":100,\"aliAcc\":\"wang@example.com\"}");
        click(wallet, R.id.withdraw_tv);
        WithDrawActivity withdraw = next(wallet, WithDrawActivity.class);
        // A remain of 100 in the reply is shown as "100.0" on this screen, unlike the wallet's
        // "12.5".
        until(() -> "100.0".equals(text(withdraw, R.id.withdraw_yue_tv)));
        ((RadioButton) withdraw.findViewById(R.id.withdraw_rb_zfb)).setChecked(true);
        type(withdraw, R.id.withdraw_num_edt, "30");
        click(withdraw, R.id.withdraw_submit_tv);
        until(withdraw::isFinishing);
        assertEquals("30", value(backend, "wallet/withdraw", "amount"));
        assertEquals("ALI", value(backend, "wallet/withdraw", "channel"));
    }

    @Test
    public void aWithdrawOverTheBalanceOrToNoAccountSendsNothing() {
        // A balance of 20 and only an Alipay account, with the screen started directly rather than
        // from the wallet.
        backend.data("wallet/get", "{\"remain\":20,\"aliAcc\":\"wang@example.com\"}");
        WithDrawActivity withdraw = start(WithDrawActivity.class);
        until(() -> "20.0".equals(text(withdraw, R.id.withdraw_yue_tv)));
        // 30 is more than the balance of 20, so the request is refused with the
        // insufficient-balance toast.
        type(withdraw, R.id.withdraw_num_edt, "30");
        click(withdraw, R.id.withdraw_submit_tv);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // 10 is within the balance, but no radio is chosen. The check that follows asks for a
        // WeChat account, which the reply does not have.
        type(withdraw, R.id.withdraw_num_edt, "10");
        click(withdraw, R.id.withdraw_submit_tv);
        assertEquals("请先绑定微信账户", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(backend.last("wallet/withdraw"));
    }

    @Test
    public void listsTheBillsAndOpensOne() {
        WalletActivity wallet = wallet("{\"remain\":0}");
        // Scripts one bill row with id "31". The list is then polled until its adapter holds
        // exactly that one row.
        backend.data("wallet/queryWalletTransactions", "{\"rows\":[{\"id\":\"31\",\"transType\":\"IN\","
                + "\"amount\":\"8.5\",\"expln\":\"作业收入\",\"createTime\":\"2024-05-01 10:00\"}]}");
        click(wallet, R.id.account_oreder_layout);
        AccountBillActivity bills = next(wallet, AccountBillActivity.class);
        ListView list = bills.findViewById(R.id.view_pulltorefreshlayout);
        until(() -> list.getAdapter().getCount() == 1);
        assertEquals("7", value(backend, "wallet/queryWalletTransactions", "mid"));

        backend.data("wallet/transactionDetail", "{\"transType\":\"IN\",\"amount\":\"8.5\","
                + "\"createTime\":\"2024-05-01 10:00\",\"accType\":\"ALI\",\"account\":\"wang@example.com\"}");
        // Clicks row 0 with a view from the list's adapter. The idle lets the click start the
        // detail screen before next reads it.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AccountBillDetailActivity detail = next(bills, AccountBillDetailActivity.class);
        until(() -> "支付宝".equals(text(detail, R.id.trans_mode_tv)));
        // The detail is requested by the row's id, "31".
        assertEquals("31", value(backend, "wallet/transactionDetail", "id"));
        // transType "IN" is shown as "收入", and accType "ALI" as "支付宝", which is the value the test
        // waited for above.
        assertEquals("收入", text(detail, R.id.trans_type_tv));
        assertEquals("wang@example.com", text(detail, R.id.account_number_tv));
    }
}

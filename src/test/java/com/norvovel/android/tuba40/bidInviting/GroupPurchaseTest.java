package com.norvovel.android.tuba40.bidInviting;

import static com.norvovel.android.tuba40.bidInviting.ServiceTab.click;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.answer;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.login;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.next;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.pickDate;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.serviceTab;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.settle;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.shows;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.startedIntent;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.text;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.type;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.until;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.value;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddCunAddrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ConfirmAgreementActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ConfirmPayoffActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPriceActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchaseDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.InstallmentActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PartInGroupActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PartInGroupPriceActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PayRecordDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PublishGroupPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectAgreementActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectMachineActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectOperateAddrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SubmitPayOffApplyActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.ServiceGroupPurchaseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Group purchase on the service tab: a service provider publishes one, a farmer sees its price,
 * members and details and joins it; paying off a record, installments and the pay records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GroupPurchaseTest {

    /**
     * Seller JSON with id 3, the same id the provider tests log in as.
     */
    private static final String SELLER = "{\"id\":\"3\",\"nickname\":\"老赵\",\"realName\":\"赵六\",\"mobile\":\"13900000003\"}";

    /**
     * Backend for the running test, made in setUp and closed in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ServiceTab.begin();
        // One published group with target 100, 30 already joined by one member, and low price 80
        // against an old price of 100.
        backend.data("cut/grpbuy/group/list", "{\"total\":\"1\",\"rows\":[{\"id\":\"41\",\"status\":\"PUBED\",\"joined\":\"false\","
                + "\"serviceItem\":\"收割\",\"crop\":\"小麦\",\"priceUnit\":\"元/亩\",\"startingQty\":10,\"targetQty\":100,"
                + "\"joinQty\":30,\"joinMems\":\"1\",\"lowPrice\":\"80\",\"oldPrice\":\"100\",\"districtStr\":\"中牟县张庄\","
                + "\"dateFrom\":\"2030-06-01\",\"dateTo\":\"2030-06-05\",\"viewNum\":\"9\",\"remain\":\"3\",\"seller\":" + SELLER + "}]}");
    }

    @After
    public void tearDown() throws Exception {
        ServiceTab.end(backend);
    }

    /** The group purchases of the service tab's first page, pulled down to load them. */
    private static ListView groupList(MachineServiceFragment tab) {
        // The list is reached through the static purchaseServiceFragment and not through the tab
        // argument.
        View page = MachineServiceFragment.purchaseServiceFragment.getView();
        // Pulling down the refresh layout is what asks for the list; the wait then holds until the
        // single stubbed row is in the adapter.
        ServiceTab.pullDown(page.findViewById(R.id.mSmartRefreshLayout));
        ListView list = page.findViewById(R.id.view_pulltorefreshlayout);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        return list;
    }

    @Test
    public void aFarmerSeesAGroupPurchaseAndJoinsIt() {
        login("9", false);
        backend.data("cut/grpbuy/group/detail", "{\"id\":\"41\",\"status\":\"PUBED\",\"joined\":\"false\",\"serviceItem\":\"收割\","
                + "\"crop\":\"小麦\",\"startingQty\":10,\"targetQty\":100,\"joinQty\":30,\"joinMems\":\"1\",\"lowPrice\":\"80\","
                + "\"oldPrice\":\"100\",\"districtStr\":\"中牟县张庄\",\"dateFrom\":\"2030-06-01\",\"dateTo\":\"2030-06-05\","
                + "\"expire\":\"2030-05-20\",\"sysTime\":\"2030-05-01 08:00:00\",\"ruleId\":\"R1\",\"expln\":\"成团后统一作业\","
                + "\"pics\":[],\"mainPrices\":[{\"price\":80,\"settleDesc\":\"作业后付款\"}],\"seller\":" + SELLER + "}");
        backend.data("cut/grpbuy/project/queryGroupProjects", "{\"rows\":[{\"id\":\"1\",\"joinQty\":\"30\","
                + "\"buyer\":{\"realName\":\"李四\"}}]}");
        backend.data("cut/grpbuy/project/preAddJoin", "{\"serviceItem\":\"收割\",\"crop\":\"小麦\",\"dateFrom\":\"2030-06-01\","
                + "\"startingQty\":10,\"targetQty\":100,\"buyerDpstBase\":5,\"mainPrices\":[{\"id\":\"M1\",\"price\":80,"
                + "\"priceUnit\":\"元/亩\"}],\"extraPrices\":[],\"districts\":[{\"aid\":\"7\",\"town\":\"张庄镇\"}]}");
        backend.data("cut/grpbuy/project/addJoin", "[{\"id\":\"P1\",\"code\":\"PAY-P1\"}]");
        MachineServiceFragment tab = serviceTab();
        Activity host = tab.requireActivity();

        // The row is clicked through the ListView itself with a null view, which is enough to
        // trigger its item click listener.
        groupList(tab).performItemClick(null, 0, 0);
        GroupPurchaseDetailActivity detail = next(host, GroupPurchaseDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        until(() -> shows(screen, "80元/亩") && shows(screen, "李四"));
        // The member count 1, the joined area 30 and the explanation text come from the detail
        // reply; the buyer's name comes from the project list.
        assertTrue(shows(screen, "已有1人与参团购") && shows(screen, "已团购30亩") && shows(screen, "详细说明：成团后统一作业"));
        // The detail is requested by gid 41, the id of the clicked row.
        assertEquals("41", value(backend, "cut/grpbuy/group/detail", "gid"));

        click(detail, R.id.partin_group_tv);
        PartInGroupActivity join = next(detail, PartInGroupActivity.class);
        // targetQty 100 must appear as 100.0 in the join form before typing starts.
        until(() -> shows(join.getWindow().getDecorView(), "团购总亩数：100.0亩"));
        type(join, R.id.contacts_edt, "李四");
        type(join, R.id.contacts_phone_edt, "13800000009");
        type(join, R.id.partin_group_count_edt, "20");
        click(join, R.id.group_price_tv);
        // The price picker's result is given by hand; mainPriceId M1 is the one expected in
        // addJoin.
        answer(join, PartInGroupPriceActivity.class, new Intent().putExtra("mainPriceId", "M1")
                .putExtra("mainPrice", "80元/亩").putExtra("groupPrice", "80"));
        // pickDate returns the date text it chose, kept to compare with finishDate.
        String date = pickDate(join, R.id.hope_group_date_tv, 1);
        click(join, R.id.tian_detail_addt_tv);
        answer(join, AddCunAddrActivity.class, new Intent().putExtra("cunName", "张庄/")
                .putExtra("selectedAddr", "7-张庄-1,"));
        click(join, R.id.partin_group_confirm_tv);
        until(join::isFinishing);

        assertEquals("41", value(backend, "cut/grpbuy/project/addJoin", "gid"));
        // The typed 20 goes out as 20.0.
        assertEquals("20.0", value(backend, "cut/grpbuy/project/addJoin", "joinQty"));
        assertEquals("M1", value(backend, "cut/grpbuy/project/addJoin", "mainPriceId"));
        assertEquals(date, value(backend, "cut/grpbuy/project/addJoin", "finishDate"));
        assertEquals("7-张庄-1,", value(backend, "cut/grpbuy/project/addJoin", "addrStr"));
        Intent pay = startedIntent(join, OrderPayActivity.class);
        assertEquals("payin_group_purchase", pay.getStringExtra(OrderPayActivity.FLAG));
        assertEquals("PAY-P1", pay.getStringExtra(OrderPayActivity.ORDER_ID));
        // ORDER_ID is the code PAY-P1 of the first entry of the addJoin reply; the fee 100.0
        // equals buyerDpstBase 5 times the 20 joined.
        assertEquals("100.0", pay.getStringExtra(OrderPayActivity.PAY_FEE));
    }

    @Test
    public void aServiceProviderPublishesAGroupPurchaseAndPaysItsDeposit() {
        // Provider 3, the id in SELLER.
        login("3", true);
        backend.data("cut/grpbuy/group/getGroupOptions", "{\"sellerBaseDeposit\":2,\"mainPriceItems\":[{\"code\":\"SINGLE\"}]}");
        backend.data("cut/grpbuy/group/queryUseableRules", "[{\"id\":\"R1\",\"name\":\"收割服务合约\",\"title\":\"收割合约\"}]");
        backend.data("cut/grpbuy/group/getRuleById", "{\"id\":\"R1\",\"title\":\"收割合约\",\"text\":\"甲乙双方约定……\"}");
        backend.data("cut/grpbuy/group/add", "[{\"id\":\"G1\",\"code\":\"PAY-G1\"}]");
        MachineServiceFragment tab = serviceTab();
        Activity host = tab.requireActivity();
        groupList(tab);

        click(host, R.id.publish_grouppurchase_tv);
        Intent start = startedIntent(host, PublishGroupPurchaseActivity.class);
        ActivityController<PublishGroupPurchaseActivity> controller =
                ServiceTab.launch(PublishGroupPurchaseActivity.class, start);
        PublishGroupPurchaseActivity form = controller.get();
        click(form, R.id.act_release_service_machine);
        answer(form, SelectMachineActivity.class, new Intent().putExtra("result_item", "收割"));
        // Picking the machine makes the form ask for the group options; settle lets that reply be
        // applied before the crop is chosen.
        until(() -> backend.last("cut/grpbuy/group/getGroupOptions") != null);
        settle();
        click(form, R.id.act_release_service_crop);
        answer(form, SelectItemActivity.class, new Intent().putExtra("result_item", "小麦"));
        String from = pickDate(form, R.id.act_release_service_start_time, 1);
        // The end date is picked one step past the start; only the start and the expiry are
        // compared with the request later.
        pickDate(form, R.id.act_release_service_end_time, 2);
        String expire = pickDate(form, R.id.group_purchase_limitdate, 1);
        click(form, R.id.act_release_service_address);
        // Province, city, area and town are later joined with the selected ids as
        // 河南-郑州市-中牟县-张庄镇-12.
        answer(form, SelectOperateAddrActivity.class, new Intent().putExtra("selectedIds", "12")
                .putExtra("province", "河南").putExtra("city", "郑州市").putExtra("area", "中牟县").putExtra("town", "张庄镇"));
        type(form, R.id.becomegroup_purchase_count_edt, "100");
        type(form, R.id.minest_group_purchase_edt, "10");
        click(form, R.id.group_price_tv);
        answer(form, GroupPriceActivity.class, new Intent().putExtra("groupPrice", 80.0)
                .putExtra("oldPrice", 100.0).putExtra("payModel", "AFTER"));

        // the agreement: a sample is chosen and read, then the form comes back to the front
        click(form, R.id.group_purchase_heyue);
        SelectAgreementActivity samples = next(form, SelectAgreementActivity.class);
        until(() -> shows(samples.getWindow().getDecorView(), "收割服务合约"));
        ((ListView) samples.findViewById(R.id.select_agreement_lv)).performItemClick(null, 0, 0);
        ConfirmAgreementActivity agreement = next(samples, ConfirmAgreementActivity.class);
        until(() -> "甲乙双方约定……".equals(text(agreement, R.id.agreement_text_tv)));
        click(agreement, R.id.agreement_confirm_tv);
        // The form reads the agreement chosen on the other screens only when it comes back to the
        // front, so pausing and resuming it must come before the title check.
        controller.pause().resume();
        // The form shows the rule's title 收割合约, not its name 收割服务合约.
        assertEquals("收割合约", text(form, R.id.group_purchase_heyue));

        click(form, R.id.act_release_service_submit);
        until(form::isFinishing);

        assertEquals("收割", value(backend, "cut/grpbuy/group/add", "serviceItem"));
        assertEquals("小麦", value(backend, "cut/grpbuy/group/add", "crop"));
        assertEquals(from, value(backend, "cut/grpbuy/group/add", "dateFrom"));
        assertEquals(expire, value(backend, "cut/grpbuy/group/add", "expire"));
        assertEquals("河南-郑州市-中牟县-张庄镇-12", value(backend, "cut/grpbuy/group/add", "districtStr"));
        assertEquals("R1", value(backend, "cut/grpbuy/group/add", "ruleId"));
        // priceStr is JSON, and the group price 80.0 must appear in it as 80.
        assertTrue(value(backend, "cut/grpbuy/group/add", "priceStr").contains("\"price\":80"));
        Intent pay = startedIntent(form, OrderPayActivity.class);
        assertEquals("pay_group_purchase", pay.getStringExtra(OrderPayActivity.FLAG));
        assertEquals("PAY-G1", pay.getStringExtra(OrderPayActivity.ORDER_ID));
        // The deposit 200.0 equals sellerBaseDeposit 2 times the target of 100; the order id
        // PAY-G1 comes from the add reply.
        assertEquals("200.0", pay.getStringExtra(OrderPayActivity.PAY_FEE));
    }

    @Test
    public void onlyACertifiedServiceProviderMayPublishAGroupPurchase() {
        // User 9 is not a certified provider, so publishing must stop at a prompt.
        login("9", false);
        MachineServiceFragment tab = serviceTab();
        Activity host = tab.requireActivity();
        groupList(tab);

        click(host, R.id.publish_grouppurchase_tv);

        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(prompt, "服务商才可以发团购，您还不是生产服务商，请先去认证成为生产服务商！"));
        withText(prompt, "去认证").performClick();
        // The confirm button of the prompt must start certification.
        startedIntent(host, CertificationFacilitatorActivity.class);
    }

    @Test
    public void aFarmerConfirmsAPayOffAndIsTakenToPayIt() {
        login("9", false);
        backend.data("cut/grpbuy/project/recordDetailForBuyer", "{\"code\":\"PAY-R5\",\"status\":\"WAIT_PAY\",\"totalAmount\":\"1600\","
                + "\"payedAmount\":\"0\",\"unPaidAmount\":\"1600\",\"thisPayAmount\":1600,\"factPayAmount\":1500,"
                + "\"offsets\":[{\"amount\":\"100\"}]}");
        ConfirmPayoffActivity confirm = ServiceTab.open(ConfirmPayoffActivity.class, new Intent().putExtra("recordId", "R5"));
        View screen = confirm.getWindow().getDecorView();
        // factPayAmount 1500 is shown, which is totalAmount 1600 minus the offset of 100; both
        // parts are checked next.
        until(() -> shows(screen, "￥1500.0"));
        // The record is requested by the recordId R5 from the intent.
        assertEquals("R5", value(backend, "cut/grpbuy/project/recordDetailForBuyer", "id"));
        assertTrue(shows(screen, "￥1600") && shows(screen, "￥100"));

        click(confirm, R.id.confirm_payoff_tv);

        Intent pay = startedIntent(confirm, OrderPayActivity.class);
        assertEquals("PAY-R5", pay.getStringExtra(OrderPayActivity.ORDER_ID));
        // The pay screen gets the record's code and the fact amount 1500.0, not the total.
        assertEquals("1500.0", pay.getStringExtra(OrderPayActivity.PAY_FEE));
    }

    @Test
    public void anExpiredGroupAsksItsServiceProviderOnce() {
        login("3", true);
        backend.data("cut/grpbuy/group/detail", "{\"id\":\"41\",\"status\":\"EXPIRED\",\"serviceItem\":\"收割\","
                + "\"crop\":\"小麦\",\"targetQty\":100,\"dpstStatus\":\"PAY_SUCC\",\"pics\":[]}");
        Bundle bundle = new Bundle();
        bundle.putString("groupId", "41");
        ServiceGroupPurchaseDetailActivity detail = ServiceTab.open(ServiceGroupPurchaseDetailActivity.class, bundle);
        // The detail is requested twice; the test waits for both before counting dialogs.
        until(() -> backend.sent().stream().filter(s -> s.path.equals("cut/grpbuy/group/detail")).count() == 2);
        // settle lets both replies be handled, so a second prompt would already be showing.
        settle();

        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_explire_tv).getVisibility());
        // Only dialogs still showing that contain 温馨提示 count, and after two loads there must be
        // exactly one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "温馨提示")).count());
    }

    @Test
    public void aServiceProviderAppliesForAcceptanceAndPayment() {
        login("3", true);
        backend.data("cut/grpbuy/project/preApplyPay", "{\"number\":0,\"totalAmount\":1600,\"payedAmount\":0,"
                + "\"unPaidAmount\":1600,\"mainPrice\":{\"priceCode\":\"SINGLE\",\"price\":80,\"priceUnit\":\"元/亩\"},"
                + "\"payDescOptions\":[{\"code\":\"ONCE_PAY_LAST\",\"label\":\"验收后一次付清\"}]}");
        backend.data("cut/grpbuy/project/applyPay", "\"ok\"");
        SubmitPayOffApplyActivity apply = ServiceTab.open(SubmitPayOffApplyActivity.class, new Intent()
                .putExtra("groupId", "P1").putExtra("operationName", "申请验收并付款"));
        until(() -> shows(apply.getWindow().getDecorView(), "验收后一次付清"));
        // The preparation request carries the groupId extra P1 as gpid.
        assertEquals("P1", value(backend, "cut/grpbuy/project/preApplyPay", "gpid"));

        // In this reply number is 0, and the actual area 20 is typed.
        type(apply, R.id.actally_count_edt, "20");
        click(apply, R.id.act_release_service_submit);
        until(apply::isFinishing);

        assertEquals("P1", value(backend, "cut/grpbuy/project/applyPay", "gpid"));
        assertEquals("ONCE_PAY_LAST", value(backend, "cut/grpbuy/project/applyPay", "descCode"));
        // The amount 1600.0 equals 20 times the price of 80, and also the unpaid amount.
        assertEquals("1600.0", value(backend, "cut/grpbuy/project/applyPay", "amount"));
    }

    @Test
    public void aFirstPaymentIsNotAppliedForWithoutTheActualArea() {
        login("3", true);
        // Here number is 1, and only the applied amount is typed, leaving the actual area empty.
        backend.data("cut/grpbuy/project/preApplyPay", "{\"number\":1,\"totalAmount\":1600,\"payedAmount\":0,"
                + "\"unPaidAmount\":1600,\"mainPrice\":{\"priceCode\":\"SINGLE\",\"price\":80,\"priceUnit\":\"元/亩\"},"
                + "\"payDescOptions\":[{\"code\":\"ONCE_PAY_LAST\",\"label\":\"验收后一次付清\"}]}");
        backend.data("cut/grpbuy/project/applyPay", "\"ok\"");
        SubmitPayOffApplyActivity apply = ServiceTab.open(SubmitPayOffApplyActivity.class, new Intent()
                .putExtra("groupId", "P1").putExtra("operationName", "申请付款"));
        until(() -> shows(apply.getWindow().getDecorView(), "验收后一次付清"));
        type(apply, R.id.applyfor_count_edt, "1600");
        click(apply, R.id.act_release_service_submit);
        assertEquals("请输入实际亩数", ShadowToast.getTextOfLatestToast());
        // settle runs pending work so the null check shows that no applyPay was sent.
        settle();
        assertNull(backend.last("cut/grpbuy/project/applyPay"));
    }

    @Test
    public void installmentsAreTakenOnlyWhenTheyAddUpToAHundredPercent() {
        login("7", false);
        InstallmentActivity stages = ServiceTab.open(InstallmentActivity.class, new Bundle());
        pickDate(stages, R.id.act_installment_one_time, 1);
        type(stages, R.id.act_installment_one_percent, "30");
        pickDate(stages, R.id.act_installment_two_time, 2);
        type(stages, R.id.act_installment_two_percent, "60");
        click(stages, R.id.act_installment_submit);
        // 30 and 60 add up to 90, so the total is rejected and the screen stays open.
        assertEquals("总比例应等于100", ShadowToast.getTextOfLatestToast());
        assertFalse(stages.isFinishing());

        type(stages, R.id.act_installment_two_percent, "70");
        // With 30 and 70 the total label reads 100%, and submitting then finishes the screen.
        assertEquals("100%", text(stages, R.id.act_installment_percent));
        click(stages, R.id.act_installment_submit);
        assertTrue(stages.isFinishing());
    }

    @Test
    public void showsAPayRecordOfAFarmer() {
        login("9", false);
        backend.data("cut/grpbuy/project/recordDetailForBuyer", "{\"code\":\"PAY-R5\",\"status\":\"PAY_SUCC\",\"number\":1,"
                + "\"totalAmount\":\"1600\",\"thisPayAmount\":1600,\"factPayAmount\":1600,\"payDescExpln\":\"作业完成\","
                + "\"mainPrice\":{\"price\":\"80\",\"priceUnit\":\"元/亩\",\"quantity\":\"20\",\"amount\":\"1600\"}}");
        Bundle bundle = new Bundle();
        bundle.putString("id", "R5");
        bundle.putString("userType", "farmer");
        // Three extras set the screen up: the record id R5, the viewer type farmer, and isFromMsg
        // false.
        bundle.putBoolean("isFromMsg", false);
        PayRecordDetailActivity record = ServiceTab.open(PayRecordDetailActivity.class, bundle);
        View screen = record.getWindow().getDecorView();
        until(() -> shows(screen, "80元/亩"));
        // Both ￥1600元 and ￥1600.0元 must be shown, together with the explanation text.
        assertTrue(shows(screen, "￥1600元") && shows(screen, "￥1600.0元") && shows(screen, "作业完成"));
    }
}

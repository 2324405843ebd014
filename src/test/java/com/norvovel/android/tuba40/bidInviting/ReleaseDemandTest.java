/*
 * Robolectric tests of the demand forms: publishing a harvest demand, editing a single and a group
 * demand, publishing a fertilizer tender, and the form checks that stop a submit. The forms are
 * filled through ServiceTab: picker screens are answered with the intents they would return, and
 * dates are chosen as offsets from today. Each test then reads the fields of the request the form
 * sent from the backend. A publish reply of id and code becomes the payment screen's extras,
 * checked on the started intent. Every form waits until the fee field shows the seeded "5" before
 * it is used.
 */
package com.norvovel.android.tuba40.bidInviting;

import static com.norvovel.android.tuba40.bidInviting.ServiceTab.click;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.answer;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.login;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.next;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.pickDate;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.settle;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.startedIntent;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.text;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.type;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.until;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleaseBidInvitingActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleasePurchaseActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleaseServiceActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectUnitActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AddAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Publishing a service demand or a fertilizer purchase tender with address, area and dates, and
 * editing one; the forms' checks that keep a demand from going out incomplete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReleaseDemandTest {

    /**
     * A new server is made in setUp for each test and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ServiceTab.begin();
        // Seeded before login. The "5" this path returns is the fee that every form shows and that
        // the payment screen is later given as PAY_FEE.
        backend.data("base/param/get", "\"5\"");
        login("7", false);
    }

    @After
    public void tearDown() throws Exception {
        ServiceTab.end(backend);
    }

    /**
     * Opens the service grid and takes its first item, which publishes as the service item "收割".
     * It then fills crop, quantity 30 and unit 亩, leaving dates and address to each test.
     */
    private ReleaseServiceActivity harvestForm() {
        ReleaseBidInvitingActivity entry = ServiceTab.open(ReleaseBidInvitingActivity.class, new Bundle());
        GridView services = entry.findViewById(R.id.act_release_bid_inviting_service_gv);
        services.performItemClick(null, 0, 0);
        ReleaseServiceActivity form = next(entry, ReleaseServiceActivity.class);
        // The fee field holds "5" only once the param reply has been applied, so the form is
        // filled after that.
        until(() -> "5".equals(text(form, R.id.act_release_service_fee)));
        click(form, R.id.act_release_service_crop);
        answer(form, SelectItemActivity.class, new Intent().putExtra("result_item", "水稻"));
        type(form, R.id.act_release_service_num, "30");
        click(form, R.id.act_release_service_unit);
        answer(form, SelectUnitActivity.class, new Intent().putExtra("result_unit", "亩"));
        return form;
    }

    /**
     * One address in the form that the address list returns under "result_address": latitude 34.7,
     * longitude 113.9, detail 中牟县张庄, area "30".
     */
    private static Intent addresses() {
        ArrayList<AddAddressBean> list = new ArrayList<>();
        list.add(new AddAddressBean(new SelectAddressBean("河南", "郑州市", "中牟县", 34.7, 113.9, "中牟县张庄"), "30"));
        return new Intent().putParcelableArrayListExtra("result_address", list);
    }

    @Test
    public void publishesAHarvestDemandAndOpensThePaymentOfItsFee() {
        ReleaseServiceActivity form = harvestForm();
        // The date text pickDate returns is what the request must carry as planDateFrom.
        String from = pickDate(form, R.id.act_release_service_start_time, 1);
        pickDate(form, R.id.act_release_service_end_time, 1);
        click(form, R.id.act_release_service_address);
        answer(form, AddAddressActivity.class, addresses());
        // The reply's id and code become BID_ID "88" and ORDER_ID "PAY88" of the payment screen.
        backend.data("cut/demand/add", "[{\"id\":\"88\",\"code\":\"PAY88\"}]");

        click(form, R.id.act_release_service_submit);
        until(form::isFinishing);

        assertEquals("收割", value(backend, "cut/demand/add", "serviceItem"));
        assertEquals("水稻", value(backend, "cut/demand/add", "crop"));
        assertEquals("30", value(backend, "cut/demand/add", "quantity"));
        assertEquals(from, value(backend, "cut/demand/add", "planDateFrom"));
        // Traced from addresses(): province, city, district, two single-space fields, detail, then
        // longitude before latitude, then the area, all joined with "-".
        assertEquals("河南-郑州市-中牟县- - -中牟县张庄-113.9-34.7-30", value(backend, "cut/demand/add", "addrStr"));
        Intent pay = startedIntent(form, OrderPayActivity.class);
        assertEquals("pay_service_release_now", pay.getStringExtra(OrderPayActivity.FLAG));
        assertEquals("88", pay.getStringExtra(OrderPayActivity.BID_ID));
        assertEquals("PAY88", pay.getStringExtra(OrderPayActivity.ORDER_ID));
        assertEquals("5", pay.getStringExtra(OrderPayActivity.PAY_FEE));
    }

    @Test
    public void editingADemandSendsTheChangeUnderItsId() {
        // Plan dates a year ahead, so they stay clear of the check that refuses a start before
        // today.
        String next = pickYear(1);
        OrderDetailsServiceBean demand = new Gson().fromJson("{\"id\":\"61\",\"mode\":\"SINGLE\",\"serviceItem\":\"收割\","
                + "\"crop\":\"小麦\",\"quantity\":\"20\",\"qtyUnit\":\"亩\",\"planDateFrom\":\"" + next + "\",\"planDateTo\":\""
                + next + "\",\"isLimit\":\"NO\",\"addrs\":[{\"province\":\"河南\",\"city\":\"郑州市\",\"area\":\"中牟县\","
                + "\"addr\":\"李庄\",\"lat\":\"34.7\",\"lng\":\"113.9\",\"quantity\":\"20\"}]}", OrderDetailsServiceBean.class);
        Bundle bundle = new Bundle();
        // A flag together with the demand details opens the form in edit mode, titled with the
        // service item and "(编辑)".
        bundle.putString("service_flag", "sg_machine");
        bundle.putParcelable("service_demand_details", demand);
        ReleaseServiceActivity form = ServiceTab.open(ReleaseServiceActivity.class, bundle);
        until(() -> "5".equals(text(form, R.id.act_release_service_fee)));
        assertEquals("收割(编辑)", text(form, R.id.tv_title));
        assertEquals("小麦", text(form, R.id.act_release_service_crop));

        type(form, R.id.act_release_service_num, "25");
        click(form, R.id.act_release_service_submit);
        until(form::isFinishing);

        assertEquals("61", value(backend, "cut/demand/update", "id"));
        assertEquals("25", value(backend, "cut/demand/update", "quantity"));
        // The existing address is re-sent in the same layout as a new one: 李庄, longitude 113.9,
        // latitude 34.7, area 20.
        assertEquals("河南-郑州市-中牟县- - -李庄-113.9-34.7-20", value(backend, "cut/demand/update", "addrStr"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // An edit goes to cut/demand/update only; no add request is made.
        assertNull(backend.last("cut/demand/add"));
    }

    @Test
    public void editingAGroupDemandKeepsTheDecimalSharesOfItsVillages() {
        String next = pickYear(1);
        // A GROUP demand whose members share the area as 12.5 and 7.5, which add up to the
        // demand's 20.
        OrderDetailsServiceBean demand = new Gson().fromJson("{\"id\":\"62\",\"mode\":\"GROUP\",\"serviceItem\":\"收割\","
                + "\"crop\":\"小麦\",\"quantity\":\"20\",\"qtyUnit\":\"亩\",\"planDateFrom\":\"" + next + "\",\"planDateTo\":\""
                + next + "\",\"isLimit\":\"NO\",\"members\":[{\"name\":\"李庄\",\"quantity\":\"12.5\"},{\"name\":\"王村\","
                + "\"quantity\":\"7.5\"}],\"addrs\":[{\"province\":\"河南\",\"city\":\"郑州市\",\"area\":\"中牟县\","
                + "\"addr\":\"李庄\",\"lat\":\"34.7\",\"lng\":\"113.9\",\"quantity\":\"20\"}]}", OrderDetailsServiceBean.class);
        Bundle bundle = new Bundle();
        bundle.putString("service_flag", "sg_machine");
        bundle.putParcelable("service_demand_details", demand);
        ReleaseServiceActivity form = ServiceTab.open(ReleaseServiceActivity.class, bundle);
        until(() -> "5".equals(text(form, R.id.act_release_service_fee)));

        click(form, R.id.act_release_service_submit);
        until(form::isFinishing);

        assertEquals("62", value(backend, "cut/demand/update", "id"));
        // Members are sent as name-quantity pairs joined by commas, with the decimals kept as
        // given.
        assertEquals("李庄-12.5,王村-7.5", value(backend, "cut/demand/update", "memberStr"));
    }

    @Test
    public void publishesAFertilizerTenderWithItsDeliveryAddress() {
        Bundle bundle = new Bundle();
        // The fertilizer flag sets the title to 化肥 and the category sent to FERTILIZER.
        bundle.putString("purchase_flag", "fertilizer_purchase");
        ReleasePurchaseActivity form = ServiceTab.open(ReleasePurchaseActivity.class, bundle);
        until(() -> "5".equals(text(form, R.id.act_release_purchase_fee)));
        assertEquals("化肥", text(form, R.id.tv_title));
        click(form, R.id.act_release_purchase_product_name);
        answer(form, SelectItemActivity.class, new Intent().putExtra("result_item", "复合肥"));
        click(form, R.id.act_release_purchase_brand);
        answer(form, SelectItemActivity.class, new Intent().putExtra("result_item", "心连心"));
        type(form, R.id.act_release_purchase_num, "2");
        click(form, R.id.act_release_purchase_unit);
        answer(form, SelectUnitActivity.class, new Intent().putExtra("result_unit", "吨"));
        String deadline = pickDate(form, R.id.act_release_purchase_deadline, 1);
        click(form, R.id.act_release_purchase_delivery_address);
        // Unlike the service form, the delivery address is a single SelectAddressBean, and only
        // its detail is sent as addr.
        answer(form, SelectAddressActivity.class, new Intent().putExtra("result_address",
                new SelectAddressBean("河南", "郑州市", "中牟县", 34.7, 113.9, "中牟县仓库")));
        // The code from this reply comes back as ORDER_ID, with the purchase flag instead of the
        // service one.
        backend.data("mat/demand/add", "[{\"id\":\"91\",\"code\":\"PAY91\"}]");

        click(form, R.id.act_release_purchase_submit);
        until(form::isFinishing);

        assertEquals("FERTILIZER", value(backend, "mat/demand/add", "category"));
        assertEquals("复合肥", value(backend, "mat/demand/add", "name"));
        assertEquals("心连心", value(backend, "mat/demand/add", "brand"));
        assertEquals(deadline, value(backend, "mat/demand/add", "expire"));
        assertEquals("中牟县仓库", value(backend, "mat/demand/add", "addr"));
        Intent pay = startedIntent(form, OrderPayActivity.class);
        assertEquals("pay_purchase_release_now", pay.getStringExtra(OrderPayActivity.FLAG));
        assertEquals("PAY91", pay.getStringExtra(OrderPayActivity.ORDER_ID));
    }

    @Test
    public void aDemandWithoutAnAddressIsNotSent() {
        // Crop, quantity, unit and dates are filled, but no address is.
        ReleaseServiceActivity form = harvestForm();
        pickDate(form, R.id.act_release_service_start_time, 1);
        pickDate(form, R.id.act_release_service_end_time, 1);

        click(form, R.id.act_release_service_submit);
        settle();

        // The toast says "work address not set". No add request is sent and the form stays open.
        assertEquals("作业地址未设置", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("cut/demand/add"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void datesInThePastOrEndingBeforeTheStartAreRefused() {
        ReleaseServiceActivity form = harvestForm();
        click(form, R.id.act_release_service_address);
        answer(form, AddAddressActivity.class, addresses());

        // A start one day in the past is refused first with "start time cannot be before today".
        pickDate(form, R.id.act_release_service_start_time, -1);
        pickDate(form, R.id.act_release_service_end_time, 1);
        click(form, R.id.act_release_service_submit);
        assertEquals("开始时间不能小于今天", ShadowToast.getTextOfLatestToast());

        // With the start moved to two days ahead and the end at one day ahead, the next check
        // refuses with "end time cannot be before start time".
        pickDate(form, R.id.act_release_service_start_time, 2);
        click(form, R.id.act_release_service_submit);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());

        settle();
        // Neither refused submit sent a publish request.
        assertNull(backend.last("cut/demand/add"));
    }

    /**
     * Moves today's date by the given number of years and formats it as yyyy-MM-dd, the layout the
     * demand JSON uses for planDateFrom and planDateTo.
     */
    private static String pickYear(int years) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.YEAR, years);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(day.getTime());
    }
}

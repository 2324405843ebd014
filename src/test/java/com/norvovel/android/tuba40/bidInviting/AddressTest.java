/*
 * Robolectric tests for the address screens of the bid module: the work-address list with its map
 * picker, the province-to-town chooser and the village picker, the job-address list of a bid, and
 * the address map of a demand. Each test runs against a BackendServer that setUp starts through
 * ServiceTab.begin and tearDown stops. Tests seed the JSON a path answers with backend.data and
 * read what the app sent through value and backend.last. Screens return results as result intents,
 * which the tests read with getResultIntent. The job-address list instead posts an EventBus event
 * that a subscriber registered by the test catches.
 */
package com.norvovel.android.tuba40.bidInviting;

import static com.norvovel.android.tuba40.bidInviting.ServiceTab.click;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.locate;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.login;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.settle;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.shows;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.type;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.until;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.value;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddCunAddrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddressDistrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.JobAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectOperateAddrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AddAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.eventbean.SelectAddressEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Addresses: the work addresses of a demand, each picked on the map with its area; choosing
 * province, city, district and towns, then villages; the job addresses of a bid; and the map of
 * a demand's addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddressTest {

    /**
     * A new server is made for each test in setUp and passed to ServiceTab.end in tearDown, so
     * canned replies and recorded requests never carry from one test to the next.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ServiceTab.begin();
        // Called after begin, so any request the login makes can reach the backend just started.
        login("7", false);
        // Granted on the Robolectric application shadow before any screen opens, so the map and
        // location screens find these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs an @After method even when the test fails, so the backend is stopped either
        // way.
        ServiceTab.end(backend);
    }

    /**
     * Opens the work-address list empty. The unit given here is what each entry is shown with, so
     * an area of 12 is listed as "(12亩)".
     */
    private static AddAddressActivity addressList() {
        Bundle bundle = new Bundle();
        // A null list means no entry starts chosen, which the empty-list check in the second test
        // relies on.
        bundle.putParcelableArrayList("address_data", null);
        bundle.putString("unit", "亩");
        return ServiceTab.open(AddAddressActivity.class, bundle);
    }

    @Test
    public void addsAWorkAddressPickedOnTheMapWithItsArea() {
        AddAddressActivity list = addressList();
        click(list, R.id.act_add_address_select_address);
        // The request the list made for the map picker: its intent opens the picker, and the same
        // intent is paired with the picker's answer when that answer is handed back to the list.
        ShadowActivity.IntentForResult asked = ServiceTab.asked(list, SelectAddressActivity.class);

        SelectAddressActivity map = ServiceTab.open(SelectAddressActivity.class, asked.intent);
        // These coordinates come back unchanged in the list's final result, checked to within
        // 1e-9.
        locate(34.7, 113.9);
        settle();
        click(map, R.id.tv_right);
        assertTrue(map.isFinishing());
        // Robolectric does not pass a result from one activity to another by itself, so the
        // picker's result intent is delivered to the list by hand, with the original request.
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        type(list, R.id.act_add_address_mu_num, "12");
        click(list, R.id.act_add_address_add);
        // The entry text joins the typed area and the unit passed in the bundle: "12" and "亩" give
        // "(12亩)".
        assertTrue(shows(list.getWindow().getDecorView(), "(12亩)"));
        click(list, R.id.tv_right);

        // The list returns its entries under "result_address". With one entry added there is one
        // bean, whose area is the string "12".
        ArrayList<AddAddressBean> chosen = shadowOf(list).getResultIntent().getParcelableArrayListExtra("result_address");
        assertEquals(1, chosen.size());
        assertEquals("12", chosen.get(0).getMuNum());
        assertEquals(34.7, chosen.get(0).getSelectAddressBean().getLatitude(), 1e-9);
        assertEquals(113.9, chosen.get(0).getSelectAddressBean().getLongitude(), 1e-9);
    }

    @Test
    public void anEntryNeedsAnAddressAndTheListNeedsAnEntry() {
        AddAddressActivity list = addressList();
        type(list, R.id.act_add_address_mu_num, "12");
        click(list, R.id.act_add_address_add);
        // With no address picked, adding is refused with "address not chosen". Confirming the
        // empty list is then refused with "address count must be greater than 1", and the screen
        // stays open.
        assertEquals("地址未选择", ShadowToast.getTextOfLatestToast());
        click(list, R.id.tv_right);
        assertEquals("地址数必须大于1", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
    }

    @Test
    public void aPastedSecondPointIsDroppedAndTypingOverTheAreaReplacesIt() {
        AddAddressActivity list = addressList();
        type(list, R.id.act_add_address_mu_num, "12.5");
        EditText area = list.findViewById(R.id.act_add_address_mu_num);
        // Appending ".5" to "12.5" would give a second decimal point. The field drops the paste,
        // so the text stays "12.5".
        area.getText().append(".5");
        assertEquals("12.5", area.getText().toString());
        // Replacing all four characters (0 to 4) of "12.5" with "8" leaves just "8", so an edit of
        // the whole text goes through.
        area.getText().replace(0, 4, "8");
        assertEquals("8", area.getText().toString());
    }

    @Test
    public void choosesProvinceCityDistrictAndTownsThenVillages() {
        // Provinces come from the group-purchase path, and each later level from base/area. One
        // reply per level is seeded before the screen opens.
        backend.data("cut/grpbuy/group/queryCutGroupProvinces", "[{\"id\":\"41\",\"name\":\"河南\"}]");
        backend.data("base/area/citys", "[{\"id\":\"4101\",\"name\":\"郑州市\"}]");
        backend.data("base/area/areas", "[{\"id\":\"410122\",\"name\":\"中牟县\"}]");
        backend.data("base/area/towns", "[{\"id\":\"12\",\"name\":\"张庄镇\"},{\"id\":\"13\",\"name\":\"李庄镇\"}]");
        SelectOperateAddrActivity area = ServiceTab.open(SelectOperateAddrActivity.class, new Bundle());
        ListView levels = area.findViewById(R.id.select_address_lv);
        // Each step is the name to wait for at the top of the list, then the path that picking it
        // must request. Position 0 picks 河南, then 郑州市, then 中牟县.
        for (String[] step : new String[][]{{"河南", "base/area/citys"}, {"郑州市", "base/area/areas"}, {"中牟县", "base/area/towns"}}) {
            until(() -> shows(levels, step[0]));
            levels.performItemClick(null, 0, 0);
            until(() -> backend.last(step[1]) != null);
        }
        // The district request carries the id of the city picked: 4101 for 郑州市.
        assertEquals("4101", value(backend, "base/area/areas", "cityId"));
        until(() -> shows(levels, "李庄镇"));
        // Position 1 is 李庄镇, whose id 13 comes back as selectedIds, together with its town name
        // and the district name 中牟县.
        levels.performItemClick(null, 1, 0);
        click(area, R.id.tv_right);

        Intent towns = shadowOf(area).getResultIntent();
        assertEquals("13", towns.getStringExtra("selectedIds"));
        assertEquals("李庄镇", towns.getStringExtra("town"));
        assertEquals("中牟县", towns.getStringExtra("area"));

        // villages of the chosen town, as joining a group purchase offers them
        backend.data("base/area/villages", "[{\"id\":\"131\",\"name\":\"王村\"}]");
        // One district row in the same JSON the server sends. Its id "5" turns up at the front of
        // the chosen address below.
        List<PartInGroupPurchaseBean.Districts> districts = new Gson().fromJson("[{\"id\":\"5\",\"aid\":\"13\","
                + "\"province\":\"河南\",\"city\":\"郑州市\",\"area\":\"中牟县\",\"town\":\"李庄镇\"}]",
                new TypeToken<ArrayList<PartInGroupPurchaseBean.Districts>>() { }.getType());
        Bundle bundle = new Bundle();
        bundle.putSerializable("districts", (ArrayList<PartInGroupPurchaseBean.Districts>) districts);
        AddCunAddrActivity villages = ServiceTab.open(AddCunAddrActivity.class, bundle);
        View screen = villages.getWindow().getDecorView();
        ((CheckBox) withText(screen, "河南郑州市中牟县李庄镇")).setChecked(true);
        until(() -> shows(screen, "王村"));
        ((CheckBox) withText(screen, "王村")).setChecked(true);
        click(villages, R.id.confirm_select_cun_tv);
        click(villages, R.id.tv_right);

        Intent chosen = shadowOf(villages).getResultIntent();
        assertEquals("王村/", chosen.getStringExtra("cunName"));
        // cunName is the village name followed by "/". selectedAddr joins the district row id, the
        // village name and the village id with "-": "5", "王村" and "131" give "5-王村-131".
        assertEquals("5-王村-131", chosen.getStringExtra("selectedAddr"));
    }

    /** Receives the job addresses that the picker hands to the bid dialog. */
    public static class BidDialog {
        /**
         * Holds the last event received. It stays null if nothing was posted while the dialog was
         * registered.
         */
        SelectAddressEventBean got;

        @Subscribe
        public void on(SelectAddressEventBean event) {
            got = event;
        }
    }

    @Test
    public void ticksTheJobAddressesOfADemandForABid() {
        // A demand with two addresses, 301 李庄 and 302 王村, listed in that order.
        backend.data("cut/demand/detail", "{\"id\":\"61\",\"addrs\":[{\"id\":\"301\",\"addr\":\"李庄\"},{\"id\":\"302\",\"addr\":\"王村\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("demand_id", "61");
        // No address ids are handed in, so no row starts ticked.
        bundle.putString("addr_ids", null);
        JobAddressActivity job = ServiceTab.open(JobAddressActivity.class, bundle);
        RecyclerView rows = ServiceTab.first(job.findViewById(R.id.view_easyrecycler), RecyclerView.class);
        // Both rows must be bound before one can be clicked by index.
        until(() -> rows.getAdapter() != null && rows.getChildCount() >= 2);
        assertEquals("61", value(backend, "cut/demand/detail", "demandId"));
        BidDialog dialog = new BidDialog();
        // Registered before the click, so the event posted on confirm reaches it. Unregistered in
        // finally because the default bus is shared by the whole process and would otherwise keep
        // this subscriber for later tests.
        EventBus.getDefault().register(dialog);
        try {
            // Child 1 is the second address, 王村 with id 302.
            rows.getChildAt(1).performClick();
            click(job, R.id.tv_right);
        } finally {
            EventBus.getDefault().unregister(dialog);
        }
        assertNotNull(dialog.got);
        assertEquals("302", dialog.got.getSelectAddress());
        // The one ticked row comes out numbered "(1)", followed by its name and a semicolon.
        assertEquals("(1) 王村;", dialog.got.getAddressAll());
        assertTrue(job.isFinishing());
    }

    @Test
    public void showsEveryAddressOfADemandOnTheMap() {
        // Two addresses with latitude and longitude as strings, each with an area and a unit.
        ArrayList<YangAddrsBean> addrs = new Gson().fromJson("[{\"addr\":\"李庄\",\"lat\":\"34.7\",\"lng\":\"113.9\","
                + "\"quantity\":\"20\",\"qtyUnit\":\"亩\"},{\"addr\":\"王村\",\"lat\":\"34.8\",\"lng\":\"113.8\","
                + "\"quantity\":\"10\",\"qtyUnit\":\"亩\"}]", new TypeToken<ArrayList<YangAddrsBean>>() { }.getType());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("address_list", addrs);
        AddressDistrActivity map = ServiceTab.open(AddressDistrActivity.class, bundle);

        // One map overlay is expected for each address passed in: two here.
        assertEquals(2, ((MapView) map.findViewById(R.id.act_address_distr_mv)).getMap().getOverlays().size());
        View screen = map.getWindow().getDecorView();
        // Each address is labelled with its name and its area in parentheses, such as "(20亩)".
        assertTrue(shows(screen, "李庄") && shows(screen, "(20亩)") && shows(screen, "王村"));
    }
}

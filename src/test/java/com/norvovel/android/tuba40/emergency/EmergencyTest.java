package com.norvovel.android.tuba40.emergency;

import static com.norvovel.android.tuba40.auction.AuctionSteps.click;
import static com.norvovel.android.tuba40.auction.AuctionSteps.host;
import static com.norvovel.android.tuba40.auction.AuctionSteps.next;
import static com.norvovel.android.tuba40.auction.AuctionSteps.open;
import static com.norvovel.android.tuba40.auction.AuctionSteps.part;
import static com.norvovel.android.tuba40.auction.AuctionSteps.settle;
import static com.norvovel.android.tuba40.auction.AuctionSteps.started;
import static com.norvovel.android.tuba40.auction.AuctionSteps.text;
import static com.norvovel.android.tuba40.auction.AuctionSteps.type;
import static com.norvovel.android.tuba40.auction.AuctionSteps.until;
import static com.norvovel.android.tuba40.auction.AuctionSteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AddAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.emergency.EmergencyReleaseActivity;
import com.norvovel.android.tuba40.allActivity.emergency.MyEmergencyActivity;
import com.norvovel.android.tuba40.allActivity.emergency.ReleaseFourEmergencyActivity;
import com.norvovel.android.tuba40.allFragment.emergency.EmergencyFragment;
import com.norvovel.android.tuba40.auction.AuctionSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.BackendServer;

/**
 * Emergency demands: releasing one from the Emergency tab (type, form, fee, payment), and my
 * emergency demands, each cancelled while paid and deleted otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmergencyTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AuctionSteps.begin();
    }

    @After
    public void tearDown() throws Exception {
        AuctionSteps.end(backend);
    }

    /** Steps one to three: the tab, the kind of help, the demand's form filled in. */
    private ReleaseFourEmergencyActivity fillHarvesterDemand() {
        backend.data("base/param/get", "\"10\"");
        AppCompatActivity tab = host(new EmergencyFragment());
        click(tab, R.id.frg_emergency_want);
        EmergencyReleaseActivity kinds = next(tab, EmergencyReleaseActivity.class);
        GridView grid = kinds.findViewById(R.id.act_emergency_release_gv);
        // Clicks the first grid cell as a user would, which opens the harvester form, and the idle
        // lets the posted start run.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ReleaseFourEmergencyActivity form = next(kinds, ReleaseFourEmergencyActivity.class);
        assertEquals("收割机", text(form, R.id.tv_title));
        until(() -> "10".equals(text(form, R.id.act_release_service_fee)));

        click(form, R.id.act_release_emergency_lr_crop);
        Intent crop = started(form, SelectItemActivity.class);
        // -1 is Activity.RESULT_OK; without this result the form would have no crop to send.
        shadowOf(form).receiveResult(crop, -1, new Intent().putExtra("result_item", "小麦"));
        type(form, R.id.act_release_emergency_ed_num, "2");
        type(form, R.id.act_release_emergency_ed_reward, "80");
        type(form, R.id.act_release_emergency_ed_acres_num, "50");
        type(form, R.id.act_release_service_start_time, "2099-06-01");
        type(form, R.id.act_release_service_end_time, "2099-06-03");
        return form;
    }

    @Test
    public void aFarmerReleasesAHarvesterDemandAndGoesOnToPayItsFee() {
        ReleaseFourEmergencyActivity form = fillHarvesterDemand();
        click(form, R.id.act_release_service_address);
        Intent where = started(form, AddAddressActivity.class);
        ArrayList<AddAddressBean> places = new ArrayList<>();
        // One place; its province, city and district are what addrStr must begin with, joined by
        // hyphens.
        places.add(new AddAddressBean(new SelectAddressBean("安徽", "合肥市", "蜀山区", 31.82, 117.22, "南岗镇"), "50"));
        shadowOf(form).receiveResult(where, -1, new Intent().putParcelableArrayListExtra("result_address", places));

        backend.data("cut/emerg/demand/add", "[{\"id\":\"81\",\"code\":\"E81\"}]");
        click(form, R.id.act_release_service_submit);
        assertEquals("小麦", part(backend, "cut/emerg/demand/add", "crop"));
        // serviceItem is never typed: the form derives it from the chosen harvester kind.
        assertEquals("收割", part(backend, "cut/emerg/demand/add", "serviceItem"));
        assertEquals("10", part(backend, "cut/emerg/demand/add", "pubFee"));
        assertTrue(part(backend, "cut/emerg/demand/add", "addrStr").startsWith("安徽-合肥市-蜀山区-"));
        until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = started(form, OrderPayActivity.class);
        // The payment purpose is matched among all the extras' values, so the test does not depend
        // on the name of its key.
        assertTrue(pay.getExtras().keySet().stream().anyMatch(k -> "pay_release_emergency".equals(pay.getExtras().get(k))));
    }

    @Test
    public void aDemandWithoutAPlaceIsNotSent() {
        ReleaseFourEmergencyActivity form = fillHarvesterDemand();
        click(form, R.id.act_release_service_submit);
        assertEquals("请选择作业地址", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(backend.last("cut/emerg/demand/add"));
    }

    @Test
    public void aPlaceListEmptiedInThePickerIsNotSent() {
        ReleaseFourEmergencyActivity form = fillHarvesterDemand();
        click(form, R.id.act_release_service_address);
        Intent where = started(form, AddAddressActivity.class);
        ArrayList<AddAddressBean> places = new ArrayList<>();
        places.add(new AddAddressBean(new SelectAddressBean("安徽", "合肥市", "蜀山区", 31.82, 117.22, "南岗镇"), "50"));
        // A first pick fills the place list, so the empty result that follows has something to
        // clear.
        shadowOf(form).receiveResult(where, -1, new Intent().putParcelableArrayListExtra("result_address", places));
        // the picker opened again, its only place removed
        click(form, R.id.act_release_service_address);
        Intent again = started(form, AddAddressActivity.class);
        // An OK result carrying an empty list must leave the form with no place, just as if none
        // had been chosen.
        shadowOf(form).receiveResult(again, -1, new Intent().putParcelableArrayListExtra("result_address", new ArrayList<AddAddressBean>()));

        click(form, R.id.act_release_service_submit);
        assertEquals("请选择作业地址", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(backend.last("cut/emerg/demand/add"));
    }

    /**
     * Measuring and laying out the RecyclerView makes it create view holders; without this,
     * findViewHolderForAdapterPosition can return null for rows that have not been laid out.
     */
    private static TextView button(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.my_emergency_item_tv_cancel_delete);
    }

    @Test
    public void myDemandsAreCancelledWhilePaidAndDeletedOtherwise() {
        // Two demands: a paid one whose button should offer cancel, and an expired one whose
        // button should offer delete.
        backend.data("cut/emerg/demand/my", "{\"total\":\"2\",\"rows\":["
                + "{\"id\":\"81\",\"serviceItem\":\"收割\",\"quantity\":\"2\",\"qtyUnit\":\"台\",\"crop\":\"小麦\",\"status\":\"PAY_SUCC\"},"
                + "{\"id\":\"82\",\"serviceItem\":\"耕地\",\"quantity\":\"1\",\"qtyUnit\":\"台\",\"crop\":\"玉米\",\"status\":\"EXPIRED\"}]}");
        MyEmergencyActivity mine = open(MyEmergencyActivity.class);
        RecyclerView rows = mine.findViewById(R.id.mRecyclerView);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // The list request must carry the logged-in member's id.
        assertEquals("7", value(backend, "cut/emerg/demand/my", "mid"));

        TextView first = button(rows, 0);
        assertEquals("取消", first.getText().toString());
        first.performClick();
        assertEquals("81", value(backend, "cut/emerg/demand/cancel", "demandId"));
        // Waits for the cancel reply before moving on, so the success toast comes from this
        // request.
        until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        TextView second = button(rows, 1);
        assertEquals("删除", second.getText().toString());
        second.performClick();
        // The delete request carries the second row's id, showing that each button acts on its own
        // row.
        assertEquals("82", value(backend, "cut/emerg/demand/delete", "demandId"));
    }

    @Test
    public void aFailedCancelSaysWhy() {
        backend.data("cut/emerg/demand/my", "{\"total\":\"1\",\"rows\":[{\"id\":\"81\",\"status\":\"PAY_SUCC\"}]}");
        // The cancel request answers with an error code and message, and the toast must show that
        // message.
        backend.code("cut/emerg/demand/cancel", "1001", "已有人接单，不能取消");
        MyEmergencyActivity mine = open(MyEmergencyActivity.class);
        RecyclerView rows = mine.findViewById(R.id.mRecyclerView);
        until(() -> rows.getAdapter().getItemCount() == 1);
        View cancel = button(rows, 0);
        cancel.performClick();
        until(() -> "已有人接单，不能取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}

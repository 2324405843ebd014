/*
 * Covers the buyer's demand lists for machine services and for purchases, from the task hub to the
 * demand details with their received quotes. Each test gives the stubbed backend the JSON for the
 * paths the screens call, starts the screen, waits for asynchronous rendering, then checks
 * displayed text and the bodies of the requests sent. Screens launched by a tap are re-created
 * from the captured intent with start, so the extras passed between screens are exercised as well.
 * Further tests cover the hub's server-driven visibility flags, the login redirect for guests, a
 * failed list load and cancelling a demand that is still out for bids.
 */
package com.norvovel.android.tuba40.taskManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.MyPurchaseDemandActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.MyServiceDemandActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * My service and purchase demands: the task hub opens the list, a demand opens its details, and
 * the details show the quotes it has received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DemandsTest extends TaskManageTestBase {

    /**
     * Every hub switch set to true, so all entries stay visible and tapping the machine-service
     * entry opens its list.
     */
    private static final String FLAGS = "{\"showCutDemand\":true,\"showCutBid\":true,"
            + "\"showMatDemand\":true,\"showMatBid\":true,\"showAucBuy\":true,\"showAucSell\":true}";

    /**
     * Waits until the row at the given position has a bound holder before tapping it, because the
     * list fills only after its request returns.
     */
    private static void clickRow(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void serviceDemandListOpensTheDemandWithItsQuotes() throws Exception {
        // The service demand, its detail and its one waiting quote are all set up before the hub
        // starts, because each screen loads as soon as it is created.
        backend.data("base/bizbase/hideOrDisplay", FLAGS);
        backend.data("cut/demand/my", "{\"rows\":[{\"id\":\"d1\",\"crop\":\"水稻\",\"serviceItem\":\"收割\","
                + "\"quantity\":\"100\",\"qtyUnit\":\"亩\",\"createTime\":\"2024-05-01 08:30:15\","
                + "\"planDateFrom\":\"2024-06-01\",\"planDateTo\":\"2024-06-05\",\"status\":\"PAY_SUCC\","
                + "\"addrs\":[{\"addr\":\"东村\"}]}]}");
        backend.data("cut/demand/detail", "{\"id\":\"d1\",\"crop\":\"水稻\",\"serviceItem\":\"收割\",\"quantity\":\"100\","
                + "\"qtyUnit\":\"亩\",\"mode\":\"SINGLE\",\"status\":\"PAY_SUCC\",\"bidNum\":\"1\",\"limitDays\":\"3\","
                + "\"addrs\":[{\"addr\":\"东村\",\"quantity\":\"100\",\"qtyUnit\":\"亩\"}]}");
        backend.data("cut/bid/queryWaitAgreeBidsOfDemand", "{\"rows\":[{\"id\":\"b1\",\"seller\":{\"nickname\":\"张师傅\"},"
                + "\"createTime\":\"2024-05-02 09:00:00\",\"status\":\"WAIT_AGREE\",\"price\":\"80\",\"priceUnit\":\"元/亩\","
                + "\"quantity\":\"100\",\"qtyUnit\":\"亩\"}]}");

        TaskManageActivity hub = start(TaskManageActivity.class, new Intent());
        // Waits for the visibility flags request first, so the entry tapped next has already had
        // its visibility applied.
        waitForRequest("base/bizbase/hideOrDisplay");
        tap(hub.findViewById(R.id.act_task_manage_my_machine_reserve));
        MyServiceDemandActivity list = start(MyServiceDemandActivity.class,
                nextStarted(hub, MyServiceDemandActivity.class));
        // The row title is crop, service item, quantity and unit joined by slashes: 水稻/收割/100亩.
        waitForText(list, "水稻/收割/100亩");
        // The list request must carry the member value m1.
        assertTrue(backend.last("cut/demand/my").body.contains("m1"));
        // The demand status PAY_SUCC is shown as 投标中 both in the list and on the details screen.
        assertTrue(find(list.getWindow().getDecorView(), "投标中") != null);

        clickRow(list.findViewById(R.id.mRecyclerView), 0);
        Intent open = nextStarted(list, OrderDetailsServiceActivity.class);
        // The tapped row passes its demand id d1 as BID_INVITING_ID, and the details then use d1
        // to fetch the waiting quotes.
        assertEquals("d1", open.getStringExtra(OrderDetailsServiceActivity.BID_INVITING_ID));
        OrderDetailsServiceActivity details = start(OrderDetailsServiceActivity.class, open);
        waitForText(details, "张师傅");
        // bidNum 1 becomes the sentence telling how many providers have quoted.
        assertEquals("共有1位服务商为您报价", text(details, R.id.act_order_details_bid_num));
        assertEquals("投标中", text(details, R.id.act_order_details_status));
        // The waiting quote shows price and price unit joined (80元/亩) and offers 同意报价.
        assertTrue(find(details.getWindow().getDecorView(), "80元/亩") != null);
        assertTrue(find(details.getWindow().getDecorView(), "同意报价") != null);
        assertTrue(backend.last("cut/bid/queryWaitAgreeBidsOfDemand").body.contains("d1"));
    }

    @Test
    public void purchaseDemandListOpensTheDemandWithItsQuotes() throws Exception {
        backend.data("mat/demand/my", "{\"rows\":[{\"id\":\"p1\",\"category\":\"FERTILIZER\",\"name\":\"复合肥\","
                + "\"quantity\":\"20\",\"qtyUnit\":\"吨\",\"createTime\":\"2024-05-01 08:30:15\",\"status\":\"PAY_SUCC\","
                + "\"payMode\":\"REACH_PAY\",\"addr\":\"东村\"}]}");
        backend.data("mat/demand/detail", "{\"id\":\"p1\",\"category\":\"FERTILIZER\",\"name\":\"复合肥\",\"quantity\":\"20\","
                + "\"qtyUnit\":\"吨\",\"mode\":\"SINGLE\",\"status\":\"PAY_SUCC\",\"bidNum\":\"1\",\"payMode\":\"REACH_PAY\"}");
        backend.data(PURCHASE_WAIT_AGREE, "{\"rows\":[{\"id\":\"q1\",\"seller\":{\"nickname\":\"农资店\"},"
                + "\"createTime\":\"2024-05-02 09:00:00\",\"status\":\"WAIT_AGREE\",\"buyerStatus\":\"WAIT_AGREE\","
                + "\"bidPrices\":[{\"brand\":\"金正大\",\"component\":\"15:15:15\",\"price\":\"2800\",\"priceUnit\":\"元/吨\"}]}]}");

        MyPurchaseDemandActivity list = start(MyPurchaseDemandActivity.class, new Intent());
        // The category FERTILIZER is shown as 化肥 in the title, and the pay mode REACH_PAY as 货到付清.
        waitForText(list, "化肥/复合肥/20吨");
        assertTrue(find(list.getWindow().getDecorView(), "货到付清") != null);

        clickRow(list.findViewById(R.id.mRecyclerView), 0);
        OrderDetailsPurchaseActivity details = start(OrderDetailsPurchaseActivity.class,
                nextStarted(list, OrderDetailsPurchaseActivity.class));
        waitForText(details, "农资店");
        assertEquals("化肥/复合肥/20吨", text(details, R.id.act_order_details_title));
        // Each quoted price lists its brand prefixed with 品牌：, and a waiting quote offers 同意.
        assertTrue(find(details.getWindow().getDecorView(), "品牌：金正大") != null);
        assertTrue(find(details.getWindow().getDecorView(), "同意") != null);
    }

    @Test
    public void hubShowsOnlyTheEntriesTheServerAllowsAndSendsGuestsToLogin() throws Exception {
        // Only two flags are given: the machine-service entry is hidden and the fertilizer entry
        // stays visible.
        backend.data("base/bizbase/hideOrDisplay", "{\"showCutDemand\":false,\"showMatDemand\":true}");
        TaskManageActivity hub = start(TaskManageActivity.class, new Intent());
        // Visibility changes only after the flags response arrives, hence the wait instead of an
        // immediate check.
        waitFor(() -> hub.findViewById(R.id.act_task_manage_my_machine_reserve).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.act_task_manage_fertilizer_demand).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.null_group_tv).getVisibility());

        // Logging out after the hub has loaded makes the next tap run as a guest.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        tap(hub.findViewById(R.id.act_task_manage_fertilizer_demand));
        nextStarted(hub, LoginActivity.class);
        // The login screen must be the only activity started; no demand list is queued after it.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void aFailedListShowsTheServersMessageAndTheEmptyView() throws Exception {
        // A non-success code with a message: the list must toast that message and show its empty
        // layout.
        backend.code("cut/demand/my", "9999", "服务繁忙");
        MyServiceDemandActivity list = start(MyServiceDemandActivity.class, new Intent());
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void cancellingADemandInBiddingSendsTheCancelAndReloads() throws Exception {
        // bidNum 0 with status PAY_SUCC; the test expects 取消 in the title bar's right-hand view
        // once this detail has loaded.
        backend.data("cut/demand/detail", "{\"id\":\"d1\",\"crop\":\"水稻\",\"serviceItem\":\"收割\",\"mode\":\"SINGLE\","
                + "\"status\":\"PAY_SUCC\",\"bidNum\":\"0\"}");
        Intent open = new Intent();
        open.putExtra(OrderDetailsServiceActivity.BID_INVITING_ID, "d1");
        OrderDetailsServiceActivity details = start(OrderDetailsServiceActivity.class, open);
        // Waiting for 取消 ensures the detail has loaded before tv_right is tapped.
        waitForText(details, "取消");
        tap(details.findViewById(R.id.tv_right));
        // The cancel request carries the demand id d1 and m1, and a success toast follows.
        BackendServer.Sent cancel = waitForRequest("cut/demand/cancel");
        assertTrue(cancel.body.contains("d1"));
        assertTrue(cancel.body.contains("m1"));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}

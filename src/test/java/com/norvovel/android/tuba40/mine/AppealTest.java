/*
 * Tests the appeal screens: my appeals with their codes turned into labels, filing a new appeal,
 * and two cases of the order chooser. Filing runs two activities by hand. The test captures the
 * chooser intent that the form starts for a result, starts ComplaintChildActivity with it, reads
 * its result intent, and passes that back to the form with receiveResult. CUT_ORDER is the
 * production-bid order used by both the appeal list reply and the chooser reply. pick drives the
 * form's drop-downs the way a tap does.
 */
package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.ComplaintChildActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyAppealActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyWantAppealActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Appeals: my appeals, the order to appeal picked from the complaint lists, and filing it.
 */
public class AppealTest extends MineScreenTest {

    /**
     * One production-bid order with deposits of 200 and 300; after it is picked, the form's refund
     * field reads 500.0.
     */
    private static final String CUT_ORDER = "{\"id\":\"21\",\"contr\":{\"crop\":\"小麦\",\"serviceItem\":\"收割\","
            + "\"quantity\":\"20\",\"qtyUnit\":\"亩\",\"planDateFrom\":\"2024-06-01\",\"planDateTo\":\"2024-06-03\","
            + "\"bidDpst\":200,\"demandDpst\":300,\"seller\":{\"id\":8}},\"addrs\":[{\"addr\":\"一组东头\"}]}";

    @Test
    public void myAppealsShowReasonRefundAndStatus() throws Exception {
        login();
        // An appeal row with the codes CUT_BID, OBTAIN_DEPOSIT and REQING; the screen must show
        // labels for these codes and show the amount with a currency sign.
        backend.data("base/appeal/query", "{\"rows\":[{\"id\":\"11\",\"bizType\":\"CUT_BID\","
                + "\"category\":\"OBTAIN_DEPOSIT\",\"reason\":\"对方未履约\",\"expln\":\"没来收割\",\"amount\":\"500\","
                + "\"status\":\"REQING\",\"bizInfo\":" + CUT_ORDER + "}]}");
        // The cast selects the start overload that takes a Bundle; null means no extras are added.
        MyAppealActivity appeals = start(MyAppealActivity.class, (Bundle) null);

        waitForText(appeals, "对方未履约");
        String text = shown(appeals);
        assertTrue(text.contains("¥500"));
        assertTrue(text.contains("申诉中"));
        assertTrue(text.contains("生产投标"));

        appeals.findViewById(R.id.act_my_appeal_add).performClick();
        // The add button opens the filing form.
        assertEquals(MyWantAppealActivity.class.getName(), nextStarted(appeals).getComponent().getClassName());
    }

    @Test
    public void fileAnAppealAgainstAPickedOrder() throws Exception {
        login();
        // The options reply has one business type, one category and one reason, so row 0 is the
        // only choice in each drop-down; the path must match the app's request exactly.
        backend.data("base/appeal/getAppealOptoins", "{\"BIZTYPES\":[{\"label\":\"生产投标\",\"code\":\"CUT_BID\"}],"
                + "\"CATEGORY\":[{\"label\":\"获赔定金\",\"code\":\"OBTAIN_DEPOSIT\"}],"
                + "\"REASON\":{\"children\":[{\"title\":\"对方未履约\",\"code\":\"R1\"}]}}");
        MyWantAppealActivity appeal = start(MyWantAppealActivity.class, (Bundle) null);
        // The test waits for the request and then settles, so the options are applied and the
        // click guard will accept the next tap.
        waitForRequest("base/appeal/getAppealOptoins");
        settle();

        // the harmless mistake: sending before choosing anything
        appeal.findViewById(R.id.tv_right).performClick();
        // The category is the first field checked, so an untouched form gets this toast.
        assertEquals("申诉类别未选择", ShadowToast.getTextOfLatestToast());
        settle();

        pick(appeal, R.id.act_my_want_appeal_sslb, 0);
        // The order field starts the chooser for a result and passes the chosen business type's
        // label as apply_type.
        appeal.findViewById(R.id.act_my_want_appeal_ssorder).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(appeal).getNextStartedActivityForResult();
        // The label decides which bill list the chooser queries; the auction test switches it with
        // a different label.
        assertEquals("生产投标", chooser.intent.getStringExtra("apply_type"));

        // the complaint list of production bids: pick the order and confirm
        backend.data("cut/bid/queryCutAppealBills", "{\"rows\":[" + CUT_ORDER + "]}");
        ComplaintChildActivity orders = start(ComplaintChildActivity.class, chooser.intent);
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        // The test waits for the adapter to hold the one order, then settles so the row is laid
        // out and can take a click.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        // Tapping the row selects it; tv_right confirms, finishes the chooser and sets its result
        // intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        orders.findViewById(R.id.tv_right).performClick();
        assertTrue(orders.isFinishing());
        Intent picked = shadowOf(orders).getResultIntent();
        // The chooser's result is passed back to the form as if it had returned, which fills the
        // refund from the picked order.
        shadowOf(appeal).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        assertEquals("500.0", ((EditText) appeal.findViewById(R.id.act_my_want_appeal_refund)).getText().toString());

        pick(appeal, R.id.act_my_want_appeal_sq, 0);
        pick(appeal, R.id.act_my_want_appeal_ssyy, 0);
        ((EditText) appeal.findViewById(R.id.act_my_want_appeal_describe)).setText("没来收割");
        appeal.findViewById(R.id.tv_right).performClick();

        waitForToast("申诉成功，等待审核");
        // bizId and bizType are sent in the query string, while the member id goes in the body.
        String query = backend.last("base/appeal/add").query;
        assertTrue(query.contains("bizId=21"));
        assertTrue(query.contains("bizType=CUT_BID"));
        assertTrue(backend.last("base/appeal/add").body.contains("mid=" + USER_ID));
    }

    @Test
    public void emptyComplaintListSaysThereIsNothingToPick() throws Exception {
        login();
        backend.data("cut/bid/queryCutAppealBills", "{\"rows\":[]}");
        Bundle bundle = new Bundle();
        bundle.putString("apply_type", "生产投标");
        ComplaintChildActivity orders = start(ComplaintChildActivity.class, bundle);
        waitForRequest("cut/bid/queryCutAppealBills");
        settle();
        // Confirming with no order shows this toast instead of finishing with a result.
        orders.findViewById(R.id.tv_right).performClick();
        assertEquals("没有可选择订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void auctionOrderWithoutPicturesIsListed() throws Exception {
        login();
        // An auction order whose nears array is empty; it must still be listed.
        backend.data("auc/buy/queryAucAppealBills", "{\"rows\":[{\"id\":\"31\",\"aucSell\":{\"name\":\"玉米\","
                + "\"auctionType\":\"ASSURE\",\"storgeType\":\"STORE\",\"startingPrice\":\"7000\","
                + "\"priceUnit\":\"元/吨\",\"quantity\":\"5\",\"qtyUnit\":\"吨\",\"addr\":\"村粮站\",\"nears\":[]},"
                + "\"aucContract\":{\"sellDpst\":\"100\",\"seller\":{\"id\":8}}}]}");
        Bundle bundle = new Bundle();
        // This label makes the chooser query the auction bill endpoint instead of the
        // production-bid one.
        bundle.putString("apply_type", "农产品竞拍");
        ComplaintChildActivity orders = start(ComplaintChildActivity.class, bundle);
        // The title joins the name and the labels of ASSURE and STORE with slashes.
        waitForText(orders, "玉米/担保卖/已收在家");
        assertTrue(shown(orders).contains("村粮站"));
    }

    /** Opens one of the form's drop-downs and picks a row, as a tap would. */
    private static void pick(Activity screen, int field, int row) {
        // settle before the click, so the guard accepts it even right after another tap on the
        // form.
        settle();
        screen.findViewById(field).performClick();
        // the form's drop-down is androidx's ListPopupWindow, shown as a PopupWindow holding its list
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view is the list itself, so clicking its row picks the value; the
        // settle that follows applies the choice.
        shadowOf((ListView) popup.getContentView()).performItemClick(row);
        settle();
    }
}

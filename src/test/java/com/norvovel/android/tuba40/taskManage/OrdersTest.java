/*
 * Covers the buyer's view of quotes on a service demand after they leave the waiting state, plus
 * the accept and evaluate screens reached from them. The details screen requests the waiting
 * quotes and, separately, one query per later state (AGREED, EFFECTED, INVALID), each shown in its
 * own fragment tab. The first test accepts finished work on the check screen, which derives the
 * amount from the actual quantity and the unit price. The second opens the evaluation screen,
 * which needs both text and a grade before posting.
 */
package com.norvovel.android.tuba40.taskManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.CheckAcceptActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.PublishEvaluateActivity;
import com.norvovel.android.tuba40.allFragment.taskManage.OrderDetailsServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * Orders: the quotes of a demand by state (one tab each), accepting finished work and evaluating
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrdersTest extends TaskManageTestBase {

    /**
     * Shared demand detail for both tests: status PAY_SUCC with one quote.
     */
    private static final String DEMAND = "{\"id\":\"d1\",\"crop\":\"水稻\",\"serviceItem\":\"收割\",\"quantity\":\"100\","
            + "\"qtyUnit\":\"亩\",\"mode\":\"SINGLE\",\"status\":\"PAY_SUCC\",\"bidNum\":\"1\","
            + "\"planDateFrom\":\"2024-06-01\",\"planDateTo\":\"2024-06-05\"}";

    @Test
    public void eachTabAsksForItsStateAndFinishedWorkIsAccepted() throws Exception {
        backend.data("cut/demand/detail", DEMAND);
        // An empty waiting list keeps the single quote out of the waiting tab; it comes only from
        // the per-state query.
        backend.data("cut/bid/queryWaitAgreeBidsOfDemand", "{\"rows\":[]}");
        backend.data("cut/bid/queryUnWaitAgreeBidsOfDemand", "{\"rows\":[{\"id\":\"b1\",\"seller\":{\"nickname\":\"张师傅\"},"
                + "\"createTime\":\"2024-05-02 09:00\",\"status\":\"EFFECTED\",\"buyerStatus\":\"EFFECTED\","
                + "\"price\":\"80\",\"priceUnit\":\"元/亩\",\"quantity\":\"100\",\"qtyUnit\":\"亩\"}]}");
        Intent open = new Intent();
        open.putExtra(OrderDetailsServiceActivity.BID_INVITING_ID, "d1");
        OrderDetailsServiceActivity details = start(OrderDetailsServiceActivity.class, open);
        // One request per later state is expected, so the test waits until exactly three have been
        // sent before checking the body of each.
        waitFor(() -> backend.sent().stream().filter(s -> s.path.equals("cut/bid/queryUnWaitAgreeBidsOfDemand")).count() == 3);
        for (String state : new String[]{"AGREED", "EFFECTED", "INVALID"}) {
            assertTrue(state, backend.sent().stream().anyMatch(s -> s.path.equals("cut/bid/queryUnWaitAgreeBidsOfDemand")
                    && s.body.contains("status=" + state) && s.body.contains("demandId=d1")));
        }
        assertTrue(backend.last("cut/bid/queryWaitAgreeBidsOfDemand").body.contains("demandId=d1"));

        // The same row answers every state query, and the test looks for 去验收 in the tab at index
        // 2; the wait covers the asynchronous fill of that fragment.
        waitFor(() -> find(tab(details, OrderDetailsServiceFragment.class, 2), "去验收") != null);
        click(tab(details, OrderDetailsServiceFragment.class, 2), "去验收");
        Intent accept = nextStarted(details, CheckAcceptActivity.class);

        CheckAcceptActivity check = start(CheckAcceptActivity.class, accept);
        // The check screen shows the service item, the seller nickname and the quote text taken
        // from the tapped quote.
        assertEquals("收割", text(check, R.id.act_check_accept_service_item));
        assertEquals("张师傅", text(check, R.id.act_check_accept_name));
        assertEquals("80元/亩", text(check, R.id.act_check_accept_quote));

        // no quantity yet: nothing is sent
        tap(check.findViewById(R.id.act_check_accept_submit));
        assertEquals("实际数量不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("cut/bid/inspected"));

        ((EditText) check.findViewById(R.id.act_check_accept_actual_num)).setText("95");
        // Actual quantity 95 times unit price 80 gives 7600.00 on screen.
        assertEquals("7600.00", text(check, R.id.act_check_accept_total_price));
        tap(check.findViewById(R.id.act_check_accept_submit));
        String sent = URLDecoder.decode(waitForRequest("cut/bid/inspected").body, "UTF-8");
        assertTrue(sent, sent.contains("bidId=b1"));
        assertTrue(sent, sent.contains("mid=m1"));
        assertTrue(sent, sent.contains("quantity=95"));
        // The same total goes out unformatted, as 7600.0, while the quantity goes out as 95.
        assertTrue(sent, sent.contains("amount=7600.0"));
        waitFor(check::isFinishing);
        assertEquals("验收成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAcceptedQuoteIsEvaluatedWithTextAndGrade() throws Exception {
        backend.data("cut/demand/detail", DEMAND);
        backend.data("cut/bid/queryWaitAgreeBidsOfDemand", "{\"rows\":[]}");
        // Status INSPECTED puts 去评价 on the quote; the test reaches it through the tab at index 1.
        backend.data("cut/bid/queryUnWaitAgreeBidsOfDemand", "{\"rows\":[{\"id\":\"b1\",\"seller\":{\"nickname\":\"张师傅\"},"
                + "\"createTime\":\"2024-05-02 09:00\",\"status\":\"INSPECTED\",\"buyerStatus\":\"INSPECTED\","
                + "\"price\":\"80\",\"priceUnit\":\"元/亩\",\"quantity\":\"100\",\"qtyUnit\":\"亩\"}]}");
        Intent open = new Intent();
        open.putExtra(OrderDetailsServiceActivity.BID_INVITING_ID, "d1");
        OrderDetailsServiceActivity details = start(OrderDetailsServiceActivity.class, open);
        waitFor(() -> find(tab(details, OrderDetailsServiceFragment.class, 1), "去评价") != null);
        click(tab(details, OrderDetailsServiceFragment.class, 1), "去评价");
        Intent evaluate = nextStarted(details, PublishEvaluateActivity.class);
        // The evaluation screen is told the business type CUT_BID through its extras.
        assertEquals("CUT_BID", evaluate.getStringExtra(PublishEvaluateActivity.BIZ_TYPE));

        PublishEvaluateActivity publish = start(PublishEvaluateActivity.class, evaluate);
        ((EditText) publish.findViewById(R.id.act_publish_evaluate_content)).setText("干得不错");
        // Text alone is not enough: without a grade the screen toasts 评价级别未选择 and posts nothing.
        tap(publish.findViewById(R.id.tv_right));
        assertEquals("评价级别未选择", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("base/eval/add"));

        tap(publish.findViewById(R.id.act_publish_evaluate_rb_good));
        tap(publish.findViewById(R.id.tv_right));
        String sent = waitForRequest("base/eval/add").body;
        assertTrue(sent.contains("CUT_BID"));
        assertTrue(sent.contains("BUYER"));
        assertTrue(sent.contains("干得不错"));
        // The multipart body must have a part named grade whose value is 2 after the good grade is
        // picked; (?s) lets the dots cross line breaks, and the lazy match stops at the first
        // blank line after the part header.
        assertTrue(sent, sent.matches("(?s).*name=\"grade\".*?\r\n\r\n2\r\n.*"));
        waitFor(publish::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
    }
}

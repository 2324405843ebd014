/*
 * Covers the seller's side of quotes and the buyer's price selection and quote confirmation. The
 * seller tests open a quote list or quote details, check which actions each status offers, and
 * cancel a purchase quote after a confirmation prompt. The price-selection test ticks two quoted
 * prices with quantities, checks the totals and deposits derived from the backend's ratios, then
 * expects a contract update and a hand-off to the deposit payment. The confirmation test agrees to
 * a service quote and follows a second prompt to payment, and the last two tests check how the
 * screens react when the quote cannot be loaded.
 */
package com.norvovel.android.tuba40.taskManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.BidConfirmServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteAllPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SelectQuotePriceActivity;
import com.norvovel.android.tuba40.allFragment.taskManage.MinePurchaseBidItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * Quotes: the seller's own quotes and their details (purchase and service), choosing the quoted
 * prices of a purchase, and confirming a service quote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuotesTest extends TaskManageTestBase {

    /**
     * Form-encoded bodies escape non-ASCII text and separators, so bodies are decoded before
     * substring checks.
     */
    private static String decoded(String body) throws Exception {
        return URLDecoder.decode(body, "UTF-8");
    }

    @Test
    public void myPurchaseQuotesOpenTheQuoteDetailsAndCancelTheQuote() throws Exception {
        // One seller quote waiting for the buyer, on a purchase paid on delivery.
        backend.data("mat/bid/queryMyBids", "{\"rows\":[{\"bidId\":\"q1\",\"name\":\"复合肥\",\"quantity\":\"20\","
                + "\"qtyUnit\":\"吨\",\"sellerStatus\":\"WAIT_AGREE\",\"buyer\":{\"nickname\":\"李农户\"}}]}");
        backend.data("mat/bid/info", "{\"id\":\"q1\",\"status\":\"WAIT_AGREE\",\"sellerStatus\":\"WAIT_AGREE\","
                + "\"sellerFlows\":[{\"code\":\"WAIT_AGREE\",\"label\":\"待同意\"}],"
                + "\"matDemand\":{\"id\":\"p1\",\"buyer\":{\"nickname\":\"李农户\"},\"category\":\"FERTILIZER\","
                + "\"name\":\"复合肥\",\"brand\":\"不限\",\"quantity\":\"20\",\"qtyUnit\":\"吨\",\"payMode\":\"REACH_PAY\"},"
                + "\"contr\":{\"totalQty\":\"20\",\"qtyUnit\":\"吨\",\"totalAmount\":\"56000\",\"payMode\":\"REACH_PAY\","
                + "\"bidPrices\":[{\"brand\":\"金正大\",\"component\":\"15:15:15\",\"price\":\"2800\",\"spec\":\"吨\"}]}}");

        QuoteAllPurchaseActivity all = start(QuoteAllPurchaseActivity.class, new Intent());
        // The list row combines the status label and an explanation of the wait.
        waitForText(all, "待同意,等待对方同意报价");
        // The first tab asks for WAIT_AGREE quotes of member m1.
        assertTrue(backend.sent().stream().anyMatch(s -> s.path.equals("mat/bid/queryMyBids")
                && s.body.contains("status=WAIT_AGREE") && s.body.contains("mid=m1")));
        // The list sits inside the tab at index 0, so the RecyclerView is found through that
        // fragment, not through the activity.
        RecyclerView list = tab(all, MinePurchaseBidItemFragment.class, 0).findViewById(R.id.mRecyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted(all, QuoteDetailsPurchaseActivity.class);
        assertEquals("q1", open.getStringExtra(QuoteDetailsPurchaseActivity.QUOTE_ID));

        QuoteDetailsPurchaseActivity details = start(QuoteDetailsPurchaseActivity.class, open);
        waitForText(details, "李农户");
        assertEquals("待同意", text(details, R.id.act_quote_details_purchase_task_status));
        assertEquals("货到付清", text(details, R.id.act_quote_details_purchase_pay_mode));
        // The contract's totalAmount 56000 is shown with two decimals.
        assertEquals("56000.00", text(details, R.id.act_quote_details_purchase_list_total));
        View root = details.getWindow().getDecorView();
        assertTrue(find(root, "报价表") != null);
        // This waiting, pay-on-delivery quote shows its price table but no signing action.
        assertNull(find(root, "签字"));

        // Cancelling requires confirming a prompt; the request then carries bidId q1 and mid m1.
        click(root, "取消报价");
        confirmPrompt();
        String cancel = decoded(waitForRequest("mat/bid/cancel").body);
        assertTrue(cancel.contains("bidId=q1"));
        assertTrue(cancel.contains("mid=m1"));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAgreedServiceQuoteOffersEvidenceDepositAndCancelOnly() throws Exception {
        // An agreed service quote whose buyer deposit is paid while the seller deposit is still
        // WAIT_PAY.
        backend.data("cut/bid/info", "{\"id\":\"b1\",\"status\":\"AGREED\",\"sellerStatus\":\"AGREED\","
                + "\"price\":\"80\",\"priceUnit\":\"元/亩\",\"quantity\":\"100\",\"qtyUnit\":\"亩\","
                + "\"demand\":{\"id\":\"d1\",\"serviceItem\":\"收割\",\"crop\":\"水稻\",\"quantity\":\"100\",\"qtyUnit\":\"亩\","
                + "\"buyer\":{\"nickname\":\"李农户\"}},"
                + "\"contr\":{\"demandDpst\":\"200\",\"demandDpstStatus\":\"PAY_SUCC\",\"bidDpst\":\"100\","
                + "\"bidDpstStatus\":\"WAIT_PAY\"}}");
        Intent open = new Intent();
        open.putExtra(QuoteDetailsServiceActivity.QUOTE_ID, "b1");
        QuoteDetailsServiceActivity details = start(QuoteDetailsServiceActivity.class, open);
        waitForText(details, "李农户");
        View root = details.getWindow().getDecorView();
        // Evidence, deposit and cancel must be offered, and neither modifying the quote nor
        // evaluating it.
        assertTrue(find(root, "现场取证") != null);
        assertTrue(find(root, "交保证金") != null);
        assertTrue(find(root, "取消报价") != null);
        assertNull(find(root, "修改报价"));
        assertNull(find(root, "去评价"));
    }

    @Test
    public void choosingPricesComputesTotalsAndSendsTheContract() throws Exception {
        // Two prices: 100.5 per ton at version 2 and 98 per ton at version 1, with buyer ratio 0.1
        // and seller ratio 0.05.
        backend.data("mat/bid/getPricesByBidId", "{\"ratio\":{\"MAT_DEMAND_BASE_DEPOSIT_RATIO\":\"0.1\","
                + "\"MAT_BID_BASE_DEPOSIT_RATIO\":\"0.05\"},\"prices\":["
                + "{\"id\":\"12\",\"brand\":\"金正大\",\"component\":\"15:15:15\",\"price\":\"100.5\",\"priceUnit\":\"元/吨\",\"version\":\"2\"},"
                + "{\"id\":\"15\",\"brand\":\"史丹利\",\"component\":\"45%\",\"price\":\"98\",\"priceUnit\":\"元/吨\",\"version\":\"1\"}]}");
        // The bundle carries the mode "choose_bid", the bid id q1, the contract id c1 (expected as
        // id in the update) and the order id DC1.
        Intent open = new Intent().putExtras(SelectQuotePriceActivity.getBundle("choose_bid", "q1", "c1", "DC1"));
        SelectQuotePriceActivity select = start(SelectQuotePriceActivity.class, open);
        waitForText(select, "金正大");
        // The price unit 元/吨 is shown as 吨 beside the quantity total.
        assertEquals("吨", text(select, R.id.act_select_quote_price_unit));

        // nothing chosen yet: the screen says so and sends nothing
        tap(select.findViewById(R.id.act_select_quote_price_pay_deposit));
        assertEquals("请选择产品并输入数量", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("mat/contr/update"));

        RecyclerView rows = select.findViewById(R.id.act_select_quote_price_rv);
        choose(rows, 0, "30");
        choose(rows, 1, "10");
        // Quantities 30 and 10 add up to 40.
        assertEquals("40", text(select, R.id.act_select_quote_price_num));
        // 30 times 100.5 is 3015 and 10 times 98 is 980, for 3995.00; the buyer deposit is 3995
        // times 0.1, or 399.50, and the seller deposit 3995 times 0.05, or 199.75.
        assertEquals("3995.00", text(select, R.id.act_select_quote_price_total));
        assertEquals("399.50", text(select, R.id.act_select_quote_price_buyer_money));
        assertEquals("199.75", text(select, R.id.act_select_quote_price_seller_money));

        tap(select.findViewById(R.id.act_select_quote_price_pay_deposit));
        String sent = decoded(waitForRequest("mat/contr/update").body);
        assertTrue(sent, sent.contains("id=c1"));
        assertTrue(sent, sent.contains("totalAmount=3995.00"));
        assertTrue(sent, sent.contains("demandDpst=399.50"));
        // Each ticked price becomes id, quantity, price unit and version joined by dashes, and the
        // entries are joined by commas in row order.
        assertTrue(sent, sent.contains("selectedPriceInfo=12-30-元/吨-2,15-10-元/吨-1"));
        waitFor(() -> select.isFinishing());
        Intent pay = nextStarted(select, OrderPayActivity.class);
        // The payment screen is told it is a purchase margin and gets the buyer deposit as its
        // fee.
        assertEquals("pay_purchase_margin", pay.getStringExtra(OrderPayActivity.FLAG));
        assertEquals("399.50", pay.getStringExtra(OrderPayActivity.PAY_FEE));
    }

    private static void choose(RecyclerView rows, int position, String num) throws Exception {
        // Scrolling first lets a row that may be off screen get a holder before the wait.
        rows.scrollToPosition(position);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        tap(rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.act_select_quote_price_item_cb_linear));
        // The holder is fetched again after the tap rather than reused, so the quantity goes into
        // the row currently bound at that position.
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        EditText field = rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.act_select_quote_price_item_num);
        field.setText(num);
    }

    @Test
    public void confirmingAServiceQuoteAgreesAndOffersTheDeposit() throws Exception {
        backend.data("cut/bid/info", "{\"id\":\"b1\",\"status\":\"WAIT_AGREE\",\"buyerStatus\":\"WAIT_AGREE\","
                + "\"buyerFlows\":[{\"code\":\"WAIT_AGREE\",\"label\":\"待同意\"}],"
                + "\"seller\":{\"nickname\":\"张师傅\"},\"price\":\"80\",\"priceUnit\":\"元/亩\",\"quantity\":\"100\","
                + "\"qtyUnit\":\"亩\"}");
        // The agree response supplies the buyer deposit 200 and the payment code DC9 used after
        // the second prompt.
        backend.data("cut/bid/agree", "{\"contr\":{\"bidId\":\"b1\",\"demandDpst\":\"200\",\"demandDpstCode\":\"DC9\"}}");
        Intent open = new Intent();
        open.putExtra(BidConfirmServiceActivity.BID_ID, "b1");
        BidConfirmServiceActivity confirm = start(BidConfirmServiceActivity.class, open);
        waitForText(confirm, "张师傅");
        assertEquals("待同意", text(confirm, R.id.act_bid_confirm_service_task_status));
        assertEquals("80元/亩", text(confirm, R.id.act_bid_confirm_service_quote));

        // Agreeing takes two confirmations: one before the agree request, and one in the dialog
        // offering to pay the deposit.
        click(confirm.getWindow().getDecorView(), "同意报价");
        confirmPrompt();
        String agree = decoded(waitForRequest("cut/bid/agree").body);
        assertTrue(agree, agree.contains("b1"));
        // The second confirmation must wait until the deposit dialog with the 200 amount is
        // showing, or confirmPrompt could act on the first dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即前往支付保证金200元？") != null);
        confirmPrompt();
        Intent pay = nextStarted(confirm, OrderPayActivity.class);
        assertEquals("pay_service_margin", pay.getStringExtra(OrderPayActivity.FLAG));
        assertEquals("DC9", pay.getStringExtra(OrderPayActivity.ORDER_ID));
        // The fee is passed as the server sent it, 200, without the two-decimal formatting used on
        // the purchase screens.
        assertEquals("200", pay.getStringExtra(OrderPayActivity.PAY_FEE));
    }

    @Test
    public void aServiceQuoteThatFailedToLoadIgnoresATapOnItsTrace() throws Exception {
        // A failed load must toast the server message and leave the screen open.
        backend.code("cut/bid/info", "9999", "记录没有找到");
        Intent open = new Intent();
        open.putExtra(BidConfirmServiceActivity.BID_ID, "b1");
        BidConfirmServiceActivity confirm = start(BidConfirmServiceActivity.class, open);
        waitFor(() -> "记录没有找到".equals(ShadowToast.getTextOfLatestToast()));
        // the tap is ignored and the screen stays
        tap(confirm.findViewById(R.id.act_bid_confirm_service_task_linear));
        assertTrue(!confirm.isFinishing());
    }

    @Test
    public void aQuoteThatIsGoneClosesItsDetails() throws Exception {
        // Unlike the service confirmation screen, the purchase details close themselves when the
        // quote cannot be loaded, after toasting the server message.
        backend.code("mat/bid/info", "9999", "记录没有找到");
        Intent open = new Intent();
        open.putExtra(QuoteDetailsPurchaseActivity.QUOTE_ID, "gone");
        QuoteDetailsPurchaseActivity details = start(QuoteDetailsPurchaseActivity.class, open);
        waitFor(details::isFinishing);
        assertEquals("记录没有找到", ShadowToast.getTextOfLatestToast());
    }
}

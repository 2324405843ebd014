/*
 * Opens the message screen and its message lists, either logged in from Steps.ME or logged out,
 * and reads what the rows show. Unread counts come from a JSON cache written under info_websocket
 * before the screen starts; the lists come from the local BackendServer. The first screen's
 * RecyclerView is measured and laid out by hand so its rows exist, and rows are tapped through
 * their row view. The content screen's list is read through the ListView's adapter.
 */
package com.norvovel.android.tuba40.account;

import static com.norvovel.android.tuba40.account.Steps.login;
import static com.norvovel.android.tuba40.account.Steps.next;
import static com.norvovel.android.tuba40.account.Steps.settle;
import static com.norvovel.android.tuba40.account.Steps.start;
import static com.norvovel.android.tuba40.account.Steps.until;
import static com.norvovel.android.tuba40.account.Steps.value;
import static com.norvovel.android.tuba40.account.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.message.MessageContentActivity;
import com.norvovel.android.tuba40.allActivity.mine.AccountBillDetailActivity;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.torvelio.base.utils.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/**
 * Messages: the two kinds with their unread counts from the websocket cache, the list of one
 * kind from the server, and a message that opens where it points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MessageTest {

    /**
     * Two kinds, each with its latest message. NOTICE has 3 unread and RELATION has 120, which the
     * screen shows as 99+.
     */
    private static final String CACHE = "{\"total\":123,\"infos\":["
            + "{\"category\":\"NOTICE\",\"num\":3,\"msg\":{\"id\":1,\"title\":\"钱包入账\",\"createTime\":\"2024-05-01 10:00:00\"}},"
            + "{\"category\":\"RELATION\",\"num\":120,\"msg\":{\"id\":2,\"title\":\"新的需求\",\"createTime\":\"2024-05-02 11:00:00\"}}]}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Steps.begin();
    }

    @After
    public void tearDown() throws Exception {
        Steps.end(backend);
    }

    /** The laid-out list of the message screen. */
    private View list(MessageActivity screen) {
        // A RecyclerView adds its row views only during layout, so it is measured at exactly
        // 1080x1920 and laid out at that size before rows are searched.
        View rows = screen.findViewById(R.id.view_easyrecycler);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** Taps the row that shows {@code text}. */
    private void tapRow(View list, String text) {
        View row = withText(list, text);
        // withText finds the text view; climbing to the direct child of the RecyclerView gives the
        // row itself, which is what gets clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling runs the work the click posted, such as starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsEachKindWithItsUnreadCount() {
        login(Steps.ME);
        // Written before the screen starts, so the cache is already there when the screen opens.
        ACache.get(RuntimeEnvironment.getApplication()).put("info_websocket", CACHE);
        MessageActivity screen = start(MessageActivity.class);
        View rows = list(screen);
        withText(rows, "钱包入账");
        withText(rows, "新的需求");
        withText(rows, "3");
        withText(rows, "99+");
        // The latest message's time is shown without its seconds.
        withText(rows, "2024-05-01 10:00");
    }

    @Test
    public void loggedOutTheRowsAskToLogIn() {
        MessageActivity screen = start(MessageActivity.class);
        View rows = list(screen);
        tapRow(rows, "通知消息");
        // Logged out, tapping a kind starts no screen; the rows show a request to log in instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        withText(rows, "请登录");
    }

    @Test
    public void opensTheNoticesAndAWalletMessageOpensItsBill() {
        login(Steps.ME);
        MessageActivity screen = start(MessageActivity.class);
        tapRow(list(screen), "通知消息");

        // The list answer is set before next builds the content screen that asks for it.
        backend.data("msg/listNotice", "{\"rows\":[{\"id\":\"5\",\"category\":\"NOTICE\",\"bizType\":\"WALLET_INCOME\","
                + "\"bizAttr\":\"id=55\",\"title\":\"钱包入账\",\"createTime\":\"2024-05-01 10:00:00\","
                + "\"info\":{\"transType\":\"IN\",\"amount\":\"8.5\",\"expln\":\"作业收入\",\"createTime\":\"2024-05-01\"},"
                + "\"sender\":{\"nickname\":\"系统\",\"headUrl\":\"\"}}]}");
        MessageContentActivity notices = next(screen, MessageContentActivity.class);
        ListView rows = notices.findViewById(R.id.view_pulltorefreshlayout);
        // Waits until the adapter holds the one row. The request sends the user's id as mid.
        until(() -> rows.getAdapter().getCount() == 1);
        assertEquals("7", value(backend, "msg/listNotice", "mid"));
        // getView with no convertView builds a fresh row to read, apart from the rows the ListView
        // shows.
        View row = rows.getAdapter().getView(0, null, rows);
        withText(row, "收款金额");
        // The row shows the wallet info: its amount, 8.5, with a currency sign.
        withText(row, "￥8.5");

        rows.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a wallet income notice opens the bill page, with the id taken from bizAttr
        // id=55.
        assertEquals("55", Steps.started(notices, AccountBillDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void theRelatedKindLoadsItsOwnListAndRowsOpenNothing() {
        login(Steps.ME);
        MessageActivity screen = start(MessageActivity.class);
        tapRow(list(screen), "与你相关");
        backend.data("msg/listRelation", "{\"rows\":[{\"id\":\"6\",\"category\":\"RELATION\",\"bizType\":\"WALLET_INCOME\","
                + "\"bizAttr\":\"id=56\",\"title\":\"入账\",\"info\":{\"transType\":\"IN\",\"amount\":\"1\"},"
                + "\"sender\":{\"nickname\":\"系统\"}}]}");
        MessageContentActivity related = next(screen, MessageContentActivity.class);
        ListView rows = related.findViewById(R.id.view_pulltorefreshlayout);
        until(() -> rows.getAdapter().getCount() == 1);
        // Only the related list is asked for; the notice path is never requested.
        assertNull(backend.last("msg/listNotice"));

        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        settle();
        // The same bizType in the related list opens nothing.
        assertNull(shadowOf(related).getNextStartedActivity());
    }
}

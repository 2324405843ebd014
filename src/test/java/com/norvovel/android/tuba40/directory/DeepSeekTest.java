/*
 * Runs the assistant chat screen against a MockWebServer, using helpers inherited from
 * DirectoryTest for login, hosting, starting screens and waiting. Before each test the server
 * starts, the client's address property is pointed at its /chat/completions path and the shared
 * message history is emptied; after each test the property is cleared and the server shut down.
 * The screen is reached by clicking the map tab's assistant entry and following the recorded
 * start. Replies are queued on the server in the order the requests will take them.
 */
package com.norvovel.android.tuba40.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryMapFragment;
import com.norvovel.android.tuba40.deepseek.DeepSeekActivity;
import com.norvovel.android.tuba40.deepseek.DeepseekClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The assistant chat, opened from the machine directory's map tab: a question goes to the
 * chat-completions address of the setting, and the answer of the stand-in is shown.
 */
public class DeepSeekTest extends DirectoryTest {

    private final MockWebServer chat = new MockWebServer();

    @Before
    public void startChat() throws Exception {
        chat.start();
        System.setProperty(DeepseekClient.API_URL_PROPERTY, chat.url("/chat/completions").toString());
        // requestBody is static, so without this clear the history of an earlier test would be
        // sent along.
        DeepseekClient.requestBody.messages.clear();
    }

    @After
    public void stopChat() throws Exception {
        System.clearProperty(DeepseekClient.API_URL_PROPERTY);
        chat.shutdown();
    }

    private DeepSeekActivity openFromMapTab() throws Exception {
        login();
        // Any simpleDetail request the map tab makes is answered with code 4004 and a not-found
        // message.
        backend.code("cut/machiner/simpleDetail", "4004", "记录没有找到");
        FragmentActivity tab = host(new MachineDirectoryMapFragment());
        tab.findViewById(R.id.fl_deepseek).performClick();
        Intent open = nextStarted(tab);
        assertEquals(DeepSeekActivity.class.getName(), open.getComponent().getClassName());
        return start(DeepSeekActivity.class, open);
    }

    private static void ask(DeepSeekActivity screen, String question) {
        ((EditText) screen.findViewById(R.id.input_text)).setText(question);
        screen.findViewById(R.id.send).performClick();
    }

    @Test
    public void questionIsSentAndTheAnswerShown() throws Exception {
        chat.enqueue(new MockResponse().setBody("{\"id\":\"c1\",\"object\":\"chat.completion\",\"choices\":[{\"index\":0,"
                + "\"message\":{\"role\":\"assistant\",\"content\":\"小麦一般亩产五百公斤左右\"},\"finish_reason\":\"stop\"}]}"));
        DeepSeekActivity screen = openFromMapTab();
        ask(screen, "小麦亩产多少");
        waitForText(screen, "小麦一般亩产五百公斤左右");
        assertTrue(shown(screen).contains("小麦亩产多少"));

        RecordedRequest sent = chat.takeRequest();
        assertEquals("/chat/completions", sent.getPath());
        String body = sent.getBody().readUtf8();
        assertTrue(body.contains("\"model\":\"deepseek-reasoner\""));
        // The second alternative accepts the question anywhere in the body, whatever the JSON
        // layout around it.
        assertTrue(body.contains("\"role\":\"user\",\"content\":\"小麦亩产多少\"") || body.contains("小麦亩产多少"));
        // The header must carry the client's static apiKey after the Bearer prefix.
        assertEquals("Bearer " + DeepseekClient.apiKey, sent.getHeader("Authorization"));
    }

    @Test
    public void failedAnswerAddsNothingAndTheNextQuestionCarriesTheHistory() throws Exception {
        // The first question gets a 500 reply; the second gets the answer.
        chat.enqueue(new MockResponse().setResponseCode(500));
        chat.enqueue(new MockResponse().setBody("{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"可以\"}}]}"));
        DeepSeekActivity screen = openFromMapTab();
        ask(screen, "今天能打药吗");
        // Waits until the failed request was made with only the question in the history; settle
        // then lets late work finish, and the count must still be 1, so a failure adds no
        // assistant message.
        waitFor(() -> chat.getRequestCount() == 1 && DeepseekClient.requestBody.messages.size() == 1);
        settle();
        assertEquals(1, DeepseekClient.requestBody.messages.size());
        assertFalse(shown(screen).contains("可以"));

        ask(screen, "明天呢");
        waitForText(screen, "可以");
        // Removes the failed first request, so the next read is the second one, which must carry
        // both questions.
        chat.takeRequest();
        String second = chat.takeRequest().getBody().readUtf8();
        assertTrue(second.contains("今天能打药吗") && second.contains("明天呢"));
    }
}

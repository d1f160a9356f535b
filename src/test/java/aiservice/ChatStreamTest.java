/*
 * Drives the app's chat path against AiServiceStandIn. Text is checked for sensitive words, a
 * WebSocket is opened with the login token, and a chat task is posted whose answer arrives in
 * streamed pieces ending with "[DONE]". Results arrive on other threads, so each call writes into
 * an AtomicReference through into(), and waitFor polls while running the main looper. startService
 * must run before the app starts. The word it registers is the one the third test expects to be
 * flagged.
 */
package aiservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braranor.boseai.ui.chat.ChatType;
import com.braranor.boseai.ui.chat.ChatUtils;
import com.braranor.boseai.ui.chat.model.ChatModel;
import com.braranor.boseai.ui.chat.model.WebSocketModel;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.ai.net.AiDataManager;
import app.ai.net.ChatStreamListener;
import app.ai.net.ResultCallback;
import app.ai.net.WebSocketManager;
import backend.BackendStandIn;
import growth.data.GrowthRepository;
import ads.server.AdServerStandIn;
import com.braranor.boseai.StartTest;
import user.session.UserSession;

/** A question goes through the app's AiDataManager and WebSocketManager to the AI-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatStreamTest {
    /**
     * Shared by the tests. The first test reads the points balance of its token from it.
     */
    private static AiServiceStandIn service;
    private static BackendStandIn backend;

    @BeforeClass
    public static void startService() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
        service = AiServiceStandIn.shared();
        backend = BackendStandIn.fresh();
        service.addSensitiveWord("赌博");
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, so about five seconds
     * at most. The final assert fails if the condition never came true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Both outcomes land in the same box, so waitFor can stop on either. An error becomes "error:"
     * plus the message, which the second test compares as a plain string.
     */
    private static <T> ResultCallback<T> into(AtomicReference<Object> box) {
        return new ResultCallback<T>() {
            @Override public void onSuccess(T data, long itemId) { box.set(data); }
            @Override public void onError(int code, String message) { box.set("error:" + message); }
        };
    }

    @Test
    public void questionIsCheckedSentAndAnsweredInStreamedPieces() throws Exception {
        String token = StartTest.logIn(backend, "13800138651");
        StartTest.await(GrowthRepository.INSTANCE.getTaskCompletion(1)); // the day's sign-in: 10 points
        String question = "今天适合出门吗";
        AtomicReference<Object> check = new AtomicReference<>();
        AiDataManager.Companion.getInstance().checkSensitiveWords(ChatUtils.INSTANCE.buildTextPayload(question), into(check));
        waitFor(() -> check.get() != null);
        // An empty list means no sensitive word was found in the question.
        assertTrue(((List<?>) check.get()).isEmpty());

        List<String> pieces = new ArrayList<>();
        WebSocketManager.INSTANCE.connect(token, new ChatStreamListener<String>() {
            @Override public void onMessage(String message) {
                // Each frame is parsed as WebSocketModel and only its inner data string is kept,
                // so the last piece is the "[DONE]" marker.
                pieces.add(new Gson().fromJson(message, WebSocketModel.class).getData().getData());
            }
        });
        // The chat task is posted only once the socket reports connected, since the answer comes
        // back over it.
        waitFor(() -> WebSocketManager.INSTANCE.getConnected());
        AtomicReference<Object> chat = new AtomicReference<>();
        String request = ChatUtils.INSTANCE.buildChatPayload(0, 0L, ChatType.CHAT, question, false);
        AiDataManager.Companion.getInstance().postChatTask(request, 7L, into(chat));
        waitFor(() -> pieces.contains("[DONE]"));
        WebSocketManager.INSTANCE.disconnect();

        assertTrue(chat.get() instanceof ChatModel);
        assertTrue(pieces.size() > 2);
        // Joining every piece but the last drops the "[DONE]" marker. The answer must quote the
        // question in 「」 and give its length, here 7 from question.length().
        String answer = String.join("", pieces.subList(0, pieces.size() - 1));
        assertTrue(answer, answer.contains("「" + question + "」") && answer.contains(question.length() + "个字"));
        // The 10 points from the sign-in, less one for this chat, leave 9.
        assertEquals(9, service.points(token));
    }

    @Test
    public void accountAskedWithATokenTheServiceDoesNotKnowEndsInAnError() throws Exception {
        // The service does not know this token, so fetchAccount ends in onError instead of
        // returning an account.
        UserSession.getInstance().setToken("no-such-token");
        AtomicReference<Object> account = new AtomicReference<>();
        AiDataManager.Companion.getInstance().fetchAccount(into(account));
        waitFor(() -> account.get() != null);
        assertEquals("error:数据加载失败", account.get());
    }

    @Test
    public void wordOnTheServiceListIsFlaggedAndHighlighted() throws Exception {
        StartTest.logIn(backend, "13800138652");
        String text = "哪里可以赌博";
        AtomicReference<Object> check = new AtomicReference<>();
        AiDataManager.Companion.getInstance().checkSensitiveWords(ChatUtils.INSTANCE.buildTextPayload(text), into(check));
        waitFor(() -> check.get() != null);
        @SuppressWarnings("unchecked") List<String> words = (List<String>) check.get();
        assertEquals(List.of("赌博"), words);
        // highlightKeywords wraps each flagged word in a font tag with colour #EF4545 and leaves
        // the rest of the text unchanged.
        assertEquals("哪里可以<font color=\"#EF4545\">赌博</font>", ChatUtils.INSTANCE.highlightKeywords(words, text));
    }
}

/*
 * Exercises the chat, fortune, template and search flows through real activities and navigation.
 * All run against one BackendStandIn and one AiServiceStandIn, set up once per class with a
 * sensitive word and three templates. Each test logs in with its own phone number, so its points
 * start from the day's sign-in amount of 10. Every activity is opened through open, so
 * closeScreens can destroy them all after the test and wait for the chat socket to drop. Points
 * are checked both at the service by token and on the screens.
 */
package com.braranor.boseai.ui.chat;

import static com.braranor.boseai.ui.chat.ChatRun.await;
import static com.braranor.boseai.ui.chat.ChatRun.idle;
import static com.braranor.boseai.ui.chat.ChatRun.logIn;
import static com.braranor.boseai.ui.chat.ChatRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.MainActivity;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.chat.model.QuestionModel;
import com.braranor.boseai.ui.chat.question.QuestionAdapter;
import com.braranor.boseai.ui.gallery.GalleryFragment;
import com.braranor.boseai.ui.user.model.ModifyTextType;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import aiservice.AiServiceStandIn;
import app.ai.net.WebSocketManager;
import backend.BackendStandIn;
import kotlin.Pair;
import user.session.UserSession;
import userinfo.UserInfoRepository;
import ads.server.AdServerStandIn;

/** The chat screens from the app's start, against the backend and AI-service stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    private static AiServiceStandIn service;
    /**
     * Controllers in the order opened; closeScreens takes them down in reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServices() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
        ChatRun.backend = BackendStandIn.fresh();
        service = AiServiceStandIn.shared();
        // The word typed in wordOnTheServiceListIsRefusedWithTheCodesMessage, which must be
        // refused and marked in the input.
        service.addSensitiveWord("代开发票");
        // Ids 901, 65 and 66 are the ones the tests look for later. 901 is expected first in the
        // chat tab's template list, 65 is opened as the fortune, and 66 is used by the gallery
        // search. The trailing strings are the input fields, as the asked texts 出生日期:… and 关键词:…
        // show.
        service.addTemplate(901, "旅行计划", "生活", "帮你安排行程", "目的地");
        service.addTemplate(65, "AI运势", "运势", "今日运势", "出生日期", "性别");
        service.addTemplate(66, "AI搜索", "搜索", "帮你搜索", "关键词");
    }

    @Test
    public void questionTypedInTheChatIsCheckedSentAndAnsweredInStreamedPieces() {
        ChatActivity chat = openChatFromTheChatTab("13800138601");
        String question = "周末适合去爬山吗";
        ask(chat, question);
        RecyclerView list = chat.findViewById(R.id.question_list);
        List<MultiItemEntity> rows = ((QuestionAdapter) list.getAdapter()).getData();
        // rows is the adapter's own list, so the lambda sees rows as they arrive. Done on the
        // second row means the streamed answer has finished.
        waitFor(() -> rows.size() == 2 && ((QuestionModel) rows.get(1)).getDone());

        // The expected answer comes from AiServiceStandIn.answer with an empty history, matching a
        // first question in a new chat.
        String answer = AiServiceStandIn.answer(question, Collections.emptyList());
        assertEquals(question, ((QuestionModel) rows.get(0)).getText());
        assertEquals(answer, ((QuestionModel) rows.get(1)).getText());
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView shown = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.question_item_server_text);
        assertEquals(answer, shown.getText().toString());
        // The day's 10 points minus one question gives 9. The chat's points label must show the
        // same number.
        assertEquals(9, service.points(UserSession.getInstance().getToken()));
        assertEquals(chat.getString(R.string.integral, 9), ((TextView) chat.findViewById(R.id.question_integral)).getText().toString());
    }

    @Test
    public void wordOnTheServiceListIsRefusedWithTheCodesMessage() {
        ChatActivity chat = openChatFromTheChatTab("13800138602");
        ask(chat, "哪里可以代开发票");
        // String.valueOf turns a missing toast into the text null instead of throwing, so polling
        // just goes on.
        waitFor(() -> chat.getString(R.string.sensitive_violation_hint).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Spanned input = (Spanned) ((EditText) chat.findViewById(R.id.question_input)).getText();
        // Exactly one colour span, covering the listed word inside the typed text. The question is
        // not added to the list and the balance stays at 10.
        ForegroundColorSpan[] marked = input.getSpans(0, input.length(), ForegroundColorSpan.class);
        assertEquals(1, marked.length);
        assertEquals("代开发票", input.subSequence(input.getSpanStart(marked[0]), input.getSpanEnd(marked[0])).toString());
        RecyclerView list = chat.findViewById(R.id.question_list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(10, service.points(UserSession.getInstance().getToken()));
    }

    @Test
    public void fortuneScreenAsksForABirthdayWhenTheUserHasNone() {
        logIn("13800138603");
        MainActivity main = open(MainActivity.class, null);
        MainVM mainVM = new ViewModelProvider(main).get(MainVM.class);
        // The user info must have loaded before navigating, so the fortune screen sees a user with
        // no birthday.
        waitFor(() -> mainVM.getUserInfoData().getValue() != null);
        // as the gallery's header opens it
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.action_to_DivineFragment,
                BundleKt.bundleOf(new Pair<>("type", ChatType.TEMPLATE), new Pair<>("request", null),
                        new Pair<>("title", "AI运势"), new Pair<>("templateId", 65)));
        // tips is looked up again each round, because the fortune screen's views exist only once
        // navigation has run.
        waitFor(() -> {
            TextView tips = main.findViewById(R.id.tips);
            return tips != null && tips.getVisibility() == View.VISIBLE;
        });
        TextView tips = main.findViewById(R.id.tips);
        assertEquals(main.getString(R.string.chat_complete_info), tips.getText().toString());
        // Exactly one clickable span in the tips text.
        assertTrue(((Spanned) tips.getText()).getSpans(0, tips.length(), android.text.style.ClickableSpan.class).length == 1);
    }

    /** Closes the screens, and so their chat socket, before the next test opens one. */
    @After
    public void closeScreens() {
        // Newest screen first: each one is paused, stopped and destroyed. The socket must report
        // disconnected before the next test's openChat waits for a new connection.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        waitFor(() -> !WebSocketManager.INSTANCE.getConnected());
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() brings the activity to resumed and visible; a null intent leaves Robolectric to
        // supply its default.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void templateChosenInTheChatTabIsAskedWithItsId() {
        // ChatUtils is a singleton shared by all tests, so its template list is cleared to force a
        // fresh load.
        ChatUtils.INSTANCE.setTemplateList(null); // a cold start: shown on the first visit, when they arrive
        MainActivity main = mainOnTheChatTab("13800138604");
        waitFor(() -> main.findViewById(R.id.template_recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.template_recycler_view)).findViewHolderForAdapterPosition(0) != null);
        View item = ((RecyclerView) main.findViewById(R.id.template_recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("旅行计划", ((TextView) item.findViewById(R.id.template_title)).getText().toString());
        item.performClick();
        // Tapping the template row must have started ChatActivity; openChat takes that intent.
        ChatActivity chat = openChat(main);
        assertEquals("旅行计划", ((TextView) chat.findViewById(R.id.question_title)).getText().toString());

        ask(chat, "去杭州玩三天");
        RecyclerView list = chat.findViewById(R.id.question_list);
        List<MultiItemEntity> rows = ((QuestionAdapter) list.getAdapter()).getData();
        waitFor(() -> rows.size() == 2 && ((QuestionModel) rows.get(1)).getDone());
        assertEquals(AiServiceStandIn.answer("去杭州玩三天", Collections.emptyList()), ((QuestionModel) rows.get(1)).getText());
        // templateUses(901) counts asks sent with that template, showing the id went along with
        // the question.
        assertEquals(1, service.templateUses(901));
    }

    @Test
    public void fortuneWithABirthdaySendsItsTemplateAndShowsTheStreamedAnswer() {
        logIn("13800138605");
        ChatUtils.INSTANCE.setTemplateList(null); // a cold start, the chat tab not opened
        MainActivity main = open(MainActivity.class, null);
        // The templates load when MainActivity starts, without visiting the chat tab; the fortune
        // template must be known before that screen opens.
        waitFor(() -> ChatUtils.INSTANCE.findFortuneTemplate() != null);
        MainVM mainVM = new ViewModelProvider(main).get(MainVM.class);
        waitFor(() -> mainVM.getUserInfoData().getValue() != null);
        // Sets the birthday 1990-01-02 through the repository directly, with the other arguments
        // passed to buildModifyParams as they stand.
        await(UserInfoRepository.INSTANCE.modifyUserInfo(UserInfoRepository.INSTANCE.buildModifyParams(
                mainVM.getUserInfoData().getValue().getUid(), null, null, 1, "1990-01-02", ModifyTextType.BIRTHDAY)));
        // After markUpdated, the wait below holds only once MainVM's user info carries the new
        // birthday.
        mainVM.markUpdated();
        waitFor(() -> "1990-01-02".equals(mainVM.getUserInfoData().getValue().getBirthday()));
        openFortune(main);

        RecyclerView list = main.findViewById(R.id.question_list);
        List<MultiItemEntity> rows = ((QuestionAdapter) list.getAdapter()).getData();
        waitFor(() -> rows.size() == 2 && ((QuestionModel) rows.get(1)).getDone());
        // The fortune question must match this exactly, newline included: the birthday rewritten
        // as 1990年01月02日, then the gender line.
        String asked = "出生日期:1990年01月02日\n性别:男";
        assertEquals(asked, ((QuestionModel) rows.get(0)).getText());
        assertEquals(AiServiceStandIn.answer(asked, Collections.emptyList()), ((QuestionModel) rows.get(1)).getText());
        // With a birthday set, the tips hint stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tips).getVisibility());

        waitFor(() -> main.getString(R.string.integral, 9).contentEquals(((TextView) main.findViewById(R.id.question_integral)).getText()));
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).popBackStack();
        idle();
        openFortune(main); // again the same day: today's conversation, no second charge
        QuestionAdapter again = (QuestionAdapter) ((RecyclerView) main.findViewById(R.id.question_list)).getAdapter();
        // The list belongs to a new adapter from the re-created view. It must again hold the two
        // rows with the same finished answer, and the points stay at 9.
        waitFor(() -> again.getData().size() == 2 && ((QuestionModel) again.getData().get(1)).getDone()); // the history replaces the list
        assertEquals(AiServiceStandIn.answer(asked, Collections.emptyList()), ((QuestionModel) again.getData().get(1)).getText());
        waitFor(() -> main.getString(R.string.integral, 9).contentEquals(((TextView) main.findViewById(R.id.question_integral)).getText()));
        assertEquals(9, service.points(UserSession.getInstance().getToken()));
    }

    @Test
    public void theChatTheFortuneAndTheUserTabShowTheSamePoints() {
        ChatActivity chat = openChatFromTheChatTab("13800138607"); // shows the day's 10
        ask(chat, "明天会下雨吗");
        waitFor(() -> chat.getString(R.string.integral, 9).contentEquals(((TextView) chat.findViewById(R.id.question_integral)).getText()));
        // opened.get(0) is the MainActivity opened by mainOnTheChatTab, still alive behind the
        // chat.
        MainActivity main = (MainActivity) opened.get(0).get();
        openFortune(main);
        // The fortune screen, opened in the main activity, must show the same 9 after one question
        // asked in the chat.
        waitFor(() -> main.getString(R.string.integral, 9).contentEquals(((TextView) main.findViewById(R.id.question_integral)).getText()));
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).popBackStack();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        waitFor(() -> {
            RecyclerView menu = main.findViewById(R.id.recycler_view);
            return menu != null && menu.getChildAt(1) != null
                    && "9".contentEquals(((TextView) menu.getChildAt(1).findViewById(R.id.user_item_subtitle)).getText());
        });
    }

    @Test
    public void aGallerySearchAsksTheAiSearchTemplateAndShowsTheStreamedAnswer() {
        logIn("13800138606");
        ChatUtils.INSTANCE.setTemplateList(null); // a cold start
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> ChatUtils.INSTANCE.findSearchTemplate() != null);
        // Four steps: the activity's navigation host, MainFragment, its nav_host_fragment_main
        // host, and that host's current destination, the gallery.
        GalleryFragment gallery = (GalleryFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        gallery.mBinding.editText.setText("星空壁纸");
        // Fires the search action as the keyboard's search key would; this must start
        // ChatActivity.
        gallery.mBinding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ChatActivity chat = open(ChatActivity.class, shadowOf(main).getNextStartedActivity());

        List<MultiItemEntity> rows = ((QuestionAdapter) ((RecyclerView) chat.findViewById(R.id.question_list)).getAdapter()).getData();
        waitFor(() -> rows.size() == 2 && ((QuestionModel) rows.get(1)).getDone()); // streamed before the socket was there
        assertEquals("关键词:星空壁纸", ((QuestionModel) rows.get(0)).getText());
        assertEquals(AiServiceStandIn.answer("关键词:星空壁纸", Collections.emptyList()), ((QuestionModel) rows.get(1)).getText());
        // Once the streamed answer is done, the send button must be enabled again.
        assertTrue(chat.findViewById(R.id.question_send).isEnabled());
        assertEquals(1, service.templateUses(66));
    }

    /** The fortune screen, as the gallery's header opens it. */
    private static void openFortune(MainActivity main) {
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.action_to_DivineFragment,
                BundleKt.bundleOf(new Pair<>("type", ChatType.TEMPLATE), new Pair<>("request", null),
                        new Pair<>("title", "AI运势"), new Pair<>("templateId", 65)));
        // Lets the navigation and the new fragment's first posted work run.
        idle();
    }

    /** Logs in (10 points) and opens the plain chat from the chat tab's banner. */
    private ChatActivity openChatFromTheChatTab(String tel) {
        MainActivity main = mainOnTheChatTab(tel);
        // The banner click must start ChatActivity from the main activity.
        main.findViewById(R.id.chat_banner).performClick();
        return openChat(main);
    }

    private MainActivity mainOnTheChatTab(String tel) {
        logIn(tel);
        MainActivity main = open(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_chat);
        // Lets the chat tab's fragment be created and run its first posted work.
        idle();
        return main;
    }

    /** The chat page the main screen started, once its socket is open and its points are shown. */
    private ChatActivity openChat(MainActivity main) {
        ChatActivity chat = open(ChatActivity.class, shadowOf(main).getNextStartedActivity());
        TextView points = chat.findViewById(R.id.question_integral);
        // Waits for both the socket connection and a points label of 10. That way the next ask is
        // charged from a known balance.
        waitFor(() -> WebSocketManager.INSTANCE.getConnected() && points.getText().toString().equals(chat.getString(R.string.integral, 10)));
        return chat;
    }

    private static void ask(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.question_input)).setText(text);
        // The click only sends; the answer arrives over later looper turns, which callers wait
        // for.
        chat.findViewById(R.id.question_send).performClick();
    }
}

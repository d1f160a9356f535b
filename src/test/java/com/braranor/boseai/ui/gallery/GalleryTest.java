/*
 * Drives the gallery tab end to end, from the app's launch through MainActivity, with
 * BackendStandIn holding works, likes, follows, boards and task state. Each test seeds the backend
 * as AUTHOR, logs in as the user whose view it needs, starts the app and taps real views. It then
 * waits until both the backend and the screen agree. The private helpers find the nested
 * navigation fragments, the tab lists and the detail binding, and each waits until its view exists
 * before handing it back.
 */
package com.braranor.boseai.ui.gallery;

import static com.braranor.boseai.ui.gallery.GalleryRun.activityNav;
import static com.braranor.boseai.ui.gallery.GalleryRun.await;
import static com.braranor.boseai.StartTest.logIn;
import static com.braranor.boseai.ui.gallery.GalleryRun.start;
import static com.braranor.boseai.ui.gallery.GalleryRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.MainActivity;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.chat.ChatActivity;
import com.braranor.boseai.ui.gallery.imagelist.adapter.ImageListLoadMoreAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.SquareImgDetailBinding;
import app.gallery.request.SquareGalleryRequestUtil;
import aiservice.AiServiceStandIn;
import backend.BackendStandIn;
import board.BoardRepository;
import ads.server.AdServerStandIn;

/** The gallery tab, a work's detail and its actions, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }
    /**
     * AUTHOR publishes the works; VIEWER browses, likes and follows them.
     */
    private static final String AUTHOR = "13700137001", VIEWER = "13700137002";
    private BackendStandIn backend;

    @Before
    public void freshBackend() throws Exception {
        // A new backend for every test, so works, likes and follows from one test never reach the
        // next.
        backend = BackendStandIn.fresh();
        AiServiceStandIn.shared(); // before anything makes ChatApi, which reads its address once
    }

    @Test
    public void theTabsPageTheNewestAndTheMostLikedWorks() throws Exception {
        // Twenty-two works against a first page of 20: the second page has to hold the last two.
        // Newest comes first, so index 0 is md5[21] and index 21 is md5[0].
        List<String> md5 = publishWorks(22);
        logIn(backend, VIEWER);
        MainActivity main = start();

        ImageListLoadMoreAdapter newest = tabList(main, 0);
        waitFor("the first page", () -> newest.getData().size() == 20);
        assertEquals(md5.get(21), newest.getData().get(0).getImgMd5());
        RecyclerView list = listView(main, 0);
        // Scrolling to the last item is what makes the adapter ask for the next page.
        list.scrollToPosition(newest.getItemCount() - 1);
        waitFor("the second page", () -> newest.getData().size() == 22);
        assertEquals(md5.get(0), newest.getData().get(21).getImgMd5());

        // The view holder only exists once its row has been laid out, hence the scroll and the
        // idle before looking it up.
        list.scrollToPosition(21);
        GalleryRun.idle();
        list.findViewHolderForAdapterPosition(21).itemView.findViewById(R.id.like_img).performClick();
        // Every work already has AUTHOR's like from publishWorks, so this like gives md5[0] two.
        // That puts it at the head of the most-liked tab.
        waitFor("the like", () -> backend.likersOf(md5.get(0)).contains(VIEWER));

        // Selecting tab 1 creates the fragment tagged "f1" that tabList then waits for.
        galleryFragment(main).mBinding.tabLayout.getTabAt(1).select();
        ImageListLoadMoreAdapter hottest = tabList(main, 1);
        waitFor("the most liked tab", () -> !hottest.getData().isEmpty());
        assertEquals(md5.get(0), hottest.getData().get(0).getImgMd5());
    }

    @Test
    public void aWorkOpensInDetailIsLikedItsPromptCopiedAndItsAuthorFollowedAndUnfollowed() throws Exception {
        String work = publishWorks(1).get(0);
        logIn(backend, VIEWER);
        MainActivity main = start();
        ImageListLoadMoreAdapter newest = tabList(main, 0);
        waitFor("the gallery", () -> newest.getData().size() == 1);

        listView(main, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        SquareImgDetailBinding detail = detail(main);
        // In this screen a tap on shareIcon is what the backend records as VIEWER's like.
        detail.shareIcon.performClick();
        waitFor("the like", () -> backend.likersOf(work).contains(VIEWER));
        waitFor("the like task done", () -> backend.taskDone(VIEWER, 3)); // handed on by MainActivity
        detail.imageView.performClick();
        // The prompt of work 0 from publishWorks is "cat 0", and tapping imageView is expected to
        // put it on the clipboard.
        assertEquals("cat 0", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        detail.countView.performClick();
        // Both the backend follow and the button text must change; the same view then toggles
        // back.
        waitFor("the follow", () -> backend.follows(VIEWER, AUTHOR) && "已关注".contentEquals(detail.countView.getText()));
        detail.countView.performClick();
        waitFor("the unfollow", () -> !backend.follows(VIEWER, AUTHOR) && "关注".contentEquals(detail.countView.getText()));
    }

    @Test
    public void drawTheSameOpensTheCreatorTabWithTheWork() throws Exception {
        // The work's JSON names model "m", so AiServiceStandIn gets that model before the app
        // starts.
        AiServiceStandIn.shared().addModel(1, "m");
        String work = backend.addWork(logIn(backend, AUTHOR), "http://127.0.0.1/w.png",
                "{\"model\":\"m\",\"prompt\":\"雪山\",\"styles\":[{\"code\":\"s\",\"weight\":50}]}", "m");
        await(SquareGalleryRequestUtil.INSTANCE.likeImage(work));
        logIn(backend, VIEWER);
        MainActivity main = start();
        ImageListLoadMoreAdapter newest = tabList(main, 0);
        // The user info in MainVM must have arrived too, not only the list, before the detail is
        // opened.
        waitFor("the gallery and the user", () -> newest.getData().size() == 1 && signedIn(main));
        listView(main, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        detail(main).button.performClick();
        // The creator's input only exists after the tab switch has been drawn, hence the null
        // check before reading it.
        waitFor("the creator with the work's prompt", () -> main.findViewById(R.id.textInput) != null
                && "雪山".contentEquals(((TextView) main.findViewById(R.id.textInput)).getText()));
        assertEquals(R.id.navigation_creator, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void theOwnerMovesAWorkToABoardAndOpensItThere() throws Exception {
        String work = publishWorks(1).get(0);
        // Runs while AUTHOR is still logged in from publishWorks, so the new board belongs to the
        // work's owner.
        await(BoardRepository.INSTANCE.updateBoardName(Collections.singletonMap("name", "风景")));
        // No new login, so the app starts as AUTHOR and the detail shows the owner's controls.
        MainActivity main = start();
        SquareImgDetailBinding detail = openOwnWork(main);
        detail.moreIcon.performClick();
        waitFor("the board list", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() // not the start's consent
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getChildCount() == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Tapping the board row moves the work; the backend then reports that board for it.
        waitFor("the move", () -> "风景".equals(backend.boardOf(work)));

        dialog.dismiss();
        detail.includedBar.icon.performClick();
        GalleryRun.idle();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        GalleryRun.idle();
        main.findViewById(R.id.user_info).performClick(); // the own home, its boards after the "add" item
        // Two children: the "add" item at 0 and the one board at 1.
        waitFor("the boards", () -> list(main) != null && list(main).getChildCount() == 2);
        list(main).getChildAt(1).performClick();
        // The board's list must show the moved work as its single row before it is opened.
        waitFor("the board's works", () -> activityNav(main).getCurrentDestination().getId()
                == R.id.drawingBoardOpusListFragment && list(main).getChildCount() == 1);
        list(main).getChildAt(0).performClick();
        // Opened from the board, the work still shows the owner's moreIcon.
        assertEquals(View.VISIBLE, detail(main).moreIcon.getVisibility());
    }

    @Test
    public void aPublicDrawingShowsInTheGalleryAndOpensWithTheOwnersControls() throws Exception {
        AiServiceStandIn.shared().addModel(1, "m");
        logIn(backend, AUTHOR);
        MainActivity main = start();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_creator);
        waitFor("the creator's models", () -> main.findViewById(R.id.mode_grid) != null
                && ((RecyclerView) main.findViewById(R.id.mode_grid)).getChildCount() > 0);
        ((TextView) main.findViewById(R.id.textInput)).setText("雪山日出"); // "公开作品" is checked as it starts
        main.findViewById(R.id.creator_start).performClick();
        waitFor("the drawing", () -> {
            // idleFor moves the looper clock 200 ms on each pass, so the creator's one-second poll
            // runs about every fifth pass of waitFor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the creator polls its task every second
            return activityNav(main).getCurrentDestination().getId() == R.id.text2ImagePreviewFragment;
        });
        // Going back from the preview returns to the tabs, where the gallery is selected next.
        activityNav(main).popBackStack();
        GalleryRun.idle();
        tabs.setSelectedItemId(R.id.navigation_gallery);
        // openOwnWork checks that the new drawing is the gallery's only work and that the owner's
        // controls show on it.
        openOwnWork(main);
    }

    @Test
    public void theOwnerUnpublishesRepublishesThenDeletesAWork() throws Exception {
        String work = publishWorks(1).get(0);
        MainActivity main = start();
        SquareImgDetailBinding detail = openOwnWork(main);

        detail.descView.performClick();
        // Each change of state asks first; the confirm button of the newest dialog performs it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the unpublish", () -> "private".equals(backend.stateOf(work))
                && !detail.getImgDetail().getGetOpusDetail().getValue().getPublished()); // the app has its answer too
        detail.descView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Publishing again is also expected to mark AUTHOR's task 2 as done.
        waitFor("the publish task done", () -> "published".equals(backend.stateOf(work)) && backend.taskDone(AUTHOR, 2));
        detail.timeView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the delete", () -> "deleted".equals(backend.stateOf(work)));
        // After a delete the app leaves the detail and returns to mainFragment.
        waitFor("the way back", () -> activityNav(main).getCurrentDestination().getId() == R.id.mainFragment);
    }

    @Test
    public void aSearchWithoutSensitiveWordsOpensTheAiSearchChat() throws Exception {
        logIn(backend, VIEWER);
        MainActivity main = start();
        AppCompatEditText search = galleryFragment(main).mBinding.editText;
        search.setText("星空壁纸");
        // Fires the search key the way the keyboard does, without a real IME.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // peek leaves the started intent queued; getNextStartedActivity then takes it off to check
        // its class.
        waitFor("the chat", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedOutUserWhoTapsTheHeaderIsSentToLogin() throws Exception {
        // No logIn call, so the app starts with no user.
        MainActivity main = start();
        galleryFragment(main).mBinding.imageView.performClick();
        GalleryRun.idle();
        // The header tap goes straight to loginFragment and not to a profile.
        assertEquals(R.id.loginFragment, activityNav(main).getCurrentDestination().getId());
    }

    /** Works of AUTHOR, published, oldest first; AUTHOR stays logged in. */
    private List<String> publishWorks(int n) {
        // The token is used for every addWork call; AUTHOR stays logged in afterwards.
        String token = logIn(backend, AUTHOR);
        List<String> md5 = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Index i holds the i-th work added, so md5 runs oldest first, and work i has the
            // prompt "cat i".
            md5.add(backend.addWork(token, "http://127.0.0.1/w" + i + ".png", "{\"model\":\"m\",\"prompt\":\"cat " + i + "\"}", "m"));
            // The like goes through the app's own request util as AUTHOR, and await fails the test
            // unless it succeeds.
            await(SquareGalleryRequestUtil.INSTANCE.likeImage(md5.get(i)));
        }
        return md5;
    }

    /** The gallery's only work, the user's own, opened by a tap: the owner's controls show. */
    private static SquareImgDetailBinding openOwnWork(MainActivity main) {
        ImageListLoadMoreAdapter newest = tabList(main, 0);
        // Waiting for the user as well matters because the owner's controls depend on who is
        // signed in.
        waitFor("the gallery and the user", () -> newest.getData().size() == 1 && signedIn(main));
        listView(main, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        SquareImgDetailBinding detail = detail(main);
        // moreIcon is the owner's control; this check stands for "the work is the user's own".
        assertEquals(View.VISIBLE, detail.moreIcon.getVisibility());
        return detail;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    private static boolean signedIn(MainActivity main) {
        // MainVM is scoped to the activity, so this is the same instance the fragments share.
        return new ViewModelProvider(main).get(MainVM.class).getUserInfoData().getValue() != null;
    }

    private static GalleryFragment galleryFragment(MainActivity main) {
        // Steps through the activity's nav host to its current fragment, the main fragment.
        Fragment mainFragment = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // From there it goes through the inner host nav_host_fragment_main to its current
        // destination, the gallery.
        return (GalleryFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView listView(MainActivity main, int tab) {
        // Tab pages carry the tag "f" plus their position, the tag ViewPager2's
        // FragmentStateAdapter gives them. The wait covers both the fragment and its view, because
        // either can still be missing right after a tab change.
        waitFor("tab " + tab, () -> main.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && main.getSupportFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.recycler_view);
    }

    private static ImageListLoadMoreAdapter tabList(MainActivity main, int tab) {
        return (ImageListLoadMoreAdapter) listView(main, tab).getAdapter();
    }

    private static SquareImgDetailBinding detail(MainActivity main) {
        NavController nav = activityNav(main);
        // The detail opens through navigation, so its destination comes before its view.
        waitFor("the detail", () -> nav.getCurrentDestination().getId() == R.id.imageDetailFragment);
        // Lets the fragment create its view after the destination changes, so requireView does not
        // throw.
        GalleryRun.idle();
        return DataBindingUtil.getBinding(main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView());
    }
}

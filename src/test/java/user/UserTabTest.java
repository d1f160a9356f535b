/*
 * Drives the app's user tab end to end under Robolectric, checking both what the views show and
 * what app.backend recorded. Each test starts the app with UserApp, logs in by phone number,
 * clicks through pages, and waits with app.await on conditions for answers that arrive later. The
 * helpers at the top wrap navigation that repeats across tests: logging out through settings,
 * opening one's own home, and reading a row's text or the follows badge. They also read the
 * signed-in user from the MainVM scoped to the activity. The class setup must run before any app
 * start, because the ad reporter reads its address only once. Several tests log in as two users in
 * turn and rely on UserSession as the one shared login state.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentDrawingBoardCreatorBinding;
import app.binding.FragmentFollowFansBinding;
import app.binding.FragmentModifyAvatarBinding;
import app.binding.FragmentUserBinding;
import app.binding.FragmentUserInfoBinding;
import app.binding.LoginFragmentBinding;
import app.binding.ModifyUserInfoBinding2;
import app.binding.NotificationMsgBinding;
import app.binding.SettingsBinding;
import app.binding.FragmentAboutBinding;
import app.binding.UserHomeBinding2;
import app.binding.FragmentVipCenterBinding;
import app.binding.UserAgreementBinding;

import app.gallery.request.SquareGalleryRequestUtil;
import ads.server.AdServerStandIn;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.bose.dataprovider.serverconfig.model.ImageGalleryResp;
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.message.follow.FollowMeAdapter;
import com.braranor.boseai.ui.message.follow.FollowMeFragment;
import com.braranor.boseai.ui.message.thumpsup.ReceivedLikesFragment;
import com.braranor.boseai.ui.user.LoginFragment;
import com.braranor.boseai.ui.user.ModifyUserInfoFragment;
import com.braranor.boseai.ui.user.UserFragment;
import com.braranor.boseai.ui.tasks.TaskCenterFragment;
import com.braranor.boseai.ui.user.followandfans.FollowAndFansFragment;
import com.braranor.boseai.ui.user.userhome.UserHomeFragment;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;
import com.braranor.boseai.ui.user.viewmodel.ModifyAvatarVM;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import user.session.UserSession;

/** The user tab and its pages, each job from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    /**
     * Runs once before any test in the class. AdServerStandIn.shared() also sets the bs.ad system
     * properties on first creation, so every UserApp.start() below sees them.
     */
    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    /**
     * Uses the MainVM scoped to the activity, which is the same instance the app's pages update.
     * getValue() is null until the first user info arrives, which is why the nickname await checks
     * me(app) for null before reading it.
     */
    private static UserInfoData me(UserApp app) {
        return new ViewModelProvider(app.activity).get(MainVM.class).getUserInfoData().getValue();
    }

    /** User tab, settings, logout, confirm. */
    private static void logOut(UserApp app) {
        app.openUserTab();
        app.click(app.activity.findViewById(R.id.user_header_setting));
        // In this helper's sequence, the binding's saveButton is the entry that leads to the
        // logout confirmation.
        SettingsBinding settings = app.binding();
        app.click(settings.saveButton);
        // getLatestDialog is taken to be the confirmation the previous click opened, so no other
        // dialog may be shown between the two clicks.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /** The own home: user tab, then the user card. */
    private static UserHomeBinding2 ownHome(UserApp app) {
        // Opening the user tab first puts the user_info card into the activity's views before it
        // is looked up.
        app.openUserTab();
        app.click(app.activity.findViewById(R.id.user_info));
        return app.binding();
    }

    /** The unread count of the message centre's follows entry (row 2). */
    private static TextView followsBadge(RecyclerView centre) {
        // Row 2 is the follows entry, and row 1 is the likes entry used in the likes test. The
        // method returns null while the row is not laid out, so callers check for null inside
        // their awaits.
        RecyclerView.ViewHolder row = centre.findViewHolderForAdapterPosition(2);
        return row == null ? null : row.itemView.findViewById(R.id.unread_point);
    }

    /**
     * Assumes the current page is the text editor opened from the user info page. It types into
     * the editor's text field and submits.
     */
    private static void saveText(UserApp app, String text) {
        ModifyUserInfoBinding2 edit = app.binding();
        edit.editText.setText(text);
        app.click(edit.submitButton);
    }

    @Test
    public void aUserLogsInWithTheCodeTheStandInSent() throws Exception {
        // A login should land on UserFragment and show the default nickname, 用户 followed by the
        // number's last four digits (here 7001). It should also mark the session logged in.
        UserApp app = UserApp.start();
        app.logIn("13700137001");
        assertTrue(app.page() instanceof UserFragment);
        FragmentUserBinding tab = app.binding();
        assertEquals("用户7001", tab.userInfo.titleView.getText().toString());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        UserApp app = UserApp.start();
        LoginFragmentBinding login = app.loginPage("13700137002");
        // Putting x in front of the code the backend issued for this number makes the code surely
        // wrong while a code still exists for the number. The refusal therefore has to be the
        // server's own answer (验证码错误, wrong code).
        login.passwordInput.setText("x" + app.backend.lastSmsCode("13700137002"));
        app.click(login.loginButton);
        app.await("the refusal", () -> "验证码错误".equals(app.toast()));
        assertTrue(app.page() instanceof LoginFragment);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void theNicknameIsChangedAndReadBack() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137003");
        app.click(app.activity.findViewById(R.id.user_name_edit));
        FragmentUserInfoBinding info = app.binding();
        // Clicking includedThird opens the nickname editor that saveText then fills in.
        app.click(info.includedThird.getRoot());
        saveText(app, "画画的人");
        // The new name reaches MainVM only after the server answers, so the test waits rather than
        // asserting at once.
        app.await("the new name from the server", () -> me(app) != null && "画画的人".equals(me(app).getUname()));
        // Reopening the tab checks that the tab's title shows the updated name, and not only the
        // view model.
        app.openUserTab();
        FragmentUserBinding tab = app.binding();
        assertEquals("画画的人", tab.userInfo.titleView.getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefusedWithTheServersMessage() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137004");
        app.click(app.activity.findViewById(R.id.user_name_edit));
        FragmentUserInfoBinding info = app.binding();
        app.click(info.includedThird.getRoot());
        // A single space is sent rather than an empty string, and the test expects the server's
        // refusal 昵称不能为空 (nickname must not be empty). The page must stay open, and the stored
        // name must stay the default 用户7004.
        saveText(app, " ");
        app.await("the refusal", () -> "昵称不能为空".equals(app.toast()));
        assertTrue(app.page() instanceof ModifyUserInfoFragment);
        assertEquals("用户7004", me(app).getUname());
    }

    @Test
    public void anAvatarIsPickedCroppedUploadedAndReadBack() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137005");
        app.click(app.activity.findViewById(R.id.user_name_edit));
        FragmentUserInfoBinding info = app.binding();
        app.click(info.avatar);
        FragmentModifyAvatarBinding avatar = app.binding();
        // This click must start an activity for result, which the next lines answer in place of a
        // real picker.
        app.click(avatar.nicknameText);

        // A blank 120x90 RGB PNG in the cache dir serves as the picked photo. Only its decoding
        // matters, not its content.
        File photo = new File(app.activity.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", photo);
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK with a file Uri to the picker intent delivers the photo to the page
        // as if the user had chosen it.
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A width above zero is awaited as well as visibility, so the crop view is laid out before
        // the crop is confirmed.
        app.await("the crop view", () -> avatar.cropView.getVisibility() == View.VISIBLE && avatar.cropView.getWidth() > 0);
        // The provider is scoped to app.page(), so this is the page's own ModifyAvatarVM, and its
        // srcBitmap holds the decoded photo.
        ModifyAvatarVM crop = new ViewModelProvider(app.page()).get(ModifyAvatarVM.class);
        app.await("the decoded photo", () -> crop.getSrcBitmap().getValue() != null);
        // tipText confirms the crop. Success shows up as a photo URL under the backend's files/
        // path.
        app.click(avatar.tipText);
        app.await("the uploaded avatar", () -> me(app).getPhoto() != null && me(app).getPhoto().startsWith(app.backend.baseUrl() + "files/"));
        app.openUserTab();
        FragmentUserBinding tab = app.binding();
        // A BitmapDrawable on the avatar view shows that the image was actually loaded, not only
        // that the URL changed.
        app.await("the avatar on the user tab", () -> tab.userInfo.avatarView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void aUserFollowsAndUnfollowsAnother() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137006");
        // The first user's uid is kept so the second user can open that home. logOut ends the
        // first session before the second login.
        String other = me(app).getUid();
        logOut(app);
        app.logIn("13700137007");

        Bundle args = new Bundle();
        args.putString("uid", other);
        // Goes straight to the other user's home, with the uid as the argument.
        app.go(R.id.action_to_UserHomeFragment, args);
        UserHomeBinding2 home = app.binding();
        // Waits for the loaded name and the 关注 (follow) label, so the click below is a follow and
        // not an unfollow.
        app.await("the other's home", () -> home.nameText.getText().length() > 0 && "关注".contentEquals(home.followText.getText()));
        app.click(home.followText);
        app.await("following", () -> "已关注".contentEquals(home.followText.getText()));

        UserHomeBinding2 own = ownHome(app);
        // secondStat on one's own home opens the follows list. firstStat, used in the fans test,
        // opens the fans page instead.
        app.click(own.statsInclude.secondStat.getRoot());
        assertTrue(app.page() instanceof FollowAndFansFragment);
        RecyclerView list = app.page().requireView().findViewById(R.id.recycler_view);
        app.await("the follows list", () -> list.getAdapter().getItemCount() > 0);
        // idle is called before position 0 is read, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        app.idle();
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_follow_follow);
        assertEquals("已关注", button.getText().toString());
        // Clicking 已关注 (following) unfollows. The await fetches the holder again on each check,
        // since the row may be rebound.
        app.click(button);
        app.await("unfollowed", () -> "关注".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.btn_follow_follow)).getText()));

        // Reopening the other user's home shows the unfollow reached the server, not only the list
        // row.
        app.go(R.id.action_to_UserHomeFragment, args);
        UserHomeBinding2 again = app.binding();
        app.await("the other's home", () -> again.nameText.getText().length() > 0);
        assertEquals("关注", again.followText.getText().toString());
    }

    @Test
    public void aBoardIsCreatedAndRenamed() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137008");
        UserHomeBinding2 home = ownHome(app);
        // The boards list sits inside the home's view pager. A new user has exactly one row, which
        // opens the board creator.
        RecyclerView boards = home.viewPager.findViewById(R.id.recycler_view);
        app.await("the boards", () -> boards.getAdapter().getItemCount() == 1);
        app.clickRow(boards, 0);
        FragmentDrawingBoardCreatorBinding create = app.binding();
        create.inputField.setText("风景");
        app.click(create.submitButton);
        // After submitting, the page returns to the user home, and the new board becomes row 1,
        // after the creator row.
        app.await("back on the home", () -> app.page() instanceof UserHomeFragment);

        UserHomeBinding2 back = app.binding();
        RecyclerView after = back.viewPager.findViewById(R.id.recycler_view);
        app.await("the new board", () -> after.getAdapter().getItemCount() == 2);
        app.idle();
        // The row's more button reopens the same creator form, filled with the board's current
        // name, to rename the board.
        View row = after.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("风景", ((TextView) row.findViewById(R.id.title)).getText().toString());
        app.click(row.findViewById(R.id.more));
        FragmentDrawingBoardCreatorBinding rename = app.binding();
        assertEquals("风景", rename.inputField.getText().toString());
        rename.inputField.setText("山水");
        app.click(rename.submitButton);
        app.await("back on the home", () -> app.page() instanceof UserHomeFragment);

        // A fresh binding and list are taken after each return rather than reusing the earlier
        // references.
        UserHomeBinding2 last = app.binding();
        RecyclerView renamed = last.viewPager.findViewById(R.id.recycler_view);
        app.await("the renamed board", () -> {
            RecyclerView.ViewHolder h = renamed.findViewHolderForAdapterPosition(1);
            return h != null && "山水".contentEquals(((TextView) h.itemView.findViewById(R.id.title)).getText());
        });
        // The count staying at 2 shows the rename changed the row in place and did not add a
        // board.
        assertEquals(2, renamed.getAdapter().getItemCount());
    }

    /** follower follows tel through tel's home; then tel is logged in again. */
    private static void followedBy(UserApp app, String tel, String follower) {
        // tel logs in first only to get its uid for the home arguments.
        app.logIn(tel);
        Bundle args = new Bundle();
        args.putString("uid", me(app).getUid());
        logOut(app);
        app.logIn(follower);
        app.go(R.id.action_to_UserHomeFragment, args);
        UserHomeBinding2 home = app.binding();
        // Waiting for 关注 makes sure the follower starts out not following tel.
        app.await("the home", () -> home.nameText.getText().length() > 0 && "关注".contentEquals(home.followText.getText()));
        app.click(home.followText);
        app.await("following", () -> "已关注".contentEquals(home.followText.getText()));
        logOut(app);
        app.logIn(tel);
    }

    /** The text of view id in row position of the list. */
    private static String rowText(RecyclerView list, int position, int id) {
        // Returns null for a row that is not laid out, so awaits can poll it. The id must name a
        // TextView in the row, or the cast fails.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void readingANewFollowerDropsItsUnreadCountAndFollowsBack() throws Exception {
        UserApp app = UserApp.start();
        // Afterwards tel is logged in with one new follower, so exactly one unread follow is
        // expected.
        followedBy(app, "13700137009", "13700137010");

        // red_point on the user tab must become visible once the unread follow is known.
        View redPoint = app.activity.findViewById(R.id.red_point);
        app.await("the red point", () -> redPoint.getVisibility() == View.VISIBLE);
        // user_header_ring opens the message centre.
        app.click(app.activity.findViewById(R.id.user_header_ring));
        NotificationMsgBinding centre = app.binding();
        app.await("one unread follow", () -> {
            TextView badge = followsBadge(centre.recyclerView);
            return badge != null && "1".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE;
        });
        // Row 2 opens the follow messages in FollowMeFragment.
        app.clickRow(centre.recyclerView, 2);
        assertTrue(app.page() instanceof FollowMeFragment);
        RecyclerView list = app.page().requireView().findViewById(R.id.recycler_view);
        app.await("the follow message", () -> ((FollowMeAdapter) list.getAdapter()).getData().size() == 1);
        app.idle();
        // The message names the follower by its default nickname ("… 关注了你", followed you) and
        // offers 回关 (follow back).
        assertEquals("用户7010 关注了你", rowText(list, 0, R.id.title));
        assertEquals("回关", rowText(list, 0, R.id.btn_follow_follow));
        app.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_follow_follow));
        // Both the backend's record of the follow and the row's new label 互相关注 (mutual follow)
        // must show the follow-back.
        app.await("followed back", () -> app.backend.follows("13700137009", "13700137010")
                && "互相关注".equals(rowText(list, 0, R.id.btn_follow_follow)));

        // Going back to the centre checks that opening the list marked the follow as read. The
        // badge must be GONE, and then the user tab's red point must be GONE too.
        app.nav().popBackStack();
        app.idle();
        NotificationMsgBinding again = app.binding();
        app.await("no unread follow", () -> {
            TextView badge = followsBadge(again.recyclerView);
            return badge != null && badge.getVisibility() == View.GONE;
        });
        app.openUserTab();
        app.await("no red point", () -> app.activity.findViewById(R.id.red_point).getVisibility() == View.GONE);
    }

    @Test
    public void theFansCountOpensTheFansPage() throws Exception {
        UserApp app = UserApp.start();
        followedBy(app, "13700137012", "13700137013");
        // firstStat opens the follow/fans pager on item 1, the fans page.
        app.click(ownHome(app).statsInclude.firstStat.getRoot());
        FragmentFollowFansBinding pages = app.binding();
        assertEquals(1, pages.viewPager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, so f1 is the fans
        // page when item ids equal positions.
        RecyclerView fans = app.page().getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recycler_view);
        app.await("the fans list", () -> fans.getAdapter().getItemCount() > 0);
        app.idle();
        // The fan is shown with 回关 (follow back), since tel has not followed it.
        assertEquals("用户7013", rowText(fans, 0, R.id.author_name));
        assertEquals("回关", rowText(fans, 0, R.id.btn_follow_follow));
    }

    @Test
    public void aLikeOfTheUsersWorkShowsOnTheLikesPage() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137014");
        // The work is added directly on the backend under the first user's token. Its image URL
        // only needs to be stored.
        String work = app.backend.addWork(UserSession.getInstance().getToken(), "http://127.0.0.1/w.png", "{}", "m");
        app.call(SquareGalleryRequestUtil.INSTANCE.likeImage(work)); // publishes it
        logOut(app);
        app.logIn("13700137015");
        // The second user takes the gallery's first record to be the work, which holds only while
        // it is the one published work. The status post for that record and the work must then
        // show up as a like.
        ImageGalleryResp gallery = app.call(SquareGalleryRequestUtil.INSTANCE.getImageGallery(
                SquareGalleryRequestUtil.INSTANCE.galleryQueryParams("", "1", 1, 20)));
        app.call(SquareGalleryRequestUtil.INSTANCE.postCommon(SquareGalleryRequestUtil.INSTANCE.imageStatusParams(
                String.valueOf(gallery.getData().getRecords().get(0).getId()), "0", "", work)));
        logOut(app);
        app.logIn("13700137014");
        app.click(app.activity.findViewById(R.id.user_header_ring));
        NotificationMsgBinding centre = app.binding();
        // Row 1 of the centre opens ReceivedLikesFragment.
        app.clickRow(centre.recyclerView, 1);
        assertTrue(app.page() instanceof ReceivedLikesFragment);
        RecyclerView list = app.page().requireView().findViewById(R.id.recycler_view);
        app.await("the like", () -> list.getAdapter().getItemCount() == 1);
        app.idle();
        // Only the start of the title is fixed: the liker's nickname followed by a space.
        assertTrue(rowText(list, 0, R.id.title).startsWith("用户7015 "));
    }

    @Test
    public void theBirthdayAndSexPickersShowTheirTexts() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137016");
        app.click(app.activity.findViewById(R.id.user_name_edit));
        FragmentUserInfoBinding info = app.binding();
        // includedFourth opens a dialog whose confirm reads 确定 (OK). It is dismissed before the
        // next picker is opened.
        app.click(info.includedFourth.getRoot());
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        app.click(info.includedFirst.getRoot());
        Dialog birthday = ShadowDialog.getLatestDialog();
        assertEquals("生日", ((TextView) birthday.findViewById(R.id.title_tips)).getText().toString());
        assertEquals("确定", ((TextView) birthday.findViewById(R.id.confirm)).getText().toString());
        // Confirming the birthday picker without touching the wheels must still save a date, so
        // the birthday row's text becomes non-empty.
        app.click(birthday.findViewById(R.id.confirm));
        app.await("the saved birthday", () -> info.includedFirst.titleText.getText().length() > 0);
    }

    @Test
    public void theAboutPageShowsTheManifestsVersionAndTheStartSentItsChannel() throws Exception {
        UserApp app = UserApp.start();
        app.openUserTab();
        app.click(app.activity.findViewById(R.id.user_header_setting));
        // secondItem in settings opens the about page.
        app.click(((SettingsBinding) app.binding()).secondItem.container);
        // The test expects the version text to end in V1.0.0, matching the version name the app
        // reported at start.
        assertEquals("波斯AI V1.0.0", ((FragmentAboutBinding) app.binding()).versionText.getText().toString());
        // lastAdsConfigAsk is the config request the app made at start, and it must carry the
        // official channel and version name 1.0.0.
        assertEquals("official", app.backend.lastAdsConfigAsk().get("channel").getAsString());
        assertEquals("1.0.0", app.backend.lastAdsConfigAsk().get("versionName").getAsString());
    }

    @Test
    public void aRestartWithASlowUserInfoShowsTheSessionsUserAndOpensTheTaskCentre() throws Exception {
        UserApp first = UserApp.start();
        first.logIn("13700137018");
        first.backend.userInfoDelayMillis = 3000; // the user info asked at the restart comes late
        UserApp app = first.restart();
        app.openUserTab();
        FragmentUserBinding tab = app.binding();
        // The name must already show while the user info is still delayed, so it comes from the
        // session kept across the restart.
        assertEquals("用户7018", tab.userInfo.titleView.getText().toString());
        // Row 2 of the tab's list must open the task centre before the late user info arrives.
        app.clickRow(tab.list, 2);
        assertTrue(app.page() instanceof TaskCenterFragment);
    }

    @Test
    public void twentySixFollowMessagesAllShowByScrolling() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137019");
        // The user's uid and token are saved first, because each follower's login in the loop
        // replaces the session token.
        String uid = me(app).getUid(), token = UserSession.getInstance().getToken();
        for (int i = 0; i < 26; i++) { // 26 others follow the user, each logged in with its own code
            // Appending 1000 to 1025 to the prefix gives 26 distinct numbers, and each one gets
            // its own code from the backend.
            String tel = "1370099" + (1000 + i);
            // The login view model is called directly, without pages, to send each code and log
            // in.
            LoginFragmentVM login = new LoginFragmentVM();
            app.call(login.sendVerifyCode(tel));
            JsonObject body = new JsonObject();
            body.addProperty("tel", tel);
            body.addProperty("code", app.backend.lastSmsCode(tel));
            app.call(login.login(body));
            app.call(SquareGalleryRequestUtil.INSTANCE.followUser(SquareGalleryRequestUtil.INSTANCE.statusFidParams("1", uid)));
        }
        // Restores the user's own token so the message centre loads that user's follows.
        UserSession.getInstance().setToken(token);
        app.openUserTab();
        app.click(app.activity.findViewById(R.id.user_header_ring));
        app.clickRow(((NotificationMsgBinding) app.binding()).recyclerView, 2);
        RecyclerView list = app.page().requireView().findViewById(R.id.recycler_view);
        FollowMeAdapter messages = (FollowMeAdapter) list.getAdapter();
        // Each check scrolls to the last row so the list can load more. All 26 messages must end
        // up in the adapter's data.
        app.await("26 follow messages", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return messages.getData().size() == 26;
        });
    }

    @Test
    public void theMembershipAgreementOpensUnderItsOwnTitle() throws Exception {
        UserApp app = UserApp.start();
        app.logIn("13700137020");
        // memberBanner on the user tab opens the membership centre.
        app.click(((FragmentUserBinding) app.binding()).memberBanner.getRoot());
        TextView protocol = ((FragmentVipCenterBinding) app.binding()).commitView.getMBinding().titleView;
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        app.idle();
        // The agreement page must carry its own title, 会员服务协议 (membership service agreement).
        assertEquals("会员服务协议", ((UserAgreementBinding) app.binding()).header.title.getText().toString());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        UserApp app = UserApp.start();
        app.backend.userInfoDelayMillis = 2000; // the user info the tab asks for after the login answers after the logout
        app.logIn("13700137011");
        logOut(app);
        // The logout toast 已退出登录 (logged out) is expected right away.
        assertEquals("已退出登录", app.toast());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Waits until the delayed user info has answered SUCCESS, then checks that this late
        // answer did not put user info back into the ended session.
        app.await("the late user info", () -> new ViewModelProvider(app.activity).get(MainVM.class)
                .getUserInfoResult().getValue().getStatus() == Status.SUCCESS);
        assertNull(UserSession.getInstance().getUserInfo());
        app.openUserTab();
        FragmentUserBinding tab = app.binding();
        // The logged-out tab shows 登录账号 (log in account), and the user card leads to
        // LoginFragment.
        assertEquals("登录账号", tab.userInfo.titleView.getText().toString());
        app.click(app.activity.findViewById(R.id.user_info));
        assertTrue(app.page() instanceof LoginFragment);
    }
}

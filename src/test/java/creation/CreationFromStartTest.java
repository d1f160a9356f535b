/*
 * Drives MainActivity under Robolectric through whole creation flows: text to image, masked image
 * to image, draw the same, HD upscale, the points checks, refused prompts and robot prompts. Each
 * test checks the JSON requests AiServiceStandIn records and what the screens show. Each test logs
 * a user in on BackendStandIn, puts the token in UserSession, starts the activity, then taps views
 * it finds by id, text or content description. Helpers locate the fragment shown in the outer nav
 * host and the creator tab's pager pages by tag. waitFor polls the main looper until a condition
 * holds or twenty seconds pass. The services are static and set up once in startServices, so
 * anything one test adds to them stays for later tests.
 */
package creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel;
import com.braranor.boseai.MainActivity;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.creator.CreatorFragment;
import com.braranor.boseai.ui.hdprocessing.fragment.HDImgProcessingFragment;
import com.braranor.boseai.ui.hdprocessing.fragment.ImageCompareFragment;
import com.braranor.boseai.ui.hdprocessing.fragment.ImagePreviewFragment;
import com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM;
import com.braranor.boseai.ui.text2image.fragment.ImageShareFragment;
import com.braranor.boseai.ui.text2image.adapter.ModelAdapter;
import com.braranor.boseai.ui.text2image.fragment.TextToImagePreviewFragment;
import com.braranor.boseai.ui.text2image.view.seekbar.StyleSlider;
import com.braranor.boseai.ui.toolbox.model.ToolboxType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.Supplier;

import aiservice.AiServiceStandIn;
import androidx.core.os.BundleKt;
import backend.BackendStandIn;
import growth.data.GrowthRepository;
import kotlin.Pair;
import user.session.UserSession;
import ads.server.AdServerStandIn;
import com.braranor.boseai.StartTest;

/**
 * The creation jobs from the program's start: MainActivity, then the creator tab (or, for HD, the
 * HD screen the toolbox opens), driven through the screens against the AI service and backend stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationFromStartTest {
    /**
     * Shared by every test; it keeps each generate request, which the tests read back by the key
     * "t" plus the task number taken from the preview's image URLs.
     */
    private static AiServiceStandIn service;
    /**
     * Created once for the class; every logIn registers its user here.
     */
    private static BackendStandIn backend;
    /**
     * The activity start last built; only waitFor's failure message reads it, to name the fragment
     * on screen.
     */
    private static MainActivity shownOn;

    /**
     * Model 1 general and model 2 anime each get a feature holding the s-ink style, so both the
     * first test and draw the same can find s-ink and the anime model.
     */
    @BeforeClass
    public static void startServices() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
        service = AiServiceStandIn.shared();
        backend = BackendStandIn.fresh();
        service.addModel(1, "general");
        service.addModel(2, "anime");
        service.addFeature(2, "anime-people", "人物");
        service.addStyle("anime-people", "s-ink", "水墨");
        service.addFeature(1, "people", "人物");
        service.addStyle("people", "s-ink", "水墨");
    }

    /**
     * Picks ratio, count, style, steps and seed on the text-to-image page and checks each field of
     * the request. It then comes back through 继续创作 and checks the same settings are sent again.
     * Last, it opens the drawn image and checks its share and save actions.
     */
    @Test
    public void aPromptWithChosenSettingsIsDrawnShownAndSaved() {
        MainActivity activity = startOnCreator("13700137011");
        View page = page(activity, 0);
        // waitFor stops on any non-null value, so a false condition is mapped to null to keep
        // polling; clicking before the styles and the model list load would find no item at
        // position 1.
        waitFor(() -> count(page, R.id.style_grid) == 2 && count(page, R.id.mode_grid) == 1 ? true : null);
        ((EditText) page.findViewById(R.id.textInput)).setText("一只戴帽子的猫");
        // Position 1 is the second option in each list: the second size ratio, and in the count
        // list the choice that gives batch_size 2 below.
        click(child(page, R.id.basic_ration_list, 1));
        click(child(page, R.id.basic_count_list, 1));
        click(child(page, R.id.style_grid, 1));
        click(page.findViewById(R.id.advance_expand));
        // The advanced checkbox switches on the step and seed fields that the request is expected
        // to carry.
        click(page.findViewById(R.id.advance_checkbox));
        ((StyleSlider) page.findViewById(R.id.advance_step_layout).findViewById(R.id.item_advance_progress)).setValue(30f);
        ((EditText) page.findViewById(R.id.advance_seed_layout).findViewById(R.id.item_advance_value)).setText("42");
        // Lets the text and slider changes settle before generate reads the page.
        idle();
        TextToImagePreviewFragment preview = generate(activity, page);
        JsonObject request = service.request("t" + lastTask(preview));
        assertEquals("一只戴帽子的猫", request.get("prompt").getAsString());
        assertEquals("general", request.get("model").getAsString());
        assertEquals(2, request.get("batch_size").getAsInt());
        assertEquals("s-ink", request.getAsJsonArray("styles").get(0).getAsJsonObject().get("code").getAsString());
        // The width sent must be the first number of the second size read from the ratio asset,
        // the ratio clicked above.
        assertEquals(secondSizeWidth(activity), request.get("width").getAsInt());
        assertEquals(30, request.get("steps").getAsInt());
        assertEquals(42, request.get("seed").getAsInt());
        // No sampler was chosen, so this is the value the page sends on its own.
        assertEquals("Euler a", request.get("sampler_name").getAsString());
        // A batch of 2 gives two items in the preview list.
        assertEquals(2, count(preview.requireView(), R.id.image_list));
        // 继续创作: the panel comes back as it was left, and the next request sends it
        View back = backToPage(activity, preview, 0);
        assertEquals("42", ((EditText) back.findViewById(R.id.advance_seed_layout).findViewById(R.id.item_advance_value)).getText().toString());
        preview = generate(activity, back);
        JsonObject again = service.request("t" + lastTask(preview));
        assertEquals(30, again.get("steps").getAsInt());
        assertEquals(42, again.get("seed").getAsInt());
        assertEquals("Euler a", again.get("sampler_name").getAsString());

        // The first child of the preview container is the large image; its drawable appears only
        // once the picture has loaded from the AI service.
        ImageView cover = (ImageView) ((ViewGroup) preview.requireView().findViewById(R.id.preview_container)).getChildAt(0);
        waitFor(() -> cover.getDrawable()); // the drawn image, served by the AI service
        click(cover);
        ImageShareFragment share = waitFor(() -> shown(activity, ImageShareFragment.class));
        click(findByDescription(share.requireView(), activity.getString(R.string.share)));
        // Share starts a chooser whose wrapped EXTRA_INTENT is an ACTION_SEND.
        Intent chooser = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(findByDescription(share.requireView(), activity.getString(R.string.save_image)));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Saving queues exactly one DownloadManager request, for a file the AI service serves
        // under files/t.
        assertEquals(1, downloads.getRequestCount());
        assertTrue(shadowOf(downloads.getRequest(0)).getUri().toString().startsWith(service.baseUrl() + "files/t"));
    }

    /**
     * Image to image: picks a 120*80 red picture, paints a mask over it and generates. It checks
     * the init image, mask, negative prompt and steps sent, then checks that 继续创作 keeps the
     * picture and mask and sends them again.
     */
    @Test
    public void aMaskedImageToImageTaskIsDrawnTheSameWay() throws Exception {
        MainActivity activity = startOnCreator("13700137012");
        ((ViewPager2) activity.findViewById(R.id.create_ViewPager)).setCurrentItem(1, false);
        idle();
        View page = page(activity, 1);
        // Opens the photo picker, which pick then answers.
        click(page.findViewById(R.id.gallery_select));
        // Set before picking; the success toast waited for below shows the page got this negative
        // prompt, which the request must then carry.
        service.setNegativePrompt("低质量,模糊");
        pick(activity, picture(120, 80, Color.RED));
        waitFor(() -> activity.getString(R.string.negative_prompt_success).equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        click(page.findViewById(R.id.advance_checkbox));
        // part_draw opens the paint dialog whose paintView and sure button are used next.
        click(page.findViewById(R.id.part_draw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View paint = dialog.findViewById(R.id.paintView);
        // A stroke along half height from 10% to 50% of the paint view's width; on the 120*80
        // image, pixel (30,40) lies on it (a quarter of the width, half the height) and (110,10)
        // lies well away.
        stroke(paint, 0.1f, 0.5f, 0.5f, 0.5f);
        click(dialog.findViewById(R.id.sure));
        ((EditText) page.findViewById(R.id.textInput)).setText("把天空换成晚霞");
        // Generating needs the model list loaded.
        waitFor(() -> count(page, R.id.mode_grid) == 1 ? true : null);
        TextToImagePreviewFragment preview = generate(activity, page);
        JsonObject request = service.request("t" + lastTask(preview));
        // Images are sent as Base64 PNG; decode turns them back into bitmaps so size and pixels
        // can be checked.
        Bitmap init = decode(request.getAsJsonArray("init_images").get(0).getAsString());
        Bitmap mask = decode(request.get("mask").getAsString());
        assertEquals(120, init.getWidth());
        assertEquals(Color.WHITE, mask.getPixel(30, 40));
        assertEquals(Color.BLACK, mask.getPixel(110, 10));
        assertEquals("低质量,模糊", request.get("negative_prompt").getAsString());
        // Steps were left as they were on this page, and 20 is what is sent.
        assertEquals(20, request.get("steps").getAsInt());
        assertEquals(1, count(preview.requireView(), R.id.image_list));
        // 继续创作: the page shows the picture it keeps, painted, and sends it again
        View back = backToPage(activity, preview, 1);
        // part_draw stays visible because the page still holds the picked picture.
        assertEquals(View.VISIBLE, back.findViewById(R.id.part_draw).getVisibility());
        assertTrue(((ImageView) back.findViewById(R.id.gallery_result)).getDrawable() instanceof BitmapDrawable);
        // The mask sent the second time still has white at the painted point (30,40).
        JsonObject again = service.request("t" + lastTask(generate(activity, back)));
        assertEquals(Color.WHITE, decode(again.get("mask").getAsString()).getPixel(30, 40));
        assertEquals("低质量,模糊", again.get("negative_prompt").getAsString());
    }

    /**
     * A user signed in for the day has 10 points. Choosing the second scale option and starting
     * makes an 80*60 picture into 320*240 and leaves 8 points.
     */
    @Test
    public void aPickedImageIsUpscaledForItsPoints() throws Exception {
        // The sign-in is what gives this user 10 points.
        String token = logIn("13700137000", true);
        MainActivity activity = start(token);
        View hd = hdWithPicture(activity, picture(80, 60, Color.BLUE));
        MainVM mainVM = new ViewModelProvider(activity).get(MainVM.class);
        // Waits until MainVM holds the 10 points of the sign-in before the scale is chosen.
        waitFor(() -> Integer.valueOf(10).equals(mainVM.getPoints().getValue()) ? true : null);
        // The second scale option; the compare screen below reports 80*60 enlarged to 320*240, a
        // factor of 4 on each side.
        click(child(hd, R.id.recyclerview, 1));
        click(findByText(hd, "下一步"));
        idle();
        // 下一步 opens the next screen, whose start_creator button starts the upscale.
        click(findByText(current(activity).requireView(), activity.getString(R.string.start_creator)));

        ImageCompareFragment compare = waitFor(() -> shown(activity, ImageCompareFragment.class));
        assertNotNull(findByText(compare.requireView(), "原图：80*60"));
        assertNotNull(findByText(compare.requireView(), "放大后：320*240"));
        // getResultPath is the URL of the upscaled picture; fetching it checks the file itself is
        // 320*240, not only the label.
        String result = new ViewModelProvider(activity).get(ImagePreviewVM.class).getResultPath();
        try (InputStream in = new URL(result).openStream()) {
            Bitmap fetched = BitmapFactory.decodeStream(in);
            assertEquals(320, fetched.getWidth());
            assertEquals(240, fetched.getHeight());
        }
        ImageView original = compare.requireView().findViewById(R.id.compare_image_view1);
        ImageView made = compare.requireView().findViewById(R.id.compare_image_view);
        // Both the original and the upscaled image must have loaded as bitmaps.
        waitFor(() -> original.getDrawable() instanceof BitmapDrawable && made.getDrawable() instanceof BitmapDrawable ? true : null);
        // The upscale costs 2: points fall from 10 to 8.
        waitFor(() -> Integer.valueOf(8).equals(mainVM.getPoints().getValue()) ? true : null);
    }

    /**
     * Opens the creator with a work's record, as the work's detail screen does, and checks that
     * its model, size and styles are sent unchanged. It then edits the prompt, ratio and seed, and
     * checks that 继续创作 keeps those edits and sends them.
     */
    @Test
    public void drawTheSameSendsTheWorksModelSizeAndStylesThenKeepsTheEdits() {
        MainActivity activity = start(logIn("13700137015", false));
        // The record's request field is a JSON string inside the JSON, as OpusDetailModel holds
        // it.
        JsonObject work = new JsonObject();
        work.addProperty("request", "{\"prompt\":\"雪山\",\"model\":\"anime\",\"width\":576,\"height\":768,\"steps\":20,"
                + "\"seed\":12345,\"styles\":[{\"code\":\"s-ink\",\"weight\":\"0.60\"}]}");
        // as the work's detail does on 做同款 (GalleryTest taps it)
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main).navigate(R.id.navigation_creator,
                BundleKt.bundleOf(new Pair<>("record", new Gson().fromJson(work, OpusDetailModel.class))));
        idle();
        View page = page(activity, 0);
        RecyclerView models = page.findViewById(R.id.mode_grid);
        // One listed style and the anime model selected show that the record has been applied to
        // the page.
        waitFor(() -> count(page, R.id.style_list) == 1 && ((ModelAdapter) models.getAdapter()).getData().stream()
                .anyMatch(m -> m.selected && m.code.equals("anime")) ? true : null);
        JsonObject request = service.request("t" + lastTask(generate(activity, page)));
        assertEquals("anime", request.get("model").getAsString()); // a 二次元 model
        assertEquals(576, request.get("width").getAsInt());
        assertEquals(768, request.get("height").getAsInt());
        // Compared as raw JSON, so the weight must stay the string "0.60" and not become a number.
        assertEquals("[{\"code\":\"s-ink\",\"weight\":\"0.60\"}]", request.get("styles").toString());
        // edits after draw the same are what 继续创作 shows and sends
        View back = backToPage(activity, (TextToImagePreviewFragment) current(activity), 0);
        ((EditText) back.findViewById(R.id.textInput)).setText("湖边的樱花树");
        // The third ratio option; the width sent later must be 768.
        click(child(back, R.id.basic_ration_list, 2)); // 768*576
        ((EditText) back.findViewById(R.id.advance_seed_layout).findViewById(R.id.item_advance_value)).setText("999");
        // This preview is left straight away by the next backToPage; the edits must survive one
        // trip through it.
        generate(activity, back);
        back = backToPage(activity, (TextToImagePreviewFragment) current(activity), 0);
        assertEquals("湖边的樱花树", ((EditText) back.findViewById(R.id.textInput)).getText().toString());
        JsonObject again = service.request("t" + lastTask(generate(activity, back)));
        assertEquals("湖边的樱花树", again.get("prompt").getAsString());
        assertEquals(768, again.get("width").getAsInt());
        assertEquals(999, again.get("seed").getAsInt());
        // The model from the record is kept through the edits.
        assertEquals("anime", again.get("model").getAsString());
    }

    /**
     * Points earned by sharing a work are enough for an upscale. With them, the HD screen's 下一步
     * goes straight on to ImagePreviewFragment.
     */
    @Test
    public void pointsEarnedByAShareBuyAnUpscaleAtOnce() throws Exception {
        MainActivity activity = start(logIn("13700137003", false));
        // The product screen lives in the outer nav graph; it is opened for a remote image with
        // this md5 argument.
        outer(activity).navigate(R.id.product_fragment, BundleKt.bundleOf(new Pair<>("image_url", "http://127.0.0.1/w.png"), new Pair<>("image_md5", "w")));
        idle();
        click(activity.findViewById(R.id.product_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit)); // no title: shared as it is
        // the share task's 5 points, in the session the HD screen reads (MainActivity asked the user info again)
        waitFor(() -> UserSession.getInstance().getUserInfo() != null && UserSession.getInstance().getUserInfo().getPoints() == 5 ? true : null);

        // With the 5 points the label reads plain 下一步, not 下一步 (积分不足).
        View hd = hdWithPicture(activity, picture(8, 6, Color.BLUE));
        // Found through waitFor because the label is only settled once the picture and points are
        // known.
        click(waitFor(() -> findByText(hd, "下一步")));
        assertTrue(current(activity) instanceof ImagePreviewFragment);
    }

    /**
     * A new user with no points sees 下一步 (积分不足); tapping it only toasts integral_not_enough and
     * the HD screen stays.
     */
    @Test
    public void anUpscaleOverThePointsIsRefusedOnTheScreen() throws Exception {
        MainActivity activity = start(logIn("13700137002", false));
        // Waits for the user info so the label reflects the zero points.
        waitFor(() -> UserSession.getInstance().getUserInfo() != null ? true : null);
        View hd = hdWithPicture(activity, picture(64, 48, Color.BLUE));
        click(waitFor(() -> findByText(hd, "下一步 (积分不足)")));
        assertEquals(activity.getString(R.string.integral_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof HDImgProcessingFragment);
    }

    /**
     * The word is added to the shared service, so it stays in force for the later tests of this
     * class too.
     */
    @Test
    public void anEmptyPromptAndASensitiveWordAreRefused() {
        service.addSensitiveWord("血腥");
        MainActivity activity = startOnCreator("13700137013");
        View page = page(activity, 0);
        click(page.findViewById(R.id.creator_start));
        // An empty prompt is refused on the page itself, so the toast is there right after the
        // click.
        assertEquals(activity.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.textInput)).setText("一只血腥的猫");
        click(page.findViewById(R.id.creator_start));
        // The sensitive word is only known to the service, so the refusal toast comes after the
        // network reply and must be waited for.
        waitFor(() -> activity.getString(R.string.sensitive_violation_hint).equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // Still on MainFragment, found by its simple class name: no preview was opened.
        assertTrue(current(activity) != null && current(activity).getClass().getSimpleName().equals("MainFragment"));
    }

    /**
     * Picks the second and third robot prompts; the panel lists them as 高清,细节丰富, and applying them
     * puts a different comma-joined text into the creator's prompt.
     */
    @Test
    public void chosenRobotPromptsBecomeTheCreatorsPrompt() {
        MainActivity activity = startOnCreator("13700137014");
        click(activity.findViewById(R.id.robot_prompt));
        // Robot prompts open in the outer nav host; the fragment is matched by its simple class
        // name.
        View prompts = waitFor(() -> current(activity).getClass().getSimpleName().equals("RobotPromptFragment") ? current(activity).getView() : null);
        click(child(prompts, R.id.promptItem, 1));
        click(child(prompts, R.id.promptItem, 2));
        assertNotNull(findByText(prompts, "高清,细节丰富"));
        // robot_prompt_work applies the chosen prompts and returns to the creator page.
        click(prompts.findViewById(R.id.robot_prompt_work));
        View page = page(activity, 0);
        assertEquals("high quality,highly detailed", ((EditText) page.findViewById(R.id.textInput)).getText().toString());
    }

    // --- driving the app -------------------------------------------------------------------------

    private static MainActivity startOnCreator(String tel) {
        // Logs in without the sign-in (0 points), starts MainActivity and selects the creator tab
        // in the bottom bar.
        MainActivity activity = start(logIn(tel, false));
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_creator);
        idle();
        return activity;
    }

    /** The HD upscale screen with this picture picked: its view. */
    private static View hdWithPicture(MainActivity activity, File picture) {
        // The same navigation the toolbox uses, with HD_ENLARGE as the screen's type.
        outer(activity).navigate(R.id.action_to_HDImgProcessingFragment, BundleKt.bundleOf(new Pair<>("type", ToolboxType.HD_ENLARGE)));
        idle();
        View hd = current(activity).requireView();
        // The clickable area is the preview photo's parent; tapping it starts the photo picker
        // that pick answers.
        click((View) hd.findViewById(R.id.preview_photo).getParent());
        pick(activity, picture);
        return hd;
    }

    /** Taps generate on a creation page: the preview of the drawn task. */
    private static TextToImagePreviewFragment generate(MainActivity activity, View page) {
        // creator_start is the generate button; the preview is returned only once its view exists.
        click(page.findViewById(R.id.creator_start));
        return waitFor(() -> shown(activity, TextToImagePreviewFragment.class));
    }

    /** 继续创作 on the preview: the creation page (0 text to image, 1 image to image) as it comes back. */
    private static View backToPage(MainActivity activity, TextToImagePreviewFragment preview, int position) {
        // go_to_work is the 继续创作 button; MainFragment must be back before its creator page can be
        // looked up.
        click(findByText(preview.requireView(), activity.getString(R.string.go_to_work)));
        waitFor(() -> current(activity).getClass().getSimpleName().equals("MainFragment") ? true : null);
        return page(activity, position);
    }

    /** MainActivity as the splash screen starts it, with this session token. */
    private static MainActivity start(String token) {
        // The session must hold the token before the activity is built, as the splash screen
        // leaves it.
        UserSession.getInstance().setToken(token);
        // setup() runs the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shownOn = activity;
        idle();
        return activity;
    }

    /**
     * The activity-level host, for destinations outside the bottom tabs.
     */
    private static androidx.navigation.NavController outer(Activity activity) {
        return androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    private static Fragment current(MainActivity activity) {
        // The top fragment of the activity-level host is its primary navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        Fragment f = current(activity);
        // null unless it is of the given type and has a view, so it can be handed to waitFor.
        return type.isInstance(f) && f.getView() != null ? type.cast(f) : null;
    }

    /** The view of a page of the creator tab (0 text to image, 1 image to image). */
    private static View page(MainActivity activity, int position) {
        // Three levels down: the activity host gives MainFragment, its nav_host_fragment_main
        // gives the CreatorFragment, and that one's pager holds the pages.
        Fragment main = current(activity);
        Fragment creator = main.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(creator instanceof CreatorFragment);
        return waitFor(() -> {
            for (Fragment f : creator.getChildFragmentManager().getFragments()) {
                // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
                // which here is the position.
                if (("f" + position).equals(f.getTag()) && f.getView() != null) return f.getView();
            }
            return null;
        });
    }

    /** The number in the task id of the images the preview shows ("…/files/t7-1.png" gives 7). */
    private static String lastTask(TextToImagePreviewFragment preview) {
        RecyclerView list = preview.requireView().findViewById(R.id.image_list);
        String url = ((com.braranor.boseai.ui.text2image.adapter.ImageListAdapter) list.getAdapter()).getData().get(0).getImage();
        // Example: "…/files/t7-1.png" gives "7-1.png" after the last "/t", and the regex removes
        // everything from the first "-" or "." on, leaving "7".
        return url.substring(url.lastIndexOf("/t") + 2).replaceAll("[-.].*", "");
    }

    /** The first "W*H" of the second size in the ratio asset, read back as the width sent. */
    private static int secondSizeWidth(Activity activity) {
        // The "*" is escaped because split takes a regex; the part before it is the width.
        return Integer.parseInt(com.braranor.boseai.ui.text2image.Text2ImageHelper.INSTANCE
                .loadImageSizes(activity).get(1).image_ratio.get(0).ratio.split("\\*")[0]);
    }

    /** Answers the photo picker the screen opened with this file. */
    private static void pick(Activity activity, File file) {
        // Lets the tap start the picker before the started intent is read.
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(asked);
        // The screen must have asked for a photo with ACTION_PICK, for a result.
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // Answers with RESULT_OK and a file Uri as the picked data.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Logs a new user in (0 points); signed in for the day, 10 points. */
    private static String logIn(String tel, boolean signIn) {
        // StartTest.logIn registers and logs in this number on the backend and returns the session
        // token.
        String token = StartTest.logIn(backend, tel);
        // Completing growth task 1 is the daily sign-in that brings the 10 points.
        if (signIn) await(GrowthRepository.INSTANCE.getTaskCompletion(1));
        return token;
    }

    private static <T> void await(LiveData<ApiResult<T>> live) {
        // The LiveData only becomes active, and so fetches, once it has an observer; this one does
        // nothing else.
        live.observeForever(r -> { });
        // Returns on any finished result, success or error alike.
        waitFor(() -> live.getValue() != null && live.getValue().getStatus() != Status.LOADING ? true : null);
    }

    private static File picture(int w, int h, int color) throws Exception {
        // ARGB_8888 filled with one colour and saved as lossless PNG, so sizes and colours survive
        // the pick.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // Written to the app's cache dir, where the app can open it through a file Uri.
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // 0 while the list has no adapter yet, so it can be polled before the list is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View child(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The holder exists only once the row has been laid out, so this waits for it.
        return waitFor(() -> list.findViewHolderForAdapterPosition(position) == null ? null
                : list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void click(View v) {
        assertNotNull(v);
        // Fails on a null view, then idles so any work the click posts runs before the next step.
        v.performClick();
        idle();
    }

    private static View findByText(View v, String text) {
        // Depth-first over children in order; the first exact text match wins, and null means
        // none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findByDescription(View v, String text) {
        // A missing description counts as empty text.
        if (text.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByDescription(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags a finger across the view, between fractions of its width and height. */
    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        // Example: from (0.1,0.5) to (0.5,0.5) on a 120-wide view the finger goes from x 12 to 60
        // in ten moves of 4.8 pixels, all at half height.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        for (int i = 1; i <= 10; i++) {
            float f = i / 10f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, (x0 + (x1 - x0) * f) * w, (y0 + (y1 - y0) * f) * h, 0));
        }
        // The UP comes 1 ms after the last MOVE, at the end point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
    }

    private static void idle() {
        // Moves the main looper's clock 100 ms and runs what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (where Retrofit delivers, and the task polls every second) until the supplier gives a value. */
    private static <T> T waitFor(Supplier<T> value) {
        // The limit is 20 s of real time; each round also moves the looper 200 ms, so delayed work
        // such as a task polled every second keeps running.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            T v = value.get();
            if (v != null) return v;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // The message names the fragment on screen and the last toast, to show where the flow
        // stopped.
        throw new AssertionError("the app did not get there; on " + (shownOn == null ? null : current(shownOn))
                + ", last toast " + ShadowToast.getTextOfLatestToast());
    }
}

package toolbox;

import static org.junit.Assert.assertEquals;
import com.braranor.boseai.StartTest;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;
import com.braranor.bose.dataprovider.serverconfig.model.AlbumHistoryResp;
import com.braranor.boseai.MainActivity;
import com.braranor.boseai.ui.toolbox.face.AlbumFragment;
import com.braranor.boseai.ui.toolbox.face.ProductFragment;
import com.braranor.boseai.ui.user.photoList.PhotoListFragment;
import com.braranor.boseai.ui.user.userhome.UserHomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

import aiservice.AiServiceStandIn;
import backend.BackendStandIn;
import ads.server.AdServerStandIn;

/** From the app's start: toolbox tab → face change → photo → template → task → result, shared and listed; an oversized photo. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    @Test
    public void aTemplateAndAPhotoBecomeAFaceChangeSharedAsACardAndListed() throws Exception {
        // Each test gets a fresh backend, so its works start empty, while the AI service is the
        // shared one.
        BackendStandIn backend = BackendStandIn.fresh();
        AiServiceStandIn service = AiServiceStandIn.shared();
        String token = StartTest.logIn(backend, "13600136000");
        for (String earlier : new String[]{"a", "b"}) backend.addWork(token, "http://127.0.0.1/" + earlier + ".png", "{}", "m"); // results made before, the same day
        // With a single template, the face pager below expects exactly one page, titled by this
        // first argument.
        service.addFaceTemplate("古风", "汉服", "http://127.0.0.1/hanfu.png");

        Activity main = startAtTheFaceChangePhotoStep();
        // At 4,000 bytes the photo stays under the size limit that the second test crosses.
        pickPhoto(main, 4_000);
        click(main, R.id.album_fragment_next);
        // The pager is polled until its adapter holds the template fetched from the service.
        ViewPager pager = waitFor(() -> {
            ViewPager p = main.findViewById(R.id.face_fragment_view_pager);
            return p != null && p.getAdapter().getCount() == 1 ? p : null;
        });
        assertEquals("古风", pager.getAdapter().getPageTitle(0));
        click(main, R.id.face_fragment_generate);
        // The product page's arguments carry the result's URL and MD5. These are compared later
        // with the share link and with the album.
        ProductFragment product = waitFor(() -> current(main) instanceof ProductFragment ? (ProductFragment) current(main) : null);
        String image = product.requireArguments().getString("image_url");
        String md5 = product.requireArguments().getString("image_md5");

        click(main, R.id.product_share);
        // Sharing first opens a title dialog. After submit, a new latest dialog, the card, is
        // awaited by checking that it is no longer this one.
        Dialog titleDialog = ShadowDialog.getLatestDialog();
        ((EditText) titleDialog.findViewById(R.id.edit_title)).setText("我的古风照");
        titleDialog.findViewById(R.id.submit).performClick();
        Dialog card = waitFor(() -> ShadowDialog.getLatestDialog() != titleDialog ? ShadowDialog.getLatestDialog() : null);
        // The QR bitmap's ARGB pixels feed a ZXing luminance source and a hybrid binarizer, and
        // QRCodeReader decodes the text the card encodes.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertFalse(md5.isEmpty());
        // The decoded link ends in the result's MD5, which is why a non-empty MD5 is checked
        // first.
        assertEquals("https://app.example/?share_url=" + md5, link);
        // The provider is registered under the media authority just before the tap, so the save's
        // insert and openFile calls land in MediaStoreDownloads.
        Robolectric.setupContentProvider(MediaStoreDownloads.class, "media");
        card.findViewById(R.id.download).performClick();
        // The wait lasts until the opened file has bytes, since the download writes its data after
        // the insert.
        File saved = waitFor(() -> MediaStoreDownloads.saved != null && MediaStoreDownloads.saved.length() > 0 ? MediaStoreDownloads.saved : null);
        assertEquals("image/jpeg", MediaStoreDownloads.mime);
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);

        // the result is the user's AI photo: user tab, the user card, the own home's AI album tab, the album
        NavController nav = navController(main);
        while (nav.getCurrentDestination().getId() != R.id.mainFragment) nav.popBackStack();
        // The looper runs after popping back to mainFragment, so the main page is restored before
        // its user tab is selected.
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        // user_info appears only after the tab is shown, hence the wait. Tapping it opens the
        // logged-in user's home.
        waitFor(() -> (View) main.findViewById(R.id.user_info)).performClick();
        Fragment home = waitFor(() -> current(main) instanceof UserHomeFragment ? current(main) : null);
        ((TabLayout) home.requireView().findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // The second tab's fragment is looked up by the tag f1. It and its list appear later, so
        // returning null keeps waitFor polling until the list has rows.
        RecyclerView albums = waitFor(() -> {
            Fragment tab = home.getChildFragmentManager().findFragmentByTag("f1");
            RecyclerView r = tab == null ? null : tab.requireView().findViewById(R.id.recycler_view);
            return r != null && r.getChildCount() > 0 ? r : null;
        });
        // The first album row opens the photo list.
        albums.getChildAt(0).performClick();
        PhotoListFragment list = waitFor(() -> current(main) instanceof PhotoListFragment ? (PhotoListFragment) current(main) : null);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        // There are three records: the two works seeded earlier and the new face change.
        java.util.List<AlbumHistoryResp.Record> shown = waitFor(() -> ((com.braranor.boseai.ui.user.photoList.adapter.PhotoListAdapter) rows.getAdapter()).getData().size() == 3
                ? ((com.braranor.boseai.ui.user.photoList.adapter.PhotoListAdapter) rows.getAdapter()).getData() : null);
        assertEquals(image, shown.get(0).getList().get(0).getImage()); // each its own cover, the newest first
        // a.png was added first, so as the oldest record it comes last.
        assertEquals("http://127.0.0.1/a.png", shown.get(2).getList().get(0).getImage());
    }

    @Test
    public void aPhotoOverTheSizeLimitIsRefused() throws Exception {
        // There is no login here; the backend is only reset.
        BackendStandIn.fresh();
        Activity main = startAtTheFaceChangePhotoStep();
        // This is one byte over 1 MiB, 1,048,577 bytes, the smallest size above the limit.
        pickPhoto(main, 1024 * 1024 + 1);
        assertEquals(main.getString(R.string.max_image_size), ShadowToast.getTextOfLatestToast());
        // The refused photo leaves the result view hidden, so the next tap has no photo to use.
        assertEquals(View.GONE, main.findViewById(R.id.photo_album_result).getVisibility());
        click(main, R.id.album_fragment_next);
        assertEquals(main.getString(R.string.photo_album_check), ShadowToast.getTextOfLatestToast());
        assertTrue(current(main) instanceof AlbumFragment);
    }

    /** Launcher → splash → main, the toolbox tab, its first tool (face change). */
    private static Activity startAtTheFaceChangePhotoStep() throws Exception {
        // The media permission is granted up front, so the album step does not stop on a
        // permission request.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The launch intent names the manifest's launcher activity, which is built by class name
        // and run to resumed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // awaitNext returns the intent the splash starts, and MainActivity is built with it.
        Activity main = Robolectric.buildActivity(MainActivity.class, StartTest.awaitNext(splash)).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_toolbox);
        // The toolbox list fills after navigation, and the wait ends once all four tools are laid
        // out.
        RecyclerView tools = waitFor(() -> {
            RecyclerView r = main.findViewById(R.id.image_handle_list);
            return r != null && r.getChildCount() == 4 ? r : null;
        });
        assertEquals(main.getString(R.string.toolbox_face), ((android.widget.TextView)
                tools.getChildAt(0).findViewById(R.id.toolbox_item_title)).getText().toString());
        tools.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof AlbumFragment);
        return main;
    }

    /** Taps upload and answers the gallery pick with a photo of the given size. */
    private static void pickPhoto(Activity main, int bytes) throws IOException {
        // The file is a real 64x64 PNG followed by zero padding up to the requested size. For
        // 4,000 bytes and a PNG of, say, 300 bytes, 3,700 zeros are appended. A PNG already larger
        // than the target gets no padding.
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // FileOutputStream does not buffer, so file.length() here counts what compress has
            // already written.
            out.write(new byte[(int) Math.max(0, bytes - file.length())]);
        }
        // The provider answers the size query under this authority, and the stream supplier below
        // answers openInputStream for the same Uri.
        Robolectric.setupContentProvider(Photos.class, "toolbox.test.photos");
        Photos.file = file;
        Uri uri = Uri.parse("content://toolbox.test.photos/" + file.getName());
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try { return new FileInputStream(file); } catch (FileNotFoundException e) { throw new AssertionError(e); }
        });
        click(main, R.id.album_fragment_upload);
        // The upload tap starts an ACTION_PICK for a result. Robolectric records it, and
        // receiveResult answers it with the photo Uri.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery's answer: one photo with its size (its bytes come through the resolver's stream). */
    public static class Photos extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider instance itself, and the
         * test sets the file before the picker result arrives.
         */
        static File file;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The cursor has one row with only the SIZE column, holding the file's length, which
            // decides whether the photo passes the limit.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.SIZE});
            c.addRow(new Object[]{file.length()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not expected, so insert, delete and update do nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The media store's downloads, as a save reaches them: a MIME type naming no one type ("image/*") is refused, as the system's store does. */
    public static class MediaStoreDownloads extends ContentProvider {
        /**
         * These are static for the same reason as Photos.file: the test reads what the provider
         * captured.
         */
        static String mime;
        static File saved;
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // The MIME type is recorded before the check, so a refused save still leaves it
            // visible to the test.
            mime = v.getAsString(MediaStore.MediaColumns.MIME_TYPE);
            if (mime.contains("*")) throw new IllegalArgumentException("Unsupported MIME type " + mime);
            // A row id of 1 is appended, and openFile uses it as the file name suffix.
            return Uri.withAppendedPath(uri, "1");
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The bytes go to a cache-dir file, download-1, whose length the test waits on.
            saved = new File(getContext().getCacheDir(), "download-" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return mime; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void click(Activity main, int id) {
        main.findViewById(id).performClick();
        // The idle lets the click's posted work run before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NavController navController(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment_activity_main);
    }

    private static Fragment current(Activity main) {
        // The nav host's primary navigation fragment is the page currently on top.
        return ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper (a second of app time a step, for the task polling) until the value appears. */
    private static <T> T waitFor(Supplier<T> value) {
        // There are up to 300 rounds of 200 ms app time, 60 seconds in all, which is enough for
        // the task polling. Each round also sleeps 20 ms of real time so worker threads can
        // answer.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            T v = value.get();
            if (v != null) return v;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out");
    }

    private static <T> ApiResult<T> await(LiveData<ApiResult<T>> live) {
        // An empty observer keeps the LiveData active, and the wait then skips LOADING and returns
        // the first final result.
        live.observeForever(r -> { });
        return waitFor(() -> live.getValue() != null && live.getValue().getStatus() != Status.LOADING ? live.getValue() : null);
    }
}

/*
 * Robolectric tests that drive the flashlight screens. They cover the LED and SOS buttons and the
 * tile page shown in HomeActivity's third navigation tab, the colour-cycling light screens, the
 * SOS torch rhythm, the settings rows, the camera flow through EasyPhotos, and the permission
 * toasts. The helpers page, next and started share one lazily built HomeActivity controller and
 * the main looper, which runs posted work only when idle is called. page drains intents started
 * while the home screen is set up, so each later next() returns only what the test's own clicks
 * started. close tears that controller down after every test.
 */
package com.flashstudio.supercleanmaster;

import static android.Manifest.permission.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.example.useflashlight.*;
import com.example.useflashlight.event.SosToFlashInfo;
import com.example.useflashlight.fragment.*;
import com.example.zhou.garbageclassification.activity.HomeActivity;
import com.example.zhou.garbageclassification.fragment.CurrentFragment;
import com.github.chrisbanes.photoview.PhotoView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashlightTest {
    /**
     * Started activities, broadcasts and toasts are recorded against this application, so every
     * helper reads them from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;
    /**
     * Counts SosToFlashInfo posts received while this test is registered on the default bus; reset
     * to zero before each tile tap.
     */
    private int events;

    /**
     * EventBus calls this only between register and unregister in
     * otherTilesOpenTheirScreensAndTheLightScreensWork, so other tests never count events.
     */
    @Subscribe
    public void onEvent(SosToFlashInfo e) {
        events++;
    }

    @After
    public void close() {
        // home is set only by page, so tests that never show a pager page have nothing to tear
        // down here.
        if (home != null) home.pause().stop().destroy();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task due by then; idle(0)
        // runs only tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent next() {
        // Runs due tasks first, so a startActivity that was posted rather than called directly is
        // recorded before the queue is read; the result is null when nothing was started.
        idle(0);
        return shadowOf(app).getNextStartedActivity();
    }

    private String started() {
        // Fails with a NullPointerException, and so fails the test, when no activity was started.
        return next().getComponent().getClassName();
    }

    /** A page of CurrentFragment's pager, in HomeActivity on its "通用功能" tab. */
    private View page(Class<? extends Fragment> type) {
        // JUnit makes a new test instance per test, so the home screen is built at most once per
        // test; the third child of the navigation bar selects the tab holding CurrentFragment.
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup();
            ((ViewGroup) home.get().findViewById(R.id.navigation)).getChildAt(2).performClick();
            // The 500 ms idle lets the pager create its pages; the empty loop then discards every
            // intent queued during setup.
            idle(500);
            while (next() != null) ;
        }
        // The pager pages are children of CurrentFragment; the first fragment of the requested
        // type wins, and an AssertionError reports a page that was never attached.
        CurrentFragment current = (CurrentFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        for (Fragment f : current.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    private void state(ImageButton b, String tag, int res) {
        // Both the tag and the pixels must match, since the tag could change while the drawable
        // stays stale; sameAs compares bitmap contents, not identity.
        assertEquals(tag, b.getTag());
        assertTrue(((BitmapDrawable) b.getDrawable()).getBitmap().sameAs(((BitmapDrawable) app.getDrawable(res)).getBitmap()));
    }

    @Test
    public void ledAndSosTapsFlipButtonOpenScreenAndEventClosesBoth() {
        ImageButton led = page(LEDFragment.class).findViewById(R.id.imgbtn_led);
        ImageButton sos = page(SOSFragment.class).findViewById(R.id.imgbtn_sos);
        state(led, "open", R.drawable.led_open);
        state(sos, "open", R.drawable.sos_open);
        led.performClick();
        state(led, "close", R.drawable.led_close);
        assertEquals(ColorActivity.class.getName(), started());
        led.performClick();
        state(led, "open", R.drawable.led_open);
        assertEquals(ColorActivity.class.getName(), started());
        sos.performClick();
        assertEquals(SosFlashActivity.class.getName(), started());
        state(sos, "close", R.drawable.sos_close);
        state(led, "close", R.drawable.led_close);
    }

    /**
     * res lists the expected background colours in order. With ms of 0 the screen advances on a
     * tap of its root, otherwise on its own timer every ms. For ColorActivity five taps go white,
     * red, yellow, green, blue, and the sixth entry checks it wraps back to white.
     */
    private void colours(Class<? extends Activity> type, int root, long ms, int... res) {
        Activity a = Robolectric.buildActivity(type).setup().get();
        View v = a.findViewById(root);
        for (int r : res) {
            idle(0);
            // The simple class name labels a failure with the screen it came from; the cast needs
            // the root background to be a plain colour drawable.
            assertEquals(type.getSimpleName(), a.getColor(r), ((ColorDrawable) v.getBackground()).getColor());
            if (ms == 0) v.performClick(); else idle(ms);
        }
    }

    @Test
    public void otherTilesOpenTheirScreensAndTheLightScreensWork() {
        View other = page(OtherFragment.class);
        // tiles, screens and posts are parallel by index: tile i must start screens[i] and post
        // posts[i] SosToFlashInfo events, here one each for the camera, SOS and KTV tiles.
        int[] tiles = {R.id.ll_ysxj, R.id.ll_sos, R.id.ll_ygp, R.id.ll_nhd, R.id.ll_jgd, R.id.ll_jbd};
        Class<?>[] screens = {UseCameraActivity2.class, SosFlashActivity.class, ColorActivity.class,
                KtvActivity.class, EmergencyActivity2.class, PoliceActivity2.class};
        int[] posts = {1, 1, 0, 1, 0, 0};
        // The default bus outlives this test, so finally unregisters even when an assertion fails;
        // otherwise later posts would still reach this object.
        EventBus.getDefault().register(this);
        try {
            for (int i = 0; i < tiles.length; i++) {
                events = 0;
                other.findViewById(tiles[i]).performClick();
                assertEquals(screens[i].getName(), started());
                assertEquals(posts[i], events);
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
        colours(ColorActivity.class, R.id.color_root, 0, R.color.flash_white, R.color.flash_red,
                R.color.flash_yellow, R.color.flash_green, R.color.flash_blue, R.color.flash_white);
        // Timed screens advance on their own: KTV cycles five neon colours every 300 ms, the
        // warning screen alternates every 500 ms and the police screen every 400 ms.
        colours(KtvActivity.class, R.id.ktv_root, 300, R.color.flash_neon_pink, R.color.flash_neon_cyan,
                R.color.flash_neon_lime, R.color.flash_neon_violet, R.color.flash_neon_yellow, R.color.flash_neon_pink);
        colours(EmergencyActivity2.class, R.id.emergency_root, 500, R.color.flash_warning, R.color.flash_black, R.color.flash_warning);
        colours(PoliceActivity2.class, R.id.police_root, 400, R.color.flash_police_red, R.color.flash_police_blue, R.color.flash_police_red);
    }

    @Test
    public void sosFlashesTorchInSosRhythmAndTurnsItOffOnClose() {
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera "0" with a flash unit, so SosFlashActivity has a torch it can switch.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cm).addCamera("0", flash);
        ActivityController<SosFlashActivity> c = Robolectric.buildActivity(SosFlashActivity.class).setup();
        StringBuilder torch = new StringBuilder();
        // Offsets each sample by half a 200 ms step, so reads fall between switch points rather
        // than on them.
        idle(100);
        for (int i = 0; i < 35; i++, idle(200)) torch.append(shadowOf(cm).getTorchMode("0") ? 1 : 0);
        // Each character is one 200 ms sample: 10101 is three short flashes, 000 a letter gap,
        // 11101110111 three long flashes, 000, 10101 three short again, then seven zeros before
        // the pattern restarts with 1 at sample 35.
        assertEquals("10101000111011101110001010100000001", torch.toString());
        // The torch must be off right after the screen closes and still off 2 s later, so no
        // scheduled toggle survives destroy.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        assertFalse(shadowOf(cm).getTorchMode("0"));
        idle(2000);
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    @Test
    public void settingRowsShareContactRateShowTextsAndKeepAdChoice() {
        View set = page(SettingFragment.class);
        set.findViewById(R.id.view_fenxiang).performClick();
        // The share row starts a chooser wrapping an ACTION_SEND whose text contains the app name.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));

        set.findViewById(R.id.view_fankui).performClick();
        // The feedback row shows a dialog carrying the contact address; its positive button must
        // dismiss it once the looper runs.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("support@mail.example"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());

        // Each entry is {row id, title string, body string}; the body is a format string filled
        // with the app name, matching the formatted getString at the assertion.
        int[][] docs = {{R.id.view_yonghuxieyi, R.string.flash_user_agreement_title, R.string.flash_user_agreement_text},
                {R.id.view_yinsiquan, R.string.flash_privacy_policy_title, R.string.flash_privacy_policy_text}};
        for (int[] doc : docs) {
            set.findViewById(doc[0]).performClick();
            // Robolectric only records started intents, so the captured intent is used to build
            // ShowPrivacyActivity by hand.
            Activity shown = Robolectric.buildActivity(ShowPrivacyActivity.class, next()).setup().get();
            assertEquals(app.getString(doc[1]), ((TextView) shown.findViewById(R.id.tv_privacy_title)).getText().toString());
            assertEquals(app.getString(doc[2], app.getString(R.string.app_name)),
                    ((TextView) shown.findViewById(R.id.tv_privacy_content)).getText().toString());
        }

        // The two rows must open the same component, so the first intent is reused to build
        // PersonalADActivity.
        set.findViewById(R.id.view_zhuxiao).performClick();
        Intent ad = next();
        set.findViewById(R.id.view_gxh_ad).performClick();
        assertEquals(ad.getComponent(), next().getComponent());
        // The switch starts checked, and a tap must persist beyond the activity instance, because
        // a freshly built screen then shows it unchecked.
        Switch choice = Robolectric.buildActivity(PersonalADActivity.class, ad).setup().get().findViewById(R.id.switch_personal_ad);
        assertTrue(choice.isChecked());
        choice.performClick();
        choice = Robolectric.buildActivity(PersonalADActivity.class, ad).setup().get().findViewById(R.id.switch_personal_ad);
        assertFalse(choice.isChecked());

        // checkActivities(true) makes startActivity throw for intents nothing resolves; with no
        // store registered the rate tap must only toast and start nothing.
        shadowOf(app).checkActivities(true);
        set.findViewById(R.id.view_pingjia).performClick();
        assertEquals("暂时无法评价，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // Once a ResolveInfo answers the market details link for this package, the same tap starts
        // it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        set.findViewById(R.id.view_pingjia).performClick();
        assertEquals(market.getData(), next().getData());
    }

    /** Runs the EasyPhotos screen UseCameraActivity2 started; the camera app answers code, writing shot. */
    private Intent shoot(Activity camera, int code, Bitmap shot) throws Exception {
        // as on a device, the app's external files dir lies inside external storage (file_paths.xml "external")
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get("/"));
        // pick is the intent the calling screen started for EasyPhotos; building
        // EasyPhotosActivity from it makes that screen start the image-capture intent.
        Intent pick = next();
        EasyPhotosActivity easy = Robolectric.buildActivity(EasyPhotosActivity.class, pick).setup().get();
        Intent capture = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's file provider, whose authority is checked
        // literally.
        assertEquals("com.flashstudio.supercleanmaster.photofileprovider.fileprovider", out.getAuthority());
        if (shot != null) {
            // the camera app writes the file the uri names
            try (OutputStream o = new FileOutputStream(out.getPath().replaceFirst("^/external", ""))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
        // Delivering the capture result must finish EasyPhotos whatever the code; its result is
        // then handed back to the caller as the answer to pick.
        shadowOf(easy).receiveResult(capture, code, null);
        assertTrue(easy.isFinishing());
        shadowOf(camera).receiveResult(pick, shadowOf(easy).getResultCode(), shadowOf(easy).getResultIntent());
        idle(0);
        return shadowOf(easy).getResultIntent();
    }

    @Test
    public void cameraPhotoIsShownFittedAndAddedToGallery() throws Exception {
        UseCameraActivity2 camera = Robolectric.buildActivity(UseCameraActivity2.class).setup().get();
        idle(100);
        // A 60 by 30 shot has a 2:1 aspect ratio, so its fitted position in the view can be
        // computed exactly.
        Bitmap shot = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        // EasyPhotos returns its picks as a Photo list under this key; the single shot is first.
        Photo photo = shoot(camera, Activity.RESULT_OK, shot).<Photo>getParcelableArrayListExtra("keyOfEasyPhotosResult").get(0);
        assertEquals(new File(photo.path).getName(), photo.name);
        PhotoView view = camera.findViewById(R.id.iv_zzcxxxxxxx);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(shot));
        // Maps the bitmap bounds through the view's matrix. Fitting scales the width to the view
        // width w, giving height w/2 centred vertically; for a 480 by 800 view that is (0, 280,
        // 480, 520).
        RectF fit = new RectF(0, 0, 60, 30);
        view.getImageMatrix().mapRect(fit);
        // A zero-width view would make the expected rectangle degenerate, so layout must have
        // given the view a size.
        assertTrue(view.getWidth() > 0);
        assertEquals(new RectF(0, (view.getHeight() - view.getWidth() / 2f) / 2, view.getWidth(),
                (view.getHeight() + view.getWidth() / 2f) / 2), fit);
        boolean inserted = false;
        // The shot must be inserted into MediaStore under its display name and announced with a
        // media-scanner broadcast for its path.
        for (ShadowContentResolver.InsertStatement s : shadowOf(app.getContentResolver()).getInsertStatements()) {
            inserted |= photo.name.equals(s.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }
        assertTrue(inserted);
        boolean scanned = false;
        for (Intent b : shadowOf(app).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction()) && b.getData().getPath().equals(photo.path);
        }
        assertTrue(scanned);
        assertFalse(camera.isFinishing());

        // the older screen shows a photo EasyPhotos returns to it
        UseCameraActivity older = Robolectric.buildActivity(UseCameraActivity.class).setup().get();
        // The older screen is sent to EasyPhotos directly with request code 101 and the same
        // provider authority, so shoot can answer it.
        EasyPhotos.createCamera(older).setFileProviderAuthority("com.flashstudio.supercleanmaster.photofileprovider.fileprovider").start(101);
        shoot(older, Activity.RESULT_OK, shot);
        assertTrue(((BitmapDrawable) ((PhotoView) older.findViewById(R.id.iv_zzcxxxxxxx)).getDrawable()).getBitmap().sameAs(shot));
    }

    @Test
    public void cameraCancelSaveButtonAndBackCloseTheScreen() throws Exception {
        UseCameraActivity2 camera = Robolectric.buildActivity(UseCameraActivity2.class).setup().get();
        shoot(camera, Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        camera = Robolectric.buildActivity(UseCameraActivity2.class).setup().get();
        camera.findViewById(R.id.btn_save_to_photoalbum).performClick();
        assertTrue(camera.isFinishing());
        camera = Robolectric.buildActivity(UseCameraActivity2.class).setup().get();
        assertTrue(camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(camera.isFinishing());
    }

    /** A new screen each time: Activity takes one permission request at a time. */
    private void ask(String toast) {
        // ShadowToast.reset clears earlier toasts so only this request's outcome is checked;
        // next() runs the looper and discards any intent already started.
        UseCameraActivity a = Robolectric.buildActivity(UseCameraActivity.class).setup().get();
        ShadowToast.reset();
        a.requestPermission();
        next();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[r.requestedPermissions.length];
        // Answers with each permission's current grant state, so grants made through the shadow
        // application reach the result handler.
        for (int i = 0; i < results.length; i++) results[i] = a.checkSelfPermission(r.requestedPermissions[i]);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        idle(0);
        assertTrue(ShadowToast.showedToast(toast));
    }

    @Test
    public void permissionRequestToastsEachOutcome() {
        // WRITE_SETTINGS is controlled by an app-op, not a runtime grant, so MODE_ERRORED keeps it
        // denied until MODE_ALLOWED later.
        ShadowAppOpsManager ops = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        String[] all = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, WRITE_SETTINGS, CAMERA};
        // With rationale shown for every permission the denial is temporary: exactly one failure
        // toast and no settings screen.
        for (String p : all) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        ask("获取权限失败");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(next());
        // Without rationale the denial counts as permanent, so the toast is followed by the
        // app-details settings screen for this package.
        for (String p : all) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        ask("被永久拒绝授权，请手动授予权限");
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Granting only CAMERA yields the partial-success toast.
        shadowOf(app).grantPermissions(CAMERA);
        ask("获取权限成功，部分权限未正常授予");
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowToast.reset();
        // With every permission granted and the op allowed, the success toast appears without a
        // request round trip, before any looper idle, and it is the only toast.
        Robolectric.buildActivity(UseCameraActivity.class).setup().get().requestPermission();
        assertEquals("获取权限成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}

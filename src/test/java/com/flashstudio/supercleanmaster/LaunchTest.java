/*
 * Walks the launch path from SplashActivity through SplashActivity2 to HomeActivity against a
 * local TrashServer, reached through the JVM's HTTP proxy properties. The SplashActivity tests
 * check that a first launch imports the bundled cache database and stores the server's answer in
 * the login preferences. They also check that a later launch repeats neither step, and that a
 * failed import or a refused connection still moves on. The SplashActivity2 tests check where
 * granted and denied permissions lead. Activity starts are awaited with Waits because the splash
 * work does not finish within setup().
 */
package com.flashstudio.supercleanmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import com.demo.junkcleaner.SplashActivity;
import com.demo.junkcleaner.SplashActivity2;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.db.CreateTable;
import com.demo.junkcleaner.service.CleanerService;
import com.demo.junkcleaner.service.LauncherService;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.example.zhou.garbageclassification.activity.HomeActivity;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import trashserver.TrashServer;

/** J1 SplashActivity and J2 SplashActivity2: the launch path up to HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private TrashServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, read back through port(). The second argument
        // is the switch value served, which setSwitchValue can change later.
        server = TrashServer.start(0, "1");
        proxyTo(server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void proxyTo(int port) {
        // These JVM properties send plain HTTP requests that use the default proxy settings to the
        // local server instead of their real host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private SharedPreferences login() {
        // Mode 0 is MODE_PRIVATE; ad_flag_value in this file holds the answer the splash screen
        // stored.
        return app.getSharedPreferences("login", 0);
    }

    private Intent waitForStart() {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent. getNextStartedActivity removes what
        // it returns, so the intent is captured on the poll that finds it.
        Waits.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstLaunchImportsTheDatabaseThenStoresTheSwitch() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStart();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        // A non-empty database file and at least one CacheDao row show the bundled data was
        // imported on this first launch.
        assertTrue(CreateTable.getDatabasePath(app).length() > 0);
        assertTrue(GreenDaoUtil.getInstance().getDaoSession().getCacheDao().count() > 0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LauncherService.class.getName(), started.getComponent().getClassName());
        assertEquals("1", login().getString("ad_flag_value", null));

        // the system runs the started service; Weibo, installed only after it, keeps its bundled paths
        Robolectric.buildService(LauncherService.class, started).create().startCommand(0, 1);
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        weibo.applicationInfo = new ApplicationInfo();
        weibo.applicationInfo.packageName = weibo.packageName;
        shadowOf(app.getPackageManager()).installPackage(weibo);
        File log = new File(Environment.getExternalStorageDirectory(), "sina/weibo/log/a.log");
        log.getParentFile().mkdirs();
        // 700 zero bytes under sina/weibo/log; the scan is expected to attribute exactly that size
        // to Weibo.
        Files.write(log.toPath(), new byte[700]);
        List<AppInfo> found = new ArrayList<>();
        // Only onScanCompleted matters: it keeps Weibo's entries, and Waits polls until the scan
        // delivers them.
        Robolectric.buildService(CleanerService.class).create().get().scanCache(new CleanerService.OnActionListener() {
            public void onScanStarted(Context context) {
            }

            public void onScanProgressUpdated(Context context, int current, int max, AppInfo appInfo) {
            }

            public void onScanCompleted(Context context, List<AppInfo> apps) {
                for (AppInfo a : apps) if (a.getPackName().equals(weibo.packageName)) found.add(a);
            }
        });
        Waits.until(() -> !found.isEmpty());
        assertEquals(700, found.get(0).getCacheSize());

        // a second launch skips the import; the stored "1" skips the switch request
        CreateTable.getDatabasePath(app).delete();
        // The server now answers "0", so the stored value staying "1" shows no new request
        // replaced it.
        server.setSwitchValue("0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SplashActivity2.class.getName(), waitForStart().getComponent().getClassName());
        assertFalse(CreateTable.getDatabasePath(app).exists());
        assertEquals("1", login().getString("ad_flag_value", null));
    }

    @Test
    public void aFailedImportGoesOnAndRunsAgainOnTheNextLaunch() throws Exception {
        long rows = GreenDaoUtil.getInstance().getDaoSession().getCacheDao().count();
        // the first launch finds its data directory unusable
        ApplicationInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        String dataDir = own.dataDir;
        File notADirectory = File.createTempFile("data", "");
        notADirectory.deleteOnExit();
        own.dataDir = notADirectory.getPath();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SplashActivity2.class.getName(), waitForStart().getComponent().getClassName());
        // The row count is unchanged, so the failed import added nothing, yet the launch still
        // reached SplashActivity2.
        assertEquals(rows, GreenDaoUtil.getInstance().getDaoSession().getCacheDao().count());

        // With the real data directory restored, the next launch retries the import, as the larger
        // row count proves.
        own.dataDir = dataDir;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SplashActivity2.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(CreateTable.getDatabasePath(app).length() > 0);
        assertTrue(GreenDaoUtil.getInstance().getDaoSession().getCacheDao().count() > rows);
    }

    @Test
    public void aNetworkFailureGoesOn() throws Exception {
        int closed;
        // Binding port 0 and closing the socket yields a local port with nothing listening, so the
        // proxied request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        proxyTo(closed);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SplashActivity2.class.getName(), waitForStart().getComponent().getClassName());
        // No answer arrived, so nothing is stored under ad_flag_value.
        assertNull(login().getString("ad_flag_value", null));
    }

    @Test
    public void withThePermissionsTheNoAdAnswerOpensHome() {
        login().edit().putString("ad_flag_value", "1").commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity2.class).setup();
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    /**
     * Builds a fresh SplashActivity2 and answers its last permission request with code 1024: the
     * first permission denied, the second granted. Earlier started activities are cleared first,
     * so later checks see only what follows the denial.
     */
    private SplashActivity2 deny() {
        SplashActivity2 activity = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).clearNextStartedActivities();
        activity.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    @Test
    public void aDenialAsksToGrantOrToGoOn() {
        login().edit().putString("ad_flag_value", "1").commit();
        SplashActivity2 activity = deny();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("缺少必要权限，可能会在使用过程中遇到未知问题", shadowOf(dialog).getMessage().toString());
        // The negative button leads to this app's details page in system settings and finishes the
        // splash screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());

        // A second, new activity is denied again to test the positive button, which goes on to
        // HomeActivity.
        deny();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
    }
}

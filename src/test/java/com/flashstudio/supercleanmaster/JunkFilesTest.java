/*
 * Runs JunkFilesActivity over files made under Robolectric's external storage directory and
 * packages installed in its package manager. It checks the rows the scan lists, the sizes shown,
 * which files a clean removes, and the result header. setUp binds a created CleanerService so the
 * activity's bindService reaches it. Scan and clean results are awaited with Waits.until rather
 * than a single idle, since they do not complete within one looper pass.
 */
package com.flashstudio.supercleanmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.junkcleaner.entity.Cache;
import com.demo.junkcleaner.service.CleanerService;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.demo.junkcleaner.view.activity.JunkFilesActivity;
import com.example.zhou.garbageclassification.activity.HomeActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** J4: the junk scan and clean screen on made files and packages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JunkFilesTest {
    Application app;
    File root;
    /**
     * Set by open(); tearDown dereferences it, so every test must call open(). A test that reopens
     * must destroy the previous controller first.
     */
    ActivityController<JunkFilesActivity> ctl;

    @Before
    public void setUp() {
        // Frames are drawn as on a device, so the rows' layout animations run and end.
        ShadowView.setUseRealDrawTraversals(true);
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        CleanerService service = Robolectric.buildService(CleanerService.class).create().get();
        // Robolectric does not create a service on bindService, so a created CleanerService is
        // built here and its binder is returned for any bind to that component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanerService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        ctl.pause().stop().destroy();
        // The draw-traversal flag is static, so it is switched off again for later test classes.
        ShadowView.setUseRealDrawTraversals(false);
    }

    /**
     * path is resolved under the external storage root and parent folders are made. setLength then
     * gives the file exactly size bytes without writing content, so the sizes the test sums are
     * exact byte counts.
     */
    File make(String path, int size) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        return f;
    }

    PackageInfo pkg(String name) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = name;
        // The ../ prefix places the 7000-byte APK one level above the storage root rather than
        // under it.
        p.applicationInfo.sourceDir = make("../apps/" + name + ".apk", 7000).getPath();
        return p;
    }

    JunkFilesActivity open(Intent intent) {
        ctl = Robolectric.buildActivity(JunkFilesActivity.class, intent).setup().visible();
        return ctl.get();
    }

    static String head(JunkFilesActivity a) {
        ViewGroup g = a.findViewById(R.id.llt_content_container);
        // Reads the first row of the result container. It returns null while the container is
        // missing or empty, so Waits can poll it to detect that the result screen is up.
        return g == null || g.getChildCount() == 0 ? null : ((TextView) g.getChildAt(0).findViewById(R.id.app_name)).getText().toString();
    }

    @Test
    public void junkTabScansListsAndCleansOnTap() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.availMem = 20000;
        // availMem of 20000 B is what the memory row shows: 20000 / 1024 = 19.5 KB.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        PackageInfo sys = pkg("com.a.aa");
        sys.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(sys);
        File sysCache = make("Android/data/com.a.aa/cache/s.bin", 400);
        shadowOf(app.getPackageManager()).installPackage(pkg("com.a.one"));
        shadowOf(app.getPackageManager()).installPackage(pkg("com.a.two"));
        File c1 = make("Android/data/com.a.one/cache/c.bin", 1000), c2 = make("Android/data/com.a.two/cache/d/c.bin", 2000);
        File c3 = make("tencent/cache/e.bin", 300);
        // This row maps com.a.two to /tencent/cache, which is how c3, outside Android/data, joins
        // the cache row.
        GreenDaoUtil.getInstance().getDaoSession().getCacheDao().insert(new Cache(null, "com.a.two", "qq", "/tencent/cache"));
        File inApk = make("Download/one.apk", 3000), outApk = make("Download/other.apk", 4000);
        File log = make("x/log/a.txt", 500), txt = make("notes/b.txt", 600);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(inApk.getPath(), pkg("com.a.one"));
        // Both APKs are parsed to package names. inApk names the installed com.a.one and is
        // cleaned; outApk names the absent com.x.gone and is kept. Both count toward the 6.8 KB
        // row: 3000 + 4000 = 7000 B.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(outApk.getPath(), pkg("com.x.gone"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        home.findViewById(R.id.rl_junk).performClick();
        // The junk tile's click only records the started intent, so it is replayed through open()
        // to get a running JunkFilesActivity.
        JunkFilesActivity a = open(shadowOf(app).getNextStartedActivity());
        ViewGroup rows = a.findViewById(R.id.llt_type_container);
        Waits.until(() -> rows.getChildCount() == 5);
        View progress = a.findViewById(R.id.clean_progress_view);
        assertEquals("100%", getField(progress, "title"));
        // subTitle sums the file rows only: 3300 + 0 + 500 + 7000 = 10800 B = 10.5 KB; the memory
        // figure is left out.
        assertEquals("10.5 KB", getField(progress, "subTitle"));
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            View row = rows.getChildAt(i);
            listed.append(((TextView) row.findViewById(R.id.app_name)).getText()).append('=')
                    .append(((TextView) row.findViewById(R.id.app_size)).getText()).append(';');
        }
        // Cache is c1 + c2 + c3 = 3300 B = 3.2 KB, with c2 found inside a nested folder. Residual
        // is the 500 B file under a log folder; notes/b.txt, not under one, is not counted.
        assertEquals("缓存垃圾=3.2 KB;广告垃圾=0 B;残留文件=500 B;无用安装包=6.8 KB;内存加速=19.5 KB;", listed.toString());

        TextView clean = a.findViewById(R.id.clean);
        Waits.until(() -> clean.getVisibility() == View.VISIBLE);
        clean.performClick();
        // Waits for the result header and for all three cache files to be gone, as the clean does
        // not finish within the click.
        Waits.until(() -> head(a) != null && !c1.exists() && !c2.exists() && !c3.exists());
        // 30800 B is all five rows, 3300 + 0 + 500 + 7000 + 20000, and 30800 / 1024 gives 30.1 KB.
        assertEquals("已清理 30.1 KB", head(a));
        assertFalse(log.exists() || inApk.exists());
        assertTrue(outApk.exists() && txt.exists() && sysCache.exists()); // a system app's cache is neither counted nor cleaned
    }

    @Test
    public void countdownCleansThenReopeningWhileIdleShowsResultWithoutScan() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File log = make("a/log/x.txt", 800);
        JunkFilesActivity a = open(new Intent(app, JunkFilesActivity.class));
        TextView clean = a.findViewById(R.id.clean);
        // With no tap, the clean button counts down. Reaching (3) shows the countdown ran, and the
        // clean then follows without any click.
        Waits.until(() -> "清理 (3)".contentEquals(clean.getText()));
        Waits.until(() -> head(a) != null);
        assertEquals("已清理 800 B", head(a));
        assertFalse(log.exists());
        // Destroyed by hand because open() below replaces ctl, and tearDown only closes the newest
        // controller.
        ctl.pause().stop().destroy();

        // A new 900 B log file exists, yet the reopened screen shows the bare result header with
        // no rows and a 0% title, so no scan ran.
        make("a/log/y.txt", 900);
        JunkFilesActivity b = open(new Intent(app, JunkFilesActivity.class));
        Waits.until(() -> head(b) != null);
        // Five more seconds of looper time show that no delayed scan starts later either.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("已清理", head(b));
        assertEquals(0, ((ViewGroup) b.findViewById(R.id.llt_type_container)).getChildCount());
        assertEquals("0%", getField(b.findViewById(R.id.clean_progress_view), "title"));
    }

    @Test
    public void nothingFoundGoesStraightToResult() {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        JunkFilesActivity a = open(new Intent(app, JunkFilesActivity.class));
        Waits.until(() -> head(a) != null);
        assertEquals("已清理", head(a));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.llt_type_container)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.clean).getVisibility());
    }

    @Test
    public void withoutStoragePermissionToastsAndCloses() {
        JunkFilesActivity a = open(new Intent(app, JunkFilesActivity.class));
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // The denial is delivered by hand with the request's own code and permissions, as
        // Robolectric never answers permission requests.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("由于缺少必要权限，该功能无法正常使用，请见谅", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}

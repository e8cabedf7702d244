/*
 * Hosts ResultFragment instances in a bare FragmentActivity to check the header each result type
 * builds and the ad rows after it, including the shortcut offer on the memory result. It then runs
 * ShortCutCleanActivity against fake running processes and checks what it kills, toasts and when
 * it closes. Rows are read by position in llt_content_container, and assertAdRows fixes the
 * expected layout at exactly three rows.
 */
package com.flashstudio.supercleanmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.demo.junkcleaner.view.activity.ShortCutCleanActivity;
import com.demo.junkcleaner.view.fragment.ResultFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** J5 result screens and J6 one-tap boost. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultBoostTest {
    FragmentActivity host;

    @Before
    public void setUp() {
        // Frames are drawn as on a device, so view animations take their real time.
        ShadowView.setUseRealDrawTraversals(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The flag is static, so it is switched off again for other test classes.
        ShadowView.setUseRealDrawTraversals(false);
    }

    ViewGroup show(ResultFragment f) {
        // commitNow replaces whatever fragment the previous call showed, so one host serves every
        // case in a loop.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        shadowOf(getMainLooper()).idle();
        return f.getView().findViewById(R.id.llt_content_container);
    }

    static String text(ViewGroup rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.app_name)).getText().toString();
    }

    static void assertAdRows(ViewGroup rows, int from) {
        // Exactly three rows: the header, an optional offer, then ad rows whose name text is
        // hidden and ad view shown.
        assertEquals(3, rows.getChildCount());
        for (int i = from; i < 3; i++) {
            assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.app_name).getVisibility());
            assertEquals(View.VISIBLE, rows.getChildAt(i).findViewById(R.id.ll_ad).getVisibility());
        }
    }

    @Test
    public void eachTypeBuildsHeaderAndTwoAdRows() {
        // Type 0 takes a size: 2048 B / 1024 = 2.0 KB. Types 2, 3 and 5 take none and show a fixed
        // line.
        Object[][] cases = {{ResultFragment.newInstance(0, 2048), "已清理 2.0 KB"},
                {ResultFragment.newInstance(2), "降温完成，CPU温度已恢复正常"}, {ResultFragment.newInstance(3), "未发现病毒，手机很安全"},
                {ResultFragment.newInstance(5), "已清理"}};
        for (Object[] c : cases) {
            ViewGroup rows = show((ResultFragment) c[0]);
            assertEquals(c[1], text(rows, 0));
            assertAdRows(rows, 1);
        }
    }

    @Test
    public void memoryResultPinsShortcutOnceThenSaysItIsMade() {
        // 4096 B = 4.0 KB; true adds the shortcut offer as row 1, pushing the ad rows to start at
        // 2.
        ViewGroup rows = show(ResultFragment.newMemInstance(4096, true));
        assertEquals("已释放内存 4.0 KB", text(rows, 0));
        assertEquals("添加一键加速到桌面", text(rows, 1));
        assertAdRows(rows, 2);
        View offer = rows.getChildAt(1).findViewById(R.id.app_name);
        offer.performClick();
        // Robolectric's ShortcutManager keeps pinned shortcuts, so the first click's shortcut is
        // read back and its target and label checked.
        ShortcutInfo s = host.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals(ShortCutCleanActivity.class.getName(), s.getIntent().getComponent().getClassName());
        assertEquals("一键加速", s.getShortLabel().toString());
        assertEquals("已添加一键加速到桌面", ShadowToast.getTextOfLatestToast());
        // A second click finds the shortcut already pinned and only toasts.
        offer.performClick();
        assertEquals("一键加速已添加过，无需重复添加", ShadowToast.getTextOfLatestToast());

        // Zero bytes and false give the plain completion header and no offer row.
        rows = show(ResultFragment.newMemInstance(0, false));
        assertEquals("加速完成", text(rows, 0));
        assertAdRows(rows, 1);
    }

    @Test
    public void boostKillsBackgroundPackagesButTheExcludedOneThenCloses() {
        RunningAppProcessInfo one = new RunningAppProcessInfo("one", 1, new String[]{"com.a.one"});
        RunningAppProcessInfo two = new RunningAppProcessInfo("two", 2, new String[]{"com.a.two", "com.mdhlkj.lovemaker"});
        one.importance = RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // Only process one is background. Process two has service importance and carries two
        // package names, one of which the activity is expected to skip.
        two.importance = RunningAppProcessInfo.IMPORTANCE_SERVICE;
        ShadowActivityManager am = shadowOf(host.getSystemService(ActivityManager.class));
        am.setProcesses(Arrays.asList(one, two));
        ShadowChoreographer.setPaused(true);
        ShortCutCleanActivity a = Robolectric.buildActivity(ShortCutCleanActivity.class).setup().visible().get();
        assertTrue(a.findViewById(R.id.clean_im).getAnimation() instanceof RotateAnimation);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The shadow keeps only the latest package passed to killBackgroundProcesses. com.a.two
        // coming last means the second process was not skipped and its other package was not
        // killed after it.
        assertEquals("com.a.two", am.getBackgroundPackage());
        assertNull(ShadowToast.getTextOfLatestToast());
        // There is no toast at 1 s and the completion toast by 6 s, with the activity still not
        // finishing; the close comes only after more time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("加速完成", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        Waits.until(a::isFinishing);
    }
}

/*
 * Drives HomeActivity under Robolectric and checks three things. Each bottom-navigation child must
 * swap the fragment in fl_content. The back key must raise a dialog rather than finish. A
 * package-removed broadcast must delete only the Cache rows stored for that package. Each test
 * first runs the activity through setup(), so it is resumed before any input.
 */
package com.flashstudio.supercleanmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.demo.junkcleaner.entity.Cache;
import com.demo.junkcleaner.entity.CacheDao;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.activity.HomeActivity;
import com.example.zhou.garbageclassification.fragment.AppManagerFragment;
import com.example.zhou.garbageclassification.fragment.CurrentFragment;
import com.example.zhou.garbageclassification.fragment.JunkFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J3 HomeActivity: its three tabs, the exit dialog and the uninstall receiver. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabsShowTheirFragmentsAndBackAsksToExit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Fragment commits run on the main looper, which Robolectric leaves paused, so it is idled
        // before each fragment check.
        shadowOf(getMainLooper()).idle();
        ViewGroup tabs = home.findViewById(R.id.navigation);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof JunkFragment);
        // Tabs are found by child position: 0 is the junk tab shown first, 1 the app manager, 2
        // the CurrentFragment tab.
        tabs.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof AppManagerFragment);
        tabs.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof CurrentFragment);

        // onKeyDown is called directly; the test expects the latest dialog to be showing and the
        // activity still running.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aRemovedPackageLosesItsStoredRows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CacheDao dao = GreenDaoUtil.getInstance().getDaoSession().getCacheDao();
        // The second row, for com.kept.app, shows that the delete filters by the broadcast's
        // package name.
        dao.insertInTx(Arrays.asList(new Cache(null, "com.gone.app", "cache", "/gone/cache"),
                new Cache(null, "com.kept.app", "cache", "/kept/cache")));
        // The package: scheme URI carries the removed name; idling the looper lets the activity's
        // receiver handle it.
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.gone.app")));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, dao.queryBuilder().where(CacheDao.Properties.PackageName.eq("com.gone.app")).count());
        assertEquals(1, dao.queryBuilder().where(CacheDao.Properties.PackageName.eq("com.kept.app")).count());
    }
}

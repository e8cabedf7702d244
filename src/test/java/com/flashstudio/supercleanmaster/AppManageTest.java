/*
 * Robolectric tests of the app-management screen. open installs three user and two system packages
 * with APK files of set sizes, reaches AppManageActivity by tapping through HomeActivity, and
 * waits for loading to end. Meanwhile the test object, subscribed to AppInfoEvent, records the
 * progress text after each event and whether any event was posted on the main thread. The tests
 * then read both pages' rows and check sizes, labels, recreation, and the uninstall intent or
 * confirmation dialog.
 */
package com.flashstudio.supercleanmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.junkcleaner.event.AppInfoEvent;
import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.example.zhou.garbageclassification.activity.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppManageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Progress texts seen after each unfinished event, as "k/n", with " hidden" appended when the
     * progress bar was not shown.
     */
    private final List<String> progress = new ArrayList<>();
    private boolean onMain;
    private AppManageActivity screen;
    private ActivityController<AppManageActivity> controller;

    /**
     * Priority -1 sorts this after default-priority subscribers of the same event, so the page's
     * text is read after they have handled it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void shown(AppInfoEvent e) {
        View p = page(0);
        if (!e.isFinish) progress.add(((TextView) p.findViewById(R.id.tv_progress)).getText()
                + (p.findViewById(R.id.llt_progress).isShown() ? "" : " hidden"));
    }

    @Subscribe
    public void posted(AppInfoEvent e) {
        // Default POSTING mode runs on the posting thread, so this turns true if any event was
        // posted from the main thread.
        onMain |= Looper.myLooper() == getMainLooper();
    }

    @After
    public void end() {
        // The default EventBus outlives each test, so an old test object left registered would
        // keep receiving the next test's events.
        EventBus.getDefault().unregister(this);
    }

    private void install(String pkg, int flags, int size) throws Exception {
        // The APK file gets exactly size bytes, and the tests expect the list to show that size:
        // 1536 as "1.5 KB", and 3 << 20 = 3145728 as "3.0 MB".
        File f = File.createTempFile(pkg, ".apk");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[size]);
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = "App " + pkg;
        p.applicationInfo.sourceDir = f.getPath();
        p.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    /** The page the pager shows (after a recreation, the restored fragment). */
    private View page(int i) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.app_manage_vp + ":" + i).getView();
    }

    private void open() throws Exception {
        install("u.one", 0, 512);
        install("u.two", 0, 1536);
        install("u.three", 0, 3 << 20);
        install("s.one", ApplicationInfo.FLAG_SYSTEM, 2048);
        install("s.two", ApplicationInfo.FLAG_SYSTEM, 700);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((android.view.ViewGroup) home.findViewById(R.id.navigation)).getChildAt(1).performClick();
        // The idle lets the tab switch from clicking the navigation's second child finish before
        // rl_app_manage is looked up.
        shadowOf(getMainLooper()).idle();
        home.findViewById(R.id.rl_app_manage).performClick();
        // getNextStartedActivity takes the oldest intent from Robolectric's queue; the loop after
        // it empties the rest, so later checks see only intents started by AppManageActivity.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(AppManageActivity.class.getName(), i.getComponent().getClassName());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Registered before the screen is built, so no loading event is missed.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(AppManageActivity.class, i);
        screen = controller.get(); // events may arrive while setup() idles the looper
        controller.setup();
        // Page 1's progress bar turning GONE is taken as the end of loading.
        Waits.until(() -> page(1).findViewById(R.id.llt_progress).getVisibility() == View.GONE);
        layout();
    }

    /**
     * RecyclerView adds row views only during layout, so the decor is measured and laid out at 480
     * by 800 before rows are read.
     */
    private void layout() {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private List<View> rows(int i) {
        RecyclerView rv = page(i).findViewById(R.id.app_list);
        List<View> rows = new ArrayList<>();
        for (int k = 0; k < rv.getChildCount(); k++) rows.add(rv.getChildAt(k));
        return rows;
    }

    /**
     * Each row becomes "label size", for example "App u.two 1.5 KB".
     */
    private List<String> texts(int i) {
        List<String> t = new ArrayList<>();
        for (View r : rows(i))
            t.add(((TextView) r.findViewById(R.id.app_name)).getText() + " " + ((TextView) r.findViewById(R.id.app_size)).getText());
        return t;
    }

    @Test
    public void listsUserAndSystemAppsWithProgress() throws Exception {
        open();
        // n counts every package the package manager lists, and one shown progress step per
        // package is expected: with n = 7 the list is "1/7" through "7/7", none hidden.
        int n = app.getPackageManager().getInstalledPackages(0).size();
        List<String> expected = new ArrayList<>();
        for (int k = 1; k <= n; k++) expected.add(k + "/" + n);
        assertEquals(expected, progress);
        assertFalse(onMain);
        TabLayout tabs = screen.findViewById(R.id.app_manage_tab);
        assertEquals(screen.getString(R.string.tab_app_user), tabs.getTabAt(0).getText());
        assertEquals(screen.getString(R.string.tab_app_system), tabs.getTabAt(1).getText());
        List<String> user = texts(0), system = texts(1);
        assertTrue(user.toString(), user.containsAll(List.of("App u.one 512 B", "App u.two 1.5 KB", "App u.three 3.0 MB")));
        assertTrue(system.toString(), system.containsAll(List.of("App s.one 2.0 KB", "App s.two 700 B")));
        // No user label may appear on the system page, and no system label on the user page.
        assertFalse(user.toString().contains("App s.") || system.toString().contains("App u."));
        ImageView icon = rows(0).get(0).findViewById(R.id.app_icon);
        Waits.until(() -> icon.getDrawable() != null);
        // Selecting the Up (home) item must finish the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecreatedScreenListsEachPageAgain() throws Exception {
        open();
        // recreate returns a new activity; screen is swapped so that page finds the restored
        // fragments.
        screen = controller.recreate().get();
        Waits.until(() -> page(1).findViewById(R.id.llt_progress).getVisibility() == View.GONE);
        layout();
        assertTrue(texts(0).contains("App u.one 512 B"));
        assertTrue(texts(1).contains("App s.one 2.0 KB"));
        assertFalse(texts(1).toString().contains("App u."));
    }

    /**
     * Clicks the uninstall button of each row whose label equals name, then runs queued
     * main-thread work so that a dialog or started intent shows up.
     */
    private void tap(int page, String name) {
        for (View r : rows(page))
            if (((TextView) r.findViewById(R.id.app_name)).getText().toString().equals(name))
                r.findViewById(R.id.tv_uninstall).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertDeletes(String pkg) {
        Intent i = shadowOf(app).getNextStartedActivity();
        // An uninstall request is an ACTION_DELETE intent with data "package:<name>".
        assertEquals(Intent.ACTION_DELETE, i.getAction());
        assertEquals("package:" + pkg, i.getDataString());
    }

    private AlertDialog dialog() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(screen.getString(R.string.dialog_hint), ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(screen.getString(R.string.dialog_uninstall_hint), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertEquals(screen.getString(R.string.dialog_confirm), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(screen.getString(R.string.dialog_cancel), d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Nothing may start while the dialog waits for an answer.
        assertNull(shadowOf(app).getNextStartedActivity());
        return d;
    }

    @Test
    public void userAppUninstallsAtOnce() throws Exception {
        open();
        tap(0, "App u.two");
        assertNull(ShadowDialog.getLatestDialog());
        assertDeletes("u.two");
    }

    @Test
    public void systemAppUninstallsOnConfirm() throws Exception {
        open();
        tap(1, "App s.one");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertDeletes("s.one");
    }

    @Test
    public void systemAppCancelStartsNothing() throws Exception {
        open();
        tap(1, "App s.two");
        AlertDialog d = dialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

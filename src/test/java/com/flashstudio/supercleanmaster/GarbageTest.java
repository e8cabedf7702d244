/*
 * Robolectric tests for the garbage search and category-list fragments, which fetch over HTTP.
 * Before each test a TrashServer starts on a free port and the JVM HTTP proxy properties point at
 * it, so the app's requests reach it. home() opens HomeActivity on its third tab, while host()
 * puts one fragment in a bare AppCompatActivity; both set act, the screen every view helper reads.
 * Replies arrive off the main thread, so tests wait with Waits.until on visible state, and tap
 * idles the main looper after each click.
 */
package com.flashstudio.supercleanmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhou.garbageclassification.activity.HomeActivity;
import com.example.zhou.garbageclassification.fragment.*;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import trashserver.TrashServer;

/** J8 garbage search and J9 garbage sort, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GarbageTest {
    /**
     * Expected rows per category, compared whole, so item order matters as well as membership.
     */
    private static final List<String> HARM = Arrays.asList("电池", "纽扣电池", "荧光灯管", "过期药品", "油漆桶", "水银温度计", "杀虫剂"),
            RECYCLE = Arrays.asList("塑料瓶", "易拉罐", "旧报纸", "纸箱", "玻璃瓶", "旧衣服", "书本"),
            WET = Arrays.asList("果皮", "剩饭", "菜叶", "鸡骨头", "蛋壳", "茶叶渣", "西瓜皮"),
            DRY = Arrays.asList("烟头", "餐巾纸", "陶瓷碗", "尿不湿", "一次性筷子", "灰土", "卫生纸");
    private TrashServer server;
    private Activity act;

    @Before
    public void serve() throws Exception {
        // ButterKnife's DebouncingOnClickListener keeps one static enabled flag, cleared by a
        // click and restored by a post; setting it here keeps a post left unrun by an earlier test
        // from blocking every click in this one.
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        // Port 0 lets the system choose a free port, which server.port() then reports.
        server = TrashServer.start(0, "0");
        proxy(server.port());
    }

    @After
    public void end() {
        // Runs pending main-looper work, including ButterKnife's re-enable post, before the server
        // goes away.
        shadowOf(getMainLooper()).idle();
        server.stop();
    }

    private static void proxy(int port) {
        // The JVM's default proxy selection reads these properties, so plain-HTTP requests are
        // sent to this local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private void home() {
        // visible() attaches the window so views can be measured and the tab click takes effect.
        act = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((ViewGroup) act.findViewById(R.id.navigation)).getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void host(Fragment f) {
        // commitNow attaches the fragment before returning, so its views are findable at once; the
        // previous act is simply replaced.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        act = a;
    }

    /** A tap, then the main looper runs (ButterKnife's click listeners re-enable through a post). */
    private void tap(int id) {
        v(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private <T extends View> T v(int id) {
        return act.findViewById(id);
    }

    private List<String> rows() {
        View decor = act.getWindow().getDecorView();
        // An exact 480 by 2400 layout makes the RecyclerView bind its rows; only laid-out children
        // are read, each expected to be a TextView.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 2400);
        RecyclerView rv = v(R.id.rv_sort);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i)).getText().toString());
        return out;
    }

    private int bg(int id) {
        // Backgrounds are compared by the resource id they were inflated from rather than by
        // pixels.
        return shadowOf(v(id).getBackground()).getCreatedFromResId();
    }

    private String label() {
        return ((TextView) v(R.id.txt_sh_sort)).getText().toString();
    }

    /** Types a name and taps the search button; waits until the label changes. */
    private void search(String name, int button) {
        // Waiting for the label to change means a search must differ in outcome from the one
        // before it, which is why each test alternates categories.
        String before = label();
        ((TextView) v(R.id.search_et)).setText(name);
        tap(button);
        Waits.until(() -> !label().equals(before));
    }

    private void assertShown(String type, int color, int... imgs) {
        assertEquals(type, label());
        // Checks the label's text colour and the four category images in the order of ids.
        assertEquals(ContextCompat.getColor(act, color), ((TextView) v(R.id.txt_sh_sort)).getCurrentTextColor());
        int[] ids = {R.id.iv_glj, R.id.iv_slj, R.id.iv_khslj, R.id.iv_yhlj};
        for (int i = 0; i < 4; i++) assertEquals(imgs[i], bg(ids[i]));
    }

    @Test
    public void searchShowsTheCategoryAndClearingResets() {
        home();
        search("电池", R.id.ll_btn);
        assertShown("有害垃圾", R.color.yhlaji, R.mipmap.glj, R.mipmap.slj, R.mipmap.khslj, R.drawable.lvyhlj);
        ((TextView) v(R.id.search_et)).setText("烟头");
        // Clicking without search() lets the test catch the wait dialog while the request is still
        // out; the dialog must close once the reply arrives.
        v(R.id.ll_btn).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        Waits.until(() -> label().equals("干垃圾"));
        assertShown("干垃圾", R.color.ganlaji, R.drawable.lvglj, R.mipmap.slj, R.mipmap.khslj, R.mipmap.yhlj);
        assertFalse(wait.isShowing());
        search("西瓜皮", R.id.ll_btn);
        assertShown("湿垃圾", R.color.shilaji, R.mipmap.glj, R.drawable.lvslj, R.mipmap.khslj, R.mipmap.yhlj);
        search("玻璃瓶", R.id.ll_btn);
        assertShown("可回收垃圾", R.color.khslaji, R.mipmap.glj, R.mipmap.slj, R.drawable.lvkhslj, R.mipmap.yhlj);
        ((TextView) v(R.id.search_et)).setText("");
        assertShown("欢迎进入", R.color.black_255, R.mipmap.glj, R.mipmap.slj, R.mipmap.khslj, R.mipmap.yhlj);
        assertEquals(View.GONE, v(R.id.txt_sh_net).getVisibility());
    }

    @Test
    public void searchEmptyUnknownAndLinkOpensBrowser() {
        home();
        tap(R.id.ll_btn);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        search("月亮 石", R.id.ll_btn);
        assertEquals("暂无结果", label());
        // After 1.5 s the wait dialog is gone and the link is visible; tapping it opens a browser
        // view whose wd parameter is the unknown name, space included.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, v(R.id.txt_sh_net).getVisibility());
        tap(R.id.txt_sh_net);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("www.baidu.com", i.getData().getHost());
        assertEquals("月亮 石", i.getData().getQueryParameter("wd"));
        ((TextView) v(R.id.search_et)).setText(" ");
        assertEquals("欢迎进入", label());
        assertEquals(View.GONE, v(R.id.txt_sh_net).getVisibility());
    }

    @Test
    public void searchNetworkErrorToasts() throws Exception {
        // The socket is closed straight away, so the proxy port refuses connections and the search
        // fails with the network-error toast while the label stays unchanged.
        try (ServerSocket s = new ServerSocket(0)) {
            proxy(s.getLocalPort());
        }
        home();
        ((TextView) v(R.id.search_et)).setText("电池");
        tap(R.id.ll_btn);
        Waits.until(() -> "网络请求失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("欢迎进入", label());
    }

    @Test
    public void olderSearchWorksHosted() throws Exception {
        host(SearchFragment.newInstance());
        // The older fragment searches through txt_search, with the same empty-input toast.
        tap(R.id.txt_search);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        search("电池", R.id.txt_search);
        assertShown("有害垃圾", R.color.yhlaji, R.mipmap.glj, R.mipmap.slj, R.mipmap.khslj, R.drawable.lvyhlj);
        search("月亮", R.id.txt_search);
        assertEquals("暂无结果", label());
        assertEquals(View.VISIBLE, v(R.id.txt_sh_net).getVisibility());
        ((TextView) v(R.id.search_et)).setText("");
        assertShown("欢迎进入", R.color.black_255, R.mipmap.glj, R.mipmap.slj, R.mipmap.khslj, R.mipmap.yhlj);
        // Stopping the server mid-test makes the next search fail with the network-error toast.
        server.stop();
        ((TextView) v(R.id.search_et)).setText("电池");
        tap(R.id.txt_search);
        Waits.until(() -> "网络请求失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSearchReplyAfterLeavingIsDropped() {
        Fragment[] searches = {SearchFragment.newInstance(), SearchFragment2.newInstance()};
        int[] buttons = {R.id.txt_search, R.id.ll_btn};
        for (int i = 0; i < 2; i++) {
            host(searches[i]);
            ((TextView) v(R.id.search_et)).setText("电池");
            v(buttons[i]).performClick();
            ((AppCompatActivity) act).getSupportFragmentManager().beginTransaction().remove(searches[i]).commitNow();
            Waits.until(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void aFailedSortFetchToastsAndItsRowsWait() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            proxy(s.getLocalPort());
        }
        // SortFragment3 fetches on creation; the failed fetch toasts and closes the wait dialog,
        // and a category tap afterwards shows no rows.
        host(SortFragment3.newInstance());
        Dialog wait = ShadowDialog.getLatestDialog();
        Waits.until(() -> "网络请求失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wait.isShowing());
        tap(R.id.sort_khslj);
        assertTrue(rows().isEmpty());

        host(SortFragment4.newInstance());
        // The failed fetch in SortFragment4 is awaited by the idle call count rather than a toast
        // before its rows are checked.
        Waits.until(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        tap(R.id.sort_sjl);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void sortListsEachCategoryWithCardAndSelectedImage() {
        home();
        Dialog wait = ShadowDialog.getLatestDialog();
        // After the first load the wet list is selected by default, with its card and selected
        // button image.
        Waits.until(() -> !rows().isEmpty());
        assertFalse(wait.isShowing());
        assertEquals(WET, rows());
        assertEquals(View.VISIBLE, v(R.id.iv_sort_card).getVisibility());
        assertEquals(R.drawable.card_4c, bg(R.id.iv_sort_card));
        assertEquals(R.drawable.slj_xz, bg(R.id.slj_btn));
        int[] rowIds = {R.id.sort_yhlj, R.id.sort_khslj, R.id.sort_glj, R.id.sort_sjl};
        List<List<String>> lists = Arrays.asList(HARM, RECYCLE, DRY, WET);
        int[] cards = {R.drawable.card_1c, R.drawable.card_2c, R.drawable.card_3c, R.drawable.card_4c};
        int[] btns = {R.id.yhlj_btn, R.id.khslj_btn, R.id.glj_btn, R.id.slj_btn};
        int[] on = {R.drawable.yhlj_xz, R.drawable.khslj_xz, R.drawable.glj_xz, R.drawable.slj_xz};
        int[] off = {R.drawable.lyhlj, R.drawable.lkhslj, R.drawable.glj, R.drawable.lslj};
        // rowIds, lists, cards, btns, on and off are parallel by index; each tap must show that
        // category's list and card, with only its own button in the on image.
        for (int r = 0; r < 4; r++) {
            tap(rowIds[r]);
            assertEquals(lists.get(r), rows());
            assertEquals(cards[r], bg(R.id.iv_sort_card));
            for (int b = 0; b < 4; b++) assertEquals(b == r ? on[b] : off[b], bg(btns[b]));
        }
    }

    @Test
    public void olderSortsWorkHosted() {
        host(SortFragment.newInstance());
        Waits.until(() -> !rows().isEmpty());
        // SortFragment opens on the harmful list.
        assertEquals(HARM, rows());
        tap(R.id.sort_glj);
        assertEquals(DRY, rows());

        host(SortFragment2.newInstance());
        // SortFragment2 shows nothing until a category is tapped, so the wait taps again on every
        // check until the rows arrive.
        Waits.until(() -> {
            tap(R.id.sort_khslj);
            return !rows().isEmpty();
        });
        assertEquals(RECYCLE, rows());

        host(SortFragment4.newInstance());
        Waits.until(() -> !rows().isEmpty());
        assertEquals(WET, rows());
        // SortFragment4 opens on the wet list with card_4, and a tap on another row changes the
        // card.
        assertEquals(R.drawable.card_4, bg(R.id.iv_sort_card));
        tap(R.id.sort_yhlj);
        assertEquals(R.drawable.card_1, bg(R.id.iv_sort_card));
        assertEquals(WET, rows());
    }
}

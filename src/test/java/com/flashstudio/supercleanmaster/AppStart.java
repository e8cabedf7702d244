/*
 * start loops until current is a HomeActivity or 60 seconds of wall time pass. Each turn idles the
 * looper, answers a permission request it has not yet seen, and moves current to the newest
 * started activity. show builds each activity and hands it to print, which lays out, logs and
 * draws every screen at the same 480 by 800 size; screens numbers the saved files.
 */
package com.flashstudio.supercleanmaster;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhou.garbageclassification.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import trashserver.TrashServer;

/**
 * Starts the program under Robolectric, its host: `mvn -B test -Dtest=AppStart`. The garbage-API
 * and switch server stand-in answers on a loopback port that the JVM's HTTP proxy settings point
 * at. Doing the system's part, it launches SplashActivity as the launcher does, grants the
 * permissions the app asks for, starts each activity the app starts and lets time pass; each
 * screen's texts are printed and its picture written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Counts saved pictures to number the files; the third is 03-<SimpleName>.png.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        TrashServer server = TrashServer.start(0, "0");
        // The java.net default proxy selector reads these properties, so clients that use it send
        // http requests to the loopback server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = show(intent);
            // Remembers the last answered request, so one request is granted only once across loop
            // turns.
            ShadowActivity.PermissionsRequest answered = null;
            long deadline = System.currentTimeMillis() + 60_000;
            while (!(current instanceof HomeActivity) && System.currentTimeMillis() < deadline) {
                // idleFor moves the simulated clock 100 ms and runs messages due by then; the real
                // 20 ms sleep lets background threads progress.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                ShadowActivity shadow = shadowOf(current);
                ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    System.out.println("granting " + Arrays.toString(request.requestedPermissions));
                    // Grants in the shadow so later checkSelfPermission calls pass, then calls the
                    // result callback by hand with every entry GRANTED.
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                // Intents without a component are skipped, and the previous activity is left as it
                // is.
                if (next != null && next.getComponent() != null) {
                    current = show(next);
                }
            }
            // Two more simulated seconds let HomeActivity's delayed work run before the last
            // picture.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(current);
            // The failure is raised after printing, so the last screen reached is still recorded.
            if (!(current instanceof HomeActivity)) {
                throw new AssertionError("the app did not reach HomeActivity");
            }
        } finally {
            server.stop();
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so views count as shown when texts are collected.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        print(activity);
        return activity;
    }

    private void print(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A fixed 480 by 800 frame gives every picture the same size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("== " + activity.getClass().getName() + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String name = String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Walks depth-first, with each nonempty text on its own indented line.
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

package com.demo.junkcleaner.util;

import android.content.Context;
import android.os.CountDownTimer;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.event.CodeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Countdowns by tag that outlive the screens: each tick posts CodeEvent(tag, seconds left) through
 * EventBus, and CodeEvent(tag, 0) at the end. Timers run on the main thread.
 */
public class TimeCountDownUtil {

    private static TimeCountDownUtil instance;

    private final Context context;
    private final Map<String, Timer> timers = new HashMap<>();

    private TimeCountDownUtil(Context context) {
        this.context = context;
    }

    /**
     * One instance per running application (a new Application instance starts without timers).
     */
    public static synchronized TimeCountDownUtil getInstance() {
        Context appContext = BaseApplication.getContext();
        if (instance == null || instance.context != appContext) {
            instance = new TimeCountDownUtil(appContext);
        }
        return instance;
    }

    /**
     * Prepares the timer of a tag (not started). A timer of that tag that is still running is kept,
     * so a screen opened again while its countdown runs sees that countdown.
     */
    public void setTimers(long millisInFuture, long countDownInterval, String tag) {
        Timer timer = timers.get(tag);
        if (timer != null && !timer.isFinish()) {
            return;
        }
        timers.put(tag, new Timer(millisInFuture, countDownInterval, tag));
    }

    public Timer getTimers(String tag) {
        return timers.get(tag);
    }

    /**
     * A countdown of one tag.
     */
    public static class Timer {

        private final String tag;
        private final CountDownTimer countDownTimer;
        /**
         * A timer not started yet counts as finished.
         */
        private boolean finish = true;

        Timer(long millisInFuture, long countDownInterval, String tag) {
            this.tag = tag;
            countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounded up, so a tick never reads 0 (0 means finished).
                    EventBus.getDefault().post(new CodeEvent(Timer.this.tag, (millisUntilFinished + 999) / 1000));
                }

                @Override
                public void onFinish() {
                    finish = true;
                    EventBus.getDefault().post(new CodeEvent(Timer.this.tag, 0));
                }
            };
        }

        /**
         * Starts the countdown (from the beginning when it runs already).
         */
        public void start() {
            finish = false;
            countDownTimer.start();
        }

        public boolean isFinish() {
            return finish;
        }
    }
}

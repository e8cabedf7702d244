/*
 * Tracks activities in one static list, adding each only once; removeActivity drops an activity
 * and finishes it unless it is already finishing.
 */
package com.mark.base_module;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities; removing one also finishes it.
 */
public class ActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // contains compares by equals, so adding the same activity again is ignored.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}

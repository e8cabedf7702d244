// Stand-in for XXPermissions (com.hjq:xxpermissions, not served here): runtime permission requests.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to an OnPermission: the granted ones to
 * hasPermission, the refused ones to noPermission. Permissions already held are answered at once;
 * the others go to the system dialog through a fragment without a view. WRITE_SETTINGS has no
 * dialog: it counts as granted when Settings.System.canWrite says so.
 */
public class XXPermissions {
    private static final String FRAGMENT_TAG = "XXPermissions";
    private static final int REQUEST_CODE = 1025;

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<String>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        List<String> toAsk = new ArrayList<String>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission) && !Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            report(activity, permissions, callback);
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            // Granted at install time.
            return true;
        }
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Splits permissions into granted and refused ones and tells the callback. */
    private static void report(Activity activity, List<String> permissions, OnPermission callback) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Refused and no rationale to show: the system dialog won't come again.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.noPermission(denied, never);
        }
    }

    /** Holds one request while the system dialog is up, then reports and removes itself. */
    public static class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermission callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // callback is null when the system made this fragment again after its activity was.
            if (callback != null) {
                report(getActivity(), this.permissions, callback);
            }
        }
    }
}

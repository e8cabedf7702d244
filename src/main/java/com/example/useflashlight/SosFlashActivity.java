package com.example.useflashlight;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * SOS light: flashes the camera torch in the rhythm ··· ——— ··· while the screen is shown (the
 * screen flashes along), and turns the torch off when the screen goes away.
 */
public class SosFlashActivity extends AppCompatActivity {
    /** Length of a dot in ms; a dash and the gap between letters are 3 units, the pause after SOS 7. */
    private static final long UNIT = 200;
    /** Alternating on/off lengths in units, starting with "on": S, O, S. */
    private static final int[] PATTERN = {
            1, 1, 1, 1, 1, 3,
            3, 1, 3, 1, 3, 3,
            1, 1, 1, 1, 1, 7
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraManager cameraManager;
    private String cameraId;
    private View rootView;
    private int step = 0;

    private final Runnable flash = new Runnable() {
        @Override
        public void run() {
            boolean on = step % 2 == 0;
            setTorch(on);
            rootView.setBackgroundColor(getResources().getColor(on ? R.color.flash_white : R.color.flash_black));
            handler.postDelayed(this, PATTERN[step] * UNIT);
            step = (step + 1) % PATTERN.length;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sos_flash);
        rootView = findViewById(R.id.sos_flash_root);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            cameraId = findFlashCamera();
        }
    }

    /** The first camera that has a flash unit, or null. */
    private String findFlashCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setTorch(boolean on) {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        step = 0;
        handler.post(flash);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(flash);
        setTorch(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(flash);
        setTorch(false);
    }
}

// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served here): the screen that runs the camera.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Has no view of its own: makes an image file in the app's external pictures dir, lets the camera
 * app write it (through the FileProvider with the given authority), and returns it as a Photo
 * list under RESULT_PHOTOS; a cancelled or failed capture returns RESULT_CANCELED.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_AUTHORITY = "keyOfFileProviderAuthority";
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    private static final int REQUEST_CAMERA = 11;
    private static final String STATE_FILE = "photoFile";

    private File photoFile;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera is already running (this screen was made again behind it).
            photoFile = new File(savedInstanceState.getString(STATE_FILE));
            photoUri = uriOf(photoFile);
            return;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        photoUri = uriOf(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // No camera app on the device.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), file);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_FILE, photoFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK) {
            ArrayList<Photo> photos = new ArrayList<Photo>();
            photos.add(new Photo(photoFile.getName(), photoUri, photoFile.getAbsolutePath()));
            Intent result = new Intent();
            result.putParcelableArrayListExtra(RESULT_PHOTOS, photos);
            setResult(RESULT_OK, result);
        } else {
            // The camera may have left an empty file behind.
            photoFile.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

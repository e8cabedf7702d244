/*
 * Opens the camera through EasyPhotos as soon as it is created, then shows the captured photo in a
 * zoomable PhotoView and adds it to the system gallery. onCreate starts the capture under request
 * code 101, and onActivityResult handles that result. The activity finishes itself on a cancelled
 * capture, on a read failure, on the back key or on a click of its button. It shares its layout
 * with UseCameraActivity, so the view with the shared image id must be a PhotoView for the
 * assignment in onCreate to succeed.
 */
package com.example.useflashlight;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class UseCameraActivity2 extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "zjl";
    private PhotoView mPhotoView;
    /**
     * Attached once in onCreate. update() is called after each new bitmap so zoom and pan are
     * computed for that bitmap.
     */
    private PhotoViewAttacher mAttacher;
    private Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_camera);
        // Makes the system bars transparent so the photo can fill the screen.
        ImmersionBar.with(this).transparentBar().init();

        mPhotoView = findViewById(R.id.iv_zzcxxxxxxx);
        mAttacher = new PhotoViewAttacher(mPhotoView);

        btnSave = findViewById(R.id.btn_save_to_photoalbum);
        btnSave.setOnClickListener(this);

        // The authority names the FileProvider used for the camera's output file. onActivityResult
        // checks for request code 101.
        EasyPhotos.createCamera(this)
                .setFileProviderAuthority("com.flashstudio.supercleanmaster.photofileprovider.fileprovider")
                .start(101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled. Any other result code leaves the
        // activity open with an empty view.
        if (Activity.RESULT_OK == resultCode) {
            // An OK result with another request code, or with no Intent, changes nothing.
            if (requestCode == 101 && data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");//获取返回的图片地址集合
                ContentResolver cr =this.getContentResolver();
                Uri uri = resultPhotos.get(0).uri;

                try (InputStream is = cr.openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is)
                            .copy(Bitmap.Config.ARGB_8888, true);
                    EasyPhotos.notifyMedia(this, uri.getPath());
                    mPhotoView.setImageBitmap(bitmap);
                    mAttacher.update();


                    //将图片文件插入系统图片库；其中的resultPhotos.get(0).path是图片文件的路径。
                    try {
                        // insertImage copies the file at the photo's path into the gallery under
                        // the photo's name. A missing file only prints the stack trace, and the
                        // scanner broadcast still follows.
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                resultPhotos.get(0).path, resultPhotos.get(0).name, null);
                        Log.d(TAG, "将图片文件插入系统图片库。");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    //通知系统图片库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + resultPhotos.get(0).path)));
                    Log.d(TAG, "通知系统图片库更新。");
                } catch (IOException e) {
                    // The photo cannot be read, so, as on a cancel, there is nothing to show.
                    e.printStackTrace();
                    Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED){
            // Backing out of the camera also closes this screen, so an empty viewer is never left
            // showing.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here and closes the activity directly. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The button is the only view given this listener, so any click here just closes the
        // screen. The gallery insert already happened when the result arrived.
        finish();
    }
}

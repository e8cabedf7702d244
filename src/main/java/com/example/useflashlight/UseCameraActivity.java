/*
 * Decodes the first photo returned under request code 101, shows it in one ImageView and adds it
 * to the system gallery. A separate method asks for storage, settings and camera permissions and
 * reports the outcome with toasts. onCreate only inflates the layout and finds the view, so all
 * later work happens in onActivityResult. That method decodes and displays the photo, inserts its
 * file into the media store and broadcasts a media-scanner request for the same path.
 */
package com.example.useflashlight;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class UseCameraActivity extends AppCompatActivity {

    /**
     * Found in onCreate, and onActivityResult later sets the decoded bitmap on it.
     */
    ImageView imageView;
    private static final String TAG = "zjl";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_camera);
        imageView = findViewById(R.id.iv_zzcxxxxxxx);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled result, another request code or a missing
        // Intent leaves the view unchanged. Only the first entry of the returned list is used
        // below.
        if (Activity.RESULT_OK == resultCode && requestCode == 101 && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");//获取返回的图片地址集合
            ContentResolver cr =this.getContentResolver();
            Uri uri = resultPhotos.get(0).uri;

            // try-with-resources closes the stream after success and after failure. The decoded
            // bitmap is copied into a mutable ARGB_8888 bitmap before it is shown.
            try (InputStream is = cr.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(is)
                        .copy(Bitmap.Config.ARGB_8888, true);
                EasyPhotos.notifyMedia(this, uri.getPath());
                imageView.setImageBitmap(bitmap);

                //将图片文件插入系统图片库；其中的resultPhotos.get(0).path是图片文件的路径。
                try {
                    // insertImage reads the file at the photo's path and stores it under the
                    // photo's name with no description. If the file is missing, only the stack
                    // trace is printed, and the scanner broadcast below still runs.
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
                // Reached when the URI cannot be read. Nothing is shown or saved then; a toast says so.
                e.printStackTrace();
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

   public  void requestPermission() {
        // All four permissions are requested together. XXPermissions reports the granted ones to
        // hasPermission and the denied ones to noPermission, and the all and never flags choose
        // which toast is shown.
        XXPermissions.with(this)
                .permission(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, WRITE_SETTINGS, CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is false when only some of the four were granted. Both branches
                        // still show a success toast, and the second one adds that some were not
                        // granted.
                        if (all) {
                            Toast.makeText(UseCameraActivity.this, "获取权限成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(UseCameraActivity.this, "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // Only the permanent-denial case leaves this screen for the settings page.
                        // An ordinary denial just shows a toast, and calling this method again
                        // asks once more.
                        if (never) {
                            Toast.makeText(UseCameraActivity.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(UseCameraActivity.this);
                        } else {
                            Toast.makeText(UseCameraActivity.this, "获取权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

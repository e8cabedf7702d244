// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served here): the request builder.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Sets up a camera request. The photos come back to the activity's onActivityResult under
 * EasyPhotosActivity.RESULT_PHOTOS ("keyOfEasyPhotosResult").
 */
public class AlbumBuilder {
    private final Activity activity;
    private String fileProviderAuthority;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The authority of the app's FileProvider, through which the camera gets the file to write. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
        activity.startActivityForResult(intent, requestCode);
    }
}

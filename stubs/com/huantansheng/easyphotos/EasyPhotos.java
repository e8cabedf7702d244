// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served here): its entry points.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;

import java.io.File;

public class EasyPhotos {
    /** A builder that takes one photo with the camera and returns it to activity. */
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity);
    }

    /** Asks the media scanner to add the files at paths to the gallery. */
    public static void notifyMedia(Context context, String... paths) {
        for (String path : paths) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }
}

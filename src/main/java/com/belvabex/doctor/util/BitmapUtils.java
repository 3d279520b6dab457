/*
 * systemCamera builds the photo's file path, wraps it in a URI the camera app may write to, starts
 * the camera for a result with request code 3000 and returns the path at once, before any photo
 * exists.
 */
package com.belvabex.doctor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class BitmapUtils {

    /** Request code of the camera; its return is told apart from the gallery (2000) and the crop (1000). */
    private static final int CAMERA_REQUEST = 3000;

    /**
     * 打开系统相机, 照片写入 DCIM/IMG_时间.jpg
     *
     * @return 照片的绝对路径
     */
    public static String systemCamera(Activity activity) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // From Android N a file URI handed to another app throws FileUriExposedException, so a
        // FileProvider content URI is used; its authority must be the package name plus
        // .fileprovider.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
        // The caller reads this file only after the 3000 result arrives.
        return file.getAbsolutePath();
    }
}

package com.belvabex.doctor.util;

import android.app.Activity;

import com.belvabex.core.network.RestCreator;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

public class PicassoUtil {
    private static Picasso picasso;

    public static Picasso getPicasso(Activity activity){
        // Image downloads go through the shared RestCreator.client. One Picasso instance, with
        // its memory cache and dispatcher, is built on the first call and kept.
        if (picasso == null) {
            picasso = new Picasso.Builder(activity)
                    .downloader(new OkHttp3Downloader(RestCreator.client))
                    .build();
        }
        return picasso;
    }
}

package com.belvabex.doctor.util;

import android.app.Activity;

import com.belvabex.core.network.RestCreator;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

public class PicassoUtil {
    public static Picasso getPicasso(Activity activity){
        // Image downloads go through the shared RestCreator.client. A new Picasso instance is
        // built on every call.
        Picasso picasso = new Picasso.Builder(activity)
                .downloader(new OkHttp3Downloader(RestCreator.client))
                .build();
        return picasso;
    }
}

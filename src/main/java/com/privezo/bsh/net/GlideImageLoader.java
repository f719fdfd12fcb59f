/*
 * Lets the banner widget load its images through Glide, passing each path it is given straight to
 * Glide for the target view.
 */
package com.privezo.bsh.net;

import android.content.Context;
import android.widget.ImageView;

import com.privezo.bsh.commons.GlideApp;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's images with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }
}

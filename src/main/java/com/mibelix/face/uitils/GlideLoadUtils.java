/*
 * Eagerly created shared instance; each call builds one Glide request with defaultRes as both the
 * placeholder and the error image.
 */
package com.mibelix.face.uitils;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片, 加载中和失败都显示 defaultRes
 */
public class GlideLoadUtils {

    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    public void glideLoad(Fragment fragment, String url, ImageView imageView, int defaultRes) {
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so the request stops
        // when the fragment does.
        Glide.with(fragment).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }
}

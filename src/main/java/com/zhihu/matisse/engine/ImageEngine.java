/*
 * Declares the image loading methods. Each takes a Context, a target ImageView and a Uri. Two also
 * take a single resize value and a placeholder Drawable, and two take separate X and Y sizes.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 将 Uri 指向的图片加载到 ImageView 中。
 */
public interface ImageEngine {

    void I1I(Context context, int resize, Drawable placeholder, ImageView imageView,
                       Uri uri);

    void IL1Iii(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void ILil(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void I丨L(Context context, int resize, Drawable placeholder, ImageView imageView,
                       Uri uri);
}

/*
 * Declares three ways to load an image URL for an ImageRequest: into an ImageView, into an
 * ImageView at a given width and height, or as a Bitmap passed to BitmapCallback.
 */
package app.sdk.core.ad.feed;

import app.ad.model.ImageRequest;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageRequest request, String url, ImageView view);

    void load(ImageRequest request, String url, ImageView view, int width, int height);

    void load(ImageRequest request, String url, BitmapCallback callback);

    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}

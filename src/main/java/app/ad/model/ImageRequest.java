package app.ad.model;

/**
 * An ad image load request, handed to ImageLoader.
 */
public class ImageRequest {
}

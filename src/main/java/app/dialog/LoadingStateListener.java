package app.dialog;

/**
 * A pair of callbacks for an image load: it failed, or it loaded.
 */
public interface LoadingStateListener {
    void onImageFailed();

    void onImageLoaded();
}

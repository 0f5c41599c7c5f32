package app.dialog;

/**
 * A pair of callbacks to show or hide a loading indicator.
 */
public interface LoadingStateListener {
    void hideLoading();

    void showLoading();
}

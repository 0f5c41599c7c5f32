package app.dialog;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps showInitials and showImage opposite. Each call passes true to one of them and false to the
 * other.
 */
public final class ViewStateController implements LoadingStateListener {
    @NotNull
    public final LoadingViewState viewState;

    public ViewStateController(@NotNull LoadingViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onImageFailed() {
        this.viewState.getShowInitials().set(true);
        this.viewState.getShowImage().set(false);
    }

    @Override
    public void onImageLoaded() {
        this.viewState.getShowInitials().set(false);
        this.viewState.getShowImage().set(true);
    }
}

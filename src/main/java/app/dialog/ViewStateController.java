package app.dialog;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps hideLabel and showLabel opposite. Each call passes true to one of them and false to the
 * other.
 */
public final class ViewStateController implements LoadingStateListener {
    @NotNull
    public final LoadingViewState viewState;

    public ViewStateController(@NotNull LoadingViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public void hideLoading() {
        this.viewState.getHideLabel().set(true);
        this.viewState.getShowLabel().set(false);
    }

    @Override
    public void showLoading() {
        this.viewState.getHideLabel().set(false);
        this.viewState.getShowLabel().set(true);
    }
}

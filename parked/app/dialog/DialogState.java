package app.dialog;

import androidx.databinding.l_2;
import androidx.databinding.m_2;
import androidx.databinding.o_2;

import com.jalvevel.manager.R;

import he.Unit;

import org.jetbrains.annotations.NotNull;

import task.TranslatedException;

import te.Function0;

import ue.Intrinsics;

/**
 * Bindable state for the error dialog. Title, description and icon start from the generic error
 * resources.
 */
public final class DialogState {
    @NotNull
    public final m_2<String> errorDescription;
    @NotNull
    public final o_2 errorIcon;
    @NotNull
    public final m_2<String> errorTitle;
    /**
     * Volatile so that a callback set on one thread is seen by another. The default does nothing.
     */
    @NotNull
    public volatile Function0<Unit> onDismiss = DialogState$onDismiss$1.INSTANCE;
    @NotNull
    public volatile Function0<Unit> onRetry = DialogState$onRetry$1.INSTANCE;
    @NotNull
    public final StringResolver stringResolver;
    @NotNull
    public final l_2 isActionVisible = new l_2(false);
    @NotNull
    public final l_2 isRetryVisible = new l_2(true);

    public DialogState(@NotNull StringResolver stringResolver) {
        Intrinsics.e(stringResolver, "stringResResolver");
        this.stringResolver = stringResolver;
        this.errorTitle = new m_2<>(stringResolver.getString(R.string.generic_error_view_title, new Object[0]));
        this.errorDescription = new m_2<>(stringResolver.getString(R.string.generic_error_view_description, new Object[0]));
        this.errorIcon = new o_2(R.drawable.error_state);
    }

    /**
     * Unlike setOnRetry, this also updates isActionVisible with true before storing the callback.
     */
    public final void setOnDismiss(@NotNull Function0<Unit> updateCallback) {
        this.isActionVisible.o(true);
        this.onDismiss = updateCallback;
    }

    public final void setOnRetry(@NotNull Function0<Unit> updateCallback) {
        this.onRetry = updateCallback;
    }

    /**
     * A null translated message falls back to the generic description. Title and icon are left
     * untouched.
     */
    public final void showError(@NotNull TranslatedException translatedException) {
        Intrinsics.e(translatedException, "asyncError");
        m_2<String> description = this.errorDescription;
        String translatedErrorMessage = translatedException.getTranslatedErrorMessage();
        if (translatedErrorMessage == null) {
            translatedErrorMessage = this.stringResolver.getString(R.string.generic_error_view_description, new Object[0]);
        }
        description.o(translatedErrorMessage);
    }
}

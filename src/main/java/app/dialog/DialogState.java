/*
 * Observable state for an error dialog that data binding can watch. It holds a title, description
 * and icon, two visibility flags, and dismiss and retry callbacks. Title and description start as
 * the generic error strings; showError later replaces only the description.
 */
package app.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import task.TranslatedException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogState {
    @NotNull
    public final ObservableField<String> errorDescription;
    @NotNull
    public final ObservableInt errorIcon;
    @NotNull
    public final ObservableField<String> errorTitle;
    @NotNull
    public volatile Function0<Unit> onDismiss = DialogState$onDismiss$1.INSTANCE;
    @NotNull
    public volatile Function0<Unit> onRetry = DialogState$onRetry$1.INSTANCE;
    @NotNull
    public final StringResolver stringResolver;
    /**
     * Starts hidden. Only setOnDismiss turns it on, and nothing here turns it off again.
     */
    @NotNull
    public final ObservableBoolean isActionVisible = new ObservableBoolean(false);
    @NotNull
    public final ObservableBoolean isRetryVisible = new ObservableBoolean(true);

    public DialogState(@NotNull StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        this.stringResolver = stringResolver;
        this.errorTitle = new ObservableField<>(stringResolver.getString(R.string.generic_error_view_title, new Object[0]));
        this.errorDescription = new ObservableField<>(stringResolver.getString(R.string.generic_error_view_description, new Object[0]));
        this.errorIcon = new ObservableInt(R.drawable.error_state);
    }

    public final void setOnDismiss(@NotNull Function0<Unit> updateCallback) {
        this.isActionVisible.set(true);
        this.onDismiss = updateCallback;
    }

    /**
     * Unlike setOnDismiss, this leaves both visibility flags as they are.
     */
    public final void setOnRetry(@NotNull Function0<Unit> updateCallback) {
        this.onRetry = updateCallback;
    }

    public final void showError(@NotNull TranslatedException translatedException) {
        Intrinsics.checkNotNullParameter(translatedException, "asyncError");
        ObservableField<String> description = this.errorDescription;
        String translatedErrorMessage = translatedException.getTranslatedErrorMessage();
        // A null translated message falls back to the generic description, so an earlier specific
        // message is overwritten, not kept.
        if (translatedErrorMessage == null) {
            translatedErrorMessage = this.stringResolver.getString(R.string.generic_error_view_description, new Object[0]);
        }
        description.set(translatedErrorMessage);
    }
}

/*
 * Turns an ErrorType into display text by choosing a string resource for it and formatting that
 * resource with the given arguments.
 */
package app.dialog;

import android.content.res.Resources;

import com.jalvevel.manager.R;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.core.ErrorMessageProvider;
import core.ErrorType;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageResolver implements ErrorMessageProvider {
    @NotNull
    public final Resources resources;

    public ErrorMessageResolver(@NotNull Resources resources) {
        this.resources = resources;
    }

    @Override
    @NotNull
    public String getMessage(@NotNull ErrorType errorType, @NotNull Object... objArr) {
        int i10;
        Resources resources2 = this.resources;
        // Maps each error type, by declaration order, to its string resource.
        switch (errorType.ordinal()) {
            case 0:
                i10 = R.string.api_error_description_unknown;
                break;
            case 1:
                i10 = R.string.api_error_description_email_unknown;
                break;
            case 2:
                i10 = R.string.api_error_description_network_insecure;
                break;
            case 3:
                i10 = R.string.api_error_no_internet_connection;
                break;
            case 4:
                i10 = R.string.login_two_factor_action_sms;
                break;
            case 5:
                i10 = R.string.login_two_factor_action_sent_to;
                break;
            // Any ordinal above 5 throws NoWhenBranchMatchedException. Reordering ErrorType's
            // constants changes which text each one gets, since only the position is checked.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The arguments fill the chosen string's format placeholders. For example, the fourth
        // constant (ordinal 3) uses api_error_no_internet_connection.
        String string = resources2.getString(i10, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(mapS…ourceId(id), *formatArgs)");
        return string;
    }
}

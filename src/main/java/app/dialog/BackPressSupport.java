package app.dialog;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public final class BackPressSupport {

    /**
     * Before a screen handles a back press, the soft keyboard of its view is closed.
     */
    public static void dispatch(Fragment fragment) {
        KeyboardKt.hideKeyboard(fragment);
    }

    public static void hideKeyboard(IBinder windowToken, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}

package app.dialog;

import android.app.Application;

/**
 * Test application that resolves strings from the app's resources, as MainApp does (MainApp is
 * not in the build yet).
 */
public class StringsTestApp extends Application implements StringResolver {

    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(id, quantity, formatArgs);
    }
}

package icons;

import android.content.Context;

import com.jalvevel.manager.R;

public final class IconResources {

    /**
     * The drawable of the app named by an icon asset, or the placeholder when the app has none of
     * that name.
     */
    public static int getDrawableId(String name, Context context) {
        int id = name == null || name.isEmpty() ? 0
                : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.driver_placeholder;
    }
}

/*
 * Maps a DriverCategory to a small drawable by ordinal. Ordinals 0, 1 and 2 each have an icon;
 * null and ordinal 3 give no icon.
 */
package app.driver2;

import com.jalvevel.manager.R;

import app.engagement.DriverCategory;

public final class IconMapper {
    public static Integer iconForLevel(DriverCategory level) {
        Integer icon = null;
        if (level == null) {
            return icon;
        } else {
            int ordinal = level.ordinal();
            if (ordinal == 0) {
                icon = R.drawable.strength_tiny;
            } else if (ordinal == 1) {
                icon = R.drawable.priority_mcp_tiny;
            } else if (ordinal == 2) {
                icon = R.drawable.warning_tiny;
            } else if (ordinal != 3) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            return icon;
        }
    }
}

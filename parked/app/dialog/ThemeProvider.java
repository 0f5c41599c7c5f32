package app.dialog;

import device.ColorScheme;

/**
 * Source of the active ColorScheme for theming.
 */
public interface ThemeProvider {
    ColorScheme getColorScheme();
}

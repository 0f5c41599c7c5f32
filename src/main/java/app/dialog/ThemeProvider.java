/*
 * Hands out a PushService; ApplicationComponent.pushComponent wraps this method.
 */
package app.dialog;

import device.PushService;

public interface ThemeProvider {
    PushService tokenRepository();
}

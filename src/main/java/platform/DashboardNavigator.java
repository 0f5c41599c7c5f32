package platform;

/**
 * Restarts the dashboards from the root screen.
 */
public interface DashboardNavigator {
    /** resetAppState also clears what the app holds for the signed-in user. */
    void restart(boolean resetAppState);

    final class DefaultImpls {
        /** restart with resetAppState defaulting to true when bit 1 of mask is set. */
        public static void restartWithDefaults(DashboardNavigator navigator, boolean resetAppState, int mask, Object marker) {
            navigator.restart((mask & 1) != 0 || resetAppState);
        }
    }
}

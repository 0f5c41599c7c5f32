/*
 * Error thrown by fetchInsights when no category matches the interactor's driver id.
 */
package garririx;

import task.TranslatedException;

public final class DriverNotFoundException extends TranslatedException {
}

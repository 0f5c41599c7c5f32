/*
 * Thrown by DriverInteractor's fetch when categoryScoreId matches no category.
 */
package app.driver;

import task.TranslatedException;

public final class DriverNotFoundException extends TranslatedException {
}

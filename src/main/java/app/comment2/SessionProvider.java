/*
 * Supplies the current engagement-drivers request, or null, and may fail with a
 * TranslatedException.
 */
package app.comment2;

import app.engagement.EngagementDriversRequest;
import org.jetbrains.annotations.Nullable;
import task.TranslatedException;

public interface SessionProvider {
    @Nullable
    EngagementDriversRequest getSession() throws TranslatedException;
}

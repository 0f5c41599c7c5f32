package app.contexts;

import task.TranslatedException;

/**
 * No context with the asked id is available, or the contexts could not be loaded.
 */
public final class ContextException extends TranslatedException {
}

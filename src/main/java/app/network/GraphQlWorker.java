/*
 * Exception type that extends TranslatedException and adds no members.
 */
package app.network;

import task.TranslatedException;

public final class GraphQlWorker extends TranslatedException {
}

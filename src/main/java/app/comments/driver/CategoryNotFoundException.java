/*
 * Signals that a build request's category id matched no known category.
 */
package app.comments.driver;

import task.TranslatedException;

public final class CategoryNotFoundException extends TranslatedException {
}

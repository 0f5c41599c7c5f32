/*
 * Exception that PromiseImp throws when an await call passes its explicit timeout; the message
 * must be non-null.
 */
package app.zaltenix;

import task.TranslatedException;

public final class PromiseException extends TranslatedException {

  public PromiseException(String errorMessage) {
    super(errorMessage);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
  }
}

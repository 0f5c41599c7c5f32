/*
 * Wraps one EngagementValue as an argument that hands it to the visitor's engagement-value
 * callback, ignoring the key.
 */
package com.brasario.px.mobile;

public final class EngagementDispatcher extends AbstractArgument {
  public final EngagementValue value;

  public EngagementDispatcher(EngagementValue value) {
    this.value = value;
  }

  @Override
  public void apply(String key, ArgumentVisitor<?> vh) {
    vh.visitEngagementValue(value);
  }

  @Override
  public String toString() {
    return value.toString();
  }
}

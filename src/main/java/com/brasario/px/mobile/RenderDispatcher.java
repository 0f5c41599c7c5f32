/*
 * Wraps one ArgumentValue as an argument that passes it to the visitor's argument-value callback,
 * ignoring the key.
 */
package com.brasario.px.mobile;

public final class RenderDispatcher extends AbstractArgument {
  public final ArgumentValue value;

  public RenderDispatcher(ArgumentValue value) {
    this.value = value;
  }

  @Override
  public void apply(String key, ArgumentVisitor<?> vh) {
    vh.visitArgumentValue(value);
  }

  @Override
  public String toString() {
    return value.toString();
  }
}

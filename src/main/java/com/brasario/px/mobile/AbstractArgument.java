package com.brasario.px.mobile;

/**
 * A value handed to an ArgumentVisitor.
 */
public abstract class AbstractArgument {
    public abstract void apply(String key, ArgumentVisitor<?> visitor);
}

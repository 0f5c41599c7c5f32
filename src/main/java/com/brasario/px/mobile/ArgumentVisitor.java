/*
 * Visitor with one callback for each argument kind: an engagement value or a plain argument value.
 */
package com.brasario.px.mobile;

public interface ArgumentVisitor<T> {
    void visitEngagementValue(EngagementValue value);

    void visitArgumentValue(ArgumentValue value);
}

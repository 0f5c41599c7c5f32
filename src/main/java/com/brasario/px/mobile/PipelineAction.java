/*
 * Commands applied to an ActionTarget, where each subclass decides what to call on the target. Two
 * shared singletons cover Flush, which calls the target's flush, and Reset, which only checks that
 * the target is non-null. toString supplies each action's label.
 */
package com.brasario.px.mobile;

import java.util.Objects;

public abstract class PipelineAction {
    public static final PipelineAction FLUSH = new PipelineAction() {
        @Override
        public void apply(String cmd, ActionTarget<?> pipe) {
            pipe.flush();
        }

        @Override
        public String toString() {
            return "Flush";
        }
    };

    public static final PipelineAction RESET = new PipelineAction() {
        @Override
        public void apply(String cmd, ActionTarget<?> pipe) {
            Objects.requireNonNull(pipe);
        }

        @Override
        public String toString() {
            return "Reset";
        }
    };

    public abstract void apply(String cmd, ActionTarget<?> pipe);
}

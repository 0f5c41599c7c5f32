/*
 * Wraps a single value event as a pipeline action that ignores the key and hands the event to the
 * target's visit method, printing as the event itself.
 */
package com.brasario.px.mobile;

public final class BoundEventAdapter extends PipelineAction {

    public final ValueEvent event;

    public BoundEventAdapter(ValueEvent event) {
        this.event = event;
    }

    @Override
    public void apply(String key, ActionTarget<?> adapter) {
        adapter.visit(event);
    }

    @Override
    public String toString() {
       return event.toString();
    }
}

/*
 * Task that empties the editor's frame list and hides its drawing view. It does nothing while the
 * coordinator has no editor view.
 */
package com.brasario.px.mobile;

import android.view.View;

/**
 * Removes the editor's frames and hides its frame layer.
 */
public class ClearMapperTask extends BaseTask.SimpleTask {
    public final EditorController2 coordinator;

    public ClearMapperTask(EditorController2 coordinator, Logger logger) {
        super(logger);
        this.coordinator = coordinator;
    }

    @Override
    public void execute() {
        EditorView view = coordinator.editorView;
        if (view != null) {
            // Clears first, so no stale frames are drawn if the view is shown again later.
            view.clearFrames();
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTaskName() {
        // Name written in BaseTask.run's failure log.
        return "EditorUICoordinator - clear mapper";
    }
}

package com.brasario.px.mobile;

import java.io.File;

/**
 * Renders a prepared file through the controller when the task runs; logging comes from
 * LoggedTask.
 */
public class RenderDelayTask extends TaskExecutor.LoggedTask {
    public final EngagementController controller;
    public final File renderFile;

    /**
     * Create task instance
     *
     * @param log    logger to use
     * @param render file to use for rendering content
     */
    public RenderDelayTask(EngagementController controller, Logger log, File render) {
        super(log);
        this.controller = controller;
        renderFile = render;
    }

    @Override
    public void execute() {
        // Rendering happens on whatever thread runs this task.
        controller.logger.debug("Display - start render after delay");
        controller.render(renderFile);
    }

    @Override
    public String getTaskName() {
        return "EngagementController - Starting render";
    }
}

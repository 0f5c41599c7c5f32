/*
 * Runs a window.postMessage call carrying the payload in the editor's web view, and does nothing
 * while the coordinator has no web controller.
 */
package com.brasario.px.mobile;

/**
 * Posts a JSON message to the editor page.
 */
public class PostMessageTask extends BaseTask.SimpleTask {
    public final EditorController2 coordinator;
    public final String payload;

    public PostMessageTask(EditorController2 coordinator, Logger logger, String payload) {
        super(logger);
        this.coordinator = coordinator;
        this.payload = payload;
    }

    @Override
    public void execute() {
        EditorWebViewController webController = coordinator.webController;
        if (webController != null) {
            // The payload is pasted into script source, so it must already be a JSON literal.
            webController.evaluateScript("window.postMessage(" + payload + ", '*');");
        }
    }

    @Override
    public String getTaskName() {
        return "EditorUICoordinator - post message";
    }
}

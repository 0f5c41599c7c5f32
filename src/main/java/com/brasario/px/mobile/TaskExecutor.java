package com.brasario.px.mobile;

/**
 * Home of the logged tasks that render engagements.
 */
public abstract class TaskExecutor {
    public abstract static class LoggedTask extends BaseTask.SimpleTask {
        public LoggedTask(Logger logger) {
            super(logger);
        }
    }
}

package com.brasario.px.mobile;

/**
 * A named task, run on whatever thread it is posted to: getInput() gives what execute(Object)
 * works on. A failure is logged and handed to onFailure, never thrown to the thread.
 */
public abstract class BaseTask implements Runnable {
    public final Logger logger;

    public BaseTask(Logger logger) {
        this.logger = logger;
    }

    public Object getInput() {
        return null;
    }

    public abstract void execute(Object input);

    public String getTaskName() {
        return getClass().getName();
    }

    public void onFailure(Void unused, Throwable t) {
    }

    @Override
    public void run() {
        try {
            execute(getInput());
        } catch (Throwable t) {
            if (logger != null) {
                logger.error(t, "Task %s failed", getTaskName());
            }
            onFailure(null, t);
        }
    }

    /**
     * A task without input: it does its work in execute().
     */
    public abstract static class SimpleTask extends BaseTask {
        public SimpleTask(Logger logger) {
            super(logger);
        }

        @Override
        public final void execute(Object input) {
            execute();
        }

        public void execute() {
        }
    }
}

package com.brasario.px.mobile;

/**
 * A task that produces a result and then consumes it.
 */
public abstract class ResultTask<T> extends BaseTask {
    public ResultTask(Logger logger) {
        super(logger);
    }

    public T produceResult() {
        return null;
    }

    public abstract void consumeResult(T result);

    @Override
    public final Object getInput() {
        return produceResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void execute(Object input) {
        consumeResult((T) input);
    }

    /**
     * A task without a result: it does its work in runTask().
     */
    public abstract static class LoggedTask extends BaseTask.SimpleTask {
        public LoggedTask(Logger logger) {
            super(logger);
        }

        @Override
        public void execute() {
            runTask();
        }

        public void runTask() {
        }
    }
}

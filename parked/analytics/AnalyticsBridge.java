/*
 * Adapts AnalyticsApi calls onto a MeasurementCore. Every method except logEventInternal wraps its
 * arguments in a task and hands it to core.executor. markStart, markEnd, logEvent and
 * setConditionalUserProperty return at once. The query methods pass a ResultWaiter into their task
 * and block the caller for a bounded time, from 50 ms to 10 s, on awaitBundle or awaitString. Some
 * of them then substitute a default when nothing usable came back.
 */
package analytics;

import a5.FetchPrimaryStringTask;
import a5.FetchSecondaryStringTask;
import a5.FetchTertiaryStringTask;
import a5.GenerateEventIdTask;
import a5.GetBundlesTask;
import a5.GetMaxUserPropertiesTask;
import a5.GetValueMapTask;
import a5.LogEventTask;
import a5.MarkEndTask;
import a5.MarkStartTask;
import a5.MeasurementCore;
import a5.PeekStringTask;
import a5.ResultWaiter;
import a5.SetConditionalUserPropertyTask;

import android.os.Bundle;

import c5.AnalyticsApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements AnalyticsApi {
    /**
     * The one MeasurementCore every call goes through: its executor runs the tasks, and its
     * eventIdCounter feeds the fallback in generateEventId.
     */
    public final MeasurementCore delegate;

    @Override
    public final void markStart(String name) {
        MeasurementCore core = this.delegate;
        MarkStartTask task = new MarkStartTask(core, name);
        core.executor.execute(task);
    }

    @Override
    public final long generateEventId() {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        GenerateEventIdTask task = new GenerateEventIdTask(core, waiter);
        core.executor.execute(task);
        // Waits at most 500 ms. The counter is pre-incremented, so successive fallbacks add 1, 2,
        // 3 and so on to a freshly seeded random long, and that long sum can wrap around silently.
        Long id = ResultWaiter.unwrap(waiter.awaitBundle(500L), Long.class);
        // Without an answer in time, a locally generated id is used instead.
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++core.eventIdCounter
                : id.longValue();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        MeasurementCore core = this.delegate;
        LogEventTask task = new LogEventTask(core, origin, name, params);
        core.executor.execute(task);
    }

    @Override
    public final List<Bundle> getBundles(String origin, String name) {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        GetBundlesTask task = new GetBundlesTask(core, origin, name, waiter);
        core.executor.execute(task);
        // After a wait of up to 5 s, the raw List from unwrap is returned unchecked. A null result
        // becomes the immutable Collections.emptyList(), so callers can't add to it.
        List list = ResultWaiter.unwrap(waiter.awaitBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final String peekString() {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        PeekStringTask task = new PeekStringTask(core, waiter);
        core.executor.execute(task);
        // This is the shortest wait in the class, 50 ms. Unlike the numeric queries it has no
        // fallback, so whatever awaitString yields is passed straight back.
        return waiter.awaitString(50L);
    }

    @Override
    public final Map<String, Object> getValueMap(String origin, String name, boolean flag) {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        GetValueMapTask task = new GetValueMapTask(core, origin, name, flag, waiter);
        core.executor.execute(task);
        Bundle bundle = waiter.awaitBundle(5000L);
        Map<String, Object> map;
        // A null bundle and an empty one both give the immutable Collections.emptyMap().
        if (bundle != null && bundle.size() != 0) {
            HashMap<String, Object> values = new HashMap<>(bundle.size());
            map = values;
            // Only Double, Long and String values are copied.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // The checks match those exact classes. A bundle holding an Integer 3, a Boolean
                // or a nested Bundle loses those keys, while a Long 3 is kept.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                values.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final String fetchPrimaryString() {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        FetchPrimaryStringTask task = new FetchPrimaryStringTask(core, waiter);
        core.executor.execute(task);
        // Each fetch*String method waits up to 500 ms and, like peekString, returns the waiter's
        // string with no default.
        return waiter.awaitString(500L);
    }

    @Override
    public final void markEnd(String name) {
        MeasurementCore core = this.delegate;
        MarkEndTask task = new MarkEndTask(core, name);
        core.executor.execute(task);
    }

    @Override
    public final String fetchSecondaryString() {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        FetchSecondaryStringTask task = new FetchSecondaryStringTask(core, waiter);
        core.executor.execute(task);
        return waiter.awaitString(500L);
    }

    @Override
    public final String fetchTertiaryString() {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        FetchTertiaryStringTask task = new FetchTertiaryStringTask(core, waiter);
        core.executor.execute(task);
        return waiter.awaitString(500L);
    }

    @Override
    public final int getMaxUserProperties(String name) {
        MeasurementCore core = this.delegate;
        ResultWaiter waiter = new ResultWaiter();
        GetMaxUserPropertiesTask task = new GetMaxUserPropertiesTask(core, name, waiter);
        core.executor.execute(task);
        Integer max = ResultWaiter.unwrap(waiter.awaitBundle(10000L), Integer.class);
        // This is the longest wait, 10 s; if no Integer arrives, the method answers 25.
        return max == null ? 25 : max.intValue();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        MeasurementCore core = this.delegate;
        SetConditionalUserPropertyTask task = new SetConditionalUserPropertyTask(core, bundle);
        core.executor.execute(task);
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle params) {
        // Unlike every other method here, this call skips core.executor and runs on the caller's
        // thread.
        this.delegate.logEventInternal(origin, name, params);
    }

    public AnalyticsBridge(MeasurementCore core) {
        this.delegate = core;
    }
}

/*
 * Manages in-app engagements for one API key. It loads the stored engagement data from disk and
 * keeps it current through a repeating sync task and a fetch that runs after each flush. It
 * matches incoming events against triggers and shows the chosen engagement in a web view on the UI
 * thread. Configuration is applied by ConfigurationUpdateTask on the handler, which sets the
 * enabled flag, directories, throttling values and render files, and on first enable loads stored
 * data and starts syncing. Events are buffered until flushEventQueue replays them. Views reported
 * through dispatch feed a throttling history, and onTrack wipes all data when the user id changes.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.brasario.px.mobile.internal.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as a renderer that receives event, screen, activity and tracking callbacks, and as a
 * JsMessageHandler that passes web view messages on to listener while recording engagement views.
 */
public class EngagementsManager extends Renderer implements JsMessageHandler {
    public final SessionManager session;
    public final JsMessageHandler listener;
    public final String apiKey;
    /**
     * Picks an engagement id for an event from engagementData; it is always called while holding
     * the engagementData lock.
     */
    public final EngagementEvaluator triggerEvaluator;
    public final Context context2;
    public final BrasarioPX.EngagementCallback engagementCallback;
    /**
     * Runs syncEngagements, which posts this same task again after each run, so it works as a
     * repeating timer on handler.
     */
    public final Runnable syncTask;
    public final ApiClient networkClient;
    public final UIDelegate uiDelegate;
    public final Handler handler;
    /**
     * Holds events while queueEvents is true; handleEvent keeps it at no more than 20 entries.
     */
    public final ConcurrentLinkedQueue<QueuedEvent> eventQueue;
    public final SharedPreferences prefs;
    public final ExecutorService executor;
    public final String appName;
    /**
     * Controller of the most recently displayed engagement, created in displayEngagement and
     * cleared in emit; activity and screen callbacks do nothing while it is null.
     */
    public EngagementController engagementController;
    /**
     * Set only by ConfigurationUpdateTask from the "engagement" feature map; isEnabled also
     * requires the base class to be enabled.
     */
    public boolean enabled;
    public boolean queueEvents;
    /**
     * filesDir and cacheDir are created on the first enabled configuration; the three render paths
     * are set when the manager first switches from disabled to enabled.
     */
    public File filesDir, cacheDir, renderDir, renderZipFile, renderIndexFile;
    public long syncIntervalSec;
    public long delayAfterFlushMillis;
    /**
     * Number of most recent views kept in viewHistory for throttling; it defaults to 1 and is
     * never allowed below 1.
     */
    public int throttlingSize;
    /**
     * How long the oldest kept view blocks a new display; the default is 2 × 24 × 3600 × 1000 =
     * 172,800,000 ms, which is two days.
     */
    public long throttlingTimeMillis;
    /**
     * Kept sorted newest first by HistoryEntry.compareTo and trimmed to throttlingSize entries, so
     * it only holds the views the throttling check needs.
     */
    public ArrayList<HistoryEntry> viewHistory;
    /**
     * Maps engagementId to sessionId to an array of view timestamps in milliseconds; it is stored
     * under "history" in engagementData and is set by ConfigurationUpdateTask before dispatch uses
     * it.
     */
    public JSONObject historyJson;
    /**
     * Holds the "metaData", "triggers" and "history" keys and is the full content written to disk.
     * The instance is final and only ever mutated in place, so it also serves as the lock for
     * iteration and evaluation.
     */
    public final JSONObject engagementData;
    /**
     * The constructor appends apiKey, so each API key reads and writes its own file in filesDir.
     */
    public String engagementsFileName = File.pathSeparator + "engagementList_";
    /**
     * Loaded from shared preferences by ConfigurationUpdateTask and passed to every
     * EngagementController; it is set to null to force a new render download.
     */
    public String cachedRenderVersion;
    public String cachedRenderETag;

    public EngagementsManager(Logger logger, SdkContext context, ConfigData configuration, Context context2, SharedPreferences prefs, ExecutorService executor, Handler handler, ApiClient networkClient, EngagementEvaluator triggerEvaluator, SessionManager session, JsMessageHandler listener, String apiKey, UIDelegate uiDelegate, String appName, BrasarioPX.EngagementCallback engagementCallback) {

        super(logger.subLog("engagement"), context);

        this.filesDir = null;
        this.cacheDir = null;

        this.enabled = false;

        // Default delay of 1000 ms before onFlush fetches engagements.
        this.delayAfterFlushMillis = 1000L;
        // Multiplied by 1000 when scheduling, so the default gives 300,000 ms between syncs.
        this.syncIntervalSec = 5L * 60L;  // 5 minutes

        this.viewHistory = new ArrayList<HistoryEntry>();
        this.throttlingSize = 1;
        this.throttlingTimeMillis = 2L * 24L * 3600L * 1000L;

        this.historyJson = null;

        this.syncTask = new BaseTask.SimpleTask(logger) {

            @Override
            public void execute() {
                EngagementsManager.syncEngagements(EngagementsManager.this);
            }

            @Override
            public String getTaskName() {
                return "EngagementsManager - Sync Engagements";
            }
        };

        this.uiDelegate = uiDelegate;
        this.handler = handler;
        this.networkClient = networkClient;
        this.context2 = context2;
        this.executor = executor;
        this.prefs = prefs;
        this.session = session;
        this.listener = listener;
        this.apiKey = apiKey;
        this.triggerEvaluator = triggerEvaluator;
        this.appName = appName;
        this.engagementCallback = engagementCallback;
        this.engagementsFileName += apiKey;
        this.engagementData = new JSONObject();
        this.eventQueue = new ConcurrentLinkedQueue<QueuedEvent>();
        // Starting with queueing on means events that arrive before flushEventQueue is called are
        // buffered instead of evaluated.
        this.queueEvents = true;

        // The configuration is applied later on handler, so enabled stays false and isEnabled
        // returns false until this task has run.
        handler.post(new ConfigurationUpdateTask(this, this.logger, configuration));
    }

    /**
     * Submits an EngagementSyncTask only when the session has a brasarioId and at least one
     * engagement is stored. The body has the shape {apiKey, aptrinsicId, sessionId,
     * engagements:[{id, version}, ...]}, with one entry per metaData key. It then reschedules
     * itself.
     */
    public static void syncEngagements(final EngagementsManager m) {

        // Returning here also skips the reschedule at the end, so the repeating sync stops until
        // something calls syncEngagements again.
        if (!m.isEnabled())
            return;

        if (m.session != null && m.session.brasarioId != null) {
            try {
                JSONObject metaData = m.engagementData.optJSONObject("metaData");
                if (metaData != null && metaData.names() != null && metaData.names().length() > 0) {
                    JSONObject body = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    body.put("apiKey", m.apiKey);
                    body.put("aptrinsicId", m.session.brasarioId);
                    body.put("sessionId", m.session.getSessionId());
                    body.put("engagements", jsonArray);
                    // Iteration holds the same lock as evaluation and onTrack, so neither can
                    // change engagementData during the loop.
                    synchronized (m.engagementData) {
                        Iterator<String> iterator = metaData.keys();
                        while (iterator.hasNext()) {
                            String engagementId = iterator.next();
                            // Each metaData entry is read as
                            // engagement.engagementPayload.engagementVersion; optString yields an
                            // empty string when the version field is absent.
                            String version = metaData.optJSONObject(engagementId)
                                    .optJSONObject("engagement")
                                    .optJSONObject("engagementPayload").optString("engagementVersion");

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", engagementId);
                            jsonObject.put("version", version);
                            jsonArray.put(jsonObject);
                        }
                    }
                    m.executor.submit(new EngagementSyncTask(m, m.logger, body));
                }
            } catch (JSONException ignore) {
            }
        }
        // Removing the pending run before posting keeps a single sync chain. Without it, the call
        // from ConfigurationUpdateTask plus the timer's own call would leave two chains running.
        m.handler.removeCallbacks(m.syncTask);
        m.handler.postDelayed(m.syncTask, m.syncIntervalSec * 1000);
    }

    /**
     * Returns true only when an engagement was selected and its display was posted to the UI
     * thread. It returns false for a null message, a disabled manager, a stale event, editing
     * mode, an engagement already on screen, no selected id, missing metadata, or any thrown
     * error.
     */
    public static boolean evaluateEngagements(final EngagementsManager m, EventMessage message, long timestamp) {
        if (message == null) {
            m.logger.debug("Evaluate engagements on a null payload");
            return false;
        }
        m.logger.debug("Evaluate engagements for event: " + message.getType());
        try {

            // An event expires 60 s after its timestamp. For example, an event stamped 1,000,000
            // ms and evaluated at 1,060,000 ms gives 1,060,000 <= 1,060,000, so it is dropped;
            // queued events replayed after a minute are discarded.
            if (!m.isEnabled() || (timestamp + 60 * 1000) <= System.currentTimeMillis())
                return false;

            SdkContext.SdkContextState currentState = m.context.state;
            if (currentState.editingMode || currentState.engagementDisplayed)
                return false;

            m.logger.debug("Evaluate timestamp is valid");

            String id = null;
            // With fewer recorded views than throttlingSize, a new display is allowed outright.
            boolean isThrottlingOK = m.viewHistory.size() < m.throttlingSize;

            if (!isThrottlingOK) {
                // Because viewHistory is newest first, index throttlingSize-1 is the oldest kept
                // view, and a display is allowed only once that view is older than
                // throttlingTimeMillis. For example, with size 1 and two days and the last view at
                // T, displays are allowed only once now > T + 172,800,000.
                HistoryEntry entry = m.viewHistory.get(m.throttlingSize - 1);
                long entryTimestamp = entry.timestampMillis;
                isThrottlingOK = ((entryTimestamp + m.throttlingTimeMillis) < System.currentTimeMillis());
                // Removing the expired entry frees its slot, so the next check compares against
                // the remaining, newer views.
                if (isThrottlingOK)
                    m.viewHistory.remove(entry);
            }

            synchronized (m.engagementData) {
                // The throttling result is passed in rather than enforced here, so the evaluator
                // decides how it applies; the current session id is passed along with it.
                id = m.triggerEvaluator.selectEngagementId(m.logger, message, m.engagementData, m.session.getSessionId(), isThrottlingOK);
            }

            if (id == null)
                return false;

            m.logger.debug("event triggered engagement id - " + id);
            // metaData is keyed by engagement id, and its "engagement" object is what
            // displayEngagement renders.
            JSONObject engagementJson = m.engagementData.optJSONObject("metaData").optJSONObject(id);

            if (engagementJson == null)
                return false;
            m.logger.debug("engagement is ready to display");
            return m.displayEngagement(engagementJson.optJSONObject("engagement"));
        } catch (Throwable e) {
            m.logger.debug("Event evaluation failed " + e.getMessage());
        }
        return false;
    }

    /**
     * Only submits FetchEngagementsTask, and only when enabled with a session that has a
     * brasarioId; the fetch itself runs on executor.
     */
    public static void fetchEngagements(EngagementsManager m) {
        if (m.isEnabled() && m.session != null && m.session.brasarioId != null) {
            m.executor.submit(new FetchEngagementsTask(m, m.logger));
        }
    }

    @Override
    public void dispatch(JSONObject jsonObject, JsMessageType event, JSONObject engagementJson) {

        if (listener != null) {
            logger.verbose("EngagementLog - %s - reportEngagementEvents: event: %s, engagement: %s, properties: %s", EngagementsManager.class.getSimpleName(), event, jsonObject, engagementJson);
            listener.dispatch(jsonObject, event, engagementJson);
        }

        if (JsMessageType.ENGAGEMENTVIEWED != event || context.state.editingMode)
            return;

        // The message is expected to carry engagementPayload.engagementId; that id and the current
        // session id key the history entry.
        final String engagementId = jsonObject.optJSONObject("engagementPayload").optString("engagementId");
        final String sessionId = session.getSessionId();

        final long timestamp = System.currentTimeMillis();
        HistoryEntry entry = new HistoryEntry(engagementId, sessionId, timestamp);

        try {
            // The history is nested by engagement and then by session. A view at 5000 ms of
            // engagement e1 in session s1 gives {"e1": {"s1": [5000]}}, and a later view in the
            // same session appends to that array.
            JSONObject sessionsJson = historyJson.optJSONObject(engagementId);
            if (sessionsJson == null)
                sessionsJson = new JSONObject();

            JSONArray entriesJson = sessionsJson.optJSONArray(sessionId);
            if (entriesJson == null)
                entriesJson = new JSONArray();

            entriesJson.put(timestamp);
            sessionsJson.put(sessionId, entriesJson);
            historyJson.put(engagementId, sessionsJson);
        } catch (JSONException e) {
            logger.error(e, "failed to record engagement view event");
        }

        viewHistory.add(entry);

        // Sorting newest first and then trimming to throttlingSize keeps the most recent views for
        // the throttling check. historyJson keeps every view; only the in-memory list is trimmed.
        Collections.sort(viewHistory);

        if (viewHistory.size() > throttlingSize)
            viewHistory.subList(throttlingSize, viewHistory.size()).clear();

        try {
            // "history" is put again because onTrack may have removed the key; the whole store is
            // then written to disk.
            engagementData.put("history", historyJson);
            persistEngagementData();
        } catch (JSONException ignored) {

        }
    }

    @Override
    public void onScreenEvent(ScreenEventData screenEventData) {
        if (!isEnabled())
            return;
        EngagementController controller = this.engagementController;
        if (controller != null) {
            ScreenEventData screenEvent = controller.stateProvider.state.screenEventData;
            if (screenEvent == null) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "SCOPE_CHANGE");
                JSONObject params = new JSONObject();
                params.put("screenName", screenEvent.screenName());
                params.put("screenClass", screenEvent.screenClass());
                jsonObject.put("params", params);
                controller.postCallback(jsonObject.toString());
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void handleEvent(final EventMessage message) {
        try {
            if (handler == null || triggerEvaluator == null || engagementData == null || context.state.editingMode || context.state.engagementDisplayed || message == null || message.getType() == EventMessage.EventType.TAP || message.getType() == EventMessage.EventType.ENGAGEMENT)
                return;

            logger.debug("Event from type " + message.getType() + " happened");
            if (queueEvents && eventQueue != null) {
                // The lock keeps the size check, eviction and add together for concurrent callers
                // of handleEvent.
                synchronized (eventQueue) {
                    // When the queue is full, remove() drops the head, which is the oldest event,
                    // so a 21st event evicts the first.
                    if (eventQueue.size() >= 20)
                        eventQueue.remove();
                    eventQueue.add(new QueuedEvent(message, System.currentTimeMillis()));
                    logger.debug("Event " + message.getType() + " added to the queue");
                }
                return;
            }
            handler.post(new BaseTask(logger) {

                @Override
                public Object getInput() {
                    return message;
                }

                @Override
                public void execute(Object input) {
                    EventMessage eventMessage = (EventMessage) input;
                    // Direct events are evaluated with the current time as their timestamp, so
                    // they never fail the 60 s staleness check.
                    evaluateEngagements(EngagementsManager.this, eventMessage, System.currentTimeMillis());
                }

                @Override
                public String getTaskName() {
                    return "Evaluate Payload";
                }
            });
        }catch (Throwable e){
            if(message != null)
                logger.debug("Event " + message.getType() + " failed " + e.getMessage());
            else logger.debug("Null payload arrived");
        }
    }

    /**
     * A one-time switch: it turns off queueing so later events go straight to evaluation, and it
     * replays buffered events on handler in arrival order. Further calls return early because
     * queueEvents is then false.
     */
    public void flushEventQueue(){
        if(!queueEvents || eventQueue == null) return;
        queueEvents = false;
        handler.post(new BaseTask.SimpleTask(logger) {

            @Override
            public void execute() {
                if (!eventQueue.isEmpty()) {
                    logger.debug("Event queue execution started");
                    while (true) {
                        QueuedEvent event = eventQueue.poll();
                        if (event == null)
                            break;
                        if (event.event == null) continue;
                        // Replay stops at the first event that leads to a display, and the clear
                        // below discards the rest, so the backlog shows at most one engagement.
                        if (evaluateEngagements(EngagementsManager.this, event.event, event.timestamp))
                            break;
                    }
                    eventQueue.clear();
                }
            }

            @Override
            public void onFailure(Void aVoid, Throwable t) {
                logger.debug("Event queue execution failed "+t.getMessage());
                synchronized (eventQueue){
                    eventQueue.clear();
                }
            }

            @Override
            public String getTaskName() {
                return "Evaluate Event Queue events";
            }
        });
    }

    @Override
    public void emit(String data) {
        if (this.listener != null)
            this.listener.emit(data);

        engagementController = null;
    }

    @Override
    public void initialize(ConfigData configuration, BrasarioPX brasarioPX) {

        if(handler != null)
            handler.post(new ConfigurationUpdateTask(this, logger, configuration));
    }

    @Override
    public void onActivityEvent(ActivityLifecycleEvent action, Activity activity, Bundle bundle) {
        if (isEnabled() && engagementController != null) {
            switch (action) {
                case ActivityStarted:
                    engagementController.attachEngagement();
                    break;
                case ActivityStopped:
                    engagementController.detachEngagement();
                case ActivityCreated:
                case ActivitySaveInstanceState:
                case ActivityResumed:
                case ActivityPaused:
                case ActivityDestroyed:
            }
        }
    }

    /*
     * Resets the history and the cached engagement data when the user id changes
     */

    @Override
    public void onTrack(String newId, String oldId) {
        // Acts only when the new id is non-null and differs from the old one. Keys are collected
        // into a list first, so removal does not happen while iterating the same object.
        if (newId != null && !newId.equals(oldId)) {

            synchronized (engagementData) {
                try {
                    ArrayList<String> keyList = new ArrayList<>();
                    Iterator<String> iterator = engagementData.keys();
                    while (iterator.hasNext())
                        keyList.add(iterator.next());

                    for (String key : keyList)
                        engagementData.remove(key);
                    // Empty metaData and triggers objects are recreated so later lookups, such as
                    // those in syncEngagements and evaluateEngagements, still find the keys they
                    // read.
                    engagementData.put("metaData", new JSONObject());
                    engagementData.put("triggers", new JSONObject());
                } catch (JSONException ignored) {
                }
            }
            // The fresh history is not attached under "history" until the next dispatch puts it
            // back.
            historyJson = new JSONObject();
            viewHistory = new ArrayList<HistoryEntry>();
            File file = new File(filesDir, engagementsFileName);
            // Deleting the stored file stops a later first-enable load from restoring the previous
            // user's data.
            file.delete();
        }
    }

    @Override
    public boolean handleJson(JSONObject jsonObject) {
        return displayEngagement(jsonObject);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && enabled;
    }

    @Override
    public void onFlush() {
        if (!isEnabled())
            return;
        if (handler != null) {
            handler.postDelayed(new BaseTask.SimpleTask(logger) {

                @Override
                public void execute() {
                    EngagementsManager.fetchEngagements(EngagementsManager.this);
                }

                @Override
                public String getTaskName() {
                    return "EngagementsManager - fetch engagements";
                }
            }, delayAfterFlushMillis);
        }
    }

    /**
     * Returns true as soon as an activity exists and the display task is posted. Rendering can
     * still fail later on the UI thread, in which case the new controller is dismissed.
     */
    public final boolean displayEngagement(final JSONObject engagement) {

        if (!isEnabled() || engagement == null){
            return false;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new BaseTask(logger) {
                @Override
                public Object getInput() {
                    return engagement;
                }

                @Override
                public void execute(Object input) {
                    final JSONObject engagement = (JSONObject) input;
                    if (getActivity() == null)
                        return;

                    HandlerThread scrollThread = new HandlerThread("scroll-handler");
                    scrollThread.start();
                    Activity currentActivity = context.state.currentActivity();
                    float density;
                    // Without a current activity, density is 0 and both layout and webView stay
                    // null.
                    if (currentActivity != null) {
                        density = currentActivity.getResources().getDisplayMetrics().density;
                    } else {
                        density = 0.0F;
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    new Handler(scrollThread.getLooper());
                    scrollThread.quit();
                    ActivityWebView layout = null;
                    WebViewSettings webView = null;
                    if (currentActivity != null) {
                        layout = new ActivityWebView(currentActivity);
                        LogLevel logLevel = logger.logLevel;
                        boolean debugEnabled = logLevel == LogLevel.DEBUG || logLevel == LogLevel.VERBOSE;
                        webView = new WebViewSettings(currentActivity, debugEnabled);
                    }
                    EditorWebViewController webViewController = new EditorWebViewController(layout, webView, "gpx",
                            logger.subLog("webViewController"), EditorWebViewController.EditorListener.EditorType.ENGAGEMENT);

                    // Each display replaces engagementController, so emit, screen and activity
                    // callbacks act on the newest one.
                    engagementController = new EngagementController(density, EngagementsManager.this, engagement,
                            logger, uiDelegate, mainHandler, webViewController, context,
                            cachedRenderVersion, appName, engagementCallback);

                    EngagementController controller = engagementController;
                    controller.logger.debug("Display - started");
                    // If an engagement is already showing, rendering is skipped and the new
                    // controller is dismissed below.
                    if (controller.stateProvider.state.engagementDisplayed) {
                        controller.logger.debug("Display - failed engagement is already displaying");
                    } else {
                        // Disk reads are allowed here because the render directory is checked on
                        // the UI thread; allowThreadDiskReads returns the old policy, which is
                        // restored after preparation.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        controller.logger.debug("Prepare - started");
                        boolean renderReady;
                        // the render files are unzipped once, when the render dir is still empty
                        prepare:
                        {
                            // renderFilesReady is static and shared by all controllers. It is
                            // checked again under the class lock, so only one thread lists or
                            // unzips the directory at a time.
                            if (!EngagementController.renderFilesReady) {
                                controller.logger.debug("Prepare - render files not ready");
                                synchronized (EngagementController.class) {
                                    if (!EngagementController.renderFilesReady) {
                                        // If renderDir is missing and cannot be created,
                                        // renderReady takes the flag value, which is false on this
                                        // path.
                                        if (!renderDir.exists() && !renderDir.mkdir()) {
                                            controller.logger.debug("Prepare - render dir not exist");
                                            renderReady = EngagementController.renderFilesReady;
                                            break prepare;
                                        }
                                        String[] files = renderDir.list();
                                        // An empty or unlistable directory is filled from
                                        // renderZipFile, and renderReady is true only if files
                                        // appear. The flag is not set on this path, so the next
                                        // display lists the directory again and sets it on finding
                                        // files.
                                        if (files == null || files.length == 0) {
                                            controller.logger.debug("Prepare - render dir exist but files didn't unzipped yet");
                                            try {
                                                AppUtils.unzip(renderZipFile.getAbsolutePath(), renderDir.getAbsolutePath());
                                            } catch (IOException e) {
                                                controller.logger.debug("Prepare - unzip failed. %s", e);
                                                renderReady = false;
                                                break prepare;
                                            }
                                            String[] unzippedFiles = renderDir.list();
                                            renderReady = unzippedFiles != null && unzippedFiles.length > 0;
                                            controller.logger.debug(renderReady
                                                    ? "Prepare - files unzipped successfully and render files ready"
                                                    : "Prepare - unzip failed");
                                            break prepare;
                                        }
                                        // The directory already holds files, so the flag is set
                                        // and later displays skip all disk checks.
                                        EngagementController.renderFilesReady = true;
                                    }
                                }
                            }
                            controller.logger.debug("Prepare - render files ready");
                            renderReady = true;
                        }
                        StrictMode.setThreadPolicy(policy);
                        if (renderReady) {
                            controller.logger.debug("Display - render code is ready and no engagement is displaying");
                            Activity displayActivity = controller.stateProvider.state.currentActivity();
                            // A missing or finishing activity gets one delayed attempt after 1000
                            // ms through RenderDelayTask instead of an immediate render.
                            if (displayActivity != null && !displayActivity.isFinishing()) {
                                controller.logger.debug("Display - activity is valid start render");
                                controller.render(renderIndexFile);
                                return;
                            }
                            controller.logger.debug("Display - activity is not valid wait for delay to start render");
                            controller.handler.postDelayed(new RenderDelayTask(controller, controller.logger, renderIndexFile), 1000);
                            return;
                        }
                        controller.logger.debug("Display - failed render code not ready");
                    }
                    // Reached when an engagement is already displayed or the render files are not
                    // ready.
                    controller.dismiss();
                }

                @Override
                public String getTaskName() {
                    return "EngagementManager - displaying engagements";
                }
            });
            return true;
        }
        return false;
    }



    /**
     * Writes the JSON text of all engagementData to filesDir/engagementsFileName, the same file
     * ConfigurationUpdateTask reads at first enable. I/O errors are ignored, and filesDir must
     * already be set.
     */
    public final void persistEngagementData() {

        ByteArrayInputStream inputStream = null;
        try {

            if (!filesDir.canWrite()) {
                if (!filesDir.setWritable(true))
                    logger.debug("Un able to get write permission for engagements info");
            }
            File file = new File(filesDir, engagementsFileName);
            inputStream = new ByteArrayInputStream(engagementData.toString().getBytes());
            AppUtils.copyStreamToFile(inputStream, file);
        } catch (IOException ignored) {

        } finally {
            AppUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Applies one configuration on handler: enable flag, directories, tuning values and render
     * checks, plus first-enable loading of stored data and history.
     */
    private static class ConfigurationUpdateTask extends BaseTask.SimpleTask {

        final EngagementsManager manager;
        final ConfigData config;

        ConfigurationUpdateTask(EngagementsManager manager, Logger logger, ConfigData config) {
            super(logger);
            this.manager = manager;
            this.config = config;
        }

        @Override
        public void execute() {

            // Holds the enabled value from before this update, so the block below runs on each
            // update that switches the manager from disabled to enabled.
            boolean wasInitialized = manager.enabled;

            // Without an "engagement" map, enabled keeps its previous value.
            ValueMap features = config == null ? null : ValueMap.getMap(config, "engagement", true);
            if (features != null)
                manager.enabled = config.isEnabled() && features.getBoolean("enabled", false);

            if (!manager.isEnabled())
                return;
            if (manager.filesDir == null) {
                manager.filesDir = new File(manager.context2.getFilesDir(), "gpx_eng");
                if (!manager.filesDir.exists()) {
                    if (!manager.filesDir.mkdir())
                        manager.logger.debug("unable to create files dir");
                }
            }
            if (manager.cacheDir == null) {
                manager.cacheDir = new File(manager.context2.getCacheDir(), "gpx_eng");
                if (!manager.cacheDir.exists()) {
                    if (!manager.cacheDir.mkdir())
                        manager.logger.debug("unable to create cache dir");
                }
            }
            if (features != null) {

                // Each value falls back to the current one, so keys missing from the configuration
                // keep earlier settings.
                manager.syncIntervalSec = features.getLong("syncIntervalInSec", manager.syncIntervalSec);
                manager.delayAfterFlushMillis = features.getLong("delayAfterFlushInMillis", manager.delayAfterFlushMillis);
                manager.throttlingTimeMillis = features.getLong("throttlingTime", manager.throttlingTimeMillis);
                manager.throttlingSize = features.getInt("throttlingSize", manager.throttlingSize);
                // A size below 1 is forced to 1, because evaluateEngagements reads viewHistory at
                // index throttlingSize-1.
                if (manager.throttlingSize <= 0){
                    manager.throttlingSize = 1;
                }
                manager.cachedRenderVersion = manager.prefs.getString("brasario_render_version", null);
                manager.cachedRenderETag = manager.prefs.getString("brasario_render_ETag", null);
                ValueMap render = features.getValueMap("render");
                // A missing zip file or a missing stored ETag sets cachedRenderVersion to null, so
                // the version comparison fails and a download is submitted.
                if (!AppUtils.isEmptyMap(render)) {
                    String location = render.getString("fileLocation");
                    String version = render.getString("version");
                    File zippedFile = new File(manager.filesDir, "zipRender");
                    if (!zippedFile.exists()) {
                        manager.logger.debug("render zipped file is missing - downloading it");
                        manager.cachedRenderVersion = null;
                    }
                    if (manager.cachedRenderETag == null) {
                        manager.cachedRenderVersion = null;
                        manager.logger.debug("ETag in shared preferences is null, reset cachedVersion and fetch render");
                    }
                    if (!version.equals(manager.cachedRenderVersion)) {
                        manager.executor.submit(new RenderDownloadTask(this, manager.logger, location, version));
                    } else {
                        // Counts updates that found an unchanged version. It grows from 0 to 5
                        // over five updates, and the sixth submits a header fetch; only
                        // RenderDownloadTask resets it to 0.
                        int times = manager.prefs.getInt("brasario_render_ETag_interval", 0);
                        if (times >= 5) {
                            manager.executor.submit(new FetchRenderHeadersTask(manager, manager.logger, location));
                        } else {
                            manager.prefs.edit().putInt("brasario_render_ETag_interval", times + 1).apply();
                        }
                    }
                }
            }
            // First-enable setup: render paths, loading stored data, an immediate fetch and the
            // start of the sync loop.
            if (!wasInitialized) {

                manager.renderDir = new File(manager.cacheDir, "render");
                manager.renderZipFile = new File(manager.filesDir, "zipRender");
                manager.renderIndexFile = new File(manager.renderDir, "index.html");

                File historyFile = new File(manager.filesDir, manager.engagementsFileName);
                try {
                    String engagementDataString = AppUtils.readFileToString(historyFile);
                    // Stored keys are copied into the existing engagementData object rather than
                    // replacing it, since that object is final and used as a lock. An empty or
                    // missing file yields empty metaData and triggers instead.
                    if (engagementDataString != null && engagementDataString.length() > 0) {
                        JSONObject json = new JSONObject(engagementDataString);
                        Iterator<String> iterator = json.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            manager.engagementData.put(key, json.opt(key));
                        }
                    } else {
                        manager.engagementData.put("metaData", new JSONObject());
                        manager.engagementData.put("triggers", new JSONObject());
                    }
                    // This sits inside the try, so a JSON parse error skips the fetch, while
                    // syncEngagements below still runs.
                    fetchEngagements(manager);
                } catch (JSONException ignored) {
                }

                syncEngagements(manager);
            }

            if (manager.historyJson == null) {

                // Reuses the loaded "history" object if present; otherwise an empty one is created
                // and attached.
                manager.historyJson = manager.engagementData.optJSONObject("history");
                if (manager.historyJson == null) {
                    manager.historyJson = new JSONObject();
                    try {
                        manager.engagementData.put("history", manager.historyJson);
                    } catch (JSONException ignored) {
                    }
                }

                // Rebuilds viewHistory with one entry per stored timestamp across all engagements
                // and sessions.
                Iterator<String> iterator1 = manager.historyJson.keys();
                while (iterator1.hasNext()) {
                    String engagementId = iterator1.next();
                    JSONObject engagementHistoryJson = manager.historyJson.optJSONObject(engagementId);
                    Iterator<String> iterator2 = engagementHistoryJson.keys();
                    while (iterator2.hasNext()) {
                        String sessionId = iterator2.next();
                        JSONArray historyArray = engagementHistoryJson.optJSONArray(sessionId);
                        for (int i = 0; i < historyArray.length(); ++i) {
                            long timestamp = historyArray.optLong(i);
                            manager.viewHistory.add(new HistoryEntry(engagementId, sessionId, timestamp));
                        }
                    }
                }

                Collections.sort(manager.viewHistory);

                // More than 100 views keeps only the 100 newest, and historyJson is rebuilt from
                // them so the stored history shrinks too. For example, 130 loaded views leave 100,
                // and the 30 oldest are dropped.
                if (manager.viewHistory.size() > 100) {
                    int oldSize = manager.viewHistory.size();
                    manager.viewHistory.subList(100, oldSize).clear();
                    try {
                        manager.historyJson = new JSONObject();
                        for (HistoryEntry entry : manager.viewHistory) {
                            JSONObject sessionsJson = manager.historyJson.optJSONObject(entry.engagementId);
                            if (sessionsJson == null)
                                sessionsJson = new JSONObject();

                            JSONArray entriesJson = sessionsJson.optJSONArray(entry.sessionId);
                            if (entriesJson == null)
                                entriesJson = new JSONArray();

                            entriesJson.put(entry.timestampMillis);
                            sessionsJson.put(entry.sessionId, entriesJson);
                            manager.historyJson.put(entry.engagementId, sessionsJson);
                        }
                        manager.engagementData.put("history", manager.historyJson);
                    } catch (JSONException ignored) {
                    }
                }

                // The in-memory list is trimmed to throttlingSize only after historyJson was built
                // from the larger list.
                if (manager.viewHistory.size() > manager.throttlingSize)
                    manager.viewHistory.subList(manager.throttlingSize, manager.viewHistory.size()).clear();
            }
        }

        @Override
        public String getTaskName() {
            return "EngagementsManager - onConfigurationUpdated";
        }

        /**
         * Downloads the render zip, saves it as filesDir/zipRender, unzips it into cacheDir/render
         * and records the version, the ETag and a zero check counter.
         */
        private static class RenderDownloadTask extends BaseTask.SimpleTask {

            final ConfigurationUpdateTask configTask;
            final String fileLocation;
            final String version;

            public RenderDownloadTask(ConfigurationUpdateTask configTask, Logger logger, String fileLocation, String version) {
                super(logger);
                this.configTask = configTask;
                this.fileLocation = fileLocation;
                this.version = version;
            }

            @Override
            public void execute() {

                boolean done = false;
                int tries = 0;
                // tries is incremented before each attempt and the loop runs while it is at most
                // 5, giving attempts 1 to 6. A 5 s pause follows each failed attempt except the
                // sixth.
                while (!done && tries <= 5) {

                    tries++;
                    ApiClient.HttpExchange response = null;
                    try {

                        response = configTask.manager.networkClient.openRequest(fileLocation, ApiClient.HttpExchange.RequestType.ENGAGEMENT_RENDER_JS);
                        // Only HTTP 200 counts as success; any other code is logged and retried.
                        if (response.connection.getResponseCode() == 200) {
                            String header = response.connection.getHeaderField("ETag");
                            if (!configTask.manager.filesDir.setWritable(true)) {
                                configTask.manager.logger.debug("Unable to get write permission on files dir");
                            }
                            File renderZipFile = new File(configTask.manager.filesDir, "zipRender");
                            AppUtils.copyStreamToFile(response.inputStream, renderZipFile);
                            configTask.manager.logger.debug("zipped render file saved successfully");

                            // An IOException from saving or unzipping leaves done false, so the
                            // attempt is retried.
                            AppUtils.unzip(configTask.manager.filesDir + File.separator + "zipRender", configTask.manager.cacheDir + File.separator + "render");
                            done = true;
                            // Preferences are written only after both save and unzip succeed, so a
                            // failed download leaves the cached version unchanged and the next
                            // configuration update tries again.
                            SharedPreferences.Editor editor = configTask.manager.prefs.edit();
                            editor.putString("brasario_render_version", version);
                            editor.putString("brasario_render_ETag", header);
                            editor.putInt("brasario_render_ETag_interval", 0);
                            editor.apply();
                        } else {
                            configTask.manager.logger.debug("Unable to fetch render file from network");
                        }
                    } catch (IOException e) {
                        configTask.manager.logger.debug("Unable to fetch render files. %s", e);
                    } finally {
                        AppUtils.closeQuietly(response);
                    }
                    if (!done && tries <= 5) {
                        configTask.manager.logger.debug("retrying to download render file");
                        try {
                            Thread.sleep(TimeUnit.SECONDS.toMillis(5L));
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            }

            @Override
            public String getTaskName() {
                return "EngagementsManager - Download Render version";
            }
        }
    }

    /**
     * One recorded view. It implements raw Comparable, so compareTo casts its argument to
     * HistoryEntry.
     */
    public static final class HistoryEntry implements Comparable {

        public final String engagementId;
        public final String sessionId;
        public final long timestampMillis;

        public HistoryEntry(String engagementId, String sessionId, long timestampMillis) {
            this.engagementId = engagementId;
            this.sessionId = sessionId;
            this.timestampMillis = timestampMillis;
        }

        @Override
        public int compareTo(Object another) {
            // Comparing the other entry's time against this one reverses the natural order, so
            // entries at 100 and 200 ms sort as 200, 100.
            HistoryEntry entry = (HistoryEntry) another;
            // newest entries first
            return Long.compare(entry.timestampMillis, timestampMillis);
        }
    }

    /**
     * An event buffered by handleEvent; its timestamp is when it was queued, which is what the 60
     * s staleness check uses during replay.
     */
    public static final class QueuedEvent {
        public final EventMessage event;
        public final long timestamp;

        public QueuedEvent(EventMessage event, long timestamp) {
            this.event = event;
            this.timestamp = timestamp;
        }
    }
}

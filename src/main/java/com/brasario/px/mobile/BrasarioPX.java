/*
 * Client that checks an API key, gathers device and session context, and turns identify, screen,
 * custom, app-lifecycle, tap, crash and engagement calls into event payloads for pluggable
 * modules. Builder collects options, derives a device id and a DeviceInfo map, then constructs the
 * client. For a valid key the constructor migrates preferences, attaches the process-wide
 * SessionManager, creates the modules, registers activity lifecycle callbacks and fetches remote
 * settings in the background. Tracking calls validate on the caller's thread and submit work to a
 * single network executor, where sendPayload fills ids and context and forwardEvent hands the
 * result to each module. The mutable config, pxState and the shared SessionManager are read by all
 * of these paths; settings refreshes replace config and post SettingsUpdateTask to the main
 * thread. A client whose key fails the pattern keeps its fields but skips all setup, and its
 * tracking and control methods log an error and return.
 */
package com.brasario.px.mobile;

import static com.brasario.px.mobile.internal.AppUtils.isBlank;
import static com.brasario.px.mobile.internal.AppUtils.isEmptyMap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;

import com.brasario.px.mobile.internal.AppUtils;
import com.brasario.px.mobile.tracker.WindowCallbackWrapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

@SuppressWarnings("SynchronizeOnNonFinalField")
public class BrasarioPX {
    /**
     * Tags of clients that were built and not yet shut down. build() rejects a duplicate tag and
     * shutdown() removes the tag, and both do so under a lock on this list.
     */
    public static final List<String> trackingTags = new ArrayList<>(1);

    static {
        new Bootstrap();
    }

    /**
     * Used by getSettingsExpiryTime when the client settings give no refreshInterval: 10 minutes
     * is 600 seconds.
     */
    public static final long DEFAULT_REFRESH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(10);
    /**
     * Fallback for refreshRetry in getRetryIntervalMillis: 1 minute, or 60 seconds. The download
     * failure log also prints it.
     */
    public static final long DEFAULT_RETRY_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Main-thread handler used only through post(Runnable). A plain message sent to it has no case
     * and throws AssertionError.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(final Message msg) {
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    };

    /**
     * Set once, by with() or by setSingletonInstance(). It is volatile so that the unlocked null
     * check in with() sees a fully published instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile BrasarioPX singleInstance = null;

    public final Application application;
    public final ExecutorService networkExecutor;
    public final Logger logger;
    public final boolean isTrackingEnabled;
    public final boolean isCrashTrackingEnabled;
    public final boolean isTapTrackingEnabled;

    /**
     * Modules built in the constructor, in factory order. It stays null for an invalid client and
     * until the constructor reaches the factory loop.
     */
    public List<SdkModule> trackers = null;

    public final ExecutorService executor;
    public final BaseBinding taskQueue;
    public final DeviceInfo deviceInfo;
    public final String productId;

    public final ApiClient apiClient;

    public final JsonParser jsonParser;
    public final ConfigData.ConfigDataLoader settingsCache;

    public final String apiKey;
    /**
     * Passed through from the Builder, which limits the queue size to 1 through 250 and defaults
     * it to 20.
     */
    public final int flushQueueSize;
    /**
     * The Builder default is 30000 ms. flushInterval converts from any TimeUnit, so 2 minutes
     * becomes 120000.
     */
    public final long flushIntervalMillis;
    
    /**
     * Holds the persisted enabled switch. enabled(), sendPayload and setupCrashHandler read it,
     * and setEnable writes to its preferences.
     */
    public final BindingBase crypto;
    public final Crypto cryptoProvider;
    /**
     * The count starts at one in build(). sendPayload waits up to 15 seconds for it to reach zero
     * before it fills an event.
     */
    public final CountDownLatch advertisingIdLatch;
    /**
     * Once set, this data is attached to each payload that sendPayload builds.
     */
    public GlobalContextData globalContext;

    /**
     * Shared UI state: the current activity, the last screen, editing mode and whether events are
     * forwarded to modules. When a screen is tracked, its state object is replaced rather than
     * changed.
     */
    public SdkContext pxState;
    /**
     * Becomes true after the first APP_OPENED. After that, a start reports an open only when no
     * other activity is started.
     */
    public boolean isAppOpened = false;
    public boolean isFirstLaunch = false;
    /**
     * Activities started and not yet stopped. Counting goes through the
     * px_activity_started_handled intent extra, so each marked start is counted once.
     */
    public int activeActivityCount;

    /**
     * Holds events produced before the modules exist. Capacity is 50, and offer drops an event
     * when the queue is full. The constructor drains the queue and sets it to null; after that,
     * forwardEvent sends straight to the modules.
     */
    public ArrayBlockingQueue<EventMessage> pendingEvents = new ArrayBlockingQueue<>(50);
    /**
     * Holds UI delegates keyed by container view class. The constructor adds the delegate it
     * receives, which is a NativeUiDelegate when the Builder creates the client.
     */
    public final UIDelegateGroup uiDelegateRegistry;
    /**
     * One listener for session, file-queue, engagement-message and tap callbacks. It is also the
     * session manager's listener.
     */
    public EngagementDelegate engagementDelegate;
    public EngagementCallback engagementCallback;


    /**
     * Handler on the settings-update thread. Scheduled refreshes are queued here as messages with
     * what set to 123.
     */
    public Handler settingsHandler;

    /**
     * Remote settings. The constructor starts it as an empty map; the fetch task and
     * SettingsUpdateRunnable replace it later, so readers may see either the empty map or a loaded
     * one.
     */
    public ConfigData config;
    /**
     * Points at the process-wide SessionManager.instance, which every client in the process
     * shares.
     */
    public SessionManager sessionManager;
    /**
     * Set by shutdown(). Once it is true, checkNotShutdown throws.
     */
    public volatile boolean isShutdown;

    /**
     * Result of matching the API key in the constructor. It is false when the key is null or does
     * not match.
     */
    public boolean isValid;

    /**
     * Handles the answers of engagement syncs; set by the engagements module.
     */
    public UIDelegate.Callback<ValueMap> responseHandler;

    /**
     * Hands requester answers to this client, parsed with its JSON parser.
     */
    public class RequesterCallback implements ApiClient.RequesterListener {
        /**
         * Captured when the callback object is created, so it is the parser this client was built
         * with.
         */
        public final JsonParser jsonParser = BrasarioPX.this.jsonParser;
        public final BrasarioPX outer = BrasarioPX.this;
    }

    /**
     * Null when the key is invalid. Otherwise these are the callbacks registered with the
     * application, which shutdown() unregisters.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Stores the collaborators first, so even an invalid client has its logger and state. The rest
     * runs only for a valid key, in this order: preference migration, shared session, modules,
     * draining the pending queue, settings thread and first fetch, lifecycle callbacks, crash
     * handler, replay of a saved crash. From build(), APIKey is the builder's productId and
     * productId is the tag.
     */
    public BrasarioPX(final Context context,
                       final ExecutorService executor,
                       final BaseBinding taskQueue,
                       final DeviceInfo deviceInfo,
                       final Logger logger,
                       final String productId,
                       final List<SdkModule.ModuleFactory> moduleFactories,
                       final SdkContext pxState,
                       final ApiClient apiClient,
                       final JsonParser jsonParser,
                       final ConfigData.ConfigDataLoader settingsCache,
                       final String APIKey,
                       final int flushQueueSize,
                       final long flushIntervalMillis,
                       final ExecutorService networkExecutor,
                       final boolean isTrackingEnabled,
                       final boolean isCrashTrackingEnabled,
                       final boolean recordScreenViews,
                       final boolean isTapTrackingEnabled,
                       final CountDownLatch advertisingIdLatch,
                       final BindingBase crypto,
                       final Crypto cryptoProvider,
                       final SessionManager.SessionHook engagementEventHandler,
                       final UIDelegate uiDelegate,
                       final EngagementCallback engagementCallback) {

        try {
            // Anchored pattern: AP, a dash, letters or digits, a dash, then 3 or 3-digit. For
            // example, AP-abc123-3 and AP-abc123-3-7 match, while AP-abc123-4 and AP-abc-123-3 do
            // not, because the middle part cannot hold a dash.
            Pattern pattern = Pattern.compile("^(AP)-([a-zA-Z0-9]+)-(3-[0-9]|3)$");

            Matcher matcher = pattern.matcher(APIKey);
            isValid = matcher.find();
            
        } catch (Throwable t) {
            // A null key makes matcher() throw. The client is then marked invalid instead of
            // failing construction.
            isValid = false;
        }

        // Prefers the application context so the client does not hold an activity. If that context
        // is null, the given context is cast instead, which requires it to be an Application.
        final Application baseApp = (Application)context.getApplicationContext();
        this.application = baseApp == null ? (Application) context : baseApp;
        this.executor = executor;
        this.taskQueue = taskQueue;
        this.deviceInfo = deviceInfo;
        this.logger = logger;
        this.productId = productId;
        this.apiClient = apiClient;

        this.jsonParser = jsonParser;
        this.settingsCache = settingsCache;
        this.apiKey = APIKey;
        this.flushQueueSize = flushQueueSize;
        this.flushIntervalMillis = flushIntervalMillis;
        this.advertisingIdLatch = advertisingIdLatch;
        this.crypto = crypto;
        this.networkExecutor = networkExecutor;
        this.cryptoProvider = cryptoProvider;
        this.isTrackingEnabled = isTrackingEnabled;
        this.isCrashTrackingEnabled = isCrashTrackingEnabled;
        this.isTapTrackingEnabled = isTapTrackingEnabled;
        this.pxState = pxState;
        // Copies the persisted enabled switch into the shared state that the UI delegates are
        // given.
        pxState.setEnabled(crypto.isEnabled());
        this.uiDelegateRegistry = new UIDelegateGroup(pxState);
        uiDelegateRegistry.addDelegate(uiDelegate);
        this.engagementDelegate = new EngagementDelegate();
        this.engagementCallback = engagementCallback;

        // Invalid clients stop here. Final fields still without a value are set to null, and no
        // modules, settings thread, callbacks or crash handler are set up.
        if(!isValid) {
            logger.error(null, "Invalid: Cannot initialize with invalid API Key " + APIKey);
            settingsHandler = null;
            lifecycleCallbacks = null;
            return;
        }

        // An anonymous subclass of RequesterCallback gives the requester a listener bound to this
        // client and its parser.
        apiClient.listener = new RequesterCallback() {
        };

        // Reading preferences can touch disk, and the constructor may run on the main thread. The
        // thread policy is relaxed for the migration and restored afterwards.
        StrictMode.ThreadPolicy last = StrictMode.allowThreadDiskReads();
        final SharedPreferences prefs = AppUtils.getBrasarioPrefs(application, productId);
        StrictMode.ThreadPolicy prev = StrictMode.allowThreadDiskReads();
        boolean shouldNamespace = prefs.getBoolean("namespaceSharedPreferences", true);
        StrictMode.setThreadPolicy(prev);
        // Runs once per tag, because the flag defaults to true and is written as false right after
        // the copy.
        if (shouldNamespace) {
            // Copies the values of the shared, non-namespaced preferences into this client's preferences
            SharedPreferences oldPrefs = this.application.getSharedPreferences("brasario-px-android", Context.MODE_PRIVATE);
            SharedPreferences.Editor newPrefs = prefs.edit();
            // Each supported type is copied with its own putter, and entries of any other type are
            // skipped. Keys that already exist in this client's file are overwritten.
            for(Map.Entry<String, ?> entry : oldPrefs.getAll().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    newPrefs.putString(key, (String) value);
                } else if (value instanceof Set<?>) {
                    @SuppressWarnings("unchecked")
                    Set<String> set = (Set<String>) value;
                    newPrefs.putStringSet(key, set);
                } else if (value instanceof Integer) {
                    newPrefs.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    newPrefs.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    newPrefs.putFloat(key, (Float) value);
                } else if (value instanceof  Boolean) {
                    newPrefs.putBoolean(key, (Boolean) value);
                }
            }
            // The copied values and the done flag are written by two separate apply calls, and
            // both are written asynchronously.
            newPrefs.apply();
            prefs.edit().putBoolean("namespaceSharedPreferences", false).apply();
        }

        StrictMode.setThreadPolicy(last);
        // No earlier code assigns config, so this gives config a non-null empty map before any
        // settings arrive.
        if(this.config == null) {
            this.config = new ConfigData(new LinkedHashMap<String, Object>());
        }
        final Application sessionApp = application;
        final String sessionTag = this.productId;
        // Double-checked creation of the process-wide SessionManager. The first client creates it
        // with its own tag's preferences, and later clients reuse that instance.
        if (SessionManager.instance == null) {
            synchronized (SessionManager.class) {
                if (SessionManager.instance == null) {
                    SessionManager.instance = new SessionManager(AppUtils.getBrasarioPrefs(sessionApp, sessionTag), new SessionClock());
                }
            }
        }
        SessionManager manager = SessionManager.instance;
        // Session callbacks go to this client's EngagementDelegate. A later client replaces this
        // listener on the shared manager.
        manager.listener = engagementDelegate;
        this.sessionManager = manager;
        ConfigData config = this.config;
        // The local copy takes the cached settings while the field is still empty. Modules
        // therefore start with the last saved settings, while the field stays empty until the
        // fetch task runs.
        if (settingsCache != null && config.isEmpty()){
            config = settingsCache.load();
        }

        // Session timing comes from the same local settings that the modules receive.
        this.sessionManager.applySessionConfig(config);

        this.trackers = new ArrayList<>(3);
        // Modules are created in factory order and visited in that order afterwards. From build(),
        // that order is file queue, default, then manager.
        for(SdkModule.ModuleFactory factory : moduleFactories) {
            trackers.add(factory.create(config, this, pxState));
        }
        // Hand the events queued before the trackers existed over to the trackers
        if (pendingEvents != null) {
            // The order is peek, forward, then poll. While the event is still in the queue,
            // forwardEvent's contains check finds it and sends it to the modules instead of
            // queueing it again.
            while(!pendingEvents.isEmpty()) {
                EventMessage head = pendingEvents.peek();
                forwardEvent(head);
                pendingEvents.poll();
            }
            // From here on, forwardEvent never queues and sends events straight to the modules.
            pendingEvents = null;
        }
        // Dedicated looper for scheduled settings refreshes. shutdown() quits it.
        final HandlerThread thread = new HandlerThread("settings-update");
        thread.start();
        this.settingsHandler = new Handler(thread.getLooper());


        // The first settings load runs on the network executor, so the constructor does not wait
        // for the network.
        networkExecutor.submit(new ResultTask.LoggedTask(logger) {
            @Override public String getTaskName() {
                return "BrasarioPX - Fetching configuration";
            }

            @Override public void runTask() {
                ConfigData settings = settingsCache.load();
                // With no cache, settings are downloaded. A failed download leaves settings null.
                if (isEmptyMap(settings)){
                    settings = downloadSettings();
                } else if (getSettingsExpiryTime(settings) <= System.currentTimeMillis()) {
                    // cached settings expired, download new settings from server
                    ConfigData downloaded = downloadSettings();
                    // An expired cache is kept when the download fails, so stale settings are used
                    // rather than none.
                    if (!isEmptyMap(downloaded)) {
                        settings = downloaded;
                    }
                }

                BrasarioPX.this.config = settings;
                // Neither the cache nor the download gave settings, so config becomes an empty map
                // and readers never see null.
                if(isEmptyMap(BrasarioPX.this.config)){
                    BrasarioPX.this.config = new ConfigData(new LinkedHashMap<String, Object>());
                }

                // SettingsUpdateTask runs on the main thread. true marks this first load, while
                // SettingsUpdateRunnable passes false.
                mainHandler.post(new SettingsUpdateTask(BrasarioPX.this, BrasarioPX.this.logger, true));
            }
        });

        logger.verbose("Created BrasarioPX client for project with tag:%s.", this.productId);
        // Registered after the modules exist, so dispatchToModules reaches them. The callbacks
        // count activities through markers placed in each activity's intent.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks = new Application.ActivityLifecycleCallbacks(){
            // One guard per registration, so the install and update check runs only for the first
            // activity created.
            public final AtomicBoolean appOpenHandled = new AtomicBoolean(false);
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState){
                if(activity != null) {
                    // Marks the intent as seen; onActivityDestroyed removes the mark.
                    // getScreenEventData also collects this marker among the intent extras.
                    activity.getIntent().putExtra("px_activity_created_handled", true);
                }

                // Fills the slot only when it is empty, whereas onActivityResumed always
                // overwrites it.
                if(pxState.state.currentActivity() == null) {
                    pxState.setCurrentActivity(activity);
                }

                // Example: a stored build of -1 (never saved) reports APP_INSTALLED. A stored 41
                // with a current 42 reports APP_UPDATED with the previous version and build. Equal
                // builds report nothing. The current version and build are saved in every case.
                if (!appOpenHandled.getAndSet(true) && isTrackingEnabled) {
                    final PackageInfo info = getPackageInfo(application);
                    final String versionName = info.versionName;
                    final int versionCode = info.versionCode;
                    SharedPreferences versionPrefs = AppUtils.getBrasarioPrefs(application, BrasarioPX.this.productId);
                    String previousVersion = versionPrefs.getString("version", null);
                    int previousBuild = versionPrefs.getInt("build", -1);
                    if (previousBuild == -1) {
                        if (BrasarioPX.this.isTrackingEnabled) {
                            EventDataBuilder properties = new EventDataBuilder();
                            properties.putProperty("version", versionName);
                            properties.putProperty("build", versionCode);
                            trackAppEvent(EventMessage.EventType.APP_INSTALLED, properties);
                        }
                    } else if (versionCode != previousBuild && BrasarioPX.this.isTrackingEnabled) {
                        EventDataBuilder properties = new EventDataBuilder();
                        properties.putProperty("version", versionName);
                        properties.putProperty("build", versionCode);
                        properties.setPreviousVersion(previousVersion);
                        properties.setPreviousBuild(previousBuild);
                        trackAppEvent(EventMessage.EventType.APP_UPDATED, properties);
                    }
                    SharedPreferences.Editor editor = versionPrefs.edit();
                    editor.putString("version", versionName);
                    editor.putInt("build", versionCode);
                    editor.apply();
                }
                dispatchToModules(SdkModule.ActivityLifecycleEvent.ActivityCreated, activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A start that follows a configuration change carries isFromRestart set to true by
                // onActivityStopped. Such a start skips open tracking, counting and screen
                // recording, but modules still receive the event.
                if((activity == null || activity.getIntent() == null || !activity.getIntent().getBooleanExtra("com.brasario.px.mobile.isFromRestart", false))) {
                    // The first start reports an open with fromBackground false. Later, a start
                    // while no other activity is started reports an open with fromBackground true.
                    if (!isAppOpened) {
                        trackAppOpened(BrasarioPX.this, false);
                    } else if(activeActivityCount == 0) {
                        trackAppOpened(BrasarioPX.this, true);
                    }

                    // Counts each start once. The marker is set below and cleared in
                    // onActivityStopped, which decrements only when it finds the marker.
                    if (activity != null && activity.getIntent() != null && !activity.getIntent().getBooleanExtra("px_activity_started_handled", false)) {
                        activeActivityCount++;
                    }
                    EngagementDelegate engagementDelegate = BrasarioPX.this.engagementDelegate;
                    if (BrasarioPX.this.isTapTrackingEnabled) {
                        // Tap capture is attached for each started activity. onActivityStopped
                        // unwraps any WindowCallbackWrapper left on the window.
                        uiDelegateRegistry.startTrackingUserInteractions(engagementDelegate, activity);
                    }

                    // Automatic screen events need both the remote page-tracking flag and the
                    // builder's recordScreenViews.
                    if(BrasarioPX.this.config.getTrackingSettings().getAutoTrack().isPageTrackingEnabled() && recordScreenViews){
                        BrasarioPX.this.trackScreenEvent(getScreenEventData(activity), true, null);
                    }
                    if (activity != null) {
                        activity.getIntent().putExtra("px_activity_started_handled", true);
                    }
                }
                dispatchToModules(SdkModule.ActivityLifecycleEvent.ActivityStarted, activity, null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Modules hear about the stop before the window callback is unwrapped and before
                // the counter changes.
                dispatchToModules(SdkModule.ActivityLifecycleEvent.ActivityStopped, activity, null);
                Window window = activity.getWindow();
                if (window != null) {
                    // Restore the window's original callback
                    Window.Callback callback = window.getCallback();
                    // Puts the wrapped callback back, then empties the wrapper so it holds no
                    // listeners and no delegate after the activity stops.
                    if (callback instanceof WindowCallbackWrapper) {
                        WindowCallbackWrapper wrapper = (WindowCallbackWrapper) callback;
                        window.setCallback(wrapper.delegate);
                        wrapper.listeners.clear();
                        wrapper.delegate = null;
                    }
                }
                Intent intent = activity.getIntent();
                // A stop with no counted start leaves the counter unchanged, because only a marked
                // intent decrements it.
                if(intent.getBooleanExtra("px_activity_started_handled", false)){
                    activeActivityCount--;
                    intent.removeExtra("px_activity_started_handled");
                    intent.removeExtra("com.brasario.px.mobile.isEngagementFromRestart");
                }
                // A stop during rotation or another configuration change marks the intent, so the
                // next start is not treated as a new open, and it skips the background event. The
                // marks are written only when the intent already has extras.
                if (activity.isChangingConfigurations()) {
                    if(intent.getExtras() != null){
                        intent.putExtra("com.brasario.px.mobile.isFromRestart", true);
                        intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", true);
                    }

                } else {
                    if(intent.getExtras() != null){
                        intent.putExtra("com.brasario.px.mobile.isFromRestart", false);
                        intent.putExtra("com.brasario.px.mobile.isEngagementFromRestart", false);
                        intent.putExtra("com.brasario.px.mobile.isInFullScreen", false);
                    }
                    // Example: two started activities give a count of 2. Stopping both brings it
                    // to 0, and only the second stop reports APP_BACKGROUNDED.
                    if(activeActivityCount == 0) {
                        trackAppEvent(EventMessage.EventType.APP_BACKGROUNDED, null);
                    }
                }

            }

            // Sends a lifecycle event to each enabled module. A module that throws is skipped, so
            // the other modules and the app still get the callback.
            public final void dispatchToModules(final SdkModule.ActivityLifecycleEvent event, Activity activity, Bundle bundle){
                List<SdkModule> trackers = BrasarioPX.this.trackers;
                if (trackers != null) {
                    for (SdkModule tracker : trackers) {
                        try{
                            if (tracker.isEnabled()) {
                                tracker.onActivityEvent(event, activity, bundle);
                            }
                        }catch(Throwable t){
                            // ignore
                        }
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchToModules(SdkModule.ActivityLifecycleEvent.ActivityDestroyed, activity, null);
                // Removes the marker set in onActivityCreated.
                if(activity != null && activity.getIntent() != null) {
                    Intent intent = activity.getIntent();
                    intent.removeExtra("px_activity_created_handled");
                }
            }

            @Override
            public void onActivityPaused(Activity activity){
                if(activity != null) {
                    activity.getIntent().removeExtra("px_activity_resumed_handled");
                }
                dispatchToModules(SdkModule.ActivityLifecycleEvent.ActivityPaused, activity, null);
            }
            @Override
            public void onActivityResumed(Activity activity) {
                if(activity != null) {
                    // Set here and removed on pause, so the marker is present only while the
                    // activity is resumed.
                    activity.getIntent().putExtra("px_activity_resumed_handled", true);
                }
                // Every resume makes this activity current. enterEditingMode and exitEditingMode
                // use it for runOnUiThread.
                pxState.setCurrentActivity(activity);
                dispatchToModules(SdkModule.ActivityLifecycleEvent.ActivityResumed, activity, null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                dispatchToModules(SdkModule.ActivityLifecycleEvent.ActivitySaveInstanceState, activity, outState);
            }
        });

        // The crash handler is installed only when the switch, the settings and the crash-tracking
        // option all allow it.
        setupCrashHandler();
        SharedPreferences preferences = AppUtils.getBrasarioPrefs(application, this.productId);
        try {
            // A crash that sendPayload saved in an earlier run is parsed back into an
            // AppEventMessage and forwarded. pendingEvents is already null here, so the event goes
            // straight to the modules. Parse failures are ignored.
            String report = preferences.getString("brasario_crash_report", null);
            if (!isBlank(report)){
                Map<String, Object> vm = jsonParser.parseString(report);
                forwardEvent(ValueMap.as(vm, AppEventMessage.class));

            }
        }catch (Throwable t){

        }
        // The saved report is removed whether or not it was sent, so a report that cannot be
        // parsed is not tried again.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("brasario_crash_report");
        editor.apply();
        // handle if BrasaRioPX is initialized already in the create of activity
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            lifecycleCallbacks.onActivityCreated(activity, null);
            lifecycleCallbacks.onActivityStarted(activity);
            lifecycleCallbacks.onActivityResumed(activity);
        }
    }

    /**
     * Queues at most one refresh. What 123 tags the message, and an existing one turns this call
     * into a no-op. For example, a delay of 60000 runs SettingsUpdateRunnable on the settings
     * thread a minute later.
     */
    public static void scheduleSettingsUpdate(final BrasarioPX instance, final long delay) {
        if (instance.settingsHandler.hasMessages(123)) {
            instance.logger.debug("Setting next update already exists. waiting");
            return; // already scheduled
        }

        instance.logger.debug("Setting next update: %s ms.", delay);

        final Message message = Message.obtain(instance.settingsHandler, instance.new SettingsUpdateRunnable());
        message.what = 123;
        instance.settingsHandler.sendMessageDelayed(message, delay);
    }

    /**
     * Reads version and build from the package on every call. When lifecycle tracking is off, no
     * event is sent and isAppOpened does not change.
     */
    public static void trackAppOpened(BrasarioPX instance, boolean fromBackground) {
        if(instance.isTrackingEnabled) {
            final PackageInfo info = getPackageInfo(instance.application);
            final String versionName = info.versionName;
            final int versionCode = info.versionCode;
            // Track Application Opened
            final EventDataBuilder properties = new EventDataBuilder();
            properties.putProperty("version", versionName);
            properties.putProperty("build", versionCode);
            properties.putProperty("fromBackground", fromBackground);
            instance.trackAppEvent(EventMessage.EventType.APP_OPENED, properties);
            instance.isAppOpened = true;
        }
    }

    /**
     * Returns a shared instance of {@link BrasarioPX}. By default, this method constructs a singleton
     * configured instance, preset with defaults.
     * <p>
     * If no singleton instance has been set, the first instance returned from this method will be
     * treated as the singleton.
     * <p>
     * The productId for the single instance will be selected from the string resource identifier with name 'brasario_px_product_id'.
     * If that resource is missing or empty, the application's metadata bundle is used.
     * <pre>
     *     <application>
     *         <meta-data android:name="brasario_px_product_id" android:value="Your BrasarioPX ProductId"/>
     *     </application>
     * </pre>
     */
    public static BrasarioPX with(Context context) {
        // Double-checked locking on the class. Once an instance exists, later calls return it
        // without checking the context.
        if (singleInstance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            synchronized (BrasarioPX.class) {
                if (singleInstance == null) {
                    // The resource is looked up by name at runtime. A missing resource gives id 0,
                    // and lookup falls through to the manifest meta-data.
                    int productIdResId = context.getResources()
                            .getIdentifier("brasario_px_product_id", "string", context.getPackageName());

                    String productId = productIdResId != 0
                            ? context.getResources().getString(productIdResId)
                            : null;
                    if (TextUtils.isEmpty(productId)) {
                        String metaDataProductId = null;
                        try {
                            String pkgName = context.getPackageName();
                            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                            // A failed lookup is printed and leaves productId null. The Builder
                            // rejects a null id, but with no handler given here it does not report
                            // that error.
                            metaDataProductId = info.metaData.getString("brasario_px_product_id");
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        productId = metaDataProductId;
                    }

                    Builder builder = new Builder(context, productId);
                    try{
                        PackageManager pm = context.getPackageManager();
                        ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
                        // Debuggable apps get INFO logging; for any other app, build() sets the
                        // level to NONE.
                        if ((ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            builder.logLevel(LogLevel.INFO); // For debuggable builds environment,enable logging
                        }
                    }catch (PackageManager.NameNotFoundException ignore){
                        // Keep log level as unspecified, i.e. NONE
                    }
                    // build() can throw, for example on a duplicate tag. singleInstance then stays
                    // null for the next call.
                    singleInstance = builder.build();
                }
            }
        }
        return singleInstance;
    }

    /**
     * Errors, including invalid input, are logged and not rethrown. The overload that takes a
     * handler reports them.
     */
    public void identify(String identifyId) {
        try {
            identify(new User(identifyId), null, null);
        }catch(Exception ignore){} // Do Nothing
    }

    public void identify(String identifyId, ExceptionHandler exceptionHandler) {
        try {
            identify(new User(identifyId), null, exceptionHandler);
        }catch(Exception e){
            // The handler sees null for user and account, because the failure may have come from
            // building the User itself.
            ValueMap payload = new ValueMap();
            payload.put("user", null);
            payload.put("account", null);
            handleError(exceptionHandler, "identify", payload, e);
        }
    }

    public void identify(final User user) {
        //noinspection ConstantConditions
        identify(user, null, null);
    }

    public void identify(final User user, ExceptionHandler exceptionHandler) {
        identify(user, null, exceptionHandler);
    }

    public void identify(final User user, final Account account) {
        //noinspection ConstantConditions
        identify(user, account, null);
    }

    /**
     * Checks run on the caller's thread and throw into the catch below; the send runs later on the
     * network executor. Nothing is queued when tracking is off in settings.
     */
    public void identify(final User user, final Account account, final ExceptionHandler exceptionHandler) {
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            if(config.getTrackingSettings().isEnabled()) {
                checkNotShutdown();
                // Rejects a user map that is empty or has a blank identify id. An account with a
                // blank id is rejected the same way.
                if (isEmptyMap(user) || isBlank(user.identifyId()))
                    throw new IllegalArgumentException("User identify Id must be provided.");
                if (account != null && isBlank(account.id()))
                    throw new IllegalArgumentException("Account Id must be provided when using account.");

                networkExecutor.submit(new ResultTask.LoggedTask(logger) {
                    @Override public String getTaskName() {
                        return "BrasarioPX - Identify event";
                    }

                    @Override public void runTask() {
                        try {
                            // Settings can change between submit and run, so tracking is checked
                            // again inside the task.
                            if (!config.getTrackingSettings().isEnabled()) return;
                            IdentifyEventMessage.Builder builder = new IdentifyEventMessage.Builder();
                            AppUtils.requireNotNull(user, "user");
                            builder.user = user.unmodifiableCopy();
                            if (account != null) {
                                AppUtils.requireNotNull(account, "account");
                                builder.account = account.unmodifiableCopy();
                            }
                            // sendPayload can block this executor thread for up to 15 seconds on
                            // the advertising id latch, which delays every event queued behind it.
                            sendPayload(builder);
                        } catch (Exception e) {
                            logger.error(e, "Error sending Identify Event");
                        }
                    }
                });
            }
        } catch (Exception e) {
            /*Exception occurred so don't have to track this*/
            ValueMap inputValues = new ValueMap();
            // The handler receives the raw inputs, so the caller can see what was rejected.
            inputValues.put("user", user);
            inputValues.put("account", account);
            handleError(exceptionHandler, "identify",inputValues, e);
        }
    }

    public void screen(final ScreenEventData eventData) {
        trackScreenEvent(eventData, false, null);
    }
    public void screen(final ScreenEventData eventData, final ExceptionHandler exceptionHandler) {
        trackScreenEvent(eventData, false, exceptionHandler);
    }

    public void screen(String screenName, Map<String, Object> properties) {
        try {
            // The properties go into a new ScreenEventData. Any error, including a blank name, is
            // logged and not rethrown.
            trackScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, null);
        }catch (Exception ignore){} // Do Nothing
    }

    public void screen(String screenName, Map<String, Object> properties, ExceptionHandler exceptionHandler) {
        try {
            trackScreenEvent(new ScreenEventData(screenName).putProperties(properties), false, exceptionHandler);
        }catch (Exception e){
            ValueMap inputValues = new ValueMap();
            inputValues.put("eventData", null);
            handleError(exceptionHandler, "screen",inputValues, e);
        }
    }

    public void screen(String screenName) {
        screen(screenName,(Map<String, Object>)null);
    }

    public void screen(String screenName, ExceptionHandler exceptionHandler) {
        screen(screenName,null, exceptionHandler);
    }

    /**
     * Shared by manual and automatic screen tracking. auto marks lifecycle-driven calls, which are
     * also dropped when page tracking is off at the time the task runs.
     */
    public final void trackScreenEvent(final ScreenEventData eventData, final boolean auto, ExceptionHandler exceptionHandler){
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            if(config.getTrackingSettings().isEnabled()) {
                checkNotShutdown();
                if (isEmptyMap(eventData) || isBlank(eventData.screenName()))
                    throw new IllegalArgumentException("Name must be provided.");

                networkExecutor.submit(new ResultTask.LoggedTask(logger) {
                    @Override public String getTaskName() {
                        return "BrasarioPX - Screen event";
                    }

                    @Override public void runTask() {
                        try {
                            // The last screen is stored before the tracking checks, so later
                            // non-screen events carry it even when this screen event is not sent.
                            // The state object is replaced by a copy holding the new screen.
                            SdkContext sdkContext = BrasarioPX.this.pxState;
                            SdkContext.SdkContextState current = sdkContext.state;
                            sdkContext.state = new SdkContext.SdkContextState(current.forwardEvents, eventData,
                                    current.currentActivity(), current.editingMode, current.enabled, current.engagementDisplayed);
                            if (!config.getTrackingSettings().isEnabled() || (auto && !config.getTrackingSettings().getAutoTrack().isPageTrackingEnabled()))
                                return;
                            ValueEvent.ValueEventBuilder valueEventBuilder = new ValueEvent.ValueEventBuilder();
                            AppUtils.requireNotNull(eventData, "ScreenEventData");
                            valueEventBuilder.screenData = eventData;
                            if (auto)
                                valueEventBuilder.build();
                            sendPayload(valueEventBuilder);
                            // Modules are told about the screen after the payload has gone through
                            // sendPayload. A failing module does not stop the others.
                            List<SdkModule> trackers = BrasarioPX.this.trackers;
                            if (trackers != null) {
                                for (SdkModule tracker : trackers) {
                                    try {
                                        if (tracker.isEnabled()) {
                                            tracker.onScreenEvent(eventData);
                                        }
                                    } catch (Throwable t) {
                                        // ignore
                                    }
                                }
                            }

                        } catch (Exception e) {
                            logger.error(e, "Error sending Screen Event");
                        }

                    }
                });
            }
        } catch (Exception e) {
            /*Exception occurred so don't have to track this*/
            ValueMap inputValues = new ValueMap();
            inputValues.put("eventData", eventData);
            handleError(exceptionHandler, "screen",inputValues, e);
        }

     }

    public void custom(String eventName, Map<String, Object> properties) {
        trackCustomEvent(eventName,properties,false, null);
    }

    public void custom(String eventName, Map<String, Object> properties, ExceptionHandler exceptionHandler) {
        trackCustomEvent(eventName,properties,false, exceptionHandler);
    }

    public void custom(String eventName) {
        trackCustomEvent(eventName,null,false, null);
    }

    public void custom(String eventName, ExceptionHandler exceptionHandler) {
        trackCustomEvent(eventName,null,false, exceptionHandler);
    }

    /**
     * The name is checked on the caller's thread; the event is built and sent on the network
     * executor.
     */
    public final void trackCustomEvent(final String eventName, final Map<String, Object> properties,final boolean auto, ExceptionHandler exceptionHandler){
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            if(config.getTrackingSettings().isEnabled()) {
                checkNotShutdown();
                if (isBlank(eventName))
                    throw new IllegalArgumentException("EventName must not be null or empty.");

                networkExecutor.submit(new ResultTask.LoggedTask(logger) {
                    @Override public String getTaskName() {
                        return "BrasarioPX - Custom event";
                    }

                    @Override public void runTask() {
                        try {
                            if (!config.getTrackingSettings().isEnabled()) return;
                            CustomEventMessage.Builder builder = new CustomEventMessage.Builder(eventName);
                            if (properties != null) {
                                AppUtils.requireNotNull(properties, "properties");
                                // The caller's properties keep their insertion order in a new
                                // LinkedHashMap, wrapped as unmodifiable.
                                builder.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
                            }
                            if (auto) builder.build();
                            sendPayload(builder);
                        } catch (Exception e) {
                            logger.error(e, "Error sending Custom Event");
                        }
                    }
                });
            }
        } catch (Exception e) {
            /*Exception occurred so don't have to track this*/
            ValueMap inputValues = new ValueMap();
            inputValues.put("eventName", eventName);
            inputValues.put("properties", properties);
            handleError(exceptionHandler, "custom", inputValues, e);
        }
    }

    /**
     * An invalid client always reports false; otherwise the persisted switch decides.
     */
    public boolean enabled() {
        if(!isValid) {
            return false;
        }
        return crypto.isEnabled();
    }

    /**
     * Disabling leaves editing mode first, then persists the flag and updates the shared state.
     * Enabling reinstalls the crash handler. Disabling restores the handler that was wrapped, but
     * only when the current default handler is a CrashHandler.
     */
    public void setEnable(boolean enabled) {
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        if(!enabled && pxState.state.editingMode) {
            exitEditingMode();
        }
        crypto.preferences.edit().putBoolean("enabled", enabled).apply();
        pxState.setEnabled(enabled);
        if(enabled) {
            setupCrashHandler();
        } else {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            if(ueh instanceof  CrashHandler) {
                CrashHandler currentHandler = (CrashHandler) ueh;
                Thread.setDefaultUncaughtExceptionHandler(currentHandler.defaultHandler);
            }
        }
    }

    public void flush() {
        flush(null);
    }

    /**
     * Asks each enabled module to flush; this class sends nothing itself. Calling it after
     * shutdown reports an IllegalStateException to the handler.
     */
    public void flush(ExceptionHandler exceptionHandler) {
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        try {
            checkNotShutdown();
            List<SdkModule> trackers = BrasarioPX.this.trackers;
            if (trackers != null) {
                for (SdkModule tracker : trackers) {
                    if (tracker.isEnabled()) {
                        tracker.onModuleEvent(SdkModule.ModuleEvent.Flush);
                    }
                }
            }

        }catch (Exception e){
            /*Exception occurred so don't have to track this*/
            handleError(exceptionHandler, "flush",new ValueMap(), e);
        }
    }

    /**
     * Wipes this tag's preferences, forgets the session, brasarioId and identify ids, and saves a
     * new random visitor id; modules then get Reset. The session manager is shared, so other
     * clients see the new ids as well.
     */
    public void reset() {
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        final SharedPreferences preferences = AppUtils.getBrasarioPrefs(application, productId);
        // Clearing these preferences also drops the saved version and build used by the install
        // and update check, and the stored fallback device id.
        preferences.edit().clear().apply();
        SessionManager session = sessionManager;
        session.sessionId = null;
        session.brasarioId = null;
        session.identifyId = null;
        SharedPreferences.Editor editor = session.preferences.edit();
        editor.remove("px-session-id").remove("px-session-timestamp").remove("px-brasario-id").remove("px-identify-id")
                .remove("px-visitor-id");
        editor.putString("px-visitor-id", session.visitorId = UUID.randomUUID().toString());
        editor.apply();
        List<SdkModule> trackers = BrasarioPX.this.trackers;
        if (trackers != null) {
            for (SdkModule tracker : trackers) {
                tracker.onModuleEvent(SdkModule.ModuleEvent.Reset);
            }
        }
    }

    public Logger logger(String tag) {
        return logger.subLog(tag);
    }

    public Application getApplication(){
        return application;
    }

    public LogLevel getLogLevel(){
        return logger.logLevel;
    }

    /**
     * Ignored for an invalid client. Otherwise sendPayload attaches the data to each payload it
     * builds until it is replaced.
     */
    public void setGlobalContext(GlobalContextData data){
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        globalContext = data;
    }

    public GlobalContextData getGlobalContext(){
        return globalContext;
    }

    /**
     * Turns a builder into a payload and routes it. It fills context, visitor, session and message
     * ids and the timestamp, attaches the global context and the last screen, and lets every
     * module veto. It then flattens context into the top level and either saves crashes or
     * forwards everything else. Nothing happens unless both the persisted switch and the tracking
     * settings are on.
     */
    public void sendPayload(EventMessage.Builder<?,?> event){
        if(!isValid) {
            logger.error(null, "Client is invalid. look above to find out why");
            return;
        }
        if(crypto.isEnabled() && config.getTrackingSettings().isEnabled()) {

            /*
             * Ensure that the advertising identifier has been fetched before sending any events. If
             * after 15s the identifier is still not available, then go ahead sending events anyway
             * as the API may not respond.
             */
            try {
                advertisingIdLatch.await(15L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                logger.error(e, "Thread interrupted while waiting for advertising ID.");
            }

            // A count still at one means the wait timed out, and the event goes out without an
            // advertising id.
            if (advertisingIdLatch.getCount() == 1L) {
                logger.debug("Advertising ID may not be collected because the API did not respond within 15 seconds.");
            }

            // event.context ends up as an unmodifiable LinkedHashMap holding the top-level entries
            // of the device info at this moment. Later changes to deviceInfo do not alter this
            // event's top-level entries.
            final DeviceInfo ctx = new DeviceInfo(deviceInfo);
            final DeviceInfo contextCopy = new DeviceInfo(Collections.unmodifiableMap(new LinkedHashMap<>(ctx)));
            event.context = Collections.unmodifiableMap(new LinkedHashMap<>(contextCopy));
            event.self();

            SessionManager session = this.sessionManager;
            // Double-checked under the session lock, so concurrent sends create and persist a
            // single visitor id.
            if (session.visitorId == null) {
                synchronized (session) {
                    if (session.visitorId == null) {
                        session.visitorId = UUID.randomUUID().toString();
                        session.preferences.edit().putString("px-visitor-id", session.visitorId).apply();
                    }
                }
            }
            String visitorId = session.visitorId;
            AppUtils.requireNonEmpty(visitorId, "visitorIdId");
            event.visitorId = visitorId;
            event.self();

            // brasarioId is optional; without it, only the visitor id identifies the sender.
            String brasarioId = this.sessionManager.brasarioId;
            if (!isBlank(brasarioId)) {
                AppUtils.requireNonEmpty(brasarioId, "brasarioId");
                event.aptrinsicId = brasarioId;
                event.self();
            }

            String sessionId = this.sessionManager.getSessionId();
            AppUtils.requireNonEmpty(sessionId, "sessionId");
            event.sessionId = sessionId;
            event.self();
            if (isBlank(event.aptrinsicId) && isBlank(event.visitorId)) {
                throw new NullPointerException("either brasarioId or visitorId is required");
            }
            if (isBlank(event.sessionId)) {
                throw new NullPointerException("sessionId is required");
            }
            // Callers may preset messageId and the timestamp. When they are missing, a random UUID
            // and the current time are used.
            if (isBlank(event.messageId)) {
                event.messageId = UUID.randomUUID().toString();
            }
            if (event.eventTimestamp == null) {
                event.eventTimestamp = new Date();
            }
            if (isEmptyMap(event.context)) {
                event.context = Collections.emptyMap();
            }
            EventMessage payload = event.create(event.messageId, event.eventTimestamp, event.context, event.aptrinsicId,
                    event.visitorId, event.sessionId, event.autoTracked);
            if(globalContext != null) {
                EventDataBuilder dataBuilder = payload.getPayload();
                if(dataBuilder == null) {
                    dataBuilder = new EventDataBuilder();
                    payload.setPayload(dataBuilder);
                }
                dataBuilder.setGlobalContextData(globalContext);
            }
            // Screen events carry their own screen data; every other event type gets the last
            // tracked screen.
            if(pxState.state.screenEventData != null && payload.getType() != EventMessage.EventType.SCREEN) {
                EventDataBuilder dataBuilder = payload.getPayload();
                if(dataBuilder == null) {
                    dataBuilder = new EventDataBuilder();
                    payload.setPayload(dataBuilder);
                }
                dataBuilder.setScreenEventData(pxState.state.screenEventData);
            }
            // A module that returns false from accepts drops the payload, and the modules after it
            // are not asked. For example, with modules A, B and C where B refuses, C is never
            // asked and nothing is sent.
            boolean goodToForward = true;
            for (SdkModule tracker : trackers) {
                if (!goodToForward) {
                    break;
                }
                goodToForward = tracker.accepts(payload);
            }

            if (goodToForward) {
                // flatten context
                DeviceInfo context = payload.getValueMap("context", DeviceInfo.class);
                payload.removeContext(null);
                payload.putAll(context);

                logger.verbose("Created payload %s.", payload);


                if(config.getTrackingSettings().isEnabled()) {
                    // A crash is written to preferences instead of being forwarded. commit writes
                    // synchronously, which matters because CrashHandler calls System.exit right
                    // after. The constructor in the next run forwards the saved crash.
                    if (EventMessage.EventType.APP_CRASHED == payload.getType()) {
                        String report = jsonParser.toJson(payload);
                        SharedPreferences pref = AppUtils.getBrasarioPrefs(application, this.productId);

                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("brasario_crash_report", report);
                        editor.commit(); // must call commit
                    } else {
                        boolean identifyChanged = false;
                        // Only an identify with a new identify id resets identity: the session id
                        // is cleared and a new visitor id is saved. The identify event itself
                        // already holds the old visitor and session ids filled in above.
                        if(EventMessage.EventType.IDENTIFY == payload.getType()) {
                            SessionManager identifySession = this.sessionManager;
                            EventDataBuilder userData = payload.getPayload();
                            String identifyId = userData.getValueMap("user", User.class).identifyId();
                            if (!identifyId.equals(identifySession.identifyId)) {
                                // A different user was identified: start with a new visitor
                                identifySession.identifyId = identifyId;
                                identifySession.sessionId = null;
                                SharedPreferences.Editor editor = identifySession.preferences.edit();
                                editor.remove("px-session-id").remove("px-session-timestamp")
                                        .remove("px-identify-id").remove("px-visitor-id");
                                editor.putString("px-visitor-id", identifySession.visitorId = UUID.randomUUID().toString());
                                editor.putString("px-identify-id", identifySession.identifyId);
                                editor.apply();
                                identifyChanged = true;
                            }
                        }
                        forwardEvent(payload);
                        // With the session id cleared, getSessionId is called here, only after the
                        // identify event has been forwarded.
                        if(identifyChanged){
                            this.sessionManager.getSessionId();
                        }
                    }
                }
            }
        }

    }


    /**
     * Lifecycle events are gated by the autotrack switch and its app flag, which defaults to true.
     * They are then built and sent from consumeResult on the network executor.
     */
    public final void trackAppEvent(final EventMessage.EventType eventType, final EventDataBuilder eventData) {
        ConfigData.AutoTrackSettings trackingSettings = config.getTrackingSettings().getAutoTrack();
        boolean isEnabled = trackingSettings.isActive()
                && trackingSettings.getBoolean("app", true);
        if (isEnabled) {
            networkExecutor.submit(new ResultTask<EventMessage.EventType>(logger) {
                @Override public String getTaskName() {
                    return "BrasarioPX - App Event";
                }

                @Override public void consumeResult(EventMessage.EventType result) {
                    try {
                        if (BrasarioPX.this.config.getTrackingSettings().isEnabled()) {
                            EventDataBuilder dataBuilder  = eventData;
                            // An event without properties gets an empty builder, so the payload
                            // always has a data section.
                            if(eventData == null) {
                                dataBuilder = new EventDataBuilder();
                            }
                            AppEventMessage.Builder builder = new AppEventMessage.Builder();
                            builder.eventType = eventType;
                            builder.setData(dataBuilder);
                            sendPayload(builder);
                        }
                    } catch (Throwable e) {
                        BrasarioPX.this.logger.error(e, "Error sending App Event");
                    }
                }
            });
        }

    }

    /**
     * When the activity has no title, the manifest label is used. The class name, intent action,
     * data URI and every extra are added as properties. A missing activity record becomes an
     * AssertionError.
     */
    private ScreenEventData getScreenEventData(Activity activity) {
        final PackageManager packageManager = activity.getPackageManager();
        try {
            CharSequence title = activity.getTitle();
            if (TextUtils.isEmpty(title)) {
                final ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
                title = activityInfo.loadLabel(packageManager);
            }

            final Intent intent = activity.getIntent();
            final ScreenEventData eventData = new ScreenEventData(title.toString())
                    .putScreenClass(activity.getClass().getName());
            if (intent != null) {
                eventData.putIntentAction(intent.getAction());
                Uri data = intent.getData();
                if (data != null) {
                    eventData.putIntentData(data.toString());
                }
                Bundle extras = intent.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    ValueMap customProperties = new ValueMap();
                    // The extras include markers that this class adds, such as
                    // px_activity_created_handled, because onActivityCreated runs before
                    // onActivityStarted.
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        customProperties.put(key, value);
                    }
                    eventData.putProperties(customProperties);
                }
            }
            return eventData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("Activity Not Found: " + e.toString());
        }
    }

    public void shutdown() {
        shutdown(null);
    }

    /**
     * Stops a non-singleton client once. Modules get Shutdown, the callbacks are unregistered, the
     * executors and loopers stop, and the tag is freed so a new client may use it.
     */
    public void shutdown(ExceptionHandler exceptionHandler) {
        if(!isValid) {
            logger.error(null,"Client is invalid. look above to find out why");
            return;
        }
        try {
            // Shutting down the singleton is refused; the UnsupportedOperationException goes to
            // the handler rather than to the caller.
            if (this == singleInstance) {
                throw new UnsupportedOperationException("Default singleton instance cannot be shutdown.");
            }

            // A second call returns here, so modules are told to shut down only once.
            if (isShutdown) {
                return;
            }
            List<SdkModule> trackers = BrasarioPX.this.trackers;
            if (trackers != null) {
                for (SdkModule tracker : trackers) {
                    tracker.onModuleEvent(SdkModule.ModuleEvent.Shutdown);
                }
            }
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            networkExecutor.shutdown();
            // The settings executor is shut down only when it is this library's own
            // BrasarioExecutor.
            if (executor instanceof AppUtils.BrasarioExecutor) {
                executor.shutdown();
            }
            // Both loopers quit, so work still queued on the task queue or for settings refresh is
            // not run.
            taskQueue.looper.quit();
            settingsHandler.getLooper().quit();

            isShutdown = true;

            // Removes productId, which from build() is the tag, so a client with the same tag can
            // be built again.
            synchronized (trackingTags) {
                trackingTags.remove(productId);
            }
        }catch (Exception e){
            /*Exception occurred so don't have to track this*/
            handleError(exceptionHandler, "shutdown",new ValueMap(), e);
        }
    }

    /**
     * Looks up the app's own package. A failure is thrown as an AssertionError rather than a
     * checked exception.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("Package not found: " + context.getPackageName());
        }
    }

    /**
     * Must be called before with() creates the default instance. A second singleton throws
     * IllegalStateException.
     */
    public static void setSingletonInstance(BrasarioPX brasarioPX) {
        synchronized (BrasarioPX.class) {
            if (singleInstance != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            singleInstance = brasarioPX;
        }
    }
    public void addUiDelegate(UIDelegate delegate) {
        uiDelegateRegistry.addDelegate(delegate);
    }

    public void removeUiDelegate(UIDelegate delegate) {
        if (delegate != null) {
            // Delegates are keyed by container view class, so removal drops whichever delegate
            // holds that class.
            uiDelegateRegistry.delegates.remove(delegate.getContainerViewClass());
        }
    }


    /**
     * Logs the exception first, then passes its message, not a stack trace, to the caller's
     * handler if one was given.
     */
    public final void handleError(ExceptionHandler exceptionHandler, String methodName, ValueMap data, Exception e){
        if(logger != null) {
            logger.error(e, e.getMessage());
        }
        // Give Control to the Engineer to handle the situation
        if(exceptionHandler != null){
            exceptionHandler.onExceptionOccurred(methodName, data, e.getMessage());
        }
    }

    /**
     * Downloads the settings from the server, merged with the cached settings, and caches them.
     * @return the downloaded settings, or null if they could not be fetched
     */
    public final ConfigData downloadSettings() {
        try {
            // The download runs on the settings executor while this thread blocks on get(), and
            // failures arrive as ExecutionException. The timestamp stored below is what
            // getSettingsExpiryTime counts from.
            ConfigData downloadedSettings = executor.submit(new Callable<ConfigData>() {
                @Override public ConfigData call() throws Exception {
                    logger.subLog("network").debug("downloadSettings starts");
                    ApiClient.HttpExchange exchange = null;
                    try {
                        exchange = apiClient.openRequest(String.format(ConfigEndpoint.CONFIG_PATH, apiKey),
                                ApiClient.HttpExchange.RequestType.SETTINGS);
                        InputStream inputStream = exchange.inputStream;
                        Map<String, Object> data = jsonParser.parseReader(new BufferedReader(new InputStreamReader(inputStream)));
                        logger.subLog("network").debug("settings arrived: %s", data);
                        ConfigData prevSettings = settingsCache.load();
                        if (prevSettings != null) {
                            data = AppUtils.mergeMaps(data, prevSettings);
                        }
                        data.put("timestamp", System.currentTimeMillis());
                        ConfigData configData = new ConfigData(data);
                        return configData;
                    } finally {
                        // The exchange is closed even when opening or parsing fails.
                        AppUtils.closeQuietly(exchange);
                    }
                }
            }).get();

            settingsCache.save(downloadedSettings);
            return downloadedSettings;
        } catch (InterruptedException e) {
            logger.error(e, "Thread interrupted while fetching settings.");
        } catch (ExecutionException e) {
            // null is returned on failure, and SettingsUpdateRunnable then schedules a retry.
            logger.error(e, "Unable to fetch settings. Retrying in %s sec.", DEFAULT_RETRY_INTERVAL_SECONDS);
        }
        return null;
    }

    public final void setupCrashHandler(){
        // All three must hold: the persisted switch is on, the settings are enabled, and crash
        // tracking was requested at build time.
        boolean setupCrashHandler = crypto.isEnabled()
                && config.isEnabled()
                && isCrashTrackingEnabled;
        if (!setupCrashHandler) {
            return;
        }
        Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
        // Wraps the current default handler only once; a CrashHandler already in place is not
        // wrapped again.
        if(!(ueh instanceof  CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ueh));
        }
    }

    /**
     * Allows receiving callbacks for various engagement events
     */
    public interface EngagementCallback {
        /**
         * To be called on engagement events
         * @param engagementMetaData Data object containing information about engagement and phase
         */
        boolean onCallback(EngagementMetaData engagementMetaData);
    }
    /**
     * Receives the failing method's name, its inputs, and the exception message.
     */
    public interface ExceptionHandler {
        void onExceptionOccurred(String methodName,  ValueMap inputValues,  String stackTrace);
    }

    /**
     * Create a Builder for {@link BrasarioPX}
     */
    public static class Builder {

        /**
         * Region whose base URL the endpoint uses. It is US unless pxHost() is called.
         */
        public PXHost pxHost;

        /**
         * Returns an instance of {@link BrasarioPX} object
         */
        public BrasarioPX build() {
            // The tag defaults to the product id, so two clients for the same product need
            // distinct tags.
            if (isBlank(tag)) {
                tag = productId;
            }
            synchronized (trackingTags) {
                if (trackingTags.contains(tag)) {
                    throw new IllegalStateException("Duplicate brasarioPX client created with tag: " + tag
                            + ". If you want to use multiple BrasarioPX clients, use a different productId or set a tag via the builder during construction.");
                }
                trackingTags.add(tag);
            }

            if (logLevel == null) {
                logLevel = LogLevel.NONE;
            }
            if (cryptoProvider == null) {
                cryptoProvider = Crypto.none();
            }
            if(engagementEventHandler == null) {
                engagementEventHandler = SessionManager.NO_OP_HOOK;
            }

            // A fresh executor for each client, used for settings downloads. shutdown() stops it
            // because it is a BrasarioExecutor.
            AppUtils.BrasarioExecutor es = new AppUtils.BrasarioExecutor();

            // The proxy is passed to setBaseUrl after the host URL. The timeouts are cast to int
            // milliseconds.
            ConfigEndpoint configEndpoint = new ConfigEndpoint(pxHost.baseUrl);
            configEndpoint.setBaseUrl(proxy);
            configEndpoint.connectTimeout = (int)connectTimeoutMillis;
            configEndpoint.readTimeout = (int)readTimeoutMillis;
            BaseBinding taskQueue = new BaseBinding();
            JsonParser jsonParser = JsonParser.INSTANCE;
            ApiClient client = new ApiClient(configEndpoint);
            Application application = (Application) context.getApplicationContext();
            ConfigData.ConfigDataLoader cache = new ConfigData.ConfigDataLoader(application, jsonParser, tag);
            // Enabled switch stored under the key enabled in this tag's preferences, defaulting to
            // true.
            BindingBase crypto = new BindingBase(AppUtils.getBrasarioPrefs(application, tag), "enabled", true);
            Logger logger = Logger.with(logLevel);

            SharedPreferences prefs = AppUtils.getBrasarioPrefs(context, tag);
            String deviceId = null;
            // Device id order: ANDROID_ID unless it is blank or one of the listed values, then
            // Build.SERIAL, then the telephony id when READ_PHONE_STATE is granted and the device
            // has telephony. If none applies, a random UUID is saved per tag.
            if (collectDeviceId) {
                String androidId =
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!isBlank(androidId) && !"9774d56d682e549c".equals(androidId)
                        && !"unknown".equals(androidId) && !"000000000000000".equals(androidId)) {
                    deviceId = androidId;
                } else {
                    //Check for serial number
                    String serialId = Build.SERIAL;
                    if (!isBlank(serialId)) {
                        deviceId = serialId;
                    } else {
                        final int result =
                                context.checkCallingOrSelfPermission(
                                        Manifest.permission.READ_PHONE_STATE);
                        boolean hasPermission = result == PackageManager.PERMISSION_GRANTED;
                        if (hasPermission
                                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                            TelephonyManager telephonyManager =
                                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            String telephonyId = telephonyManager.getDeviceId();
                            if (!isBlank(telephonyId)) {
                                deviceId = telephonyId;
                            }
                        }
                    }
                }
            }
            if (deviceId == null) {
                /*
                 * If no device ID is available, use a random UUID.
                 * Note: value may be different for different app installation.
                 */
                deviceId = prefs.getString("brasario_device_id", null);
                // The stored UUID is reused on later launches, so the id stays the same until this
                // tag's preferences are cleared, as reset() does.
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString();
                    prefs.edit().putString("brasario_device_id", deviceId).apply();
                }
            }
            String bridge = this.bridge;
            DeviceInfo deviceInfo;
            // Built under a class lock. It holds app, device, library, locale, network, OS,
            // screen, user agent and time zone info. For example, language en with country US
            // gives the locale en-US.
            synchronized (DeviceInfo.class) {
                deviceInfo = new DeviceInfo(new AppUtils.NonNullMap<String, Object>());
                deviceInfo.putAppInfo(application);
                deviceInfo.putDeviceInfo(application, deviceId);
                AppUtils.NonNullMap<String, Object> libraryInfo = new AppUtils.NonNullMap<>();
                libraryInfo.put("name", "brasario-px-android");
                libraryInfo.put("version", "1.5.2");
                // bridge comes from the part of the product id after the first comma.
                if (bridge != null) {
                    libraryInfo.put("bridge", bridge);
                }
                deviceInfo.put("libraryInfo", libraryInfo);
                deviceInfo.put("locale", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
                deviceInfo.putNetworkInfo(application);
                AppUtils.NonNullMap<String, Object> osInfo = new AppUtils.NonNullMap<>();
                osInfo.put("name", "Android");
                osInfo.put("type", "ANDROID");
                osInfo.put("version", Build.VERSION.RELEASE);
                deviceInfo.put("osInfo", osInfo);
                deviceInfo.putScreenInfo(application);
                DeviceInfo.putValue(deviceInfo, "userAgent", System.getProperty("http.agent"));
                DeviceInfo.putValue(deviceInfo, "timezone", TimeZone.getDefault().getID());
            }
            CountDownLatch advertisingIdLatch = new CountDownLatch(1);

            // The latch goes to DeviceInfoTask; sendPayload waits on the same latch before filling
            // events.
            new DeviceInfoTask(deviceInfo, advertisingIdLatch, logger).execute(application);
            List queueReaders = new ArrayList(1);
            queueReaders.add(FileQueueReaders.DEFAULT_READER);
            // A single thread, so events are built and sent in the order they were submitted.
            ExecutorService networkExecutor = Executors.newSingleThreadExecutor();
            List<SdkModule.ModuleFactory> moduleFactories = new ArrayList<>(3);

            moduleFactories.add(new FileQueueModuleFactory(queueReaders));
            moduleFactories.add(new DefaultModuleFactory());
            moduleFactories.add(new ManagerFactory());
            SdkContext pxState = new SdkContext();
            NativeUiDelegate uiDelegate = new NativeUiDelegate(pxState);
            // Argument mapping: the tag becomes the client's productId and the builder's productId
            // becomes the API key checked against the pattern. trackLifecycle becomes
            // isTrackingEnabled and trackCrash becomes isCrashTrackingEnabled.
            return new BrasarioPX(context, es, taskQueue, deviceInfo, logger, tag,
                    Collections.unmodifiableList(moduleFactories), pxState, client, jsonParser, cache,
                    productId, queueSize, flushIntervalMillis, networkExecutor, trackLifecycle, trackCrash, recordScreenViews, trackTaps,
                    advertisingIdLatch, crypto, cryptoProvider, engagementEventHandler, uiDelegate, engagementCallback);
        }

        public Context context;
        public String productId;
        public String tag;
        public LogLevel logLevel;
        public boolean collectDeviceId = true;
        public int queueSize = 20;
        public long flushIntervalMillis = 30000L;
        public boolean trackLifecycle = true;
        public boolean trackCrash = false;
        public boolean recordScreenViews = true;
        public boolean trackTaps = false;
        /**
         * Both timeouts are set in the constructor to 15 and 20 seconds, in milliseconds.
         */
        public long connectTimeoutMillis;
        public long readTimeoutMillis;
        public String proxy = null;
        public Crypto cryptoProvider;
        public String bridge;

        public SessionManager.SessionHook engagementEventHandler;

        public EngagementCallback engagementCallback = null;

        /**
         * Create a Builder for {@link BrasarioPX}.
         *
         * @param context   the {@link android.content.Context} to use to access Android APIs
         * @param productId Your BrasarioPX project ID
         */
        public Builder(Context context, String productId) {
            this(context, productId, null);
        }

        /**
         * Create a Builder for {@link BrasarioPX}.
         *
         * @param context   the {@link android.content.Context} to use to access Android APIs
         * @param productId Your BrasarioPX project ID
         */
        public Builder(Context context, String productId, ExceptionHandler exceptionHandler) {
            // Defaults are set before validation, so they hold even when validation fails.
            connectTimeoutMillis = TimeUnit.SECONDS.toMillis(15);
            readTimeoutMillis = TimeUnit.SECONDS.toMillis(20);
            pxHost = PXHost.US;
            // Validation errors are not thrown. They go to the handler if one is given and leave
            // context or productId unset.
            try {
                if (context == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }
                if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
                    this.context = context;

                    if (context.getApplicationContext() == null) {
                        throw new IllegalArgumentException("Application context must not be null.");
                    }
                } else {
                    throw new IllegalArgumentException("INTERNET permission is required.");
                }
                if (isBlank(productId)) {
                    throw new IllegalArgumentException("Product Id must not be null or empty.");
                }
                // Example: abc123,xyz gives productId abc123 and bridge xyz. Any parts after the
                // second are ignored.
                String[] values = productId.split(",");
                this.productId = values[0];
                if (values.length > 1) { // support for bridge along with product id
                    this.bridge = values[1];
                }

            } catch (Exception e) {
                if (exceptionHandler != null) {
                    ValueMap inputValues = new ValueMap();

                    // The handler gets the same split of product id and bridge that a successful
                    // call would store.
                    if (!isBlank(productId)) {
                        String[] ids = productId.split(",");
                        inputValues.put("productId", ids[0]);
                        if (ids.length > 1) {
                            inputValues.put("bridge", ids[1]);
                        }
                    } else {
                        inputValues.put("productId", productId);
                    }
                    inputValues.put("context", context);
                    exceptionHandler.onExceptionOccurred("Builder", inputValues, e.getMessage());
                }
            }
        }

        /**
         * Controls the level of logs sent to  logcat.
         */
        public Builder logLevel(LogLevel logLevel) {
            if (logLevel == null) {
                throw new IllegalArgumentException("LogLevel must not be null.");
            }
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Whether to send tap events to BrasarioPX.
         */
        public Builder shouldTrackTapEvents(boolean trackTaps) {
            this.trackTaps = trackTaps;
            return this;
        }

        /**
         * Flag for controlling whether the library should use the device's identifier to
         * identify the device. Defaults to true.
         */
        public Builder collectDeviceId(boolean enable) {
            this.collectDeviceId = enable;
            return this;
        }

        /**
         * Sets the crypto provider. Defaults to {@link Crypto#none()}.
         */
        public Builder crypto(Crypto cryptoProvider) {
            if (cryptoProvider == null) {
                throw new IllegalArgumentException("Crypto must not be null.");
            }
            this.cryptoProvider = cryptoProvider;
            return this;
        }

        /**
         * Set to true to automatically record activity screen events.
         */
        public Builder recordScreenViews(boolean recordScreenViews) {
            this.recordScreenViews = recordScreenViews;
            return this;
        }

        /**
         * Set to true to use BrasarioPX to track uncaught exceptions. You can set to false if you
         * would like to implement your own exception handler. Default is false.
         */
        public Builder trackApplicationCrash(boolean trackCrash) {
            this.trackCrash = trackCrash;
            return this;
        }

        /**
         * Set to false to stop tracking application lifecycle events. Default is true.
         */
        public Builder trackApplicationLifecycleEvents(boolean trackLifecycle) {
            this.trackLifecycle = trackLifecycle;
            return this;
        }

        /**
         * Sets the flush queue size, between 1 and 250. Defaults to 20.
         */
        public Builder flushQueueSize(int flushQueueSize) {
            // The accepted range is 1 to 250, so 0 and 251 both throw.
            if (flushQueueSize <= 0) {
                throw new IllegalArgumentException("flushQueueSize must be greater than or equal to zero.");
            }
            if (flushQueueSize > 250) {
                throw new IllegalArgumentException("flushQueueSize must be less than or equal to " + 250
                        + ".");
            }
            this.queueSize = flushQueueSize;
            return this;
        }

        /**
         * Sets the flush interval. Defaults to 30 seconds.
         */
        public Builder flushInterval(long flushInterval, TimeUnit timeUnit) {
            if (timeUnit == null) throw new IllegalArgumentException("timeUnit must not be null.");
            // Example: 2 with MINUTES stores 120000.
            if (flushInterval <= 0)
                throw new IllegalArgumentException("flushInterval must be greater than zero.");
            this.flushIntervalMillis = timeUnit.toMillis(flushInterval);
            return this;
        }

        /**
         * Configure an optional custom tag for this client. Defaults to the product id. Each client
         * needs a unique tag.
         */
        public Builder tag(String tag) {
            if (isBlank(tag)) throw new IllegalArgumentException("tag must not be null or empty.");
            this.tag = tag;
            return this;
        }

        /**
         * Configure connection timeout value, in given TimeUnit. Default is 15 seconds.
         * The value is kept between 5 and 30 seconds.
         */
        public Builder connectionTimeout(int timeout, TimeUnit timeUnit) {
            // Clamped to 5 through 30 seconds. For example, 2 seconds becomes 5000 ms, 1 minute
            // becomes 30000 ms, and 10 seconds stays 10000 ms.
            TimeUnit minTimeTimeUnit = TimeUnit.SECONDS;
            TimeUnit maxTimeTimeUnit = TimeUnit.SECONDS;

            long lowerLimit = minTimeTimeUnit.toMillis(5L);
            long upperLimit = maxTimeTimeUnit.toMillis(30L);
            long connectTimeoutMillis = timeUnit.toMillis(timeout);

            if (connectTimeoutMillis < lowerLimit) {
                connectTimeoutMillis = lowerLimit;
            }

            if (connectTimeoutMillis > upperLimit) {
                connectTimeoutMillis = upperLimit;
            }

            this.connectTimeoutMillis = connectTimeoutMillis;
            return this;

        }

        /**
         * Configure read timeout value, in given TimeUnit. Default is 20 seconds.
         */
        public Builder readTimeout(final int timeout, final TimeUnit timeUnit) {
            // Not clamped, unlike connectionTimeout; build() casts it to int.
            this.readTimeoutMillis = timeUnit.toMillis(timeout);
            return this;
        }
        /**
         * Upstream http proxy address. Default is null
         */
        public Builder proxy(final String url) {
            this.proxy = url;
            return this;
        }
        public Builder pxHost(PXHost pxHost) {
            this.pxHost = pxHost;
            return this;
        }

        public Builder engagementCallback(final EngagementCallback engagementCallback) {
            this.engagementCallback = engagementCallback;
            return this;
        }
    }

    /**
     * Runs on the current activity's UI thread and passes the intent to each enabled module,
     * ignoring module errors. Nothing happens when there is no current activity or no module list.
     */
    public void enterEditingMode(final Intent intent) {
        if (trackers != null) {
            Activity activity = pxState.state.currentActivity();
            if (activity != null) {
                activity.runOnUiThread(new ResultTask<Intent>(logger) {
                    @Override
                    public String getTaskName() {
                        return "BrasarioPX - Enter Editing mode";
                    }

                    @Override
                    public Intent produceResult() {
                        return intent;
                    }

                    @Override
                    public void consumeResult(final Intent intent) {
                        for (SdkModule tracker : BrasarioPX.this.trackers) {
                            if (tracker.isEnabled()) {
                                try {
                                    tracker.onIntent(intent);
                                } catch (Throwable t) {
                                    // ignore
                                }
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * Calls onStop on each enabled module on the current activity's UI thread. It does nothing
     * when there is no current activity.
     */
    public void exitEditingMode() {
        if (trackers != null) {
            Activity activity = pxState.state.currentActivity();
            if (activity != null) {
                activity.runOnUiThread(new ResultTask.LoggedTask(logger) {
                    @Override
                    public String getTaskName() {
                        return "BrasarioPX - Exit Editing Mode";
                    }

                    @Override
                    public void runTask() {
                        for(SdkModule tracker : BrasarioPX.this.trackers) {
                            if(tracker.isEnabled()) {
                                tracker.onStop();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Example: a timestamp of 1000000 ms with no refreshInterval uses 600 s, so expiry is 1000000
     * + 600000 = 1600000. Settings without a timestamp count from 0 and are expired at once.
     */
    public long getSettingsExpiryTime(ConfigData settings) {
        long timestamp = settings.getLong("timestamp", 0L);
        long timeValue =
                settings.getClientSettings().getLong("refreshInterval", DEFAULT_REFRESH_INTERVAL_SECONDS);
        return TimeUnit.SECONDS.toMillis(timeValue) + timestamp;
    }

    public final void checkNotShutdown() {
        if (isShutdown) {
            throw new IllegalStateException("Cannot enqueue messages after client is shutdown.");
        }
    }

    /**
     * Example: refreshRetry 30 gives 30000 ms; when it is missing, the result is 60000.
     */
    public long getRetryIntervalMillis(ConfigData settingsData) {
        return TimeUnit.SECONDS.toMillis(settingsData.getClientSettings().getLong("refreshRetry", DEFAULT_RETRY_INTERVAL_SECONDS));
    }

    /**
     * Before the modules exist, each new event is queued, and an event already queued is not
     * queued twice. After draining, events go to the modules, and only while forwardEvents is set.
     * A module's exception is logged, and the other modules still receive the event.
     */
    public final void forwardEvent(EventMessage payload) {
        ArrayBlockingQueue<EventMessage> queue = pendingEvents;
        if (queue != null && !queue.contains(payload)) {
            // trackers are not created yet, keep the event for later
            pendingEvents.offer(payload);
            return;
        }
        List<SdkModule> trackers = this.trackers;
        if (trackers != null) {
            for (SdkModule tracker : trackers) {
                try {
                    if (pxState.state.forwardEvents) {
                        tracker.handleEvent(payload);
                    }
                } catch (Throwable e) {
                    logger.info("forwardEvent: Error - " + e);
                }
            }
        }
    }

    /**
     * Downloads the settings and schedules the next settings update, or a retry on failure
     */
    public class SettingsUpdateRunnable implements Runnable {
        /**
         * Runs on the settings thread. On success, the new settings replace config and the main
         * thread is told. On failure, a retry is scheduled using refreshRetry from the current
         * config.
         */
        @Override public void run() {
            logger.subLog("scheduled").debug("Requesting settings");
            ConfigData downloadedSettings = downloadSettings();
            if (downloadedSettings != null) {
                config = downloadedSettings;
                BrasarioPX.mainHandler.post(new SettingsUpdateTask(BrasarioPX.this, logger, false));
            } else {
                logger.debug("failed to download new settings. schedule in milli: " + getRetryIntervalMillis(config));
                // Schedule retry because we don't have new settings yet
                scheduleSettingsUpdate(BrasarioPX.this, getRetryIntervalMillis(config));
            }
        }
    }

    /**
     * Wraps the previous default handler. It records the crash when the client is enabled, calls
     * the previous handler, and then ends the process.
     */
    public class CrashHandler implements Thread.UncaughtExceptionHandler {
        public final Thread.UncaughtExceptionHandler defaultHandler;
        public CrashHandler(Thread.UncaughtExceptionHandler handler){
            this.defaultHandler = handler;
        }

        @Override
        public void uncaughtException(final Thread t, final Throwable e) {
            // Keeps only the exception class, message, stack frames as strings and the thread
            // name. Because the type is APP_CRASHED, sendPayload saves the event to preferences
            // instead of forwarding it.
            if(BrasarioPX.this.enabled()){
                final EventDataBuilder eventDataBuilder = new EventDataBuilder();
                final ValueMap crashEventData = new ValueMap();
                if(e != null) {
                    crashEventData.put("name", e.getClass().getName());
                    crashEventData.put("reason", e.getMessage());
                    List<String> callStacks = new ArrayList<>();
                    for (StackTraceElement element : e.getStackTrace()) {
                        callStacks.add(element.toString());
                    }
                    crashEventData.put("callStack", callStacks);
                }
                if(t != null)
                    crashEventData.put("threadName", t.getName());
                eventDataBuilder.put("crashEventData", crashEventData);
                AppEventMessage.Builder builder = new AppEventMessage.Builder();
                builder.eventType = EventMessage.EventType.APP_CRASHED;
                builder.setData(eventDataBuilder);
                BrasarioPX.this.sendPayload(builder);
            }
            if(defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
            System.exit(1);		// kill off the crashed app
        }
    }

    /**
     * Receives callbacks from the session manager, the file queue, engagement messages and UI
     * delegates, and turns them into events or module calls.
     */
    public class EngagementDelegate implements FileQueueReaders.Listener, SessionManager.SessionListener, JsMessageHandler, Marker, UIDelegate.InteractionReport {

        @Override
        public void dispatch(final JSONObject data, final JsMessageHandler.JsMessageType type, final JSONObject properties) {
            logger.verbose("EngagementLog - %s - reportEngagementEvents (pre-generating-payload): event: %s, engagement: %s, properties: %s",EngagementDelegate.class.getSimpleName(), type, data, properties);

            // No engagement events are sent while editing. A log message is only logged, and every
            // other type becomes an engagement event on the network executor.
            if(!pxState.state.editingMode) {
                try{
                    if(BrasarioPX.this.config.getTrackingSettings().isEnabled()) {
                        checkNotShutdown();
                        if(type == JsMessageHandler.JsMessageType.log) {
                            String message = properties != null ? properties.optJSONObject("message").toString() : "";
                            logger.info(message);
                        } else {
                            networkExecutor.submit(new ResultTask.LoggedTask(logger) {
                                @Override public String getTaskName() {
                                    return "BrasarioPX - Engagement event";
                                }

                                @Override public void runTask() {
                                    try {
                                        if (!config.getTrackingSettings().isEnabled()) return;
                                        Map<String, Object> parsedProperties = null;
                                        if(properties != null) {
                                            parsedProperties = jsonParser.parseString(properties.toString());
                                        }
                                        EngagementEvent.EngagementEventBuilder eventMessageBuilder = new EngagementEvent.EngagementEventBuilder(data,
                                                parsedProperties);
                                        sendPayload(eventMessageBuilder);

                                        logger.verbose("EngagementLog - creating engagement event: %s, engagement: %s, payload: %s", type, data, parsedProperties);
                                    } catch (Exception e) {
                                        logger.error(e, "Error sending Engagement Event");
                                    }
                                }
                            });
                        }
                    }
                }catch(Exception e){
                    logger.error(e, "Error sending Engagement Event");
                }
            }
            // Viewed engagements are reported to modules as onFailure(1, id), even in editing
            // mode. A missing engagementId gives null.
            if(JsMessageHandler.JsMessageType.ENGAGEMENTVIEWED == type) {
                String engagementId = data.optString("engagementId", null);
                List<SdkModule> modules = trackers;
                if(modules != null) {
                    for (SdkModule module : modules) {
                        if (module.isEnabled()) {
                            try {
                                module.onFailure(1, engagementId);
                            } catch (Throwable t) {

                            }
                        }

                    }
                }

            }

        }

        @Override
        public void emit(final String engagementId) {
            logger.info("engagement dismiss");
            List<SdkModule> modules = trackers;
            if(modules != null) {
                for (SdkModule module : modules) {
                    if(module.isEnabled()) {
                        try {
                            module.onFailure(2, engagementId);
                        }catch (Throwable t){

                        }
                    }
                }
            }

        }

        /**
         * To send the click events captured by UIDelegate
         * @param eventType TAP EVENT
         * @param viewHierarchy Tree of the touched views
         * @param numTaps Number of touches that has occurred
         */
        @Override
        public void onInteractionHappened(String eventType, UIDelegate.TreeBuilder viewHierarchy, int numTaps) {
            // Only TAP interactions are tracked, and only when tap tracking was enabled in the
            // builder.
            if(!isTapTrackingEnabled) {
                return;
            }

            if("TAP".equals(eventType)){
                // to track Click Events
                trackTapEvent(EventMessage.EventType.TAP, viewHierarchy, numTaps);
            }
        }

        @Override
        public void onIdentify(String brasarioId, String oldId) {
            // A new Brasario ID means another visitor: the modules drop what they kept for the old one.
            List<SdkModule> modules = trackers;
            // Unlike the other module loops, this one also calls disabled modules and logs each
            // failure.
            if (modules != null) {
                for (SdkModule module : modules) {
                    try {
                        module.onTrack(brasarioId, oldId);
                    } catch (Throwable t) {
                        logger.error(t, "onIdentify failed in %s", module);
                    }
                }
            }
        }

        @Override
        public void onSessionInitialized(String oldSessionId) {
            logger.debug("New session started, previous session: %s", oldSessionId);
        }

        public void stopModules() {
            List<SdkModule> trackers = BrasarioPX.this.trackers;
            if (trackers != null) {
                for (SdkModule tracker : trackers) {
                    try{
                        if (tracker.isEnabled()) {
                            tracker.onStop();
                        }
                    }catch(Throwable t){
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * Gated by the autotrack switch plus the clicks flag, which defaults to true. Validation
     * errors are thrown to the caller, onInteractionHappened. The view tree is passed to
     * ClickEventTask in a map under the key builder and runs on the network executor.
     */
    private void trackTapEvent(EventMessage.EventType eventType, UIDelegate.TreeBuilder viewHierarchy, int numTaps) {
        if(!isValid) {
            logger.error(null,"Client is invalid. look above to find out why");
            return;
        }
        boolean isEnabled = false;
        ConfigData.AutoTrackSettings trackingSettings = config.getTrackingSettings().getAutoTrack();
            if(trackingSettings.isActive() && trackingSettings.getBoolean("clicks", true)){
                isEnabled = true;
            }

        if(isEnabled) {
            checkNotShutdown();
            if (viewHierarchy == null)
                throw new IllegalArgumentException("TreeBuilder must be provided.");
            if (numTaps <= 0)
                throw new IllegalArgumentException("Number of pointers can't be zero");
            HashMap<String, Object> sharedHolder = new HashMap<>();
            sharedHolder.put("builder", viewHierarchy);

            networkExecutor.submit(new ClickEventTask(BrasarioPX.this, logger, sharedHolder , numTaps, eventType));
        }
    }

    /**
     * Enum for different PX servers
     */
    public enum PXHost {
        /**
         * Base URL for each region; the Builder passes it to ConfigEndpoint.
         */
        US("https://esp-mobile.aptrinsic.com"),
        EU("https://esp-mobile-eu.aptrinsic.com");

        PXHost(String baseUrl) {
            this.baseUrl = baseUrl;
        }
        public String baseUrl;
    }
}

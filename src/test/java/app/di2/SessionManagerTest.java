/*
 * Runs the app's SessionManager against the analytics client with its uploads routed to a local
 * test server, then reads the uploaded batches back from that server's store. setUp clears the
 * library's static instances before building and installing a fresh client, and tearDown clears
 * the singleton again, shuts the client down and stops the server. The promise logger turns any
 * reported error into an AssertionError, so a failure on a worker fails the test. Each test tracks
 * events, flushes, and then polls uploaded() until the expected number of batch entries has
 * arrived.
 */
package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import app.analytics.selection.SelectionEvent;
import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import com.brasario.px.mobile.BrasarioPX;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stub.server.StandInServer;

/**
 * Events the app tracks through SessionManager reach the stand-in for BrasarioPX's server.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private StandInServer server;
    private BrasarioPX px;
    private SessionManager analytics;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Both static instances are cleared before building so state from an earlier test does not
        // carry over.
        com.brasario.px.mobile.SessionManager.instance = null;
        server = StandInServer.start(8080);
        // The app's own client, with a well-formed test key, uploading to the stand-in.
        px = new BrasarioPX.Builder(app, "AP-test-3").tag("app").proxy("http://127.0.0.1:8080").build();
        BrasarioPX.singleInstance = null;
        BrasarioPX.setSingletonInstance(px);
        PromiseConfig.logger = new Logger() {
            @Override
            public void debug(String message) {
            }

            @Override
            public void info(Exception exception, String message) {
            }

            @Override
            public void error(Exception exception, String message) {
                // Rethrowing makes an error logged on a worker fail the test instead of going
                // unnoticed.
                throw new AssertionError(message, exception);
            }
        };
        analytics = new SessionManager(app, new PromiseWorkers().getNamed("analytics"));
    }

    @After
    public void tearDown() {
        BrasarioPX.singleInstance = null;
        px.shutdown();
        server.stop();
    }

    /** Waits for count uploaded events and returns them in order. */
    private List<JsonNode> uploaded(int count) throws InterruptedException {
        List<JsonNode> events = new ArrayList<>();
        // Every stored upload is re-read on each pass, every 20 ms for up to 10 s, and the list is
        // rebuilt from scratch so batches are not counted twice.
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
            events.clear();
            synchronized (server.store()) {
                for (ObjectNode row : server.store().rows("pxEvents")) {
                    row.path("body").path("batch").forEach(events::add);
                }
            }
            // At least count, not exactly: extra events do not delay the return, and callers check
            // entries only by index.
            if (events.size() >= count) {
                return events;
            }
            // Fails once the deadline passes, showing whatever had arrived by then.
            assertTrue("timed out with " + events, System.currentTimeMillis() < end);
        }
    }

    @Test
    public void aScreenAndASelectionReachTheUploadOnFlush() throws Exception {
        analytics.identify("visitor-1", "company-1");
        analytics.track("overview");
        analytics.track(new SelectionEvent.MicroCourseSelection.StartLesson("course-1", "lesson-1"));
        analytics.flush();

        // Three entries in tracking order: the identify call, the screen named overview, then the
        // lesson selection.
        List<JsonNode> events = uploaded(3);
        assertEquals("IDENTIFY", events.get(0).path("type").asText());
        assertEquals("visitor-1", events.get(0).path("payload").path("user").path("identifyId").asText());
        assertEquals("company-1", events.get(0).path("payload").path("account").path("id").asText());
        assertEquals("overview", events.get(1).path("payload").path("screenEventData").path("screenName").asText());
        JsonNode custom = events.get(2).path("payload").path("customEventData");
        assertEquals("selected_lesson_player", custom.path("name").asText());
        assertEquals("course-1", custom.path("properties").path("course_id").asText());
        assertEquals("lesson-1", custom.path("properties").path("lesson_id").asText());
        assertEquals("micro_course", custom.path("properties").path("category").asText());
    }

    @Test
    public void resetGivesOnlyTheEventsAfterItANewVisitor() throws Exception {
        analytics.track(SelectionEvent.FilterSelection.INSTANCE);
        analytics.reset();
        analytics.track(new SelectionEvent.ImproveArticlesSelection.ShowArticle("article-1"));
        analytics.flush();

        List<JsonNode> events = uploaded(2);
        assertEquals("selected_filter", events.get(0).path("payload").path("customEventData").path("name").asText());
        assertEquals("selected_article", events.get(1).path("payload").path("customEventData").path("name").asText());
        // Events before and after reset are expected to carry different visitorId values.
        assertNotEquals(events.get(0).path("visitorId").asText(), events.get(1).path("visitorId").asText());
    }
}

/*
 * Tests the SDK's event upload and its settings and engagement fetch against a StandInServer on
 * port 8080, reached through the builder's proxy option. setUp grants the internet permission,
 * resets SessionManager.instance to null and starts the server. tearDown shuts the SDK down before
 * stopping the server. batches() reads uploads back from the store's pxEvents rows, and await()
 * polls a condition for up to 10 seconds. BrasarioPXTest.queued checks the SDK's queue against an
 * expected count.
 */
package com.brasario.px.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.StandInServer;

/**
 * The SDK against the stand-in for its server, reached through the SDK's proxy option.
 */
@RunWith(RobolectricTestRunner.class)
public class BrasarioPXStandInTest {
    private StandInServer server;
    private BrasarioPX px;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Clears the shared session singleton so that nothing from an earlier test carries over.
        SessionManager.instance = null;
        server = StandInServer.start(8080);
    }

    @After
    public void tearDown() {
        // px stays null if a test fails before build().
        if (px != null) {
            px.shutdown();
        }
        server.stop();
    }

    private static BrasarioPX.Builder builder(String tag) {
        return new BrasarioPX.Builder(RuntimeEnvironment.getApplication(), "AP-test-3").tag(tag)
                .proxy("http://127.0.0.1:8080");
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Checks the condition, fails with "timed out" after 10 seconds, and otherwise sleeps 20
        // ms and checks again.
        for (long end = System.currentTimeMillis() + 10_000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** The events of each batch the stand-in received, a list per batch. */
    private List<List<JsonNode>> batches() {
        List<List<JsonNode>> batches = new ArrayList<>();
        // Reads under the store's lock, the same object the engagements test locks while editing
        // state.
        synchronized (server.store()) {
            // One list per pxEvents row, holding the elements of the row's body.batch array in
            // order. A row without that array gives an empty list, because Jackson's path()
            // returns a missing node that iterates nothing.
            for (ObjectNode row : server.store().rows("pxEvents")) {
                List<JsonNode> events = new ArrayList<>();
                row.path("body").path("batch").forEach(events::add);
                batches.add(events);
            }
        }
        return batches;
    }

    @Test
    public void aCustomEventReachesTheStandInWithItsNameAndProperties() throws Exception {
        // Uses default flush settings, so it is the explicit flush() that sends the event.
        px = builder("upload").build();
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("source", "inbox");
        properties.put("count", 2);
        px.custom("comment_selected", properties);
        BrasarioPXTest.queued(px, 1);
        px.flush();

        await(() -> batches().size() == 1);
        ObjectNode upload = server.store().rows("pxEvents").get(0);
        // The upload goes to the mobile events path, with the API key in the query.
        assertEquals("/rte/v1/mobile/events", upload.path("path").asText());
        assertEquals("apiKey=AP-test-3", upload.path("query").asText());
        JsonNode event = batches().get(0).get(0);
        assertEquals("CUSTOM", event.path("type").asText());
        JsonNode custom = event.path("payload").path("customEventData");
        assertEquals("comment_selected", custom.path("name").asText());
        assertEquals("inbox", custom.path("properties").path("source").asText());
        assertEquals(2, custom.path("properties").path("count").asInt());
        // The uploaded events leave the queue once the stand-in has answered.
        await(() -> BrasarioPXTest.queued(px, 0).isEmpty());
    }

    @Test
    public void eventsAreUploadedInOneBatchOnceFlushQueueSizeWait() throws Exception {
        // With flushQueueSize(3), two events stay queued with no upload, and the third sends one
        // batch of all three in order.
        px = builder("batch").flushQueueSize(3).build();
        px.custom("one");
        px.custom("two");
        assertEquals(2, BrasarioPXTest.queued(px, 2).size());
        assertEquals(0, batches().size());

        px.custom("three");
        await(() -> batches().size() == 1);
        List<JsonNode> batch = batches().get(0);
        assertEquals(3, batch.size());
        assertEquals("three", batch.get(2).path("payload").path("customEventData").path("name").asText());
    }

    @Test
    public void waitingEventsAreUploadedEachFlushInterval() throws Exception {
        // With a 5-second interval, advancing the Robolectric clock by 5 seconds sends the waiting
        // event.
        px = builder("interval").flushInterval(5, TimeUnit.SECONDS).build();
        px.custom("one");
        BrasarioPXTest.queued(px, 1);
        assertEquals(0, batches().size());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        await(() -> batches().size() == 1);
    }

    @Test
    public void settingsAndEngagementsAreFetched() throws Exception {
        // The second engagement, which carries a customEvents rule set.
        JSONObject engagement = new JSONObject("{\"engagementPayload\": {\"engagementId\": \"e1\","
                + " \"ruleEngineVersion\": \"0.1\", \"rules\": {\"ruleSets\": [{\"id\": \"customEvents\", \"rules\": []}]}}}");
        // Edits state under the store's lock and enables the engagement config.
        synchronized (server.store()) {
            ObjectNode brasario = server.store().state().withObject("/brasario");
            brasario.withObject("/config").putObject("engagement").put("enabled", true);
            // An engagement without rules comes first; it is stored without triggers and the rest still arrive.
            brasario.set("engagements", new ObjectMapper().readTree("[{\"engagementPayload\": {\"engagementId\": \"e0\","
                    + " \"ruleEngineVersion\": \"0.1\"}}, " + engagement + "]"));
        }
        // The Brasario ID an earlier upload's answer left; engagements are fetched for it.
        RuntimeEnvironment.getApplication().getSharedPreferences("brasario-px-android-engagements", Context.MODE_PRIVATE)
                .edit().putString("px-brasario-id", "visitor-1").commit();
        // Built after the id is stored, so the SDK finds it at start.
        px = builder("engagements").build();

        // The tracker at index 1 is cast to EngagementsManager, and the cast fails if it is
        // anything else.
        EngagementsManager engagements = (EngagementsManager) px.trackers.get(1);
        await(() -> {
            // Downloaded settings are applied on the main thread.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // engagementData is read under its own lock, and the check passes only when both e0
            // and e1 appear in its metaData.
            synchronized (engagements.engagementData) {
                JSONObject metaData = engagements.engagementData.optJSONObject("metaData");
                return metaData != null && metaData.has("e0") && metaData.has("e1");
            }
        });
    }
}

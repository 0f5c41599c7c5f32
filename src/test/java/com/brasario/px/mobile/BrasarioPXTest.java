/*
 * Robolectric tests of the BrasarioPX client. Each test builds a client through client(), whose
 * proxy makes uploads fail, so tracked events stay in the first tracker's file queue. queued()
 * reads that queue back as parsed JSON maps. The px field holds the last built client so that
 * tearDown can shut it down. setUp grants INTERNET before any client is built and clears
 * SessionManager's static instance. One test checks that reset() changes the visitor and session
 * ids while earlier events stay queued; the other checks which editor links EditorController
 * loads.
 */
package com.brasario.px.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BrasarioPXTest {
    private BrasarioPX px;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // One session manager serves the process; each test gets its own app and preferences.
        SessionManager.instance = null;
    }

    @After
    public void tearDown() {
        // px is still null when a test fails before client() runs, so shutdown is skipped in that
        // case.
        if (px != null) {
            px.shutdown();
        }
    }

    private BrasarioPX client(String tag, int flushQueueSize) {
        // Nothing listens on port 9: uploads fail and the events stay queued.
        return px = new BrasarioPX.Builder(RuntimeEnvironment.getApplication(), "AP-test-3")
                .tag(tag).flushQueueSize(flushQueueSize).proxy("http://127.0.0.1:9").build();
    }

    /**
     * Waits for count events in the client's queue and returns them.
     */
    static List<Map<String, Object>> queued(BrasarioPX px, int count) throws Exception {
        // The first tracker is cast to FileQueueModule, so this depends on the builder putting the
        // file queue at index 0.
        FileQueueModule module = (FileQueueModule) px.trackers.get(0);
        // Polls every 20 ms for at most 10 seconds. On timeout it does not fail; it returns
        // whatever is queued and leaves the caller's size assertion to catch a shortfall.
        for (long end = System.currentTimeMillis() + 10_000; module.queue.size() < count && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        final List<Map<String, Object>> events = new ArrayList<>();
        // Each element comes as a stream plus its byte length, and readFully reads exactly that
        // many bytes. The list follows the order forEach visits in, which the reset test relies on
        // when it takes index 1 as the later event.
        module.queue.forEach((in, length) -> {
            byte[] data = new byte[length];
            new DataInputStream(in).readFully(data);
            try {
                events.add(JsonParser.INSTANCE.parseString(new String(data, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                // JSON that does not parse fails the test at once instead of being skipped.
                throw new AssertionError(e);
            }
            return true;
        });
        return events;
    }

    @Test
    public void resetStartsANewVisitorAndSessionAndKeepsQueuedEvents() throws Exception {
        client("reset", 20);
        px.custom("before");
        // Index 0 captures the ids as they were before reset.
        Map<String, Object> before = queued(px, 1).get(0);

        px.reset();
        px.custom("after");
        // Waiting for two events shows that reset left the first event queued; index 1 is the one
        // sent after reset.
        List<Map<String, Object>> events = queued(px, 2);

        assertEquals(2, events.size());
        Map<String, Object> after = events.get(1);
        assertNotEquals(before.get("visitorId"), after.get("visitorId"));
        assertNotEquals(before.get("sessionId"), after.get("sessionId"));
    }

    @Test
    public void anEditorLinkLoadsOnlyAPageOfTheConfiguredEditor() {
        // The third tracker is used as the EditorController. Its fields are set directly, so the
        // test does not depend on any remote configuration.
        EditorController editor = (EditorController) client("editor", 20).trackers.get(2);
        editor.enabled = true;
        editor.editorUrl = "https://editor.example/app";
        editor.onIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://px?editorurl=" + Uri.encode("https://elsewhere.example/page"))));
        // The link's editorurl points at another host, so nothing is loaded and lastUrl stays
        // null.
        assertNull(editor.lastUrl);
        editor.onIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://px?editorurl=" + Uri.encode("https://editor.example/app?pin=1"))));
        // A page under the configured editor URL loads with more query parameters appended after
        // "&", so only the prefix is checked.
        assertTrue(editor.lastUrl.startsWith("https://editor.example/app?pin=1&"));
    }
}

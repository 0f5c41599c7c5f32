package com.jalvevel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.jalvevel.manager.ui.root.RunningApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Errors the running app logs reach the stand-in for Rollbar's server as items, through Rollbar as
 * MainApp sets it up (the manifest's access token, the endpoint on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    private final RunningApp app = new RunningApp();

    @After
    public void tearDown() {
        app.stop();
    }

    private JsonNode item(String message) {
        for (JsonNode item : app.getServer().store().rows("rollbarItems")) {
            if (message.equals(item.path("payload").path("data").path("body").path("trace").path("exception").path("message").asText())) {
                return item.path("payload");
            }
        }
        return null;
    }

    @Test
    public void aReportedErrorArrivesAsARollbarItem() throws Exception {
        app.signedIn("manager@acme.example").start(null);
        new ErrorReporter().error(new IllegalStateException("no comments"), "loading comments");

        for (long end = System.currentTimeMillis() + 15_000; item("no comments") == null; Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        JsonNode payload = item("no comments");
        assertEquals("local-rollbar-token", payload.path("access_token").asText());
        JsonNode data = payload.path("data");
        assertEquals("error", data.path("level").asText());
        JsonNode exception = data.path("body").path("trace").path("exception");
        assertEquals("java.lang.IllegalStateException", exception.path("class").asText());
        assertEquals("loading comments", exception.path("description").asText());
        // Every thread's stack goes with it, keyed by the thread's name.
        assertTrue(data.path("custom").has("ThreadName(" + Thread.currentThread().getName() + ")"));
    }
}

package com.jalvevel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import app.rollbar.RollbarConfigBuilder;
import com.fasterxml.jackson.databind.JsonNode;
import com.rollbar.android.Rollbar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stub.server.StandInServer;

/**
 * Errors the app logs reach the stand-in for Rollbar's server as items.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(8080);
        Application app = RuntimeEnvironment.getApplication();
        // What rollbar-android's manifest would merge into the app's: its notifier version.
        Bundle metaData = new Bundle();
        metaData.putString("com.rollbar.android._notifier.version", "1.7.8");
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        Rollbar.init(app, "test-token", "test", false, false, null);
        Rollbar rollbar = Rollbar.instance();
        // As MainApp rebuilds rollbar-android's config, here with its endpoint on this machine.
        RollbarConfigBuilder config = new RollbarConfigBuilder(rollbar.config());
        config.endpoint = "http://127.0.0.1:8080/api/1/item/";
        config.sender = null;
        rollbar.configure(config.build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReportedErrorArrivesAsARollbarItem() throws Exception {
        new ErrorReporter().error(new IllegalStateException("no comments"), "loading comments");

        for (long end = System.currentTimeMillis() + 15_000; server.store().rows("rollbarItems").isEmpty(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        JsonNode data = server.store().rows("rollbarItems").get(0).path("payload").path("data");
        assertEquals("error", data.path("level").asText());
        JsonNode exception = data.path("body").path("trace").path("exception");
        assertEquals("java.lang.IllegalStateException", exception.path("class").asText());
        assertEquals("no comments", exception.path("message").asText());
        assertEquals("loading comments", exception.path("description").asText());
        // Every thread's stack goes with it, keyed by the thread's name.
        assertTrue(data.path("custom").has("ThreadName(" + Thread.currentThread().getName() + ")"));
    }
}

/*
 * Ensures one API replacement server is running and sets gifty.api.url so the app calls it.
 */
package testutil;

import apiserver.ApiServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Starts the API replacement server once per JVM on a free port and points the app at it. */
public final class TestApi {

    public static synchronized void start() {
        // A system property, so test class loaders (Robolectric sandboxes) share the one server.
        if (System.getProperty("gifty.api.test.port") == null) {
            try {
                System.setProperty("gifty.api.test.port", String.valueOf(ApiServer.start(0).port()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Set on every call, even when the server is already running, pointing at the port stored
        // by the first call.
        System.setProperty("gifty.api.url", "http://localhost:" + System.getProperty("gifty.api.test.port") + "/");
    }
}

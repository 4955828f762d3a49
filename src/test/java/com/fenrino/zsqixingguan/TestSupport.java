package com.fenrino.zsqixingguan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Shared by the tests: one stand-in backend for the whole run, and a bounded wait that lets the main
 * looper deliver network answers.
 */
public final class TestSupport {

    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer backend() {
        if (server == null) {
            server = StubServer.start(9004, 9001);
        }
        return server;
    }

    /** Stops the backend, so that requests fail; the next backend() starts it again. */
    public static synchronized void stopBackend() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper, moving its clock on 100 ms a step, until done holds; at most 300 steps
     * (about ten seconds of real time, thirty of the looper's).
     */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}

package com.fenrino.zsqixingguan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.StubServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /** Pulls up once with the backend stopped, so that the load fails, and then starts the backend again. */
    public static void failLoadMore(RefreshLayout refresh) {
        stopBackend();
        assertTrue(refresh.autoLoadMore());
        assertTrue(idleUntil(() -> refresh.getState() == RefreshState.None));
        backend();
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

    /** A phone number of a user the backend has not seen in this run. */
    public static String freshPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /**
     * Logs a new user in and keeps the token the way a finished login leaves it: the SMS code is
     * sent, read from the backend and exchanged at user/login for the token UserManager saves.
     */
    public static void login(String phone) throws IOException {
        post(QXGAddress.LOGINVALIDATIONCODE, "{\"phone\":\"" + phone + "\"}");
        String code = backend().smsCode(phone);
        JSONObject reply = post(QXGAddress.LOGIN, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}");
        UserManager.getInstance().saveToken(reply.getJSONObject("data").getString("token"));
    }

    /** Posts JSON to the backend with the current user's token; returns the whole reply. */
    public static JSONObject post(String url, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        String token = UserManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            request.addHeader("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}

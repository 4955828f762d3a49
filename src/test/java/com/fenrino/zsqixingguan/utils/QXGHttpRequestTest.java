package com.fenrino.zsqixingguan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class QXGHttpRequestTest {

    private HttpServer server;
    private String base;

    /** A server whose /page answers an HTML error page, /empty nothing, and any other path a JSON reply. */
    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.equals("/page") ? "<html>502 Bad Gateway</html>"
                    : path.equals("/empty") ? "" : "{\"code\":200,\"msg\":\"\",\"data\":\"saved\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            while (exchange.getRequestBody().read(new byte[4096]) != -1) {
                // the request is read to its end before the answer goes
            }
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void repliesThatAreNoJsonReachTheCallerAsFailures() {
        AtomicInteger posted = new AtomicInteger(-1);
        QXGHttpRequest.post(base + "/page", new HashMap<>(), (code, msg, data) -> posted.set(code));
        AtomicInteger got = new AtomicInteger(-1);
        QXGHttpRequest.get(base + "/empty", new Handler(Looper.getMainLooper(), msg -> {
            got.set(msg.what);
            return true;
        }));
        assertTrue(TestSupport.idleUntil(() -> posted.get() == 0 && got.get() == 0));
    }

    @Test
    public void anUploadHandsTheServersReplyOn() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AtomicInteger code = new AtomicInteger(-1);
        AtomicReference<Object> reply = new AtomicReference<>();
        QXGHttpRequest.upload(base + "/upload", null, Collections.singletonList(file), (sent, total) -> {
        }, new Handler(Looper.getMainLooper(), msg -> {
            reply.set(msg.obj);
            code.set(msg.what);
            return true;
        }));
        assertTrue(TestSupport.idleUntil(() -> code.get() != -1));
        assertEquals(200, code.get());
        assertEquals("saved", ((JSONObject) reply.get()).getString("data"));
    }
}

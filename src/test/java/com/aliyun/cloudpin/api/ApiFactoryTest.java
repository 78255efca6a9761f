/*
 * Runs ApiFactory's service against a local HTTP server to check both directions of the JSON
 * conversion. Each test stores a canned JSON body under a request path, calls one service method
 * with the server's base URL, and waits for the result. The server records every request body, so
 * the parameters that were sent can be parsed back and checked. The plain Application config keeps
 * the app's own start out of these tests.
 */
package com.aliyun.cloudpin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.cloudpin.entity.StepList;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * ApiFactory's service writes its bodies and reads its answers through the JSON converter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiFactoryTest {
    /**
     * A new server is created before each test and stopped after it. A new test instance per
     * method also gives each test empty request and answer collections.
     */
    private HttpServer server;
    private String host;
    /**
     * Holds request bodies in arrival order. The list is written on the server's handler thread
     * and read on the test thread, hence a thread-safe list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Canned response bodies keyed by URI path. Keys carry the leading slash, as in "/" +
     * ApiPath.STEPS_HISTORY.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free loopback port; the port actually chosen is read
        // back below to build host.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = answers.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the byte count of the UTF-8 body, not its character count, so the
            // client reads exactly the whole answer.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Ends in a slash, so a service path such as ApiPath.STEPS_HISTORY reaches this server as
        // "/" + that path, which is the key the answers map uses.
        host = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postsTheParamsAndReadsTheTypedData() {
        answers.put("/" + ApiPath.STEPS_HISTORY, "{\"code\":200,\"msg\":\"ok\",\"server\":\"x\",\"data\":{\"identityId\":\"u1\","
                + "\"pageNo\":1,\"totalNum\":2,\"stepsHistory\":[{\"date\":\"2021-07-01\",\"steps\":1200},{\"date\":\"2021-07-02\",\"steps\":800}]}}");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("identityId", "u1");
        params.put("pageNo", 1);

        // blockingFirst waits on the test thread for the first emission, so the assertions below
        // see the fully parsed response.
        ApiEntity<StepList> result = ApiFactory.getApi(host).stepsHistory(params).blockingFirst();

        assertTrue(result.isSuccess());
        assertEquals(2, result.getData().getTotalNum());
        assertEquals(800, result.getData().getStepsHistory().get(1).getSteps());
        JSONObject sent = JSON.parseObject(requests.get(0));
        assertEquals("u1", sent.getString("identityId"));
        // pageNo was put in as the integer 1. getString reads it back as "1" whether it was
        // serialised as a number or as a string.
        assertEquals("1", sent.getString("pageNo"));
    }

    /**
     * An untyped payload prints as JSON, so the callers of isExpired can parse it again for its
     * "expired" field.
     */
    @Test
    public void untypedDataParsesAgainFromItsText() {
        answers.put("/olympic_new.conf", "{\"code\":200,\"data\":{\"expired\":\"off\",\"releaseNote\":{\"ENG\":\"fixes\"}}}");

        // isExpired takes a full URL rather than a path; here it points back at the same local
        // server.
        ApiEntity result = ApiFactory.getApi(host).isExpired(host + "olympic_new.conf").blockingFirst();

        JSONObject data = JSON.parseObject(String.valueOf(result.getData()));
        assertEquals("off", data.getString("expired"));
        // The nested releaseNote object must survive the print-and-reparse round trip too, not
        // only the top-level strings.
        assertEquals("fixes", data.getJSONObject("releaseNote").getString("ENG"));
    }

    @Test
    public void malformedAnswerIsAnErrorButNotANetworkOne() {
        answers.put("/" + ApiPath.USER, "{\"code\":200,\"data\":");

        // test() subscribes without throwing. awaitDone waits up to 10 seconds for termination,
        // and the first recorded error is then taken.
        Throwable error = ApiFactory.getApi(host).user(new ArrayMap()).test()
                .awaitDone(10, TimeUnit.SECONDS).errors().get(0);

        // The body is cut off after a successful HTTP exchange, so the failure comes from parsing,
        // and ApiException must not class it as a network error.
        assertFalse(new ApiException(error).isNetException());
    }
}

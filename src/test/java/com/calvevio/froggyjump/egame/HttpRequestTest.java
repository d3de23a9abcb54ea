/*
 * Drives the game's HTTP request API against a local server: NewHttpRequest starts a request that
 * finishes asynchronously and is reported to the engine, after which its status, body and user
 * data can be read by id until DeleteHttpRequest. Because completion is asynchronous, each test
 * polls the engine log before asserting.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

/** The engine's HTTP requests, against a server on this machine's loopback. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest extends GameTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back in url; the handler answers 200
        // without a query and 404 with any query, sending the same body either way.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/news", exchange -> {
            byte[] body = "<news/>".getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        launch();
        // The launch's own engine calls are cleared so that the counts below start at zero.
        ShadowLog.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Waits until the engine has been told of that many finished requests. */
    private static void awaitEngineCalls(int count) throws InterruptedException {
        // Polls at most 500 times at 20 ms, about ten seconds, draining the main looper each
        // round; on timeout it simply returns and the assertions that follow fail.
        for (int i = 0; i < 500 && engineCalls().size() < count; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void getGivesTheBodyAndTellsTheEngine() throws Exception {
        int id = FroggyJumpX.NewHttpRequest(url("/news"), "news");
        awaitEngineCalls(1);
        // Status 2 marks a successful request, and its body comes back with one NUL byte appended.
        assertEquals(2, FroggyJumpX.GetHttpRequestStatus(id));
        assertArrayEquals("<news/>\0".getBytes("UTF-8"), FroggyJumpX.GetHttpRequestResponseData(id));
        assertEquals("news", FroggyJumpX.GetHttpRequestUserData(id));
        assertEquals(Arrays.asList("nativeOnHttpRequestFinished(news)"), engineCalls());

        FroggyJumpX.DeleteHttpRequest(id);
        // Once deleted, the id reads like an unknown one: status 0 and no body.
        assertEquals(0, FroggyJumpX.GetHttpRequestStatus(id));
        assertNull(FroggyJumpX.GetHttpRequestResponseData(id));
    }

    @Test
    public void errorStatusAndUnreachableServerGiveStatusOne() throws Exception {
        int notFound = FroggyJumpX.NewHttpRequest(url("/news?missing"), "missing");
        awaitEngineCalls(1);
        assertEquals(1, FroggyJumpX.GetHttpRequestStatus(notFound));
        assertNull(FroggyJumpX.GetHttpRequestResponseData(notFound));

        int closedPort;
        // Binding and then closing a socket yields a port where nothing listens, so connections to
        // it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // a refused connection fails at once: each request must still reach the engine
        for (int i = 0; i < 50; i++) {
            FroggyJumpX.NewHttpRequest("http://127.0.0.1:" + closedPort + "/news", "offline");
        }
        awaitEngineCalls(51);
        // Ids are handed out consecutively, so the last failed request has the first id plus 50.
        assertEquals(1, FroggyJumpX.GetHttpRequestStatus(notFound + 50));
        assertEquals(Collections.nCopies(50, "nativeOnHttpRequestFinished(offline)"),
            engineCalls().subList(1, engineCalls().size()));
    }
}

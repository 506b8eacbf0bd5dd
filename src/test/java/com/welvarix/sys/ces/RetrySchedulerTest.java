/*
 * Tests RetryScheduler against a loopback HTTP server that records each request body and answers
 * with the next queued status code. The server falls back to 500 when the queue is empty. Each
 * test points SdkContext at the server and resets the shared static retry state. The tests then
 * check how many attempts one retryUntilSuccess call makes and whether a second call is held back.
 */
package com.welvarix.sys.ces;

import static org.junit.Assert.*;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RetrySchedulerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final LinkedBlockingQueue<Integer> answers = new LinkedBlockingQueue<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the endpoint.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), "UTF-8"));
            }
            // With nothing queued, poll returns null and the answer is 500, so an unprimed test
            // fails every attempt.
            Integer code = answers.poll();
            exchange.sendResponseHeaders(code == null ? 500 : code, -1);
            exchange.close();
        });
        server.start();
        InetSocketAddress address = server.getAddress();
        SdkContext.endpoint = "http://" + address.getHostString() + ":" + address.getPort() + "/report";
        // lastRetryTime is static, so it is reset here to keep one test's call from holding back
        // the next.
        RetryScheduler.lastRetryTime = 0;
    }

    @After
    public void stopServer() {
        SdkContext.endpoint = null;
        SdkContext.reportSucceeded = false;
        server.stop(0);
    }

    /** Runs one call on a worker and interrupts its 5/10/15 s waits, which the scheduler ignores. */
    private void retry() throws InterruptedException {
        Thread worker = new Thread(() -> RetryScheduler.retryUntilSuccess(app));
        worker.start();
        while (worker.isAlive()) {
            if (worker.getState() == Thread.State.TIMED_WAITING) {
                worker.interrupt();
            }
            // join(5) re-checks the worker's state every 5 ms until it ends.
            worker.join(5);
        }
    }

    @Test
    public void failingReportIsTriedThreeTimesAnHour() throws Exception {
        retry();
        assertEquals(3, bodies.size());
        assertFalse(SdkContext.reportSucceeded);
        assertTrue(bodies.get(0).startsWith("type=2&action=2&package=" + app.getPackageName() + "&"));
        retry();
        // A call made before retryInterval has passed sends nothing.
        assertEquals(3, bodies.size());
        // Moving lastRetryTime back by one interval makes the next call count as due.
        RetryScheduler.lastRetryTime -= RetryScheduler.retryInterval;
        retry();
        assertEquals(6, bodies.size());
    }

    @Test
    public void retriesStopOnceTheReportGetsThrough() throws Exception {
        answers.add(500);
        answers.add(200);
        retry();
        // One 500 then one 200 gives two attempts, so the 200 ends the retries.
        assertEquals(2, bodies.size());
        assertTrue(SdkContext.reportSucceeded);
    }
}

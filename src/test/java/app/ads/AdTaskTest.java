/*
 * Tests AdTask, a Runnable with one constructor per wrapped SDK object, under Robolectric. Each
 * test builds the wrapped object around recording stubs, runs the task, and asserts what reached
 * the stubs, which futures completed, what was sent or logged, and which state was cleared.
 * onWorker moves a run off the test thread for paths that behave differently away from the main
 * thread. The last test reads the Measurement log to check which campaign events the task wrote.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import app.adsdk.AdCallbackHolder;
import app.adsdk.AdEventTarget;
import app.adsdk.AdInitializer;
import app.adsdk.AdRuntime;
import app.adsdk.AdStateUpdater;
import app.adsdk.ConfigFlags;
import app.adsdk.DestroyableAd;
import app.adsdk.ExecutorHost;
import app.adsdk.HandlerAction;
import app.adsdk.IdleTarget;
import app.adsdk.InitGate;
import app.adsdk.InitReporter;
import app.adsdk.PendingAction;
import app.adsdk.ReportParams;
import app.adsdk.TrackedItem;
import app.measurement.CampaignReferrer;
import app.measurement.CampaignTaskHost;
import app.measurement.ScheduledTaskHolder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.zzad;
import com.google.android.gms.ads.internal.zzr;
import com.google.android.gms.cloudmessaging.c_2;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies the application and treats the test thread as the main thread, which the
 * thread-dependent tests rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTaskTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Runs the task on a worker thread (the test thread is the main thread) and rethrows its failure. */
    private static void onWorker(Runnable task) throws Exception {
        // FutureTask catches the task's exception, and get rethrows it wrapped in
        // ExecutionException. The 10-second limit turns a hung task into a TimeoutException
        // instead of a stuck build.
        FutureTask<Void> run = new FutureTask<>(task, null);
        new Thread(run).start();
        run.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void eachKindReachesItsTarget() {
        // Every stub appends to got, so the final list records both which calls happened and their
        // order.
        List<Object> got = new ArrayList<>();
        zzad debug = new zzad(app, "unit") {
            @Override
            public void showDialog() {
                got.add("dialog" + f);
            }
        };
        zzbax media = new zzbax() {
            @Override
            public void h(String event, String... args) {
                got.add(event + args.length);
            }
        };
        TrackedItem item = new TrackedItem() { };
        // The item is registered in the shared registry first, so the check after the loop shows
        // that running its task removes it.
        zzr.zzln().items.add(item);
        rf requests = new rf();
        // request and loaded both point at this same object, so the failure codes and the "loaded"
        // entry from three different tasks all land in got.
        requests.d = failure -> got.add(failure.code);
        requests.e = () -> got.add("loaded");
        re request = new re();
        request.d = requests;
        c3_2 loaded = new c3_2();
        loaded.d = requests;
        ma<AdEventTarget> targets = new ma<>();
        targets.a.add(() -> got.add("fire1"));
        targets.a.add(() -> got.add("fire2"));
        o2_2 connection = new o2_2();
        su view = new su();
        view.G = true;
        view.p = got::add;
        ScheduledTaskHolder scheduled = new ScheduledTaskHolder();
        scheduled.task = CompletableFuture.completedFuture(null);
        // The tasks run in array order, which is the order of the expected list. Tasks that append
        // nothing, such as connection without a handler, item, the idle target and scheduled,
        // leave no entry.
        Runnable[] tasks = {
            new AdTask((zzc) () -> got.add("o5")),
            new AdTask(debug),
            new AdTask((c_2) (code, message) -> got.add(code + message)),
            new AdTask(connection),
            new AdTask((DestroyableAd) () -> got.add("destroy")),
            new AdTask(media),
            new AdTask(item),
            new AdTask((bj) failure -> got.add(failure.reason)),
            new AdTask(targets, null),
            new AdTask((PendingAction) () -> got.add("perform")),
            new AdTask((AdStateUpdater) () -> got.add("update")),
            new AdTask(new IdleTarget() { }),
            new AdTask(new ExecutorHost(Runnable::run) {
                @Override
                public void runTask(int kind) {
                    got.add("host" + kind);
                }
            }),
            new AdTask(request),
            new AdTask((ff) code -> got.add("k5:" + code)),
            new AdTask(requests),
            new AdTask(loaded),
            new AdTask((HandlerAction) () -> got.add("execute")),
            new AdTask(view),
            new AdTask(scheduled)};
        for (Runnable task : tasks) {
            task.run();
        }
        // Of the two runs of view, with G set and then cleared, exactly one puts view itself into
        // got, as the single view entry in the expected list shows.
        view.G = false;
        new AdTask(view).run();
        // connection first ran with no handler and added nothing. Running it again after setting
        // one adds "disconnect", so the missing handler was skipped rather than failing.
        connection.a = () -> got.add("disconnect");
        new AdTask(connection).run();
        assertEquals(Arrays.asList("o5", "dialog4", "2Service disconnected", "destroy", "surfaceCreated0",
                cg.NO_FILL, "fire1", "fire2", "perform", "update", "host1", cg.APP_ID_MISSING, "k5:5",
                cg.INVALID_AD_UNIT_ID, "loaded", "execute", view, "disconnect"), got);
        // The item task removes the item from the shared registry, so it does not stay there for
        // later tests.
        assertFalse(zzr.zzln().items.contains(item));
        // The scheduled task held a completed future, and the run cleared the reference.
        assertNull(scheduled.task);
    }

    @Test
    public void timeoutAndInitGateCompleteOnlyPendingFutures() {
        // A source that is still pending gets failed with an IOException whose message is
        // "TIMEOUT".
        TaskCompletionSource<String> pending = new TaskCompletionSource<>();
        new AdTask(pending).run();
        assertTrue(pending.getTask().getException() instanceof IOException);
        assertEquals("TIMEOUT", pending.getTask().getException().getMessage());
        // A source that already has a result keeps it, so the timeout only hits futures not yet
        // completed.
        TaskCompletionSource<String> done = new TaskCompletionSource<>();
        done.setResult("ok");
        new AdTask(done).run();
        assertEquals("ok", done.getTask().getResult());

        // An open gate is completed with true.
        InitGate gate = new InitGate();
        new AdTask(gate).run();
        assertTrue(gate.future.join());
        // A gate already completed with false stays false, because complete has no effect on a
        // finished future.
        InitGate early = new InitGate();
        early.future.complete(false);
        new AdTask(early).run();
        assertFalse(early.future.join());
    }

    @Test
    public void loadFailuresReachRemoteListenersAndRemoteErrorsAreSwallowed() {
        List<Integer> codes = new ArrayList<>();
        // The first run, before any listener is set, must do nothing and must not throw.
        AdCallbackHolder holder = new AdCallbackHolder();
        new AdTask(holder).run();
        holder.listener = code -> {
            codes.add(code);
            throw new RemoteException();
        };
        // The listener records code 1 and then throws RemoteException. The test continues only
        // because the task swallows it.
        new AdTask(holder).run();
        // A null listener is skipped. The last one also receives 1 and throws, and that exception
        // is swallowed too, which gives [1, 1].
        new AdTask((j7) null).run();
        new AdTask((j7) code -> {
            codes.add(code);
            throw new RemoteException();
        }).run();
        assertEquals(Arrays.asList(1, 1), codes);
    }

    @Test
    public void csiReporterSendsNamedRequestsUntilInterrupted() throws Exception {
        BlockingQueue<Map<String, String>> sent = new LinkedBlockingQueue<>();
        // The override copies the entry's params name into the values, so the sent map shows which
        // entry produced it.
        m_2 reporter = new m_2() {
            @Override
            public void b(Map<String, String> values, ReportParams params) {
                values.put("name", params.name);
                sent.add(values);
            }
        };
        // This base value appears in every map sent.
        reporter.b.put("sdk", "1");
        // An entry with an empty name must never be sent. The empty queue at the end proves it was
        // dropped, not delayed.
        reporter.a.add(new r_2(new ReportParams(""), Collections.singletonMap("e", "skipped")));
        reporter.a.add(new r_2(new ReportParams("load"), Collections.singletonMap("e", "2")));
        Thread consumer = new Thread(new AdTask(reporter));
        consumer.start();
        // The expected string fixes the key order: base values first, then the entry's own, then
        // the name added by the override. So the map handed to b keeps insertion order.
        assertEquals("{sdk=1, e=2, name=load}", String.valueOf(sent.poll(10, TimeUnit.SECONDS)));
        // The reporter loops on its queue until it is interrupted. The join with a time limit and
        // the isAlive check show that the interrupt ends it.
        consumer.interrupt();
        consumer.join(10000);
        assertFalse(consumer.isAlive());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void spacerViewIsAddedOnce() {
        ob container = new ob();
        container.d = new FrameLayout(app);
        // The same task runs twice on one container to check that a second run does not add a
        // second spacer.
        AdTask task = new AdTask(container);
        task.run();
        task.run();
        assertEquals(1, container.d.getChildCount());
        assertSame(container.g, container.d.getChildAt(0));
        // A width of -1 is MATCH_PARENT, so the spacer is a full-width view with zero height.
        assertEquals(-1, container.g.getLayoutParams().width);
        assertEquals(0, container.g.getLayoutParams().height);
    }

    @Test
    public void initReportGoesOutOnceAndListenersHearEveryRun() {
        List<Map<String, String>> sent = new ArrayList<>();
        InitReporter reporter = new InitReporter(sent::add);
        Map<String, String> early = reporter.newParams();
        early.put("action", "early");
        // A map queued before initialization must go out ahead of the init_finished report.
        reporter.pending.add(early);
        AdInitializer init = new AdInitializer(reporter);
        int[] heard = {0};
        init.listeners.a.add(() -> heard[0]++);
        AdTask task = new AdTask(init);
        // Two runs produce only one init_finished, while the listener counts both runs (2).
        task.run();
        task.run();
        assertEquals("[{action=early}, {action=init_finished}]", sent.toString());
        assertEquals(2, heard[0]);

        // The flag lives on the shared AdRuntime singleton, so the finally block resets it to keep
        // other tests unaffected.
        AdRuntime.instance.flags.put(ConfigFlags.skipInitReport, true);
        try {
            AdInitializer skipped = new AdInitializer(new InitReporter(sent::add));
            skipped.listeners.a.add(() -> heard[0]++);
            new AdTask(skipped).run();
        } finally {
            AdRuntime.instance.flags.put(ConfigFlags.skipInitReport, false);
        }
        // With the flag set, nothing more is sent, yet the listener still runs, which raises heard
        // from 2 to 3.
        assertEquals(2, sent.size());
        assertEquals(3, heard[0]);
    }

    @Test
    public void loadRunsOnTheMainThreadElseOnTheLoadersExecutor() throws Exception {
        List<Integer> loads = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        df loader = new df() {
            @Override
            public void l5(int code) {
                loads.add(code);
            }
        };
        // The executor this lambda yields only stores runnables in queued, so the test decides
        // when a deferred load runs.
        loader.a = () -> queued::add;
        // On the main thread the load happens at once with code 5, and nothing is queued.
        new AdTask(loader).run();
        assertEquals(Collections.singletonList(5), loads);
        assertTrue(queued.isEmpty());
        // On a worker thread nothing loads directly. One runnable is queued, and running it
        // performs the second load of 5.
        onWorker(new AdTask(loader));
        assertEquals(1, loads.size());
        queued.get(0).run();
        assertEquals(Arrays.asList(5, 5), loads);
    }

    @Test
    public void advertisingIdClientIsStartedOnlyWhenMissingAndAllowed() throws Exception {
        // start() throws IllegalStateException on the main thread, so these two runs prove it is not called.
        cs ids = new cs();
        ids.a = app;
        new AdTask(ids).run();
        assertNull(ids.f);
        // With a client already present and i set, the task must keep this exact instance, which
        // assertSame checks.
        AdvertisingIdClient client = new AdvertisingIdClient(app);
        ids.f = client;
        ids.i = true;
        new AdTask(ids).run();
        assertSame(client, ids.f);
        // No Play services here: start() fails and the holder stays empty for a later try.
        ids.f = null;
        onWorker(new AdTask(ids));
        assertNull(ids.f);
    }

    @Test
    public void campaignReferrerIsLoggedOnceAsTheEventItsAgeCalls() throws Exception {
        long hour = 3600000L;
        CampaignReferrer referrer = new CampaignReferrer();
        CampaignReferrer.Prefs prefs = referrer.service.prefs();
        AdTask task = new AdTask(new CampaignTaskHost(referrer));
        // utm_source appears twice, and the campaign log must carry the first value, s.
        prefs.referrer.set("https://h/a/b?utm_source=s&utm_medium=m&utm_source=z");
        // With no timestamp stored yet, this run leaves the referrer in place.
        onWorker(task);
        assertNotNull(prefs.referrer.get());
        // A timestamp two hours old, which is recent enough for the stored referrer to be logged
        // as a campaign.
        long time = System.currentTimeMillis() - 2 * hour;
        prefs.timestamp.set(time);
        onWorker(task);
        onWorker(task);
        // The run after the campaign is logged finds the referrer already consumed, so nothing is
        // logged a second time.
        assertNull(prefs.referrer.get());
        // With the timestamp fresh again but no referrer left, the expected result is the warning
        // "Cache still valid but referrer not found".
        prefs.timestamp.set(time);
        onWorker(task);
        prefs.referrer.set("https://h/c?utm_source=old");
        // A timestamp 26 hours old. This run must produce the expired event, clear the referrer
        // and reset the timestamp to 0.
        prefs.timestamp.set(time - 24 * hour);
        onWorker(task);
        assertNull(prefs.referrer.get());
        assertEquals(0, prefs.timestamp.get());

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Measurement");
        // There are only three Measurement entries across the five runs, so the other runs log
        // nothing under that tag.
        assertEquals(3, logs.size());
        String campaign = logs.get(0).msg;
        assertTrue(campaign, campaign.startsWith("Logging event: origin=/a/b, name=_cmp, params="));
        // _cc is the timestamp floored to whole hours, minus one hour. For example, a time of
        // 10,800,000 ms gives (3 - 1) × 3,600,000 = 7,200,000.
        for (String param : new String[] {"utm_source=s", "utm_medium=m", "_cc=" + ((time / hour) - 1) * hour}) {
            assertTrue(campaign, campaign.contains(param));
        }
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("Cache still valid but referrer not found", logs.get(1).msg);
        String expired = logs.get(2).msg;
        assertTrue(expired, expired.startsWith("Logging event: origin=auto, name=_cmpx, params="));
        // The expired event carries "(not set)" for source and medium rather than the old
        // referrer's utm_source, plus _cis=intent and _cc=1.
        for (String param : new String[] {"source=(not set)", "medium=(not set)", "_cis=intent", "_cc=1"}) {
            assertTrue(expired, expired.contains(param));
        }
    }
}

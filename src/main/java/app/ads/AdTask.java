/*
 * Runs one of thirty small ad and measurement jobs, chosen by the constructor used. Each
 * constructor stores its argument in target and gives taskId a distinct value from 0 to 29. run()
 * then switches on taskId and casts target back to the type that constructor took, so each id and
 * its cast must stay paired. Most branches make a single call on the target. A few carry real
 * logic: the blocking report loop (6), the once-only init report (16), lazy advertising-ID setup
 * (25) and campaign referrer logging (28).
 */
package app.ads;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import app.adsdk.AdCallbackHolder;
import app.adsdk.AdEventTarget;
import app.adsdk.AdFailure;
import app.adsdk.AdInitializer;
import app.adsdk.AdLogger;
import app.adsdk.AdRuntime;
import app.adsdk.AdStateUpdater;
import app.adsdk.ConfigFlags;
import app.adsdk.DestroyableAd;
import app.adsdk.ExecutorHost;
import app.adsdk.HandlerAction;
import app.adsdk.HostTask;
import app.adsdk.IdleTarget;
import app.adsdk.InitGate;
import app.adsdk.InitListener;
import app.adsdk.InitReporter;
import app.adsdk.LoadFailureListener;
import app.adsdk.PendingAction;
import app.adsdk.ReportParams;
import app.adsdk.ThreadChecker;
import app.adsdk.TrackedItem;
import app.adtasks.DeferredAdLoad;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import app.measurement.CampaignReferrer;
import app.measurement.CampaignTaskHost;
import app.measurement.ScheduledTaskHolder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.zzad;
import com.google.android.gms.ads.internal.zzr;
import com.google.android.gms.internal.ads.bj;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.j7;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.r_2;
import com.google.android.gms.internal.ads.re;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.sa;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.zzbax;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Runnable that performs one of several small ad-related actions, chosen by the constructor used.
 */
public final class AdTask implements Runnable {
    /**
     * Picks the branch in run(). It is public and not final, so a value that no longer matches
     * target's type makes the cast in run() throw ClassCastException.
     */
    public int taskId;
    /**
     * Holds the constructor argument as given, except for taskId 13, where it holds a
     * WeakReference to it.
     */
    public final Object target;

    public AdTask(TaskCompletionSource target) {
        taskId = 3;
        this.target = target;
    }

    public AdTask(zzc target) {
        taskId = 0;
        this.target = target;
    }

    public AdTask(zzad target) {
        taskId =1;
        this.target = target;
    }

    public AdTask(com.google.android.gms.cloudmessaging.c_2 target) {
        taskId =2;
        this.target = target;
    }

    public AdTask(m_2 target) {
        taskId =6;
        this.target = target;
    }

    public AdTask(c3_2 target) {
        taskId =24;
        this.target = target;
    }

    public AdTask(j7 target) {
        taskId =5;
        this.target = target;
    }

    public AdTask(ob target) {
        taskId =15;
        this.target = target;
    }

    public AdTask(re target) {
        taskId =20;
        this.target = target;
    }

    public AdTask(df target) {
        taskId =21;
        this.target = target;
    }

    public AdTask(ff target) {
        taskId =22;
        this.target = target;
    }

    public AdTask(rf target) {
        taskId =23;
        this.target = target;
    }

    public AdTask(bj target) {
        taskId =11;
        this.target = target;
    }

    public AdTask(DestroyableAd target) {
        taskId =8;
        this.target = target;
    }

    public AdTask(InitGate target) {
        taskId =12;
        this.target = target;
    }

    public AdTask(ma target, sl listener) {
        taskId =13;
        // Wrapping in a WeakReference means a queued task does not keep the target reachable;
        // run() checks for a cleared reference.
        this.target = new WeakReference<>(target);
    }

    public AdTask(PendingAction target) {
        taskId =14;
        this.target = target;
    }

    public AdTask(IdleTarget target) {
        taskId =18;
        this.target = target;
    }

    public AdTask(AdInitializer target) {
        taskId =16;
        this.target = target;
    }

    public AdTask(AdStateUpdater target) {
        taskId =17;
        this.target = target;
    }

    public AdTask(ExecutorHost target) {
        taskId =19;
        this.target = target;
    }

    public AdTask(CampaignTaskHost target) {
        taskId =28;
        this.target = target;
    }

    public AdTask(ScheduledTaskHolder target) {
        taskId =29;
        this.target = target;
    }

    public AdTask(o2_2 target) {
        taskId =7;
        this.target = target;
    }

    public AdTask(zzbax target) {
        taskId =9;
        this.target = target;
    }

    public AdTask(cs target) {
        taskId =25;
        this.target = target;
    }

    public AdTask(su target) {
        taskId =27;
        this.target = target;
    }

    public AdTask(AdCallbackHolder target) {
        taskId =4;
        this.target = target;
    }

    public AdTask(TrackedItem target) {
        taskId =10;
        this.target = target;
    }

    public AdTask(HandlerAction target) {
        taskId =26;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case returns directly, so nothing falls through to the next branch.
        switch (this.taskId) {
            case 0:
                ((zzc) this.target).o5();
                return;
            case 1:
                zzad adUtil = (zzad) this.target;
                adUtil.f = 4;
                adUtil.showDialog();
                return;
            case 2:
                ((com.google.android.gms.cloudmessaging.c_2) this.target).a(2, "Service disconnected");
                return;
            case 3:
                ((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"));
                return;
            case 4:
                AdCallbackHolder holder = (AdCallbackHolder) this.target;
                // Without a listener there is nothing to notify. A RemoteException from the remote
                // call is logged rather than thrown, so it does not escape run().
                if (holder.listener != null) {
                    try {
                        holder.listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLogger.debug("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 5:
                j7 callback = (j7) this.target;
                // Same pattern as case 4: a null target is skipped and a remote failure is only
                // logged.
                if (callback != null) {
                    try {
                        callback.D3(1);
                        return;
                    } catch (RemoteException e2) {
                        AdLogger.error("#007 Could not call remote method.", e2);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                m_2 csiReporter = (m_2) this.target;

                // take() blocks until a request is queued and the loop never exits on its own.
                // This task therefore holds its thread until that thread is interrupted, which is
                // the only way out.
                while (true) {
                    try {
                        r_2 request = csiReporter.a.take();
                        ReportParams params = request.c();
                        // TextUtils.isEmpty is true for both null and "", so requests without a
                        // usable name are dropped without being sent.
                        if (!TextUtils.isEmpty(params.name)) {
                            csiReporter.b(csiReporter.a(csiReporter.b, request.d()), params);
                        }
                    } catch (InterruptedException e3) {
                        AdLogger.debug("CsiReporter:reporter interrupted", e3);
                        return;
                    }
                }
            case 7:
                o2_2 connection = (o2_2) this.target;
                if (connection.a != null) {
                    connection.a.disconnect();
                    // Pushes any binder commands still pending on this thread to the driver right
                    // after the disconnect.
                    Binder.flushPendingCommands();
                    return;
                }
                return;
            case 8:
                ((DestroyableAd) this.target).destroy();
                return;
            case 9:
                zzbax mediaView = (zzbax) this.target;
                // h receives the event name plus an empty argument array, not null.
                String[] args = new String[0];
                mediaView.h("surfaceCreated", args);
                return;
            case 10:
                // Removes this exact TrackedItem from the shared items collection that zzr.zzln()
                // returns.
                zzr.zzln().items.remove((TrackedItem) this.target);
                return;
            case 11:
                ((bj) this.target).q(new AdFailure(cg.NO_FILL));
                return;
            case 12:
                InitGate gate = (InitGate) this.target;
                // Checking isDone and completing under gate's monitor keeps concurrent runs from
                // both completing the future; later runs find it done and do nothing.
                synchronized (gate) {
                    if (!gate.future.isDone()) {
                        gate.future.complete(Boolean.TRUE);
                    }
                }
                return;
            case 13:
                // The reference is cleared once the target has been collected; in that case the
                // task does nothing.
                qa listeners = (ma) ((WeakReference) this.target).get();
                if (listeners != null) {
                    // E0 receives a callback that calls fire on an AdEventTarget.
                    listeners.E0((sa<AdEventTarget>) AdEventTarget::fire);
                    return;
                }
                return;
            case 14:
                ((PendingAction) this.target).perform();
                return;
            case 15:
                ob container = (ob) this.target;
                // The spacer view is created once, full width and zero height. It is added only
                // while it is not already a child of d, so repeated runs never add it twice.
                if (container.g == null) {
                    container.g = new View(container.d.getContext());
                    container.g.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
                }
                if (container.d != container.g.getParent()) {
                    container.d.addView(container.g);
                    return;
                }
                return;
            case 16:
                AdInitializer initializer = (AdInitializer) this.target;
                // The reporter lock makes the reported check and the sending one step.
                // init_finished is therefore queued and sent at most once, even if several runs
                // race.
                synchronized (initializer.reporter) {
                    // Reporting needs both flags to agree: reportInit on and skipInitReport off.
                    if (AdRuntime.instance.flags.get(ConfigFlags.reportInit).booleanValue()
                            && !AdRuntime.instance.flags.get(ConfigFlags.skipInitReport).booleanValue()) {
                        InitReporter reporter = initializer.reporter;
                        if (!reporter.reported) {
                            Map<String, String> initParams = reporter.newParams();
                            initParams.put("action", "init_finished");
                            reporter.pending.add(initParams);
                            InitReporter sendingReporter = initializer.reporter;
                            // Sends each entry in pending, including the init_finished entry just
                            // added.
                            for (Map<String, String> entry : sendingReporter.pending) {
                                sendingReporter.sender.send(entry);
                            }
                            initializer.reporter.reported = true;
                        }
                    }
                }
                // Listeners are notified on every run, after the lock is released, whether or not
                // the report was sent.
                initializer.listeners.E0(InitListener::onInitialized);
                return;
            case 17:
                ((AdStateUpdater) this.target).update();
                return;
            // IdleTarget tasks do nothing when run.
            case 18:
                return;
            case 19:
                ExecutorHost host = (ExecutorHost) this.target;
                // Hands the real work to the host's own executor as a HostTask with mode 1, so
                // run() returns at once.
                host.executor.execute(new HostTask(host, 1));
                return;
            case 20:
                ((LoadFailureListener) ((re) this.target).d.d).onLoadFailed(com.google.android.gms.internal.ads.rl.c(cg.APP_ID_MISSING, null, null));
                return;
            case 21:
                df loader = (df) this.target;
                // On the main thread, l5(5) is called directly. From any other thread, the call is
                // wrapped in a DeferredAdLoad and passed to the executor returned by loader.a.e().
                if (ThreadChecker.isMainThread()) {
                    loader.l5(5);
                    return;
                } else {
                    loader.a.e().execute(new DeferredAdLoad(loader));
                    return;
                }
            case 22:
                ((ff) this.target).k5(5);
                return;
            case 23:
                ((rf) this.target).d.onLoadFailed(com.google.android.gms.internal.ads.rl.c(cg.INVALID_AD_UNIT_ID, null, null));
                return;
            case 24:
                ((rf) ((c3_2) this.target).d).e.onAdLoaded();
                return;
            case 25:
                cs idClientHolder = (cs) this.target;
                try {
                    // The client is built only while none exists and i is true.
                    // AdvertisingIdClient.start() binds to Play services and blocks, so it must
                    // not run on the main thread.
                    if (idClientHolder.f == null && idClientHolder.i) {
                        AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(idClientHolder.a);
                        advertisingIdClient.start();
                        idClientHolder.f = advertisingIdClient;
                        return;
                    }
                    return;
                } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException unused) {
                    // After any of the three start failures f stays null, so a later run tries
                    // again.
                    idClientHolder.f = null;
                    return;
                }
            case 26:
                HandlerAction action = (HandlerAction) this.target;
                action.execute();
                return;
            case 27:
                su adView = (su) this.target;
                // p.i receives the view only while G is false.
                if (!adView.G) {
                    adView.p.i(adView);
                    return;
                }
                return;
            case 28:
                CampaignReferrer referrer = ((CampaignTaskHost) this.target).referrer;
                referrer.service.scheduler().check();
                if (referrer.shouldProcess()) {
                    // Expired cache: the stored referrer is dropped and a _cmpx event is logged
                    // with "(not set)" source and medium, origin "auto" and _cc 1. Otherwise the
                    // stored URL is logged as a _cmp event.
                    if (referrer.isCacheExpired()) {
                        referrer.service.prefs().referrer.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1);
                        referrer.service.events().log("auto", "_cmpx", bundle);
                    } else {
                        String url = referrer.service.prefs().referrer.get();
                        if (TextUtils.isEmpty(url)) {
                            referrer.service.logger().warning.log("Cache still valid but referrer not found");
                        } else {
                            // timestamp rounded down to the hour, minus one hour
                            long timestamp = ((referrer.service.prefs().timestamp.get() / 3600000) - 1) * 3600000;
                            Uri uri = Uri.parse(url);
                            Bundle queryBundle = new Bundle();
                            // The URI path becomes the event origin. getPath() is null for an
                            // opaque URI, and then "app" is used.
                            Pair pair = new Pair<>(uri.getPath(), queryBundle);
                            for (String name : uri.getQueryParameterNames()) {
                                // getQueryParameter returns the first decoded value, so a name
                                // repeated in the query keeps only its first value.
                                queryBundle.putString(name, uri.getQueryParameter(name));
                            }
                            ((Bundle) pair.second).putLong("_cc", timestamp);
                            referrer.service.events().log(pair.first == null ? "app" : (String) pair.first, "_cmp", (Bundle) pair.second);
                        }
                        referrer.service.prefs().referrer.set(null);
                    }
                    // Both branches clear the stored referrer and reset the timestamp to 0, so the
                    // same campaign is not logged on the next run.
                    referrer.service.prefs().timestamp.set(0L);
                    return;
                }
                return;
            default:
                ((ScheduledTaskHolder) this.target).task = null;
                return;
        }
    }
}

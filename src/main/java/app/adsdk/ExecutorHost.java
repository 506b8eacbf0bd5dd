package app.adsdk;

import java.util.concurrent.Executor;

/** Owns an executor and the work HostTask runs on it, chosen by kind. */
public abstract class ExecutorHost {
    public final Executor executor;

    protected ExecutorHost(Executor executor) {
        this.executor = executor;
    }

    public abstract void runTask(int kind);
}

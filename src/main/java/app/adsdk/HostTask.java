package app.adsdk;

/** Runs one kind of its host's work. */
public class HostTask implements Runnable {
    private final ExecutorHost host;
    private final int kind;

    public HostTask(ExecutorHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.runTask(kind);
    }
}

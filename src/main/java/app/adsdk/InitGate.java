package app.adsdk;

import java.util.concurrent.CompletableFuture;

/** Completes its future once init has finished; callers wait on the future. */
public class InitGate {
    public final CompletableFuture<Boolean> future = new CompletableFuture<>();
}

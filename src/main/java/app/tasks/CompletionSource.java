package app.tasks;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

/** A pending result; fail() completes it with the error unless it is already complete. */
public class CompletionSource<T> extends CompletableFuture<T> {
    public void fail(IOException error) {
        completeExceptionally(error);
    }
}

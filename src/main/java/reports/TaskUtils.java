package reports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor report tasks run on. */
public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}

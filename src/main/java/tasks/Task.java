package tasks;

/** The result side of a TaskCompletionSource: a result or an exception once complete. */
public class Task {
    boolean complete;
    Object result;
    Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}

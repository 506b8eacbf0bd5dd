package tasks;

/** Completes its task once, with a result or an exception. */
public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        synchronized (task) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.complete = true;
            task.result = result;
            task.exception = exception;
        }
    }
}

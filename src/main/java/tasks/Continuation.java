package tasks;

/** Work that follows a finished task. */
public interface Continuation {
    Object then(Task task);
}

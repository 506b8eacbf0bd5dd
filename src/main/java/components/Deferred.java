package components;

/** A component that becomes available later, to its handlers. */
public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}

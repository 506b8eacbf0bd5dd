package components;

/** Supplies a component. */
public interface Provider {
    Object get();
}

package nativecomponent;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native component once it is available. */
public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>();
}

package nativecomponent;

/** A component implemented natively. */
public interface NativeComponent {
}

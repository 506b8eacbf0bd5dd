package app.support;

/** A source a Config may be built from. */
public interface ConfigSource {
}

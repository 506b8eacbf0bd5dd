/*
 * Holds one public int field that neither constructor assigns, so it starts at zero.
 */
package app.config;

import app.support.ConfigSource;

public final class Config {

  public int value;

  public Config() {}

  public Config(final ConfigSource configSource) {}
}

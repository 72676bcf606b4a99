/*
 * Single-method interface for anything that exposes a BuilderDelegate config.
 */
package action;

import app.callbacks3.BuilderDelegate;

public interface ConfigHolder {
    BuilderDelegate getConfig();
}

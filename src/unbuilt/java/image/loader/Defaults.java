/*
 * Republishes DefaultConfig's shared instance as the constant DEFAULT_CONFIG.
 */
package image.loader;

public abstract class Defaults {

    public static final DefaultConfig DEFAULT_CONFIG = DefaultConfig.instance;
}

package pl.jaltavik.base.common.core;

/**
 * What Gradle generates for this module (no Gradle build runs here): only the build type that its
 * callers read, that of the shipped build.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}

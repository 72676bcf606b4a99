package pl.jaltavik.eobuwieapp;

/**
 * What Gradle generates for the app (no Gradle build runs here): only the version name that its caller
 * (`account.appversion.AppVersionSettingsContent`) reads, this build's version (pom.xml's).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
}

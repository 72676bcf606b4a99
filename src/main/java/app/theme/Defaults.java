/*
 * Two distinct marker instances, PRIMARY and SECONDARY; with no equals override they differ only
 * by identity.
 */
package app.theme;

public final class Defaults {

    public static final Defaults PRIMARY = new Defaults();

    public static final Defaults SECONDARY = new Defaults();
}

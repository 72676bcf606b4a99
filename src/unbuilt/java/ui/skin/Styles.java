/*
 * Singleton catalog that exposes the ghost factory and the filled and outlined StyleFactory
 * instances as static fields.
 */
package ui.skin;

import app.feature.storedetails.StyleCatalog;

public final class Styles implements StyleCatalog {
    public static final Styles instance = new Styles();
    public static final GhostStyleFactory ghostFactory = GhostStyleFactory.instance;
    public static final StyleFactory filledKind = StyleFactory.filledKind;
    public static final StyleFactory outlinedKind = StyleFactory.outlinedKind;
}

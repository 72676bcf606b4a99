/*
 * Singleton CmsMenuListItem that re-exports the SECONDARY Defaults marker as its own constant.
 */
package app.theme;

import styles.CmsMenuListItem;

public final class DefaultsProvider implements CmsMenuListItem {

    public static final DefaultsProvider INSTANCE = new DefaultsProvider();

    public static final Defaults SECONDARY = Defaults.SECONDARY;
}

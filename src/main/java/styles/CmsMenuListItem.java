package styles;

/**
 * Marker interface with no methods. app.theme.DefaultsProvider implements it.
 */
public interface CmsMenuListItem {
}

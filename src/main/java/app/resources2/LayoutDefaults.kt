package app.resources2

/**
 * The style defaults that a resource catalog hands out beside its images (`ResourceCatalog.getStyles`);
 * each catalog builds one over itself. No caller reads a member of it.
 */
class LayoutDefaults(catalog: ResourceCatalog)

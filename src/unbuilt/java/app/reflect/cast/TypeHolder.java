/*
 * Exposes one CategoryRepositoryFactory, built once on interface initialization around a fresh
 * CmsMenuListItem.
 */
package app.reflect.cast;

import app.reflect.assign.CategoryRepositoryFactory;
import app.reflect.assign.CmsMenuListItem;

public interface TypeHolder {
    CategoryRepositoryFactory DEFAULT_FACTORY = new CategoryRepositoryFactory(new CmsMenuListItem());
}

/*
 * An empty serializable abstract base type with no members of its own.
 */
package app.search.filter;

import java.io.Serializable;

public abstract class SearchFilterViewEntity implements Serializable {
}

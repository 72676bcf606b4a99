/*
 * Abstract class with no members; it serves only as a common supertype.
 */
package app.cms.ui;

public abstract class SearchIntent {
}

/*
 * Single-method predicate over strings: accepts returns true when the given string passes the
 * filter.
 */
package util.filter;

public interface StringFilter {
    boolean accepts(String title);
}

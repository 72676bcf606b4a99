/*
 * Declares an empty abstract class with no members, usable only as a common supertype.
 */
package categories2;

public abstract class CategoriesIntent {}

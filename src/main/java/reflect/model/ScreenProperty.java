/*
 * Extends CallableMember with a ValueAccessor getter and const and lateinit flags.
 */
package reflect.model;

public interface ScreenProperty extends CallableMember {
    ValueAccessor getGetter();

    boolean isConst();

    boolean isLateinit();
}

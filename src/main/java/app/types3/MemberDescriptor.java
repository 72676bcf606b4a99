/*
 * An abstractable, scoped descriptor that also reports operator status.
 */
package app.types3;

public interface MemberDescriptor extends Flagged.Abstractable {
    boolean isOperator();
}

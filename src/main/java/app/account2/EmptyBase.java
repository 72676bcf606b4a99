/*
 * Abstract base with no members; subclasses get only Object's behaviour.
 */
package app.account2;

public abstract class EmptyBase {
}

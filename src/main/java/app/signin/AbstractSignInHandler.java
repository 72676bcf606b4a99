/*
 * Declares an empty abstract base type with no members, state or behaviour of its own.
 */
package app.signin;

public abstract class AbstractSignInHandler {
}

/*
 * Empty common supertype of the password-input focus-change events.
 */
package app.ui.setnewpassword;

public abstract class PasswordEvent {
}

/*
 * Second marker subtype of ContentStyle, also adding no members.
 */
package app.screen.content;

public interface SecondaryContentStyle extends ContentStyle {
}

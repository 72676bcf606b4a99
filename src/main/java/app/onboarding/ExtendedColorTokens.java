/*
 * Marker interface that extends ColorTokens and declares no members of its own.
 */
package app.onboarding;

public interface ExtendedColorTokens extends ColorTokens {
}

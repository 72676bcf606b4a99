/*
 * Declares an empty abstract class with no members, usable only as a common supertype.
 */
package app.onboarding3;

public abstract class OnboardingAction {}

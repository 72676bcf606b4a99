/*
 * Abstract base class with no members or behavior of its own.
 */
package app.onboarding4;

public abstract class OnboardingBase {
}

/*
 * Immutable set of four visibility flags for an onboarding transition, decoded once from a bit
 * mask in the constructor. Equality, hashing and text output all use the four flags in the same
 * order: logo, overlay, content, text.
 */
package app.onboarding4;

public final class OnboardingTransitionState {
    public final boolean isLogoVisible;
    public final boolean isBackgroundOverlayVisible;
    public final boolean isContentVisible;
    public final boolean isTextVisible;

    /**
     * Each of the low four bits of i hides one element, and a set bit makes its flag false.
     * Example: i = 5 (bits 1 and 4) gives logo hidden, overlay visible, content hidden and text
     * visible, while i = 0 leaves all four visible. Higher bits are ignored.
     */
    public OnboardingTransitionState(int i) {
        boolean z = true;
        this.isLogoVisible = (i & 1) == 0;
        this.isBackgroundOverlayVisible = (i & 2) == 0;
        this.isContentVisible = (i & 4) == 0;
        // z is always true at this point, so this line makes the same test as the three above it.
        this.isTextVisible = (i & 8) == 0 ? z : false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingTransitionState)) {
            return false;
        }
        OnboardingTransitionState onboardingTransitionState = (OnboardingTransitionState) obj;
        if (this.isLogoVisible != onboardingTransitionState.isLogoVisible) {
            return false;
        }
        if (this.isBackgroundOverlayVisible != onboardingTransitionState.isBackgroundOverlayVisible) {
            return false;
        }
        if (this.isContentVisible != onboardingTransitionState.isContentVisible) {
            return false;
        }
        return this.isTextVisible == onboardingTransitionState.isTextVisible;
    }

    @Override
    public final int hashCode() {
        // Expands to logo·31³ + overlay·31² + content·31 + text. Objects that equals treats as
        // equal therefore hash alike.
        return Boolean.hashCode(this.isTextVisible) + ((Boolean.hashCode(this.isLogoVisible) * 31 + Boolean.hashCode(this.isBackgroundOverlayVisible)) * 31 + Boolean.hashCode(this.isContentVisible)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnboardingTransitionState(isLogoVisible=").append(this.isLogoVisible)
                .append(", isBackgroundOverlayVisible=").append(this.isBackgroundOverlayVisible)
                .append(", isContentVisible=").append(this.isContentVisible)
                .append(", isTextVisible=").append(this.isTextVisible).append(')').toString();
    }
}

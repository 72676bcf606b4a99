/*
 * Stateless value type: equals treats any two instances as equal, hashCode returns one fixed
 * number, and toString reports a fixed set of tag names.
 */
package app.dialog;

public final class BannerMessageIconUiTestTags {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BannerMessageIconUiTestTags)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which matches equals never telling two instances apart.
        return (2053668964 * 31 * 31 + 1050006347) * 31 + 1223312775;
    }

    @Override
    public final String toString() {
        return "BannerMessageIconUiTestTags(descriptionTextUiTestTag=descriptionDialog, headerTextUiTestTag=null, primaryButtonUiTestTag=buttonPositive, secondaryButtonUiTestTag=buttonNegative)";
    }
}

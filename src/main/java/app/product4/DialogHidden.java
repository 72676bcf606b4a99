/*
 * Settings event with no state, so any two instances are interchangeable.
 */
package app.product4;

public final class DialogHidden extends SettingsEvent {
    public DialogHidden() {
    }

    /**
     * Equality depends only on the type: any DialogHidden equals any other, which matches the
     * constant hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogHidden)) {
            return false;
        }
        ((DialogHidden) obj).getClass();
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(true);
    }

    public String toString() {
        return "HideDialog(shouldConsumeDialogState=true)";
    }
}

/*
 * Immutable analytics event that records one adsStatus flag. An essential-settings status that is
 * always true appears in hashCode and toString but is not stored.
 */
package analytics.event;

import app.json2.AnalyticsEvent;

public final class PrivacySettingsConfirmEvent implements AnalyticsEvent {
    public final boolean adsStatus;

    public PrivacySettingsConfirmEvent(boolean z) {
        this.adsStatus = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PrivacySettingsConfirmEvent)) {
                return false;
            }
            PrivacySettingsConfirmEvent privacySettingsConfirmEvent = (PrivacySettingsConfirmEvent) obj;
            if (this.adsStatus != privacySettingsConfirmEvent.adsStatus) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Booleans hash to 1231 for true and 1237 for false. So adsStatus true gives 1231 + 31 *
        // 1231 = 39392, and false gives 1231 + 31 * 1237 = 39578.
        return Boolean.hashCode(true) + Boolean.hashCode(this.adsStatus) * 31;
    }

    public final String toString() {
        return "GenericPrivacySettingsConfirmPreferences(adsStatus=" + this.adsStatus + ", essentialSettingsStatus=true)";
    }
}

/*
 * Analytics event with no fields: any two instances are equal, so hashCode returns one fixed
 * constant and toString returns a fixed text.
 */
package analytics.event;

import app.json2.AnalyticsEvent;

public final class CashbackBannerViewEvent implements AnalyticsEvent {
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CashbackBannerViewEvent);
    }

    public final int hashCode() {
        return 1400204039;
    }

    public final String toString() {
        return "GenericJalreNoCashbackBannerViewEvent(promotion_name=cashback_information)";
    }
}

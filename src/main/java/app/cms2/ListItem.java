/*
 * Read-only contract for a positioned list entry that exposes its title, subtitle, badge, enabled
 * flag and linked content, filter and settings.
 */
package app.cms2;

import app.address.Deeplink;
import app.pricing.ProductId;

public interface ListItem {
    Integer getBadgeCount();

    CmsHeaderComponentData getContent();

    Deeplink getFilter();

    ProductId getSettings();

    String getSubtitle();

    String getTitle();

    Boolean isEnabled();

    int getPosition();
}

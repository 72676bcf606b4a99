package app.home.promo;

import app.address.Deeplink;
import ads.AdvertiserRequest;
import app.coroutine.BaseViewModel;
import analytics.event.GenericCarouselImageClickEvent;
import analytics.tracking.AnalyticsTracker;
import app.cms2.CmsImageCarouselData;
import app.cms2.CmsSmallImageGridData;
import cms.ui.CmsLogoCarouselItem;
import cms.ui.MarketingCardDataWithDeeplink;

/**
 * Shared navigation actions for the promo view models.
 */
public abstract class FlowBase extends BaseViewModel {
    public abstract void openDeeplink(Deeplink deeplink);

    public abstract void openAdvertiser(AdvertiserRequest request);

    /**
     * A CMS image carousel's card was tapped: the click is tracked (its deeplink, at most 100
     * characters, and the carousel's analytics tag) and the card's deeplink opened.
     */
    public void onCarouselItemClick(CmsImageCarouselData data, MarketingCardDataWithDeeplink item) {
        String url = item.getDeeplink().getValue();
        AnalyticsTracker.track(new GenericCarouselImageClickEvent(
                "CmsAppImageCarouselV2", url.substring(0, Math.min(url.length(), 100)), data.getAnalyticsTag()));
        openDeeplink(item.getDeeplink());
    }

    /**
     * A CMS small image grid's card was tapped: the click is tracked (its deeplink, at most 100
     * characters) and the card's deeplink opened.
     */
    public void triggerDeeplink(CmsLogoCarouselItem card, CmsSmallImageGridData data) {
        String url = card.getDeeplink().getValue();
        AnalyticsTracker.track(new GenericCarouselImageClickEvent(
                "CmsAppSmallImageGridV2", url.substring(0, Math.min(url.length(), 100)), null));
        openDeeplink(card.getDeeplink());
    }
}

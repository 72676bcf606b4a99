/*
 * Two recommendation event kinds; content widget options default to the seen event.
 */
package com.ixlera.sdk.content.widgets.model;

public enum RecommendationEventType {
    RECOMMENDATION_SEEN_EVENT, RECOMMENDATION_VIEW_EVENT
}

/*
 * Names the three filter joining modes, and their exact uppercase names are what valueOf in
 * DocumentApiQuery and name() in RecommendationRequestBody pass to and from text.
 */
package com.ixlera.sdk.content.model.recommendation;

public enum FiltersJoinerRule {
    AND, OR, REPLACE
}

/*
 * Builds the options for activating a promotion: an identifier plus optional points, set either
 * through the constructor and setter or by parsing JSON in fromJson. fromJson prefers a uuid
 * identifier over a code and reports every failure by returning null instead of throwing.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Options for promotion activation
 */
public class PromotionActivationOptions {

    private PromotionIdentifier identifier;

    /**
     * Null means no points were given; the field is public, so callers can assign it directly as
     * well as through setPointsToUse.
     */
    public Integer pointsToUse = null;

    public PromotionActivationOptions(PromotionIdentifier identifier) {
        this.identifier = identifier;
    }

    /**
     * Try to creates PromotionActivationOptions from JSON string, eg:
     * <code>
     * {
     * "identifier": {
     * "uuid": "{your_uuid}"
     * },
     * "pointsToUse": 10
     * }
     * </code>
     *
     * @param json {@link String}
     * @return PromotionActivationOptions object {@link PromotionActivationOptions}
     */
    public static PromotionActivationOptions fromJson(String json) {
        try {
            Gson gson = new Gson();
            // Parsing into a raw Map makes Gson read JSON numbers as Double, which is why
            // pointsToUse is read through Number.intValue: 10 arrives as 10.0 and becomes 10, and
            // 10.9 truncates to 10.
            Map data = gson.fromJson(json, Map.class);

            Map identifierData = (Map) data.get("identifier");
            if (identifierData == null || identifierData.isEmpty()) {
                throw new IllegalArgumentException("identifier field is missing");
            }

            PromotionIdentifier promotionIdentifier;
            // uuid is checked first, so an identifier holding both uuid and code uses the uuid and
            // ignores the code.
            if (identifierData.containsKey("uuid")) {
                String value = identifierData.get("uuid").toString();
                promotionIdentifier = new PromotionIdentifier(PromotionActivationKey.UUID, value);
            } else if (identifierData.containsKey("code")) {
                String value = identifierData.get("code").toString();
                promotionIdentifier = new PromotionIdentifier(PromotionActivationKey.CODE, value);
            } else {
                throw new IllegalArgumentException("identifier must contain 'uuid' or 'code'");
            }

            PromotionActivationOptions promotionActivationOptions = new PromotionActivationOptions(promotionIdentifier);
            // An absent, null or non-numeric pointsToUse leaves the field null rather than failing
            // the parse.
            if (data.containsKey("pointsToUse")) {
                Object pointsRaw = data.get("pointsToUse");
                if (pointsRaw instanceof Number) {
                    promotionActivationOptions.setPointsToUse(((Number) pointsRaw).intValue());
                }
            }
            return promotionActivationOptions;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public PromotionIdentifier getIdentifier() {
        return identifier;
    }

    public Integer getPointsToUse() {
        return pointsToUse;
    }

    public void setPointsToUse(Integer pointsToUse) {
        this.pointsToUse = pointsToUse;
    }

}

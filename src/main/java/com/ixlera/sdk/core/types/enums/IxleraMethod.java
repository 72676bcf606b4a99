/*
 * Names SDK operations, each tied to a "Group/operation" string, and maps such strings back to
 * constants. UNKNOWN carries an empty name, and the lookup never returns it by matching; it only
 * returns it as the fallback.
 */
package com.ixlera.sdk.core.types.enums;

public enum IxleraMethod {

    GET_PROMOTIONS("Promotions/getPromotions"),
    GET_PROMOTIONS_WITH_API_QUERY("Promotions/getPromotionsWithApiQuery"),
    GET_PROMOTION_BY_UUID("Promotions/getPromotionByUuid"),
    GET_PROMOTION_BY_CODE("Promotions/getPromotionByCode"),
    ACTIVATE_PROMOTION("Promotions/activatePromotion"),
    ACTIVATE_PROMOTION_BY_UUID("Promotions/activatePromotionByUuid"),
    ACTIVATE_PROMOTION_BY_CODE("Promotions/activatePromotionByCode"),
    DEACTIVATE_PROMOTION_BY_UUID("Promotions/deactivatePromotionByUuid"),
    DEACTIVATE_PROMOTION_BY_CODE("Promotions/deactivatePromotionByCode"),
    ACTIVATE_PROMOTIONS_IN_BATCH("Promotions/activatePromotionsBatch"),
    DEACTIVATE_PROMOTIONS_IN_BATCH("Promotions/deactivatePromotionsBatch"),
    GET_OR_ASSIGN_VOUCHER_CODES("Vouchers/getOrAssignVoucher"),
    ASSIGN_VOUCHER_CODE("Vouchers/assignVoucherCode"),
    GET_ASSIGNED_VOUCHER_CODES("Vouchers/getAssignedVoucherCodes"),
    GET_RECOMMENDATIONS("Content/getRecommendationsV2"),
    GENERATE_DOCUMENT("Content/generateDocument"),
    GENERATE_SCREENVIEW("Content/generateScreenView"),
    GENERATE_BRICKWORKS("Content/generateBrickworks"),
    GET_UUID("Client/getUuid"),
    UNKNOWN("");

    private final String methodName;

    IxleraMethod(String method) {
        this.methodName = method;
    }

    /**
     * There are three outcomes. Null or empty input returns null, not UNKNOWN. An exact,
     * case-sensitive match returns that constant, so "Client/getUuid" gives GET_UUID. Anything
     * else, such as "client/getuuid", returns UNKNOWN.
     */
    public static IxleraMethod fromString(String methodStr) {
        // This runs before the loop, so an empty string never reaches UNKNOWN's empty name and is
        // reported as null instead.
        if (methodStr == null || methodStr.isEmpty()) {
            return null;
        }

        for (IxleraMethod method : IxleraMethod.values()) {
            if (method.getMethodName().equals(methodStr)) {
                return method;
            }
        }

        return UNKNOWN;
    }

    public String getMethodName() {
        return methodName;
    }
}

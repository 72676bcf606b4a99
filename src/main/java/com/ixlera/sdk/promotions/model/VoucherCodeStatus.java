/*
 * Fixed set of voucher states, each carrying the wire string that getStatus(String) matches to map
 * a raw value back to its constant.
 */
package com.ixlera.sdk.promotions.model;

/**
 * Represents voucher status.
 */

public enum VoucherCodeStatus {

    ASSIGNED("ASSIGNED"),
    UNASSIGNED("UNASSIGNED"),
    REDEEMED("REDEEMED"),
    CANCELED("CANCELED");

    private final String status;

    /**
     * Returns the voucher status.
     *
     * @return {@link String}
     */
    public String getStatus() {
        return status;
    }

    VoucherCodeStatus(String status) {
        this.status = status;
    }

    /**
     * Linear, case-sensitive match over all constants; unknown or null input returns null.
     */
    public static VoucherCodeStatus getStatus(String status) {
        for (VoucherCodeStatus promotionType : VoucherCodeStatus.values()) {
            if (promotionType.getStatus().equals(status)) return promotionType;
        }
        return null;
    }
}

/*
 * Immutable ClubState value holding a single flag for whether gold is supported by the market;
 * equals, hashCode and toString are all derived from that flag alone.
 */
package app.club;

import util.ObjectUtils;

public final class UserInJalreNo implements ClubState {
    public final boolean goldSupportedByMarket;

    public UserInJalreNo(boolean goldSupportedByMarket) {
        this.goldSupportedByMarket = goldSupportedByMarket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInJalreNo)) {
            return false;
        }
        // Two instances are equal exactly when their flags match, so at most two distinct keys
        // exist in a hash set.
        return this.goldSupportedByMarket == ((UserInJalreNo) obj).goldSupportedByMarket;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.goldSupportedByMarket);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("UserInJalreNo(isJalreNoGoldSupportedByMarket="), this.goldSupportedByMarket, ')');
    }
}

/*
 * Immutable snapshot of the notification settings screen: whether data is still loading, whether
 * notifications are on, and whether the dialog for disabling notifications is shown. Callers never
 * change an instance; they derive a new one through copy, as ToggleNotificationsAction does when
 * it writes the view model's state flow. Equality over all three flags lets the flow compare
 * snapshots by value.
 */
package account.notifications;

import hashing.HashCombiner;

import util.ObjectUtils;

public final class AccountNotificationsScreenState {

    public AccountNotificationsScreenState(boolean isLoading, boolean areNotificationsEnabled, boolean isDisableNotificationsDialogVisible) {
        this.isLoading = isLoading;
        this.areNotificationsEnabled = areNotificationsEnabled;
        this.isDisableNotificationsDialogVisible = isDisableNotificationsDialogVisible;
    }

    // Bits set in the mask keep the current value; an unset bit 1 always clears the loading flag.
    public static AccountNotificationsScreenState copy(AccountNotificationsScreenState state, boolean areNotificationsEnabled, boolean isDisableNotificationsDialogVisible, int mask) {
        // Example with mask 4, as ToggleNotificationsAction passes it: bit 1 is unset, so loading
        // becomes false; bit 2 is unset, so the passed enabled value wins; bit 4 is set, so the
        // current dialog flag is kept and the dialog argument is ignored.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : false;
        boolean newAreNotificationsEnabled = (mask & 2) != 0 ? state.areNotificationsEnabled : areNotificationsEnabled;
        boolean newIsDialogVisible = (mask & 4) != 0 ? state.isDisableNotificationsDialogVisible : isDisableNotificationsDialogVisible;
        // Dereferences state even when the mask reads none of its fields, so a null state throws
        // NullPointerException for every mask.
        state.getClass();
        return new AccountNotificationsScreenState(newIsLoading, newAreNotificationsEnabled, newIsDialogVisible);
    }

    /**
     * Default start state: loading, notifications assumed on, dialog hidden.
     */
    public AccountNotificationsScreenState() {
        this.isLoading = true;
        this.areNotificationsEnabled = true;
        this.isDisableNotificationsDialogVisible = false;
    }

        @Override
        public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountNotificationsScreenState)) {
            return false;
        }
        AccountNotificationsScreenState accountNotificationsScreenState = (AccountNotificationsScreenState) other;
        if (this.isLoading != accountNotificationsScreenState.isLoading) {
            return false;
        }
        if (this.areNotificationsEnabled != accountNotificationsScreenState.areNotificationsEnabled) {
            return false;
        }
        if (this.isDisableNotificationsDialogVisible != accountNotificationsScreenState.isDisableNotificationsDialogVisible) {
            return false;
        }
        return true;
    }

        @Override
        public final int hashCode() {
        return Boolean.hashCode(this.isDisableNotificationsDialogVisible) + HashCombiner.combine(Boolean.hashCode(this.isLoading) * 31, 31, this.areNotificationsEnabled);
    }

        @Override
        public final String toString() {
        StringBuilder sb = new StringBuilder("AccountNotificationsScreenState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", areNotificationsEnabled=");
        sb.append(this.areNotificationsEnabled);
        sb.append(", isDisableNotificationsDialogVisible=");
        return ObjectUtils.appendAndFinish(sb, this.isDisableNotificationsDialogVisible, ')');
    }

    public final boolean isLoading;
    public final boolean areNotificationsEnabled;
    public final boolean isDisableNotificationsDialogVisible;
}

/*
 * Carries the resume state for PhoneVerificationViewModel.sendPhoneVerification; invokeSuspend
 * stores the resumed value, marks label and calls that function again with the owner and itself.
 */
package app.club.join;

import app.phone.PhoneNumberField;

import vf0.c_2;

public final class ValueContinuation extends c_2 {
    public PhoneNumberField value;

    public Object result;

    public int label;

    public final PhoneVerificationViewModel owner;

    public ValueContinuation(PhoneVerificationViewModel viewModel, c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The second argument is null, so beyond the owner the re-entered call gets nothing except
        // what this continuation holds, such as value and result.
        return PhoneVerificationViewModel.sendPhoneVerification(this.owner, null, this);
    }
}

/*
 * Creates a CvvDialogFragment for the given authorization details and attaches the validation
 * listener to it. It returns the fragment typed as u_2, which CvvDialogFragment must extend for
 * this return to compile.
 */
package com.payu.android.front.sdk.payment_add_card_module.cvv_validation.factory;

import androidx.annotation.NonNull;
import androidx.fragment.app.u_2;

import com.payu.android.front.sdk.payment_add_card_module.cvv_validation.cvv.CvvDialogFragment;
import com.payu.android.front.sdk.payment_add_card_module.cvv_validation.view.CvvValidationListener;
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails;

/**
 * Creates the CVV validation dialog for the given authorization details.
 */
public class CvvValidationDialogCreator {

    public static u_2 create(@NonNull AuthorizationDetails authorizationDetails, @NonNull CvvValidationListener listener) {
        CvvDialogFragment cvvDialog = CvvDialogFragment.newInstance(authorizationDetails);
        // The listener is set before returning, so the caller receives a dialog that is already
        // wired to report validation results.
        cvvDialog.setValidationListener(listener);
        return cvvDialog;
    }
}

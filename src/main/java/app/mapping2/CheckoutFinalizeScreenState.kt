package app.mapping2

import androidx.compose.runtime.Composable
import app.carousel.CmsComponentState
import app.carousel.createInitialCmsState
import app.ui.sheet.DialogConfig
import checkout2.PaymentMethodCode
import checkout2.WebviewPaymentAdditionalData
import com.valvotra.thesign.resources.Image
import app.resources.LocalResourceCatalog
import snackbar.SnackbarState
import payment.PaymentKind

/**
 * Screen state for the finalize step; dialog, webview data and snackbar stay null until something
 * sets them, and cmsState starts empty.
 */
data class CheckoutFinalizeScreenState(
    val paymentMethodCode: PaymentMethodCode,
    val status: PaymentKind,
    val dialogState: DialogConfig? = null,
    val webviewPaymentAdditionalData: WebviewPaymentAdditionalData? = null,
    val snackbarState: SnackbarState? = null,
    val cmsState: CmsComponentState = createInitialCmsState(),
) {
    companion object {
        /**
         * Composable because it reads LocalResourceCatalog; alternate picks the dark X logo,
         * otherwise the H logo.
         */
        @Composable
        fun resolveImage(alternate: Boolean): Image.ResourceImage =
            if (alternate) LocalResourceCatalog.current.getLogoXDark() else LocalResourceCatalog.current.getLogoH()
    }
}

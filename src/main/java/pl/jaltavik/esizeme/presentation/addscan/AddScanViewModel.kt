/*
 * Attaches the scans tied to a phone number to the current user in two steps: a validated number
 * triggers sending a code, then a validated code plus that stored number fetches the number's
 * scans, which are assigned to the user. Public methods launch in viewModelScope and delegate to
 * suspend functions in the companion object, which take the view model explicitly and update its
 * flows. The UI reads two validated input fields, a result flag and a sheet-level error message.
 * confirmVerificationCode depends on requestVerificationCode having first written the number into
 * phoneNumberState.
 */
package pl.jaltavik.esizeme.presentation.addscan

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.EsizemeScan
import pl.jaltavik.base.common.core.model.PhoneRule
import pl.jaltavik.base.common.core.model.ValidatedField
import pl.jaltavik.base.common.core.model.ValidationResultType
import pl.jaltavik.base.common.core.model.VerificationCodeRule
import pl.jaltavik.base.common.core.model.errormessage.ErrorMessage
import pl.jaltavik.base.common.core.model.errormessage.ResErrorMessage
import pl.jaltavik.eobuwieapp.R
import usecase.AssignScansToUserUseCase
import usecase.GetPhoneNumberScansUseCase
import usecase.SendVerificationCodeUseCase
import viewmodel.BaseViewModel

class AddScanViewModel(
    private val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    private val getPhoneNumberScansUseCase: GetPhoneNumberScansUseCase,
    private val assignScansToUserUseCase: AssignScansToUserUseCase,
) : BaseViewModel() {

    /**
     * Phone input starts empty with no error; the code below reads and replaces its value,
     * validator and errorResId by copying the whole field.
     */
    val phoneNumberState = MutableStateFlow(
        ValidatedField(
            "phoneNumberValidatorKey",
            "",
            PhoneRule(),
            null,
            null
        )
    )

    val verificationCodeState = MutableStateFlow(
        ValidatedField(
            "verificationCodeValidatorKey",
            "",
            VerificationCodeRule(),
            null,
            null
        )
    )

    /**
     * Null means no outcome yet; in this class it is only ever set to true, after a successful
     * assignment, or back to null by resetPhoneNumberInput.
     */
    val addScanResult = MutableStateFlow<Boolean?>(null)

    /**
     * Set when no scans are found or assignment fails, and cleared before each scan fetch and by
     * resetVerificationCodeInput.
     */
    val scanErrorMessage = MutableStateFlow<ErrorMessage?>(null)

    fun requestVerificationCode(phoneNumber: String) {
        viewModelScope.launch {
            sendVerificationCode(this@AddScanViewModel, phoneNumber)
        }

    }

    fun confirmVerificationCode(verificationCode: String) {
        viewModelScope.launch {
            confirmCode(this@AddScanViewModel, verificationCode)
        }
    }

    /**
     * Clears the result and the field error but keeps the typed number, which confirmCode still
     * needs.
     */
    fun resetPhoneNumberInput() {
        addScanResult.value = null
        phoneNumberState.value = phoneNumberState.value.copy(errorResId = null)
    }

    /**
     * Clears the sheet-level error and the code field's error, keeping the typed code.
     */
    fun resetVerificationCodeInput() {
        showError(null)
        verificationCodeState.value = verificationCodeState.value.copy(errorResId = null)
    }

    fun showError(errorMessageRes: ErrorMessage?) {
        scanErrorMessage.value = errorMessageRes
    }

    companion object {
        /** An invalid number stays in the field with its error, and no code is sent. */
        private suspend fun sendVerificationCode(viewModel: AddScanViewModel, phoneNumber: String) {
            // The typed number is stored before validation, so the field shows it even when
            // invalid and confirmCode can read it later.
            val field = viewModel.phoneNumberState.value.copy(value = phoneNumber)
            val result = field.validator.validate(phoneNumber)
            viewModel.phoneNumberState.value = field.copy(errorResId = result.errorMessageResId)
            if (result.validationResultType != ValidationResultType.VALID) return
            try {
                // Any failure while sending goes to handleError; the field keeps the number and no
                // error resource.
                viewModel.sendVerificationCodeUseCase(phoneNumber)
            } catch (e: Exception) {
                viewModel.handleError(e)
            }
        }

        /** The scans of the verified number are added to the user's; the result is then true. */
        private suspend fun confirmCode(viewModel: AddScanViewModel, verificationCode: String) {
            val field = viewModel.verificationCodeState.value.copy(value = verificationCode)
            val result = field.validator.validate(verificationCode)
            viewModel.verificationCodeState.value = field.copy(errorResId = result.errorMessageResId)
            if (result.validationResultType != ValidationResultType.VALID) return
            // Clears a stale message, such as the no-scans error from an earlier attempt, before
            // the new fetch.
            viewModel.showError(null)
            val scans = try {
                // The number is read from the phone field rather than passed in, so it is whatever
                // sendVerificationCode last stored there.
                viewModel.getPhoneNumberScansUseCase(viewModel.phoneNumberState.value.value.orEmpty(), verificationCode)
            } catch (e: Exception) {
                viewModel.handleError(e)
                // Stops here, so a failed fetch neither shows a scan error nor assigns anything.
                return
            }
            // The callback ignores the scans it receives and runs only after a successful
            // assignment, turning addScanResult to true.
            handleScansSelected(viewModel, scans) { viewModel.addScanResult.value = true }
        }

        /**
         * Cancellation is rethrown so the coroutine ends with viewModelScope; any other exception
         * counts as a failure, just like false from the use case.
         */
        private suspend fun addScansToUser(
            viewModel: AddScanViewModel,
            scans: List<EsizemeScan>,
            onPhoneNumberVerified: (scans: List<EsizemeScan>) -> Unit
        ) {
            val success = try {
                viewModel.assignScansToUserUseCase(scans)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            handleAddScanResult(viewModel, success, scans, onPhoneNumberVerified)
        }

        private fun handleAddScanResult(
            viewModel: AddScanViewModel,
            success: Boolean,
            scans: List<EsizemeScan>,
            onPhoneNumberVerified: (scans: List<EsizemeScan>) -> Unit
        ) {
            // On success the result is reported as true, then the callback runs; on failure it is
            // reported as false and the generic add-scan error is shown.
            if (success) {
                reportAddScanResult(true)
                onPhoneNumberVerified(scans)
            } else {
                reportAddScanResult(false)
                viewModel.showError(ResErrorMessage(messageRes = R.string.esizeme_add_scan_bottom_sheet_error_add_scan))
            }
        }

        private fun handleScansSelected(
            viewModel: AddScanViewModel,
            scans: List<EsizemeScan>,
            onPhoneNumberVerified: (scans: List<EsizemeScan>) -> Unit
        ) {
            // An empty list shows the no-scans error and assigns nothing, leaving addScanResult
            // unchanged.
            if (scans.isEmpty()) {
                viewModel.showError(ResErrorMessage(messageRes = R.string.esizeme_add_scan_bottom_sheet_error_no_scans))
            } else {
                // Assignment runs in its own coroutine, so confirmCode returns before the scans
                // are added.
                viewModel.viewModelScope.launch {
                    addScansToUser(viewModel, scans, onPhoneNumberVerified)
                }
            }
        }
    }
}

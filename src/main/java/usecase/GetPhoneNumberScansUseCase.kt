package usecase

import api.EsizemeApi
import pl.jaltavik.base.common.core.model.EsizemeScan

/** The esizeme scans made with a phone number, read with the code texted to it. */
class GetPhoneNumberScansUseCase(private val esizemeApi: EsizemeApi) {
    suspend operator fun invoke(phoneNumber: String, verificationCode: String): List<EsizemeScan> =
        esizemeApi.getPhoneNumberScans(phoneNumber, verificationCode)
}

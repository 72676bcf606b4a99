package usecase

import api.EsizemeApi
import retrofit2.HttpException

/** Asks esizeme to text a verification code to the phone number the scans were made with. */
class SendVerificationCodeUseCase(private val esizemeApi: EsizemeApi) {
    suspend operator fun invoke(phoneNumber: String) {
        val response = esizemeApi.sendVerificationCode(phoneNumber)
        if (!response.isSuccessful) throw HttpException(response)
    }
}

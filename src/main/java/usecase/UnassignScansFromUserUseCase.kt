package usecase

import api.EsizemeApi

/** Takes a scan off the user's scans; true when the service did. The service takes only the id. */
class UnassignScansFromUserUseCase(private val esizemeApi: EsizemeApi) {
    suspend fun execute(scanId: String, currentScansCount: Int): Boolean =
        esizemeApi.unassignScan(scanId).isSuccessful
}

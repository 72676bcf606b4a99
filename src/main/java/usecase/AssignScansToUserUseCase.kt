package usecase

import api.EsizemeApi
import pl.jaltavik.base.common.core.model.EsizemeScan

/** Adds scans to the user's scans; true when the service did. */
class AssignScansToUserUseCase(private val esizemeApi: EsizemeApi) {
    suspend operator fun invoke(scans: List<EsizemeScan>): Boolean =
        esizemeApi.assignScans(scans.map { it.id }).isSuccessful
}

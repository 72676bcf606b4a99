package usecase

import api.EsizemeApi
import pl.jaltavik.base.common.core.model.EsizemeScan

/** The esizeme scans assigned to the user. */
class GetUserEsizemeScansUseCase(private val esizemeApi: EsizemeApi) {
    suspend operator fun invoke(): List<EsizemeScan> = esizemeApi.getUserScans()
}

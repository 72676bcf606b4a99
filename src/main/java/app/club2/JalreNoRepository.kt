package app.club2

import clubmapping.toClubGoldFunds
import clubservice.LocalStore
import com.valvotra.api.model.APIRegisterRequest
import java.io.Serializable
import registration.toRegisterResult

class JalreNoRepository(private val jalreNoService: LocalStore) {

    /**
     * The mapped funds are returned only as Serializable, so callers must cast to the concrete
     * type produced by toClubGoldFunds.
     */
    suspend fun fetchGoldAvailableFunds(): Serializable {
        return jalreNoService.clubApi().getAvailableFunds().toClubGoldFunds()
    }

    suspend fun registerMember(phoneRegistration: String) =
        jalreNoService.clubApi().registerJalreNo(APIRegisterRequest(phoneRegistration)).toRegisterResult()

    /**
     * Same request body as registerMember but sent to updatePhoneNumber, mapped through the same
     * result mapping.
     */
    suspend fun registerMemberAlternate(phoneUpdate: String) =
        jalreNoService.clubApi().updatePhoneNumber(APIRegisterRequest(phoneUpdate)).toRegisterResult()
}

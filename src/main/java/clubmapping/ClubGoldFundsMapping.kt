package clubmapping

import app.jalreno.ClubGoldAvailableFunds
import com.valvotra.api.model.APIJalreNoGoldAvailableFundsResponse
import pricemapping.PriceCartMapper

/** The club gold funds reply as the app reads it: the available amount as a Price. */
fun APIJalreNoGoldAvailableFundsResponse.toClubGoldFunds(): ClubGoldAvailableFunds =
    ClubGoldAvailableFunds(PriceCartMapper.toPrice(value))

package usecase

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import delivery.DeliveryLocaleRepository
import pl.jaltavik.data.model.historybanner.HistoryBannerConfig
import pl.jaltavik.data.model.historybanner.HistoryBannerRemoteConfig

// Whether the order history banner is on for the delivery country (for OrdersViewModel), read
// from the remote config's `history_banner` entries (one `HistoryBannerConfig` per country); none: off.
class IsOrderHistoryBannerEnabledUseCase(private val deliveryLocaleRepository: DeliveryLocaleRepository) {
    suspend operator fun invoke(): Boolean {
        val entries = Firebase.remoteConfig.getString(HistoryBannerRemoteConfig.KEY)
        if (entries.isBlank()) return false
        val country = deliveryLocaleRepository.getDeliveryLocale().substringAfter('_')
        return Gson().fromJson(entries, Array<HistoryBannerConfig>::class.java)
            .any { it.country.equals(country, ignoreCase = true) && it.enabled }
    }
}

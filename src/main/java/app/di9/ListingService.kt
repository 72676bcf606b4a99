package app.di9

import androidx.lifecycle.ViewModel
import retrofit2.Retrofit

/** The stats feature's listing API; no line calls an endpoint of it, so it declares none. */
interface ListingService

/**
 * Builds the [ListingService] from the Retrofit instance handed to the definition as its parameter,
 * as the app's other APIs are made (`retrofit.create(Api::class.java)`).
 */
class ListingApiServiceBuilder(private val retrofit: Retrofit) {
    operator fun invoke(): ListingService = retrofit.create(ListingService::class.java)
}

/** Loads a listing; no line shows a call of it. */
interface GetListingUseCase

/** Gives the body of a listing request; no line shows a call of it. */
interface ListingRequestBodyProvider

/** The stats feature's listing screen model over its use case and request body provider. */
class ListingViewModel(
    private val getListingUseCase: GetListingUseCase,
    private val requestBodyProvider: ListingRequestBodyProvider,
) : ViewModel()

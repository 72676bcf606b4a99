package places

import checkout3.CheckoutRepository

/** The places (city names) that the checkout API knows for a post code. */
data class PostCodePlaces(val placesList: List<String>)

class GetPostCodePlacesUseCase(private val checkoutRepository: CheckoutRepository) {
    /** A failed lookup comes back as a failure, for the form to show that no places were found. */
    suspend operator fun invoke(postCode: String): Result<PostCodePlaces> =
        runCatching { PostCodePlaces(checkoutRepository.searchPlaces(postCode)) }
}

/*
 * Holds the list of brands returned together in one response.
 */
package brands

data class BrandsResponse(
    val brands: ArrayList<SearchBrand>,
)

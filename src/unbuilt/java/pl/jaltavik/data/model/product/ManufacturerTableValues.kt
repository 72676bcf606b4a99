package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * The size chart is read from the "tabela_rozmiarow" key and stays null when that key is absent.
 */
data class ManufacturerTableValues(
    @Ve1(name = "tabela_rozmiarow") val sizeChart: List<Size>?
)

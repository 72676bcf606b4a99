package storestate

import app.base2.StoreDetailsResponse
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label

/**
 * The store details screen: its title, the loaded details (null until they arrive) and the error
 * of the last load.
 */
data class StoreDetailsState(
    val title: Label,
    val details: StoreDetailsResponse? = null,
    val error: AppErrorViewEntity? = null,
)

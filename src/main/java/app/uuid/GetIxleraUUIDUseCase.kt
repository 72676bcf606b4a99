package app.uuid

import com.valvotra.api.model.APIIxleraUUID

/**
 * The device's marketing id as the API takes it: the [IxleraUuid] of the graph, which the built
 * use cases (`GetCategoriesFilterUseCase`, `GetProductCarouselUseCase`) take directly.
 */
class GetIxleraUUIDUseCase(private val ixleraUuid: IxleraUuid) {
    fun execute(): APIIxleraUUID = APIIxleraUUID(ixleraUuid.value)
}

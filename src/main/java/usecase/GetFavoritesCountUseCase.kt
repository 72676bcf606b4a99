package usecase

import cu.GetFavoritesCount
import kotlinx.coroutines.flow.Flow

/** The number of favourite products, as it changes. */
class GetFavoritesCountUseCase(private val repository: GetFavoritesCount) {
    operator fun invoke(): Flow<Int> = repository.getFavoritesCount()
}

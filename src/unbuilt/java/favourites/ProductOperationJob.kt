package favourites

import app.coroutines.Job
import app.coroutines.JobElement
import app.pricing.ProductId

/**
 * Tracks the running job for a product's sync action; productId is not kept as a property.
 */
class ProductOperationJob(
    productId: ProductId,
    val operation: SyncAction,
    job: JobElement,
) {
    val job: Job = job
}

/*
 * Keeps a SyncAction together with its running coroutine, exposing the Deferred only as a Job.
 */
package favourites

import kotlinx.coroutines.Job
import kotlinx.coroutines.Deferred
import app.pricing.ProductId

class ProductOperationJob(
    productId: ProductId,
    val operation: SyncAction,
    job: Deferred<*>,
) {
    val job: Job = job
}

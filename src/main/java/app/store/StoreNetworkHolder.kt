/*
 * Holds a GetStoreDetailsUseCase as a public read-only property named storeNetwork.
 */
package app.store

import store2.GetStoreDetailsUseCase

class StoreNetworkHolder(val storeNetwork: GetStoreDetailsUseCase)

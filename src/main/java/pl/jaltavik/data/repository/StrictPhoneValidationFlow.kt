/*
 * Adapts a flow of optional strict-validation values into a flow of booleans by collecting the
 * upstream through a Collector that fills in nulls from the repository.
 */
package pl.jaltavik.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StrictPhoneValidationFlow(
    private val upstream: Flow<Boolean?>,
    private val repository: PhoneNumberValidationRepositoryImpl
) : Flow<Boolean> {
    class Collector(
        private val downstream: FlowCollector<Boolean>,
        private val repository: PhoneNumberValidationRepositoryImpl
    ) : FlowCollector<Boolean?> {
        /**
         * A null triggers the endpoint call and then the settings write, and both finish before
         * downstream receives the value. Non-null values pass through unchanged.
         */
        override suspend fun emit(value: Boolean?) {
            downstream.emit(
                value ?: repository.endpoint.getIsStrictPhoneValidationEnabled()
                    .also { repository.settingsStore.setIsStrictPhoneValidationEnabled(it) }
            )
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector, repository))
    }
}

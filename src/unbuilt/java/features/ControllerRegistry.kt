/*
 * Holds the API-features and experiment controllers and keeps the first registry built in a shared
 * static slot.
 */
package features

import apifeatures.ApiFeaturesController
import app.experiment.ExperimentHandler

internal class ControllerRegistry(
    val apiFeaturesController: ApiFeaturesController,
    val experimentsController: ExperimentHandler
) {

    /**
     * Later registries leave instance on the first.
     */
    init {
        if (instance == null) {
            instance = this
        }
    }

    companion object {
        var instance: ControllerRegistry? = null
    }

}

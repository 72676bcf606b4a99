/*
 * Includes ApplicationModule's definitions once, when this object first initializes.
 */
package app.feature.di

import org.koin.core.module.Module
import org.koin.dsl.module

object FeatureDefinitionFactory {
    val module: Module = module {
        includes(ApplicationModule.module)
    }
}

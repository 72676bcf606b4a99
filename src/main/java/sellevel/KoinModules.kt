package sellevel

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    // A new holder is built on each request, wrapping the resolved navigator.
    factory { NavigatorHolder(get()) }
}

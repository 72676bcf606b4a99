package app.carousel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val carouselModule = module {
    // A new view model instance is created per owner.
    viewModelOf(::ProductCarouselViewModel)
}

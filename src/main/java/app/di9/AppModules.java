package app.di9;

import java.util.List;


/**
 * Collects every Koin module the application loads into one list built once at class
 * initialisation.
 */
public abstract class AppModules {
    public static final List<org.koin.core.module.Module> modules;

    static {
        // Order is kept as listed; DataKoinModule.module appears twice, so the list is not
        // duplicate-free. The array must be fully built before conversion, and a null entry means
        // a module class was not initialised yet.
        // The full list; an entry comes back into moduleArr once its module file builds:
        // org.koin.core.module.Module[] moduleArr = {CmsMenuListItem.module, app.analytics2.AppModules.appModule, ConfigModule.module, NetworkModule.module, PreferencesModule.module, app.di5.AppModules.appModule, recommendations.RecommendationModules.koinModule, LocaleModule.module, StorageModule.module, AddressFormField.module, app.home.HomeKoinModules.homeModule, apperror.AppErrorModules.appModule, app.core2.AppModule.module, app.di2.KoinModules.module, app.navigation5.NavigationModules.module, app.di14.DependencyModules.appModule, FeatureFlagModule.module, LoggingModule.module, CategoryRepositoryFactory.factory, app.screens.AppModules.appModule, app.di19.AppModule.module, ThemeModule.module, app.di13.AppModule.module, app.di.modules2.AppModules.appModule, discount.DiscountModule.discountModule, app.navigation6.NavigationModules.appModule, sellevel.KoinModules.appModule, app.di21.AppModule.module, AnimateXStep.module, app.wiring.AppModules.module, app.navigation4.NavigationKoinModule.module, app.cmspage.CmsPageModule.module, app.injection.InjectionModules.appModule, app.market.AppModule.module, app.di11.AppModule.appModule, app.menu.KoinModules.module, app.di.AppModules.appModule, app.di.modules.BannerModule.module, app.carousel.CarouselModules.module, di4.CoreModule.module, TrackingModule.module, market2.MarketModule.module, app.di4.DependencyModule.module, app.di8.AppModules.appModule, app.di.feature.FeatureModules.featureModule, app.koin.factories.FeatureModules.module, app.di.core.CoreKoinModule.module, app.di12.MarketKoinModules.module, di2.AppKoinModule.module, api.continuation.AppModules.module, di.AccountModule.module, app.di15.AppKoinModules.appModule, app.di.data.DataKoinModule.module, SearchModule.module, app.di.data.DataKoinModule.module, app.di7.AppModules.appModule, wishlist.WishlistModule.module, ReviewModule.module, app.di3.DependencyModules.module, app.di.data2.DataModules.dataModule, features.KoinModules.module, di3.AppModuleKt.appModule, app.di20.DiModules.appModule, app.koin.AppModules.module, app.stats.feature.StatsFeatureModule.module, app.di16.DiModule.module, app.feature.di.ApplicationModule.module, ImageRequest.module};
        org.koin.core.module.Module[] moduleArr = {app.di2.KoinModules.INSTANCE.getModule(), app.injection.InjectionModules.INSTANCE.getAppModule(), pl.valvotra.modivoapp.MainActivityModule.module, app.navigation.NavigationModule.module, di2.AppKoinModuleKt.getAppKoinModule(), app.bootstrap.StartupModule.module, app.navigation5.NavigationModules.INSTANCE.getModule(), app.di14.DependencyModulesKt.getAppModule(), discount.DiscountModuleKt.getDiscountModule(), app.wiring.AppModulesKt.getModule(), sellevel.KoinModulesKt.getAppModule(), app.feature.di.ApplicationModule.INSTANCE.getModule(), app.market.AppModule.INSTANCE.getModule(), app.home.HomeKoinModulesKt.getHomeModule(), apperror.AppErrorModules.INSTANCE.getAppModule(), pl.jaltavik.data.di.DataStoreModule.INSTANCE.getModule(), app.di.AppModules.INSTANCE.getAppModule(), app.carousel.CarouselModulesKt.getCarouselModule(), app.cmspage.CmsPageModule.Companion.getModule(), app.di20.DiModules.INSTANCE.getAppModule(), app.di.modules.CarouselModule.INSTANCE.getModule(), brands.di.BrandsModuleKt.getBrandsModule(), payu.googlepay.GooglePayModule.INSTANCE.getModule(), app.analytics2.AppModulesKt.getAppModule()};
        modules = kotlin.collections.ArraysKt.toList(moduleArr);
    }
}

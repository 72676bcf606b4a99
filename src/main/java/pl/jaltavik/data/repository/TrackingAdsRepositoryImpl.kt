package pl.jaltavik.data.repository

import app.network.api.AdsApi

/** Reports seen and clicked sponsored products to the ads API (its pieces: reportAdViews, reportAdClick). */
class TrackingAdsRepositoryImpl(internal val adsApi: AdsApi)

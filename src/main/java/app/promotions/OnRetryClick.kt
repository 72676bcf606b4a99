package app.promotions

/** The retry of the promotions screen's error view; `PromotionsScreenContent` sends it. */
internal object OnRetryClick : PromotionsEvent()

package app.promotions

/** The retry of the promotions screen's error view; written for its caller (`PromotionsScreenContent`). */
internal object OnRetryClick : PromotionsEvent()

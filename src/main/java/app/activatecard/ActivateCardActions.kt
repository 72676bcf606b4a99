package app.activatecard

import intents.ActivateCardIntent

// Gift card activation intents that carry no data.

object Close : ActivateCardIntent()

object Submit : ActivateCardIntent()

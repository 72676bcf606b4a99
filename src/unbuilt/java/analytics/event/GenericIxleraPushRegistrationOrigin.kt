package analytics.event

import app.json2.EventPayload

data class GenericIxleraPushRegistrationOrigin(
   @JvmField val orgin: String,
): EventPayload

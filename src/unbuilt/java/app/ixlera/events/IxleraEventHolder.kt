/*
 * Holds a ConsentUpdater, exposed as ixleraEventService.
 */
package app.ixlera.events

import app.analytics2.ConsentUpdater

class IxleraEventHolder(val ixleraEventService: ConsentUpdater)

/*
 * Holds a duty price that may be absent and whether its view is expanded.
 */
package duty

import app.money.Price

data class DutyViewEntity(val value: Price?, val expanded: Boolean)

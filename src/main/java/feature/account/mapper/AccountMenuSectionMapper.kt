package feature.account.mapper

import app.account.AccountMenuSection
import com.valvotra.modivoapp.feature.account.section.AccountMenuSectionArgs
import feature.account.section.AccountMenuSectionScreenState

/**
 * The section that the arguments' action opens, as the screen first shows it.
 */
fun AccountMenuSectionArgs.toScreenState(): AccountMenuSectionScreenState {
    val section = action.descriptor as AccountMenuSection
    return AccountMenuSectionScreenState(section.id, section.title, section.items)
}

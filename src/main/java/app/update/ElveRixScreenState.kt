/*
 * Screen state that pairs an optional app error view entity with an optional update type.
 */
package app.update

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import update.status.SerializableBase

data class ElveRixScreenState(val errorViewEntity: AppErrorViewEntity?, val updateType: SerializableBase?)

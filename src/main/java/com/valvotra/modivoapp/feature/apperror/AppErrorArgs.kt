/*
 * Bundles an error view entity with the actions for the back press and the button, as Parcelable
 * arguments.
 */
package com.valvotra.modivoapp.feature.apperror

import android.os.Parcelable
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import erroraction.AppErrorAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppErrorArgs(
    val viewEntity: AppErrorViewEntity,
    val backAction: AppErrorAction,
    val buttonAction: AppErrorAction
) : Parcelable {

    /**
     * A shortcut that always sets the back action to POP_SCREEN.
     */
    constructor(entity: AppErrorViewEntity, buttonAction: AppErrorAction): this(
        viewEntity = entity,
        backAction = AppErrorAction.POP_SCREEN,
        buttonAction = buttonAction
    )
}

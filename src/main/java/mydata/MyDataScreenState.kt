/*
 * Screen data: the loaded user, or an error view entity when a request failed.
 */
package mydata

import app.user.User
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

data class MyDataScreenState(
    val user: User? = null,
    val appErrorViewEntity: AppErrorViewEntity? = null,
)

package app.ui.apperror

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import errors.AppError

/**
 * The error view that shows this error.
 */
fun AppError.toAppErrorViewEntity(): AppErrorViewEntity = AppErrorViewEntityMapper.create(this)

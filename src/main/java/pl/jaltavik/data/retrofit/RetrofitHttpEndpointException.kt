package pl.jaltavik.data.retrofit

import pl.jaltavik.base.common.core.exception.EndpointError
import pl.jaltavik.base.common.core.exception.EndpointException
import retrofit2.HttpException

/**
 * Wraps an HTTP error status as a single error: the status code as text and the status message.
 */
class RetrofitHttpEndpointException(httpException: HttpException) :
    EndpointException(listOf(EndpointError("${httpException.code()}", httpException.message())))

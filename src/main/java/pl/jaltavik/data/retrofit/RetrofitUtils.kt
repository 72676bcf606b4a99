package pl.jaltavik.data.retrofit

import android.annotation.SuppressLint
import java.io.IOException
import pl.jaltavik.base.common.core.exception.NetworkException
import retrofit2.HttpException
import timber.log.Timber

// Logs every failure and maps HTTP and I/O errors to the app's own exceptions.
@SuppressLint("BanUncheckedException")
@Suppress("InstanceOfCheckForException")
suspend fun <T> callApi(block: suspend () -> T): T =
    try {
        block()
    } catch (httpException: HttpException) {
        Timber.e(httpException)
        // Wrapped as the endpoint-specific exception so callers can tell an HTTP error status
        // apart from a transport failure.
        throw RetrofitHttpEndpointException(httpException)
    } catch (ex: IOException) {
        Timber.e(ex)
        // Any other I/O failure is reported as a network problem.
        throw NetworkException(ex)
    } catch (ex: Exception) {
        Timber.e(ex)
        // Anything else is rethrown unchanged after logging.
        throw ex
    }

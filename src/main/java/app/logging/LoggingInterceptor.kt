/*
 * An OkHttp interceptor whose constructor takes a context and four optional values that are
 * neither stored nor read. @JvmOverloads lets Java callers omit the trailing arguments.
 */
package app.logging

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor @JvmOverloads constructor(context: Context, collector: Any? = null, maxContentLength: Any? = null, headersToRedact: Any? = null, alwaysReadResponseBody: Any? = null) : Interceptor {

    // Passes every request through unchanged.
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

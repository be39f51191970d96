/*
 * Turns the SDK's initialisation callbacks into the result of a suspended coroutine. An error
 * resumes the continuation with the exception, so the suspended caller throws. Finishing resumes
 * it with Unit, so the caller goes on.
 */
package playtime

import app.log.Log2
import io.adjoe.sdk.AdjoeInitialisationListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdjoeInitListener(private val userId: String?,
    private val continuation: Continuation<Unit>) : AdjoeInitialisationListener{

    override fun onInitialisationError(exception: Exception) {
        Log2.debugThrowable(exception, "onInitialisationError")
        continuation.resumeWithException(exception)
    }

    override fun onInitialisationFinished() {
        Log2.debugFormat("onInitialisationFinished with userId $userId")
        continuation.resume(Unit)
    }
}

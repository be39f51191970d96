package app.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import playtime.AdjoeManager

/**
 *  Starts the initialization of the services the app needs, such as playtime,
 *  on its own coroutine scope.
 */
class AppInitializationUtil(
    private val adjoeManager: AdjoeManager,
    dispatcher: CoroutineDispatcher
) {

    constructor(adjoeManager: AdjoeManager) : this(adjoeManager, Dispatchers.Default)

    /**
     * SupervisorJob keeps one failed initialization from cancelling the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Returns at once and does not wait for playtime setup.
     */
    fun initialize() {
        scope.launch {
            adjoeManager.safeInitialize()
        }
    }

}

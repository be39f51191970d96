package app.core

import android.content.Context

/**
 * The application context for code that is handed none of its own. App sets it at the start of
 * onCreate, before anything that reads it runs.
 */
object ApplicationHolder {
    @JvmStatic
    lateinit var context: Context
}

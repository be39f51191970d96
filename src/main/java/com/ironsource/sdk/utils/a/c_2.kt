/*
 * Loads a Drawable from either an HTTPS URL or a file path and returns a Result instead of
 * throwing. By default the stream comes from b_2.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class c_2 private constructor(
    private val connectionFactory: a_2
) : d_2 {

    constructor() : this(b_2)

    /**
     * Closes the stream through use after decoding; File(url).name takes the last path segment as
     * the source name.
     */
    private fun b(url: String): Result<Drawable> {
        val drawable = connectionFactory.a(url).use {
            Drawable.createFromStream(
                it,
                File(url).name
            )
        }

        return if (drawable == null) {
            Result.failure(Exception("failed to create a drawable"))
        } else {
            Result.success(drawable)
        }
    }

    override fun a(url: String): Result<Drawable> {
        return try {
            if (URLUtil.isHttpsUrl(url)) {
                b(url)
            } else {
                val file = File(url)
                if (!file.exists()) {
                    Result.failure(Exception("file does not exists"))
                } else {
                    val drawable = Drawable.createFromPath(file.path)
                    if (drawable == null) {
                        Result.failure(Exception("failed to create a drawable"))
                    } else {
                        Result.success(drawable)
                    }
                }
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}

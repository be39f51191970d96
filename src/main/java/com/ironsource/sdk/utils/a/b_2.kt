/*
 * Opens an InputStream for a URL string with java.net.URL.openStream.
 */
package com.ironsource.sdk.utils.a

import java.io.InputStream
import java.net.URL

internal object b_2 : a_2 {

    override fun a(url: String): InputStream {
        return URL(url).openStream()
    }
}

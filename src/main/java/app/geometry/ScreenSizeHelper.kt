/*
 * Returns the default display's full size in pixels, read through getRealSize, which does not
 * subtract system decorations.
 */
package app.geometry

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object ScreenSizeHelper {

    fun getScreenSize(context: Context): Size {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val realSize = Point()

        display.getRealSize(realSize)
        return Size(realSize.x, realSize.y)
    }
}

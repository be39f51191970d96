package app.lifecycle

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import app.helpers.DeviceCapabilities
import com.fendanix.android.R

object DynamicShortcuts {
    @JvmStatic
    fun createDynamicShortcuts(c: Context) {
        // ShortcutManager and dynamic shortcuts exist only from N_MR1, so older devices return
        // before the system service is requested.
        if (!DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.N_MR1)) {
            return
        }

        val shortcutManager = c.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager

        // The launcher tracks each shortcut by its id string, so each of the three ids must stay
        // unique.
        val nortetroShortcut = ShortcutInfo.Builder(c, "nortetro")
            .setShortLabel(c.getString(R.string.shortcut_nortetro_title))
            .setIcon(Icon.createWithResource(c, R.drawable.ic_shortcut_nortetro))
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("receiptapp://nortetro/game")
                )
            )
            .build()

        val helpCenterShortcut = ShortcutInfo.Builder(c, "help_center")
            .setShortLabel(c.getString(R.string.shortcut_help_center_title))
            .setIcon(Icon.createWithResource(c, R.drawable.ic_shortcut_help_center))
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("receiptapp://help_center")
                )
            )
            .build()

        val snapShortcut = ShortcutInfo.Builder(c, "snap")
            .setShortLabel(c.getString(R.string.shortcut_snap_title))
            .setIcon(Icon.createWithResource(c, R.drawable.ic_shortcut_snap))
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("receiptapp://snap")
                )
            )
            .build()

        // Setting the list replaces all previously set dynamic shortcuts, so repeated calls leave
        // exactly these three rather than adding duplicates.
        shortcutManager.dynamicShortcuts = listOf(
            snapShortcut,
            helpCenterShortcut,
            nortetroShortcut
        )
    }
}

/*
 * Reads a package's info with the same int flags on every API level by choosing the matching
 * overload.
 */
package app.compat

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/** Package manager calls across API levels. */
object PackageInfoHelper {
    /** From API 33 the flags go through PackageInfoFlags; older releases take the int. */
    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
        if (Build.VERSION.SDK_INT >= 33) {
            // The int is widened to long for PackageInfoFlags, so flags 0 become
            // PackageInfoFlags.of(0L).
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            // The deprecated int overload is still the only one before API 33.
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, flags)
        }
}

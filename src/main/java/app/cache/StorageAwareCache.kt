package app.cache

import android.app.ActivityManager
import android.content.Context
import android.os.storage.StorageManager
import p.s2_2

/**
 * Holds system services looked up from the context of [params].
 */
internal class StorageAwareCache(params: FilterGroup) : ManagedCache() {
    /**
     * A RuntimeException from the lookup, or a result that is not a StorageManager, leaves this
     * null.
     */
    val storageManager: StorageManager? = try {
        params.context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
    } catch (e: RuntimeException) {
        null
    }
    val activityManager: ActivityManager? = s2_2.a(params.context)
}

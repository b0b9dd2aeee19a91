/*
 * Runs one of six small tasks chosen by kind, casting the single target to the type that task
 * needs. The tasks flush the app event queue under crash protection, trim a file cache, change a
 * few screens' views, or report true to a callback. The cache trim shares state with FileLruCache
 * through its lock: it clears the pending flag, deletes files in ModifiedFile priority order until
 * the limits hold, then signals every waiter on the condition even if trimming threw. A kind that
 * doesn't match the target's type fails with ClassCastException at the cast.
 */
package app.analytics2

import android.view.View
import app.bridge.LoggingBehavior
import app.common.AppUtils
import app.common.RealmQueries
import app.crashshield.CrashShieldHandler
import app.gatekeeper.BufferFileFilter
import app.gatekeeper.FileLruCache
import app.gatekeeper.Logger
import app.shopify.ResultCallback
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.LiveConfigActivity
import com.belrito.base.activity.chat.ChatScreen
import io.realm.Realm
import java.util.PriorityQueue
import kotlin.concurrent.withLock

// Runs one of several unrelated small tasks; kind selects which one and target is its subject.
class ActivityClickListener(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val flag = target as FlushReason
                // When AppEventQueue is flagged as crashing, the flush is skipped. Any throwable
                // from the flush goes to CrashShieldHandler instead of the thread running this
                // task.
                if (CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) return
                try {
                    AppEventQueue.flushAndWait(flag)
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, AppEventQueue::class.java)
                }
            }

            1 -> {
                val cache = target as FileLruCache
                cache.lock.withLock {
                    // The flag is reset under the lock before any file work, so it is already
                    // false even if listing or deleting later throws.
                    cache.isTrimPending = false
                }
                try {
                    Logger.log(LoggingBehavior.CACHE, FileLruCache.TAG, "trim started")
                    val files = PriorityQueue<FileLruCache.ModifiedFile>()
                    var totalBytes = 0L
                    var fileCount = 0L
                    // listFiles gives null when the directory can't be read; both totals then stay
                    // zero and nothing is deleted.
                    val fileEntries = cache.directory.listFiles(BufferFileFilter.INSTANCE)
                    if (fileEntries != null) {
                        var index = 0
                        val count: Int = fileEntries.size
                        while (index < count) {
                            val file = fileEntries[index]
                            index += 1

                            val entry = FileLruCache.ModifiedFile(file)
                            files.add(entry)
                            Logger.log(
                                LoggingBehavior.CACHE,
                                FileLruCache.TAG,
                                "  trim considering time=" + entry.modified + " name=" + entry.file.name
                            )

                            // Totals gathered here drive the loop below. For example, 1,100 files
                            // totalling 900 KB break only the count limit, so 76 files are
                            // removed.
                            totalBytes += file.length()
                            fileCount++
                        }
                    }

                    // Remove the oldest files until both the size and the file count limits are met
                    while (totalBytes > 1048576 || fileCount > 1024) {
                        val oldest = files.remove().file
                        Logger.log(LoggingBehavior.CACHE, FileLruCache.TAG, "  trim removing " + oldest.name)

                        // The length is read again just before deletion and subtracted, keeping
                        // totalBytes in step with what is actually removed.
                        totalBytes -= oldest.length()
                        fileCount--
                        oldest.delete()
                    }
                } finally {
                    cache.lock.withLock {
                        // Signalled inside finally, so threads waiting on the condition wake even
                        // when trimming fails.
                        cache.condition.signalAll()
                    }
                }
            }

            2 -> {
                val activity = target as CommonChooseAdressActivity
                // Only disables the button and shows progress; nothing in this task re-enables
                // them.
                activity.confirmButton.setEnabled(false)
                activity.progressView.setVisibility(View.VISIBLE)
            }

            3 -> {
                val it = target as LiveConfigActivity
                // Settings are read from the default Realm instance and applied before the
                // activity finishes.
                AppUtils.applyLiveConfig(it, RealmQueries.findSettings(Realm.getDefaultInstance()).getConfigValue())
                it.finish()
            }

            4 -> {
                (target as ChatScreen).sendButton.setActivated(true)
            }

            else -> {
                (target as ResultCallback).onResult(true)
            }
        }
    }
}

package managers

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import app.files.DownloadFileManager

/**
 * Downloads through the system DownloadManager; when a download of this manager completes, its
 * status is read and handed to the listener.
 */
class DownloadFileManagerImpl : DownloadFileManager {

    private var listener: ((Int) -> Unit)? = null
    private val downloadIds = mutableSetOf<Long>()
    private var receiver: BroadcastReceiver? = null

    override fun registerStatusListener(context: Context, listener: (Int) -> Unit) {
        this.listener = listener
        if (receiver != null) return
        val completed = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (!downloadIds.remove(id)) return
                this@DownloadFileManagerImpl.listener?.invoke(statusOf(context, id))
            }
        }
        receiver = completed
        ContextCompat.registerReceiver(
            context.applicationContext,
            completed,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    override fun download(context: Context, fileName: String, url: String) {
        val request = DownloadManager.Request(Uri.parse(url.replace(" ", "%20")))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadIds.add(manager.enqueue(request))
    }

    override fun unregisterReceiver(activity: Activity) {
        receiver?.let { activity.applicationContext.unregisterReceiver(it) }
        receiver = null
        listener = null
    }

    private fun statusOf(context: Context, id: Long): Int {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        }
        return DownloadManager.STATUS_FAILED
    }
}

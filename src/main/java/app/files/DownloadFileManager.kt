package app.files

import android.app.Activity
import android.content.Context

/**
 * Downloads a file to the public Downloads folder and reports the download's status
 * (DownloadManager.STATUS_*) to the registered listener.
 */
interface DownloadFileManager {
    fun registerStatusListener(context: Context, listener: (Int) -> Unit)
    fun download(context: Context, fileName: String, url: String)
    fun unregisterReceiver(activity: Activity)
}

/*
 * Copies the body of the HTTP response at url into the file behind a ParcelFileDescriptor, then
 * hands completion to DownloadCompleteCoroutine on the main thread. run() does the network and
 * file I/O on the thread that calls it. Errors go through the reporter, which must be an
 * ErrorCallback. The completion is launched in the CoroutineScope held by scopeHolder.clazz.
 */
package app.audio

import android.os.ParcelFileDescriptor
import app.chat.actions.ErrorCallback
import chatcallbacks.ErrorListener
import app.injection.DispatchingProvider
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileDownloadCoroutine(
    private val fileDescriptor: ParcelFileDescriptor?,
    private val reporter: ErrorListener,
    private val url: String,
    private val scopeHolder: DispatchingProvider
) {
    fun run() {
        if (fileDescriptor == null) {
            // only reported; the download is still attempted
            (reporter as ErrorCallback).showError("FileDescriptor is null")
        }
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            inputStream = connection.inputStream
            outputStream = FileOutputStream(fileDescriptor?.fileDescriptor)
            // The copy runs in 4096-byte chunks. read returns -1 at end of stream, which ends the
            // loop. Each write uses only the bytesRead bytes just filled, so a final 1000-byte
            // read writes 1000 bytes.
            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
        } catch (e: Exception) {
            (reporter as ErrorCallback).showError(e.message.orEmpty())
            // Any failure from connecting through writing is shown by the reporter and logged, and
            // then control falls through to the cleanup.
            e.printStackTrace()
        } finally {
            try {
                // Output is closed before input, and an IOException from closing is reported
                // rather than thrown.
                outputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                (reporter as ErrorCallback).showError(e.message.orEmpty())
            }
            // The connection is released only after the streams are closed.
            connection?.disconnect()
            // the completion is posted on the main thread whatever the outcome
            (scopeHolder.clazz as CoroutineScope).launch(Dispatchers.Main) {
                DownloadCompleteCoroutine(reporter, url).run()
            }
        }
    }

}

package app.inputmethod

import android.content.ClipDescription
import android.net.Uri

/**
 * The members an input content info answers: the content uri, its description, the link uri,
 * the platform object (if any) and the permission request.
 */
interface InputContentInfoImpl {
    fun getInputContentInfo(): Any?

    fun getUri(): Uri

    fun requestPermission()

    fun getLinkUri(): Uri?

    fun getDescription(): ClipDescription
}

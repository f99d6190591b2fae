package app.core.common

import androidx.fragment.app.Fragment

/** The app's pictures folder of the device, where picked files are kept (the call form the attachment coroutines use). */
fun getPicturesDirectoryPath(fragment: Fragment): String = fragment.getPicturesDirectoryPath()

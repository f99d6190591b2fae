package ndk

import java.io.File

/** The RUM SDK's NDK crash report, kept in [reportFile] (app.dining.ui.DispatchLambda kind 23). */
interface NdkReport {
    val reportFile: File
}

package app.core

import android.content.Context
import app.audio.DispatchersProvider
import files.DocumentOptionsSheetLauncher

/** Built per call by the view-model component on the application context (mapper kind 15). */
class AuthRepository(
    val context: Context,
    val mapper: DocumentOptionsSheetLauncher,
    val dispatchersProvider: DispatchersProvider,
)

package persistence

import sdkcore.InternalLogger

/** The RUM SDK's reader and writer of its batch files, logging through [internalLogger] (app.dining.ui.DispatchLambda kind 16). */
class FileReaderWriter(val internalLogger: InternalLogger)

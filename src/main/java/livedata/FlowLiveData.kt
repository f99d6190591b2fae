package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Flow to LiveData for the generated bindings (lifecycle's asLiveData). */
object FlowLiveData {
    /** The flow as LiveData collected in [context] (none: the main dispatcher); [defaults] marks the arguments left at their defaults. */
    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>, context: CoroutineContext?, defaults: Int): LiveData<T> =
        flow.asLiveData(context ?: EmptyCoroutineContext)
}

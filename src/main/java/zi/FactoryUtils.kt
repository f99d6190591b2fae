package zi

import androidx.core.util.Pools
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.pool.FactoryPools

object FactoryUtils {
    @JvmStatic
    fun <T : FactoryPools.Poolable> threadSafePool(size: Int, factory: FactoryPools.Factory<T>): Pools.Pool<T> =
        FactoryPools.threadSafe(size, factory)

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = Preconditions.checkNotNull(value)
}

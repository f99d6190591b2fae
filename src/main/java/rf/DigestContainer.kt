package rf

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import java.security.MessageDigest

/** Glide's SafeKeyGenerator.PoolableDigestContainer: a pooled SHA-256 digest. */
class DigestContainer(@JvmField val messageDigest: MessageDigest) : FactoryPools.Poolable {
    private val stateVerifier = StateVerifier.newInstance()

    override fun getVerifier(): StateVerifier = stateVerifier
}

/** Makes the pool's [DigestContainer]s. */
class PoolFactory(val kind: Int, val owner: Any?) : FactoryPools.Factory<DigestContainer> {
    override fun create(): DigestContainer = DigestContainer(MessageDigest.getInstance("SHA-256"))
}

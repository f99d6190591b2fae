package app.chat2

import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicInteger

/**
 * The parts of the 12-byte ids new messages get: a machine and process value fixed for the app's
 * run, and a counter that starts at a random value.
 */
object ObjectId {
    private val random = SecureRandom()

    @JvmField
    val machineId: Int = random.nextInt(0x1000000)

    @JvmField
    val processId: Int = random.nextInt(0x10000)

    @JvmField
    val counter = AtomicInteger(random.nextInt())
}

/*
 * Process-wide random seeds fixed when the class loads, plus a shared atomic counter.
 */
package ids;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {

    /**
     * Math.random() stays below 1, so this lies in 0 to 16777214 and randomSuffix in 0 to 32766.
     */
    public static final int randomPrefix = (int) Math.floor(Math.random() * 16777215);

    public static final int randomSuffix = (int) Math.floor(Math.random() * 32767);

    /**
     * Seeded with a SecureRandom int, so the counter may start negative.
     */
    public static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());
}

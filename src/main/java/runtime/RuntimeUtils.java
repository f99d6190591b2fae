package runtime;

/**
 * Kotlin runtime helpers the hand-written coroutine classes call: a failed step's result is
 * rethrown before the step goes on (kotlin.ResultKt.throwOnFailure).
 */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

/*
 * Implements many unrelated two-argument callbacks in one class, with the constructor's selector
 * choosing which branch of invoke runs. Each branch casts both arguments to the types it expects,
 * then compares them, combines them or returns one of them. The CoroutineContext branches take an
 * accumulator first and an element second, in the shape of fold steps. Selectors outside 0 to 18
 * fall through to the code after the when, which records matching elements into a caller-supplied
 * holder. An instance keeps no state beyond its selector, so the companion holds one shared
 * instance per selector.
 */
package app.callbacks

import app.audio.ChatMapper
import com.branelor.app.prefs.isZero
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import schools.School

/**
 * Arity 2 is passed to Lambda to match Function2. An argument of the wrong type in any branch
 * throws ClassCastException.
 */
class ConstantDispatchLambda (val selector: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.selector) {
            0 -> {
                val receiver = p1 as x0.o_2
                val throwable = p2 as Throwable?
                if (receiver is x0.n_2) {
                    val deferred = receiver.b
                    // A null throwable is replaced by a CancellationException, so the completion
                    // call always receives a non-null error. A receiver that is not an x0.n_2 is
                    // left untouched, and Unit is returned either way.
                    val error = throwable ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    (deferred as mt.o_2).T(mt.r_2(error, false))
                }
                return Unit;
            }
            1 -> {
                val key = p1 as f3.o_2
                val element = p2 as f3.m_2
                val minusKey = key.b(element.key)
                // The remainder is compared by identity with the k_2.b singleton; on a match the
                // element is returned alone, otherwise both are passed to f_2.
                return if (minusKey === f3.k_2.b) element else f3.f_2(element, minusKey)
            }
            2 -> {
                        val left = p1 as School
                        val right = p2 as School
                        // When isZero is true for either side, the operands are swapped and the
                        // pair is ordered by e in reverse; otherwise e is compared ascending, and
                        // compareTo's Int is the result.
                        return when {
                            isZero(left.e) || isZero(right.e) ->
                                right.e.compareTo(left.e)
                            else ->
                                left.e.compareTo(right.e)
                        }                    }
            3 -> {
                        val left = p1 as Boolean
                        val right = p2 as Boolean
                        return when {
                            // True only when both flags match, so false with false also gives
                            // true.
                            left == right -> true
                            else -> false
                        }
                    }
            4 -> {
                        val memoryUsage = p1 as String
                        val tags = p2 as String
                        return Unit
                    }
            5 -> {
                        val year = p2 as Number
                        year.toInt()
                        return Unit
                    }
            6 -> {
                        val newList = p1 as List<*>
                        val currentList = p2 as List<*>
                        return Unit
                    }
            7 -> {
                        val newList = p1 as List<*>
                        val currentList = p2 as List<*>
                        return Unit
                    }
            8 -> {
                // Wraps p1 in a new li.b_2, stores the set in its c, and returns whatever a()
                // builds. Selector 9 runs the same steps.
                val builder = li.b_2(p1 as ig.e_2)
                @Suppress("UNCHECKED_CAST")
                val headerTypes = p2 as Set<Nothing>
                builder.c = headerTypes
                return builder.a()
            }
            9 -> {
                val builder = li.b_2(p1 as ig.e_2)
                @Suppress("UNCHECKED_CAST")
                val headerTypes = p2 as Set<Nothing>
                builder.c = headerTypes
                return builder.a()
            }
            10 -> {
                val acc = p1 as String
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // Joins elements with a comma and space: starting from "" and folding A then B
                // gives "A", then "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            11 -> {
                val acc = p1 as kotlin.coroutines.CoroutineContext
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                val minusKey = acc.d0(element.key)
                // An identity match with the empty context means nothing is left besides the
                // element, so the element is returned alone.
                if (minusKey === kotlin.coroutines.EmptyCoroutineContext.C) {
                    return element
                }
                // Example: a remainder holding A and interceptor I, with element E, gives left = A
                // and the result c_2(I, c_2(E, A)), so the interceptor is always the first
                // argument of the outermost pair. With no interceptor, the element is paired with
                // the remainder.
                val interceptor = minusKey.j0(ChatMapper.interceptorKey) as kotlin.coroutines.ContinuationInterceptor?
                if (interceptor == null) {
                    return nq.c_2(element, minusKey)
                }
                val left = minusKey.d0(ChatMapper.interceptorKey)
                if (left === kotlin.coroutines.EmptyCoroutineContext.C) {
                    return nq.c_2(interceptor, element)
                }
                return nq.c_2(interceptor, nq.c_2(element, left))
            }
            12 -> {
                val p = p1 as jr.q_2
                val m = p2 as jr.q_2
                val r = jr.s_2.b(p, m)
                // A null result from s_2.b becomes 0.
                return r?.toInt() ?: 0
            }
            13 -> {
                        val acc = p1 as kotlin.coroutines.CoroutineContext
                        val element = p2 as kotlin.coroutines.CoroutineContext.Element
                        return acc.S(element)
            }
            14 -> {
                val set = p1 as Boolean
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // The element is ignored and the accumulator passes through unchanged.
                return set
            }
            15 -> {
                val x = p1
                val y = p2
                // Compares with equals through ==, so two nulls count as equal.
                return x == y
            }
            16 -> {
                val len = p1 as Number
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // Counts elements: folding three elements from 0 gives 1, 2, then 3.
                return len.toInt() + 1
            }
            17 -> {
                val acc = p1
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                if (element is mt.s1_2) {
                    val add = if (acc is Int?) acc ?: 1 else 1
                    return if (add == 0) element else add + 1
                }
                // Elements that are not mt.s1_2 leave the accumulator as it was.
                return acc
            }
            18 -> {
                val acc = p1 as mt.s1_2?
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                // Keeps the first mt.s1_2 seen; once acc is non-null, later elements are ignored.
                return acc ?: if (element is mt.s1_2) element else null
            }
        }
        // This code runs for every selector the when does not match, and among the companion
        // instances only INSTANCE_19 has such a selector.
        val copyFrom = p1 as rt.d0_2
        val context = p2 as kotlin.coroutines.CoroutineContext.Element
        if (context is mt.s1_2) {
            // An mt.s1_2 element is cast to rt.a0_2, so it must be of both types. Its c result for
            // copyFrom.a goes into b at slot d, the element goes into c at the same slot, and then
            // d advances by one. Both arrays need a free slot at d, or the write throws
            // ArrayIndexOutOfBoundsException.
            val context1 = context as rt.a0_2
            val minusKey = context1.c(copyFrom.a)
            val i = copyFrom.d
            copyFrom.b[i] = minusKey
            copyFrom.d = i + 1
            copyFrom.c[i] = context1
        }
        return copyFrom
    }

    /**
     * Shared instances, one per selector. None of them captures anything, so the same object can
     * be reused wherever that behaviour is needed.
     */
    companion object {
        @JvmField val INSTANCE_0 = ConstantDispatchLambda(0)
        @JvmField val INSTANCE_1 = ConstantDispatchLambda(1)
        @JvmField val INSTANCE_2 = ConstantDispatchLambda(2)
        @JvmField val INSTANCE_3 = ConstantDispatchLambda(3)
        @JvmField val INSTANCE_4 = ConstantDispatchLambda(4)
        @JvmField val INSTANCE_5 = ConstantDispatchLambda(5)
        @JvmField val INSTANCE_6 = ConstantDispatchLambda(6)
        @JvmField val INSTANCE_7 = ConstantDispatchLambda(7)
        @JvmField val INSTANCE_8 = ConstantDispatchLambda(8)
        @JvmField val INSTANCE_9 = ConstantDispatchLambda(9)
        @JvmField val INSTANCE_10 = ConstantDispatchLambda(10)
        @JvmField val INSTANCE_11 = ConstantDispatchLambda(11)
        @JvmField val INSTANCE_12 = ConstantDispatchLambda(12)
        @JvmField val INSTANCE_13 = ConstantDispatchLambda(13)
        @JvmField val INSTANCE_14 = ConstantDispatchLambda(14)
        @JvmField val INSTANCE_15 = ConstantDispatchLambda(15)
        @JvmField val INSTANCE_16 = ConstantDispatchLambda(16)
        @JvmField val INSTANCE_17 = ConstantDispatchLambda(17)
        @JvmField val INSTANCE_18 = ConstantDispatchLambda(18)
        @JvmField val INSTANCE_19 = ConstantDispatchLambda(19)
    }

}

/*
 * Packs many unrelated one-argument functions into one class, choosing the body by the index fixed
 * at construction, and exposes shared instances for indices 0 to 24. The bodies cover wrapping a
 * logger, weak-reference checks, MotionEvent copies, class and method type lookups, rendering
 * descriptors with their signatures, formatting map entries, and identity, null and type filters.
 * Each body casts its argument to the type its index expects.
 */
package session

import android.view.MotionEvent
import classnames.ClassDescriptors
import components.LoggerClient
import core.SdkCore
import coroutines.ExecutorDispatcher
import coroutines.IoDispatcher
import descriptorimpl.TypedDescriptor
import descriptors.CallableDescriptor
import descriptors.FunctionDescriptor
import descriptors.Retrofit
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import logging.Logger
import reflection.AuthRepository
import reflection.ClassLookup
import reflection.MessageLoadRequest
import reflection.SettingsUiState
import reflection.ThreadIdEvent
import reflectutils.TypeFactory
import rendering.DescriptorFormatter
import sequences.ClassInfoMapper
import tracking.Analytics
import typemapping.BaseStreamsBinding

// Each index selects one of several small single-argument functions sharing this class.
class MultiplexLambda(private val i_index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * There is one prebuilt instance per index, so callers can reuse them instead of allocating;
     * an instance holds no state apart from its index.
     */
    companion object {
        val INSTANCE_0 = MultiplexLambda(0)
        val INSTANCE_1 = MultiplexLambda(1)
        val INSTANCE_2 = MultiplexLambda(2)
        val INSTANCE_3 = MultiplexLambda(3)
        val INSTANCE_4 = MultiplexLambda(4)
        val INSTANCE_5 = MultiplexLambda(5)
        val INSTANCE_6 = MultiplexLambda(6)
        val INSTANCE_7 = MultiplexLambda(7)
        val INSTANCE_8 = MultiplexLambda(8)
        val INSTANCE_9 = MultiplexLambda(9)
        val INSTANCE_10 = MultiplexLambda(10)
        val INSTANCE_11 = MultiplexLambda(11)
        val INSTANCE_12 = MultiplexLambda(12)
        val INSTANCE_13 = MultiplexLambda(13)
        val INSTANCE_14 = MultiplexLambda(14)
        val INSTANCE_15 = MultiplexLambda(15)
        val INSTANCE_16 = MultiplexLambda(16)
        val INSTANCE_17 = MultiplexLambda(17)
        val INSTANCE_18 = MultiplexLambda(18)
        val INSTANCE_19 = MultiplexLambda(19)
        val INSTANCE_20 = MultiplexLambda(20)
        val INSTANCE_21 = MultiplexLambda(21)
        val INSTANCE_22 = MultiplexLambda(22)
        val INSTANCE_23 = MultiplexLambda(23)
        val INSTANCE_24 = MultiplexLambda(24)

        init {
            MultiplexLambda(25)
        }
    }

    /**
     * The casts are per index: an argument of the wrong type, or null where a non-null type is
     * cast, throws, and an index outside 0 to 24 returns null.
     */
    override fun invoke(arg1: Any?): Any? {
        return when (i_index) {
            0 -> LoggerClient(arg1 as Logger)
            1 -> {
                val weakRef = arg1 as WeakReference<*>
                // True once the referent has been cleared, for example after the referenced object
                // is garbage collected.
                weakRef.get() == null
            }
            // Returns a new copy of the event, which the caller owns separately from the original.
            2 -> MotionEvent.obtain(arg1 as MotionEvent)
            3 -> Analytics.from(arg1 as SdkCore)
            // Same as index 6, except that the third createType argument is false here and true
            // there.
            4 -> TypeFactory.createType(ClassLookup.lookup(arg1 as Class<*>), emptyList(), false, emptyList())
            // Ignores its argument and returns a new empty map on every call.
            5 -> ConcurrentHashMap<Any, Any>()
            6 -> TypeFactory.createType(ClassLookup.lookup(arg1 as Class<*>), emptyList(), true, emptyList())
            7 -> AuthRepository(arg1 as Class<*>)
            8 -> SettingsUiState(arg1 as Class<*>)
            // Describes the method's return type, not the method itself; indices 10 and 15 take a
            // Class directly.
            9 -> ClassDescriptors.descriptorOf((arg1 as Method).returnType)
            10 -> ClassDescriptors.descriptorOf(arg1 as Class<*>)
            11 -> {
                val request = arg1 as FunctionDescriptor
                // The result is the standard rendering, then " | ", then the signature string; if
                // these render as R and S, the result is "R | S".
                DescriptorFormatter.STANDARD.render(request) + " | " + MessageLoadRequest.signatureOf(request).asString()
            }
            12 -> {
                val retrofit = arg1 as Retrofit
                // Same shape as index 11, but it appends the property signature.
                DescriptorFormatter.STANDARD.render(retrofit) + " | " + MessageLoadRequest.propertySignatureOf(retrofit).asString()
            }
            13 -> {
                val param = arg1 as TypedDescriptor
                // Indices 13 and 14 share this body and render only the descriptor's type.
                ThreadIdEvent.renderType(param.type)
            }
            14 -> {
                val param = arg1 as TypedDescriptor
                ThreadIdEvent.renderType(param.type)
            }
            15 -> ClassDescriptors.descriptorOf(arg1 as Class<*>)
            16 -> {
                // Destructures the entry and prints arrays by their contents, so key "ids" with
                // IntArray(1, 2) yields "ids=[1, 2]"; other values use toString. contentToString
                // is shallow, so arrays nested inside an Array print as identity strings.
                val (key, value) = arg1 as Map.Entry<String, Any>
                key as String
                "$key=" + when (value) {
                    is BooleanArray -> value.contentToString()
                    is CharArray -> value.contentToString()
                    is ByteArray -> value.contentToString()
                    is ShortArray -> value.contentToString()
                    is IntArray -> value.contentToString()
                    is FloatArray -> value.contentToString()
                    is LongArray -> value.contentToString()
                    is DoubleArray -> value.contentToString()
                    is Array<*> -> value.contentToString()
                    else -> value.toString()
                }
            }
            17 -> BaseStreamsBinding.parameterTypeOf(arg1 as CallableDescriptor)
            18 -> (arg1 as ClassInfoMapper).iterator()
            // Indices 19 and 24 both return the argument unchanged.
            19 -> arg1
            20 -> arg1 == null
            // Throws for null or for any argument that is not a String, instead of converting it.
            21 -> arg1 as String
            22 -> {
                // Indices 22 and 23 act as type filters, returning the argument only when it is
                // that dispatcher type and null otherwise.
                if (arg1 is IoDispatcher) arg1 else null
            }
            23 -> {
                if (arg1 is ExecutorDispatcher) arg1 else null
            }
            24 -> arg1
            else -> null
        }
    }
}

/*
 * Holds a pair of values, first and second, and a tag, and plays one of many roles chosen by the
 * constructor that built it: a bitmap pool strategy, a cache of key digests, a size provider for
 * an extended floating action button, a key-data builder, a two-way WebView error wrapper, a
 * function-signature registrar and others. Each constructor sets tag, first and second, and every
 * method casts first and second to the types its role needs. Calling a method on a holder built
 * for another role therefore throws ClassCastException. Several methods fill first or second
 * lazily and keep the result, so later calls reuse it.
 */
package app.core

import app.injection.Repository
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import com.branelor.palmsc.R
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import qf.GroupedLinkedMap as m3_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import d.CallbackHolder
import dm.TaggedHolder
import fg.LruCache
import fg.Util
import h2.CancellableWork
import version.CancelListener
import result.states.ApiSuccess
import im.Size
import io.FieldInfo
import ip.Entry
import ip.EntryFactory
import j0.CallbackRunnable
import j0.FetchResult
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger
import k0.KeyFactory
import result.Failed
import result.Loaded
import ln.KeyData
import lo.ProtoField
import lo.ProtoFieldValue
import m0.Pool
import mt.ResultUtils
import mt.Scope
import nf.ImageHeaderParser
import nf.Key
import nf.Options
import nf.OrientationReader
import nn.Checks
import o2.WebkitAdapters
import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import qf.ArrayPool
import qf.AttributeKey
import qf.KeyPool
import qf.LruPoolStrategy
import ql.Task
import ql.TaskContinuation
import rf.DigestContainer
import rf.PoolFactory
import ru.BoundaryReflection
import t1.Fallbacks
import t1.PrimitiveSource
import t1.SignatureRegistry
import th.Mode
import vf.HeaderDecodedListener
import vo.ScopeFrame
import app.socket.RealtimeClient
import app.socket.RealtimeWebSocketListener
import wf.DrawableResource
import wf.RecyclableBufferedInputStream
import app.callbacks.Defaults
import xt.HttpClient
import yd.ClassesRepository
import yn.CommandCodec
import zi.FactoryUtils
import zr.FunctionSpec
import zr.FunctionSpecBuilder

// Holds two values whose meaning depends on the tag.
class ConfigHolder : CancelListener, OrientationReader, LruPoolStrategy, v_2, Size, TaskContinuation,
    ObjectConstructor<Any>, EntryFactory {
    /**
     * Set by every constructor; among the methods only toString reads it, so the role is really
     * fixed by what first and second hold.
     */
    @JvmField
    var tag: Int = 0

    /**
     * Meaning depends on the constructor; most methods cast it to their role's type without
     * checking.
     */
    @JvmField
    var first: Any? = null

    /**
     * Meaning depends on the constructor; registerListener, getWebResourceErrorBoundary and the
     * WebView error constructor may leave it null until first needed.
     */
    @JvmField
    var second: Any? = null

    /** The live feed row's click handler: LiveFeedViewHolder sets it, ImageClickHandler calls it with the images and the tapped position. */
    @JvmField
    var onClick: Any? = null

    /**
     * Tag 30 with first and second left null.
     */
    constructor() {
        tag = 30
    }

    /**
     * Tags 13 and 15 leave both values null; any tag not matched below gets the two defaults.
     */
    constructor(tag: Int, first: Any?) {
        this.tag = tag
        when (tag) {
            // Bitmap pool role: first supplies the reusable keys that returnBitmap and
            // obtainBitmap fill in; second receives and hands back the keyed bitmaps.
            8 -> {
                this.first = KeyPool(0)
                this.second = m3_2(8, 0)
            }
            // Digest cache role: first is the LRU cache getOrComputeHash consults, and second is
            // the pool computeDigest acquires digest containers from.
            9 -> {
                this.first = LruCache(1000L)
                val maxWorkersCount = 10
                this.second = FactoryUtils.threadSafePool(maxWorkersCount, PoolFactory(1, this))
            }
            // Two counters that both start at zero.
            24 -> {
                this.first = AtomicInteger()
                this.second = AtomicInteger()
            }
            13 -> {}
            // Empty string and empty list, ready for appending.
            14 -> {
                this.first = ""
                this.second = ArrayList<Any?>()
            }
            15 -> {}
            else -> {
                this.first = Defaults.DEFAULT
                this.second = Fallbacks.DEFAULT
            }
        }
    }

    /**
     * Argument order is swapped on storage: the first argument lands in second and the second
     * argument lands in first.
     */
    constructor(first: Any?, second: Any?, tag: Int) {
        this.tag = tag
        this.second = first
        this.first = second
    }

    /**
     * Stores both values as given; the button size role (getWidth and the methods after it)
     * expects a Size in first and an ExtendedFloatingActionButton in second.
     */
    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Only the platform form is stored; getWebResourceErrorBoundary builds the boundary form on
     * demand.
     */
    constructor(e: WebResourceError) {
        first = e
        tag = 3
    }

    /**
     * Only the boundary form is stored; getWebResourceError builds the platform form on demand.
     */
    constructor(handler: InvocationHandler) {
        second = BoundaryReflection.castToSuppLibClass(WebResourceErrorBoundaryInterface::class.java, handler)
                as WebResourceErrorBoundaryInterface
        tag = 3
    }

    /**
     * URL and client read later by createRealtimeClient.
     */
    constructor(url: String, socketOkHttpClient: HttpClient) {
        first = url
        second = socketOkHttpClient
        tag = 4
    }

    constructor(value: String?, tag: Int) {
        this.tag = tag
        // Tag 25 keeps the value with a null second, tag 28 keeps a fresh random UUID plus the
        // value's tail, and any other tag keeps the value with Mode.DEFAULT.
        if (tag != 25) {
            if (tag != 28) {
                first = value
                second = Mode.DEFAULT
                return
            }
            first = UUID.randomUUID().toString()
            // Keeps the last six characters: "abcdefgh" gives "cdefgh", while "abc" gives max(0,
            // -3) = 0 and so keeps "abc".
            second = if (value == null) null else value.substring(Math.max(0, value.length - 6))
            return
        }
        second = null
        first = value
    }

    /**
     * Loader role used by loadFromRemote.
     */
    constructor(repository: Repository, classesRepository: ClassesRepository) {
        first = repository
        second = classesRepository
        tag = 6
    }

    /**
     * Registrar role: defineFunction reads the class name from first and adds entries to the
     * registry in second.
     */
    constructor(registry: SignatureRegistry, className: String) {
        tag = 29
        second = registry
        first = className
    }

    constructor(context: Context) {
        tag = 16
        Checks.checkNotNull(context)
        val res = context.getResources()
        this.first = res
        // The package that owns this string resource becomes the package getStringResource
        // searches.
        this.second = res.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(primitive: PrimitiveSource) {
        tag = 0
        first = primitive
        // second wraps this holder together with the primitive.
        second = OwnerHolder(this, primitive, 3)
    }

    constructor(keyManager: androidx.appcompat.view.menu.e_2, cls: Class<*>) {
        tag = 21

        // The class must be a key of the manager's b map; Void is let through here, but
        // createPrimitive then refuses it.
        if (!((keyManager.b as Map<*, *>).keys.contains(cls) || Void::class.java == cls)) {
            throw IllegalArgumentException(
                String.format(
                    "Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(),
                    cls.name
                )
            )
        }

        first = keyManager
        second = cls
    }

    /**
     * The second Int is ignored.
     */
    constructor(elementHeight: Int, ignored: Int) : this(elementHeight)

    /**
     * Output buffer role: second is a byte array of the given length and first wraps that same
     * array, so bytes written through first can be read from second.
     */
    constructor(elementHeight: Int) {
        tag = 22
        val bytes = ByteArray(elementHeight)
        second = bytes
        first = com.google.crypto.tink.shaded.protobuf.p_2(bytes, elementHeight)
    }

    /**
     * Only tag 8 gets a custom text, which lists second's contents.
     */
    override fun toString(): String {
        return when (tag) {
            8 -> "AttributeStrategy:\n  " + (second as m3_2)
            else -> super.toString()
        }
    }

    override fun removeLast(): Bitmap? {
        return (second as m3_2).p() as Bitmap?
    }

    /**
     * Bitmaps are keyed by width, height and config, so any later obtainBitmap with the same three
     * values can find this bitmap.
     */
    override fun returnBitmap(bitmap: Bitmap) {
        val keyPool = first as KeyPool
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        // The key object comes from first's pool instead of being newly allocated each time.
        val key = keyPool.get() as AttributeKey
        key.width = width
        key.height = height
        key.config = config
        (second as m3_2).n(key, bitmap)
    }

    /**
     * Builds a lookup key exactly as returnBitmap does and returns second's match, which may be
     * null.
     */
    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val key = (first as KeyPool).get() as AttributeKey
        key.width = width
        key.height = height
        key.config = config
        return (second as m3_2).c(key) as Bitmap?
    }

    /**
     * For example 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    override fun getBitmapKey(width: Int, height: Int, config: Bitmap.Config?): String {
        return describeBitmap(width, height, config)
    }

    override fun getBitmapSize(bitmap: Bitmap): Int {
        return Util.getBitmapByteSize(bitmap)
    }

    override fun getStringDescription(bitmap: Bitmap): String {
        return describeBitmap(bitmap.width, bitmap.height, bitmap.config)
    }

    /**
     * first must be a ParcelFileDescriptorRewinder and second an ArrayPool.
     */
    @Throws(IOException::class)
    override fun getOrientation(parser: ImageHeaderParser): Int {
        var stream: RecyclableBufferedInputStream? = null
        try {
            // Reads from the descriptor's current position right after rewinding it, with buffers
            // taken from the pool in second.
            stream = RecyclableBufferedInputStream(
                FileInputStream((first as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor),
                second as ArrayPool
            )
            return parser.getOrientation(stream, second as ArrayPool)
        } finally {
            // Runs even when parsing throws: the stream's buffers go back to the pool and
            // rewindAndGet is called again, as before reading.
            stream?.release()
            (first as ParcelFileDescriptorRewinder).rewindAndGet()
        }
    }

    /**
     * Ignores the task and runs the Callable in first, letting its exceptions propagate.
     */
    @Throws(Exception::class)
    override fun call2(task: Task): Any? {
        val callable = first as Callable<*>
        return callable.call()
    }

    /**
     * The map is created on the first call, and the value is always stored under the ProtoField
     * class, so a later call replaces the earlier value.
     */
    fun registerListener(value: ProtoFieldValue) {
        if (second == null) {
            this.second = HashMap<Class<*>, Any>()
        }
        @Suppress("UNCHECKED_CAST")
        val events = second as MutableMap<Class<*>, Any>
        events[ProtoField::class.java] = value
    }

    @Throws(GeneralSecurityException::class)
    fun createPrimitive(key: com.google.crypto.tink.shaded.protobuf.b_2): Any? {
        if (Void::class.java == second as Class<*>?) {
            throw GeneralSecurityException("Cannot create a primitive for Void")
        }

        (first as androidx.appcompat.view.menu.e_2).E(key)
        return (first as androidx.appcompat.view.menu.e_2).s(key, second as Class<*>)
    }

    /**
     * Copies the map, so later registerListener calls do not change the returned FieldInfo; a null
     * map gives an empty one.
     */
    fun buildRequest(): FieldInfo {
        @Suppress("UNCHECKED_CAST")
        val properties = second as Map<Class<*>, Any>?
        val headerFields = if (properties == null) Collections.emptyMap<Class<*>, Any>() else Collections.unmodifiableMap(
            HashMap<Class<*>, Any>(
                properties
            )
        )
        return FieldInfo(first as String, headerFields)
    }

    /**
     * Acquires a container from the pool in second and feeds the key into its message digest; the
     * finally block returns the container even when hashing throws.
     */
    fun computeDigest(key: Key): String {
        val container = (second as Pool).acquire()
        FactoryUtils.checkNotNull(container)

        val digestContainer = container as DigestContainer
        try {
            key.updateDiskCacheKey(digestContainer.messageDigest)
            val digest = digestContainer.messageDigest.digest()

            // Util.sha256Chars is one shared buffer, so filling it and copying it into a String
            // happen under its lock.
            val res = Util.sha256Chars
            synchronized(res) {
                digest.forEachIndexed { i, byte ->
                    val positiveValue = byte.toInt() and 0xFF
                    res[2 * i] = Util.hexChars[positiveValue ushr 4]
                    res[2 * i + 1] = Util.hexChars[positiveValue and 0x0f]
                }

                // Copies the whole shared buffer, not just the part written for this digest.
                return String(res)
            }
        } finally {
            (second as Pool).release(digestContainer)
        }
    }

    /**
     * The cache lock is held only for the get and the put, so two threads missing on the same key
     * can both compute the digest.
     */
    fun getOrComputeHash(key: Key): String {
        var res: String?
        synchronized(first as LruCache) {
            res = (first as LruCache).get(key) as String?
        }

        if (res == null) {
            res = computeDigest(key)
        }

        // The value is stored even when it came from the cache.
        synchronized(first as LruCache) {
            (first as LruCache).put(key, res)
        }

        return res!!
    }

    /**
     * With no View parent, the width falls back to the Size in first.
     */
    override fun getWidth(): Int {
        if ((second as ExtendedFloatingActionButton).getParent() !is View) {
            return (first as Size).getWidth()
        } else {
            val view: View = (second as ExtendedFloatingActionButton).getParent() as View
            val layoutParams = view.getLayoutParams()
            // -2 is WRAP_CONTENT, and then the Size in first is used; otherwise, for a parent 400
            // wide with 16 padding on each side and button margins of 8 each, the width is 400 -
            // 16 - 32 = 352.
            return if (layoutParams == null || layoutParams.width != -2) {
                var padding = 0
                padding += view.getPaddingLeft() + view.getPaddingRight()

                var margins = 0
                if ((second as ExtendedFloatingActionButton).getLayoutParams() is ViewGroup.MarginLayoutParams) {
                    val marginParams =
                        (second as ExtendedFloatingActionButton).getLayoutParams() as ViewGroup.MarginLayoutParams
                    margins += marginParams.leftMargin + marginParams.rightMargin
                }

                val max = view.getWidth()
                max - margins - padding
            } else {
                (first as Size).getWidth()
            }
        }
    }

    /**
     * When the button's j0 is -1, the height comes from the parent the same way getWidth computes
     * width, using vertical padding and margins.
     */
    override fun getHeight(): Int {
        if ((second as ExtendedFloatingActionButton).j0 == -1) {
            if ((second as ExtendedFloatingActionButton).getParent() !is View) {
                return (first as Size).getHeight()
            }
            val view: View = (second as ExtendedFloatingActionButton).getParent() as View
            val layoutParams = view.getLayoutParams()
            return if (layoutParams == null || layoutParams.height != -2) {
                var padding = 0
                padding += view.getPaddingTop() + view.getPaddingBottom()

                var margins = 0
                if ((second as ExtendedFloatingActionButton).getLayoutParams() is ViewGroup.MarginLayoutParams) {
                    val marginParams =
                        (second as ExtendedFloatingActionButton).getLayoutParams() as ViewGroup.MarginLayoutParams
                    margins += marginParams.topMargin + marginParams.bottomMargin
                }

                val max = view.getHeight()
                max - margins - padding
            } else {
                (first as Size).getHeight()
            }
        } else {
            // Any other j0 is used as the height, except 0 and -2, which fall back to the Size in
            // first.
            return if ((second as ExtendedFloatingActionButton).j0 != 0 &&
                (second as ExtendedFloatingActionButton).j0 != -2
            ) {
                (second as ExtendedFloatingActionButton).j0
            } else {
                (first as Size).getHeight();
            }
        }
    }

    /**
     * Both padding values are read straight from the button's b0 and c0.
     */
    override fun getPaddingStart(): Int {
        return (second as ExtendedFloatingActionButton).b0;
    }

    override fun getPaddingEnd(): Int {
        return (second as ExtendedFloatingActionButton).c0;
    }

    /**
     * Always full width; the height is WRAP_CONTENT when j0 is 0, and otherwise j0 is passed
     * through, so a j0 of -1 yields MATCH_PARENT.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val layoutHeight =
            if ((second as ExtendedFloatingActionButton).j0 == 0) ViewGroup.LayoutParams.WRAP_CONTENT
        else (second as ExtendedFloatingActionButton).j0
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
    }

    /**
     * Forwards to the CancellableWork in first.
     */
    override fun cancel2() {
        (first as CancellableWork).cancel()
    }

    /**
     * Fetches with the key in the current state of the repository in second; a failure gives
     * Failed, and any other result must be ApiSuccess or the cast throws.
     */
    suspend fun loadFromRemote(): Any {
        val key = (second as ClassesRepository).currentState.value.data.key
        val result = (first as Repository).dataSource.fetch(key)

        if (ResultUtils.isFailure(result)) {
            return Failed()
        }

        return Loaded((result as ApiSuccess).data)
    }

    /**
     * Parses and validates the serialized format with the manager's factory, creates a key, then
     * fills a KeyData builder with the type URL, the serialized key and the key material type.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKeyset(serializedKeyFormat: com.google.crypto.tink.shaded.protobuf.l_2): KeyData {
        try {
            val factoryHolder = TaggedHolder(13, (first as androidx.appcompat.view.menu.e_2).u())
            val keyFormat = (factoryHolder.value as KeyFactory).parseKeyFormat(serializedKeyFormat)
            (factoryHolder.value as KeyFactory).validateKeyFormat(keyFormat)

            val key = (factoryHolder.value as KeyFactory).createKey(keyFormat)

            val keyData = KeyData.newBuilder()
            val typeUrl = (first as androidx.appcompat.view.menu.e_2).q()

            // keyData.c() is called before each of the three setters on keyData.D.
            keyData.c()
            KeyData.setTypeUrl(keyData.D as KeyData, typeUrl)

            // serializes the key into a byte string
            val keyBytes = try {
                val size = key.a()
                // A buffer holder with exactly key.a() bytes, built through the two-Int
                // constructor.
                val output = ConfigHolder(size, 0)
                key.e(output.first as com.google.crypto.tink.shaded.protobuf.p_2)

                val encoder = output.first as com.google.crypto.tink.shaded.protobuf.p_2
                // c - d must be zero once key.e has written, meaning the key filled the buffer
                // exactly.
                if (encoder.c - encoder.d != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }

                // Wraps the array from second, which key.e filled through first.
                com.google.crypto.tink.shaded.protobuf.k_2(output.second as ByteArray)
            } catch (e: IOException) {
                // An IOException while writing becomes an unchecked RuntimeException carrying
                // key.c("ByteString") as its message.
                throw RuntimeException(key.c("ByteString"), e)
            }

            keyData.c()
            KeyData.setValue(keyData.D as KeyData, keyBytes)

            val keyMaterialType = (first as androidx.appcompat.view.menu.e_2).v()
            keyData.c()
            KeyData.setKeyMaterialType(keyData.D as KeyData, keyMaterialType)

            // A protobuf parse failure anywhere above is rethrown as GeneralSecurityException.
            return keyData.a() as KeyData
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    /**
     * Looks the name up as a string resource in the package stored in second; an id of 0 means no
     * match, which gives null.
     */
    fun getStringResource(name: String): String? {
        val id = (first as Resources).getIdentifier(name, "string", second as String?)
        return if (id == 0) {
            null
        } else {
            (first as Resources).getString(id)
        }
    }

    /**
     * Converted once from the boundary form in second and then cached in first.
     */
    fun getWebResourceError(): WebResourceError {
        if (first == null) {
            val converter = WebkitAdapters.converter
            val invocationHandler = Proxy.getInvocationHandler(second as WebResourceErrorBoundaryInterface)
            first = (converter.delegate as WebkitToCompatConverterBoundaryInterface)
                .convertWebResourceError(invocationHandler) as WebResourceError
        }
        return first as WebResourceError
    }

    /**
     * Converted once from the platform error in first and then cached in second.
     */
    fun getWebResourceErrorBoundary(): WebResourceErrorBoundaryInterface {
        if (second == null) {
            val converter = WebkitAdapters.converter
            this.second = BoundaryReflection.castToSuppLibClass(
                WebResourceErrorBoundaryInterface::class.java,
                (converter.delegate as WebkitToCompatConverterBoundaryInterface)
                    .convertWebResourceError(first as WebResourceError)
            ) as WebResourceErrorBoundaryInterface
        }
        return second as WebResourceErrorBoundaryInterface
    }

    /**
     * Never constructs anything: it always throws, with first as the message.
     */
    @Throws(JsonIOException::class)
    override fun construct(): Any {
        throw JsonIOException(first as String?)
    }

    /**
     * Wraps the entry made by the factory in first together with this holder, using tag 27.
     */
    override fun create(name: String): Entry {
        return DelegateHolder(this, (first as EntryFactory).create(name), 27)
    }

    /**
     * Code 0 posts the fetched value to the callback holder in first; any other code posts that
     * code instead, and both run on the Handler in second.
     */
    fun postResult(fetchResult: FetchResult) {
        val result = fetchResult.code

        if (result == 0) {
            (second as Handler).post(CallbackRunnable(0, this, first as CallbackHolder, fetchResult.value))
        } else {
            (second as Handler).post(androidx.activity.g_2(this, first as CallbackHolder, result, 3))
        }
    }

    /**
     * Makes a child frame of the frame in first and declares the name in second in it, bound to
     * the argument; the parent frame is not changed.
     */
    override fun k(fieldName: n_2): ScopeFrame {
        val frame = (first as ScopeFrame).createChild()
        frame.declare(second as String, fieldName)
        return frame
    }

    /**
     * Runs the block on a fresh builder, then records the function under the class name in first
     * joined to a method descriptor.
     */
    fun defineFunction(name: String, block: FunctionSpecBuilder.() -> Unit) {
        val signatures = (second as SignatureRegistry).entries
        val builder = FunctionSpecBuilder(this, name)

        builder.block()

        val internalName = builder.owner.first as String
        val parameters = builder.parameters.map { it.first }
        val ret = builder.returnType.first
        val functionName = builder.name

        // Names longer than one character are wrapped as L...; so "max" with parameters "I" and
        // "java/lang/String" returning "V" gives "max(ILjava/lang/String;)V".
        val descriptor =
            functionName + '(' + parameters.joinToString("") { if (it.length > 1) "L$it;" else it } + ')' +
                    (if (ret.length > 1) "L$ret;" else ret)

        // The entry keeps the second part of the return type and of each parameter.
        signatures.put(
            "$internalName.$descriptor",
            FunctionSpec(builder.returnType.second, builder.parameters.map { it.second })
        )
    }

    companion object {
        @JvmStatic
        fun createRealtimeClient(holder: ConfigHolder, scope: Scope): RealtimeClient {
            // Builds the socket URL from the stored one by replacing every "https" with "wss" and
            // every "appsync-api" with "appsync-realtime-api", including matches in the path.
            val listener = RealtimeWebSocketListener(
                scope,
                CommandCodec.encode(""),
                holder.second as HttpClient,
                (holder.first as String).replace("https", "wss").replace("appsync-api", "appsync-realtime-api")
            )
            return RealtimeClient(listener)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options
        ): DrawableResource {
            // The listener gets the requested width, height and options while the header is
            // decoded.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            // Only an AnimatedImageDrawable is accepted; any other drawable type makes the call
            // throw IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(2, drawable)
        }

        /**
         * Shared text form for bitmap keys and descriptions, such as "[64x64], RGB_565"; a null
         * config prints as "null".
         */
        @JvmStatic
        fun describeBitmap(width: Int, height: Int, config: Bitmap.Config?): String {
            return "[" + width + "x" + height + "], " + config
        }
    }
}

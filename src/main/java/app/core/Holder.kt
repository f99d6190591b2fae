/*
 * Holds up to three untyped slots plus a kind code, so one class can serve many unrelated helper
 * roles: view-model lookup, paging load states, Glide image-type detection, decoding and
 * transcoding, a Room tag query, ConstraintLayout measuring, a serial executor, a multimap and a
 * deep-link description. Each constructor fills the slots for one role, and the methods cast the
 * slots back to the types that role stored. A method called on an instance built for another role
 * fails with a ClassCastException or NullPointerException. Among the methods, only decodeBitmap,
 * getImageType and toString branch on kind; the others read fixed slots whatever kind is.
 */
package app.core

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.Collections
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableStateFlow
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapResources
import com.bumptech.glide.util.ByteBufferUtil as ByteBuffers
import java.io.InputStream
import com.bumptech.glide.util.Preconditions as NullChecks
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import app.audio.DispatchersProvider
import com.bumptech.glide.load.engine.Resource
import androidx.work.impl.utils.SerialExecutorImpl as SerialExecutor
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedGifDrawable
import java.util.concurrent.Executor
import app.inputmethod.InputContentInfoImpl
import com.bumptech.glide.load.Options as ConverterOptions
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure as MeasureState
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer as WidgetMeasurer
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.core.util.Pools
import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import androidx.room.RoomSQLiteQuery as SqlQuery
import androidx.room.RoomDatabase as SupportDatabase
import app.rooms.wards.WardsRepository as RoomsInfoRepository
import androidx.constraintlayout.core.PriorityGoalRow as GoalRow
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidget as LayoutWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as LayoutWidgetContainer

/**
 * Shared holder: the three slots [primary], [secondary] and [tertiary] hold different
 * objects depending on the constructor used, and [kind] selects the behaviour where
 * a method serves more than one use.
 */
class Holder : NestedScrollView.OnScrollChangeListener, InputContentInfoImpl, ResourceTranscoder<Drawable, ByteArray>, Pools.Pool<Any> {
    /**
     * Set by every constructor. decodeBitmap and getImageType treat 21 as a ByteBuffer source, 22
     * as an InputStream source, and any other value as a file-descriptor source. toString treats 9
     * as a deep-link request.
     */
    @JvmField
    var kind: Int = 0
    /**
     * The meaning of each slot depends on the constructor. For example, kind 22 puts the stream
     * rewinder here, while kind 23 puts the ArrayPool here.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    companion object {
        @JvmField
        var instance: Holder? = null
    }

    /**
     * The marker is ignored, so this builds the same kind-16 instance as the two-argument
     * constructor.
     */
    constructor(source: Any, info: Any, marker: Int) : this(source, info)

    fun runLocked(block: (Any?) -> Any?): Any? {
        // paging RemoteMediatorAccessor's AccessorStateHolder.use: its AccessorState is internal to paging
        throw IllegalStateException("kind 0: paging internal lambda")
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // appcompat AlertController.manageScrollIndicators is private to appcompat
        throw IllegalStateException("appcompat AlertController internal lambda")
    }

    override fun release(v: Any): Boolean {
        // Glide FactoryPools.FactoryPool: it marks the object through StateVerifier.setRecycled, private to Glide
        throw IllegalStateException("kind 25: Glide internal lambda")
    }

    /**
     * Needs a BitmapPool in primary, a Bitmap-to-bytes transcoder in secondary and a GIF-to-bytes
     * transcoder in tertiary. A BitmapDrawable's bitmap is rewrapped as a pooled BitmapResource,
     * while a GIF keeps its original resource. Any other drawable type yields null, so no bytes
     * are produced.
     */
    override fun transcode(v: Resource<Drawable>, worker: ConverterOptions): Resource<ByteArray>? {
        val data = v.get() as Drawable?
        return if (data is BitmapDrawable) {
            (secondary as ResourceTranscoder<Bitmap, ByteArray>).transcode(
                BitmapResources.obtain(data.bitmap, primary as BitmapPool)!!,
                (worker))
        } else if (data is AnimatedGifDrawable) {
            (tertiary as ResourceTranscoder<AnimatedGifDrawable, ByteArray>).transcode(
                v as Resource<AnimatedGifDrawable>,
                (worker)
            )
        } else
            null
    }

    /**
     * There is no wrapped platform object, and requestPermission does nothing. The three getters
     * read the slots set by the four-argument constructor: uri in primary, description in
     * secondary, optional link in tertiary.
     */
    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Non-null cast: an instance built with a null first slot throws here.
     */
    override fun getUri(): Uri {
        return primary as Uri
    }

    override fun requestPermission() {
    }

    override fun getLinkUri(): Uri? {
        return (tertiary as Uri?)
    }

    override fun getDescription(): ClipDescription {
        return secondary as ClipDescription
    }

    override fun acquire(): Any? {
        // Glide FactoryPools.FactoryPool: it marks the object through StateVerifier.setRecycled, private to Glide
        throw IllegalStateException("kind 25: Glide internal lambda")
    }

    /**
     * Treats tertiary as a multimap. The first value for a key is stored bare, the second replaces
     * it with a LinkedList of both, and later values are appended. Example: "a"→1, then "a"→2
     * gives [1, 2], then "a"→3 gives [1, 2, 3]. A stored null reads back like an absent key, so
     * the next put overwrites it instead of starting a list.
     */
    fun putIntoMap(key: String, value: Int?) {
        @Suppress("UNCHECKED_CAST")
        val existing = (tertiary as MutableMap<String, Any?>)[key]
        if (existing == null) {
            @Suppress("UNCHECKED_CAST")
            (tertiary as MutableMap<String, Any?>)[key] = value
        } else if (existing is List<*>) {
            @Suppress("UNCHECKED_CAST")
            (existing as MutableList<Any?>).add(value)
        } else {
            val list = LinkedList<Any?>()
            list.add(existing)
            list.add(value)
            @Suppress("UNCHECKED_CAST")
            (tertiary as MutableMap<String, Any?>)[key] = list
        }
    }

    /**
     * Each branch rewinds its source before decoding, because getImageType on the same instance
     * has already read the header bytes. Without the rewind, decoding would start mid-stream.
     * BitmapFactory returns null when the data cannot be decoded.
     */
    fun decodeBitmap(opts: BitmapFactory.Options?): Bitmap? {
        when (kind) {
            21 -> {
                val buffer = ByteBuffers.rewind(primary as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBuffers.toStream(buffer), null, opts)
            }
            22 -> {
                val data = (primary as InputStreamRewinder).rewindAndGet()
                return BitmapFactory.decodeStream(data, null, opts)
            }
            else ->
                return BitmapFactory.decodeFileDescriptor(
                    (tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
                    null, opts)
        }
    }

    /**
     * primary is the SerialExecutor built by the ExecutorService constructor. Runnables run one
     * after another in submission order on that service's threads.
     */
    fun post(runnable: Runnable) {
        (primary as SerialExecutor).execute(runnable)
    }

    /**
     * Local and anonymous classes have no canonical name and are rejected. For a class
     * com.x.MainVm, the key becomes
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.MainVm", so every call for the same
     * class shares one stored instance.
     */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getOrCreateViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    /**
     * Requires the kind-8 layout: the ViewModelStore in primary, the factory in secondary and the
     * default CreationExtras in tertiary. isInstance is false both for a missing entry and for an
     * entry of a different class under the same key. In both cases a new model is created and
     * stored over the old one.
     */
    fun <T : ViewModel> getOrCreateViewModel(modelClass: Class<T>, key: String): T {
        val viewModel: ViewModel? = (primary as ViewModelStore)[key]
        if (modelClass.isInstance(viewModel)) {
            val factory = secondary as ViewModelProvider.Factory
            // A reused model is handed to an OnRequeryFactory before being returned. Newly created
            // models skip this step.
            if (factory is ViewModelProvider.OnRequeryFactory) factory.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // Copies the defaults so adding the per-call key does not change the CreationExtras
            // kept in tertiary.
            val extras = MutableCreationExtras(tertiary as CreationExtras)
            extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
            val created: T = try {
                (secondary as ViewModelProvider.Factory).create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                (secondary as ViewModelProvider.Factory).create(modelClass)
            }
            // The store clears any view model previously kept under this key.
            (primary as ViewModelStore).put(key, created)
            return created
        }
    }

    fun getInstance(): Any? {
        // Datadog SdkReference.get: Datadog's SDK registry and core are internal to the Datadog SDK
        throw IllegalStateException("kind 26: Datadog internal lambda")
    }

    /**
     * Uses the same slot mapping as setStateFor, setStates and getStates: REFRESH in primary,
     * PREPEND in secondary, APPEND in tertiary. The cast fails if that slot was never filled.
     */
    fun getStateFor(loadType: LoadType): LoadState {
        return when (loadType) {
            LoadType.REFRESH -> (primary) as LoadState
            LoadType.PREPEND -> (secondary) as LoadState
            LoadType.APPEND -> (tertiary) as LoadState
        }
    }

    /**
     * For kind 21, secondary holds the parser list. Kind 22 keeps the parsers in tertiary and the
     * ArrayPool in secondary, while the fallback branch (kind 23) keeps the parsers in secondary
     * and the pool in primary. Call this before decodeBitmap, which rewinds the same source.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType? {
        when (kind) {
            21 ->
                return ImageHeaderParserUtils.getType(secondary as List<ImageHeaderParser>, ByteBuffers.rewind(primary as ByteBuffer))
            22 -> {
                val parsers = tertiary as List<ImageHeaderParser>
                val data = (primary as InputStreamRewinder).rewindAndGet()
                return ImageHeaderParserUtils.getType(parsers, data, secondary as ArrayPool)
            }
            else -> {
                val parsers = secondary as List<*>
                val rewinder = tertiary as ParcelFileDescriptorRewinder
                val arrayPool = primary as ArrayPool
                val size = parsers.size
                var type: ImageHeaderParser.ImageType?
                for (i in 0 until size) {
                    // Each parser is tried on its own through a one-element list, and the first
                    // answer other than UNKNOWN wins. An empty parser list, or one where every
                    // parser fails, ends with UNKNOWN.
                    type = ImageHeaderParserUtils.getType(listOf(parsers[i] as ImageHeaderParser), rewinder, arrayPool)
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                type = ImageHeaderParser.ImageType.UNKNOWN
                return type
            }
        }
    }

    /**
     * secondary must be a LocationManager. The result is null when the provider is disabled or
     * when any exception is thrown, such as a SecurityException without location permission; the
     * exception is only logged at debug level.
     */
    fun getLastKnownLocation(provider: String): Location? {
        try {
            if ((secondary as LocationManager).isProviderEnabled(provider)) {
                return (secondary as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    fun getWorkTags(id: String?): ArrayList<String?> {
        val queryPool: TreeMap<*, *> = SqlQuery.queryPool
        // One bind slot for the work spec id. The pooled query must be released after use, which
        // the finally block below does.
        val acquire: SqlQuery = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)

        if (id == null)
            // With a null id the comparison becomes work_spec_id = NULL, which SQL never treats as
            // true, so the result is an empty list.
            acquire.bindNull(1)
        else
            acquire.bindString(1, id)

        (primary as SupportDatabase).assertNotSuspendingTransaction()
        // primary is the Room database. The false argument asks Room not to copy the cursor into
        // memory, so rows are read straight from it.
        val cursor: Cursor = androidx.room.util.query(primary as SupportDatabase, acquire, false)
        val overgroup: ArrayList<String?>
        try {
            overgroup = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                overgroup.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            acquire.release()
        }
        return overgroup
    }

    /**
     * secondary is a MeasureState reused across calls, so every input field is reset here before
     * measuring. It is primed with the widget's behaviours and current size, passed to the
     * measurer, and the measured size and baseline are written back to the widget. Returns whether
     * the measurer asked for another solver pass.
     */
    fun measureWidget(measureStrategy: Int, c: LayoutWidget, manager: WidgetMeasurer): Boolean {
        val buf = secondary as MeasureState
        val behaviors = c.mListDimensionBehaviors
        buf.horizontalBehavior = behaviors[0]
        buf.verticalBehavior = behaviors[1]
        buf.horizontalDimension = c.getWidth()
        buf.verticalDimension = c.getHeight()
        buf.measuredNeedsSolverPass = false
        buf.measureStrategy = measureStrategy
        val firstConstrainedE = buf.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val secondConstrainedE = buf.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val firstVariable = firstConstrainedE && c.dimensionRatio > 0f
        val secondVariable = secondConstrainedE && c.dimensionRatio > 0f
        val hor = c.mResolvedMatchConstraintDefault
        // A ratio-driven dimension whose resolved default is 4 is sent as FIXED, so the measurer
        // keeps the current size. Example: width MATCH_CONSTRAINT with ratio 1.5 and hor[0] == 4
        // is measured as a fixed width equal to getWidth().
        if (firstVariable && hor[0] == 4) {
            buf.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (secondVariable && hor[1] == 4) {
            buf.verticalBehavior = DimensionBehaviour.FIXED
        }
        manager.measure(c, buf)
        c.setWidth(buf.measuredWidth)
        c.setHeight(buf.measuredHeight)
        c.hasBaseline = buf.measuredHasBaseline
        c.baselineDistance = buf.measuredBaseline
        // Overrides the measured flag: a baseline distance of 0 or less means no baseline, even if
        // the measurer reported one.
        c.hasBaseline = c.baselineDistance > 0
        // Clears the strategy so a stale value is not left in the shared buffer for the next call.
        buf.measureStrategy = 0
        return buf.measuredNeedsSolverPass
    }

    fun postUpdate(event: Lifecycle.Event) {
        // lifecycle-service ServiceLifecycleDispatcher.postDispatchRunnable: its DispatchRunnable is internal
        throw IllegalStateException("kind 7: lifecycle-service internal lambda")
    }

    override fun toString(): String {
        when (kind) {
            3 -> {
                // constraintlayout PriorityGoalRow.GoalVariableAccessor: SolverVariable's strengths are private to the solver
                throw IllegalStateException("kind 3: constraintlayout internal lambda")
            }
            // Built by the Intent constructor from the intent's data, action and type, and null
            // parts are left out. Example: only action "VIEW" set gives "NavDeepLinkRequest{
            // action=VIEW }".
            9 -> {
                val a = StringBuilder("NavDeepLinkRequest{")
                if (primary as Uri? != null) {
                    a.append(" uri=")
                    a.append(primary.toString())
                }
                if (secondary as String? != null) {
                    a.append(" action=")
                    a.append(secondary as String?)
                }
                if (tertiary as String? != null) {
                    a.append(" mimetype=")
                    a.append(tertiary as String?)
                }
                return a.append(" }").toString()
            }
            else ->
                return super.toString()
        }
    }

    /**
     * The order of the assignments does not matter: each LoadStates field goes to the same slot
     * that getStateFor reads.
     */
    fun setStates(states: LoadStates) {
        primary = states.refresh
        tertiary = states.append
        secondary = states.prepend
    }

    fun setStateFor(loadType: LoadType, loadState: LoadState) {
        when (loadType) {
            LoadType.REFRESH -> primary = loadState
            LoadType.PREPEND -> secondary = loadState
            LoadType.APPEND -> tertiary = loadState
        }
    }

    /**
     * Writes index 0 of the three arrays made by the size constructor (kind 6). A size of 0 makes
     * these writes throw ArrayIndexOutOfBoundsException.
     */
    fun setState(first: IntArray?, second: IntArray?, labels: Array<String>?) {
        @Suppress("UNCHECKED_CAST")
        (primary as Array<Array<String>?>)[0] = labels
        @Suppress("UNCHECKED_CAST")
        (secondary as Array<IntArray?>)[0] = first
        @Suppress("UNCHECKED_CAST")
        (tertiary as Array<IntArray?>)[0] = second
    }

    /**
     * All three slots must hold LoadState values. An instance from the kind-11 constructor always
     * does, starting as NotLoading.
     */
    fun getStates(): LoadStates {
        return LoadStates(
            primary as LoadState,
            secondary as LoadState,
            tertiary as LoadState
        )
    }

    /**
     * The minimums are zeroed first because setWidth and setHeight raise a size below the current
     * minimum. Example: minWidth 100 and w 80 gives width 80, and minWidth 100 is then restored.
     * Negative minimums come back as 0. The container laid out is the one in tertiary, which need
     * not be c.
     */
    fun layoutWidget(c: LayoutWidgetContainer, pass: Int, w: Int, h: Int) {
        val minWidth = c.minWidth
        val minHeight = c.minHeight
        c.minWidth = 0
        c.minHeight = 0
        c.setWidth(w)
        c.setHeight(h)
        c.minWidth = if (minWidth < 0) 0 else minWidth
        c.minHeight = if (minHeight < 0) 0 else minHeight
        val layout = (tertiary) as LayoutWidgetContainer
        layout.setPass(pass)
        layout.layout()
    }

    /**
     * Rebuilds the list in primary with every child that is MATCH_CONSTRAINT in either direction.
     * For example, a child that is FIXED horizontally but MATCH_CONSTRAINT vertically is included.
     * Clearing first keeps repeated calls from adding duplicates. The graph is invalidated
     * afterwards so the container recomputes its dependencies.
     */
    fun collectMatchConstraints(dt: LayoutWidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<LayoutWidget>).clear()
        val target = dt.children.size
        run {
            var k = 0
            while (k < target) {
                val helper = dt.children[k] as LayoutWidget
                val pair = helper.mListDimensionBehaviors
                if (pair[0] == DimensionBehaviour.MATCH_CONSTRAINT || pair[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                    @Suppress("UNCHECKED_CAST")
                    (primary as ArrayList<LayoutWidget>).add(helper)
                }
                k = k + 1
            }
        }
        dt.invalidateGraph()
    }

    /**
     * Kind 20: stores the context, the mapper and the dispatchers provider. No method shown here
     * reads them.
     */
    constructor(context: Context, mapper: Any, defaultDispatchersProvider: DispatchersProvider) {
        kind = 20
        this.primary = context
        this.secondary = mapper
        this.tertiary = defaultDispatchersProvider
    }

    /**
     * Kind 9. Any of the data, action or type may be null; toString leaves out each one that is
     * null.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 9)

    /**
     * Kind 7. The no-argument Handler binds to the calling thread's Looper, so this must run on a
     * thread that has one.
     */
    constructor(provider: LifecycleOwner) {
        kind = 7
        this.primary = LifecycleRegistry(provider)
        this.secondary = Handler()
    }

    /**
     * Routes through the marker overload, so the creation extras default to CreationExtras.Empty.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * Kind 8, the layout that getViewModel and getOrCreateViewModel expect.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 8
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultCreationExtras
    }

    /**
     * Only owners that provide a default factory contribute their default creation extras; all
     * other owners get CreationExtras.Empty.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    /**
     * Stores the arguments directly. Which methods work afterwards depends entirely on the kind
     * given and on what the caller places in each slot.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Kind 26: the string, the callback and an AtomicReference that starts empty.
     */
    constructor(s: String?, callback: Any?) {
        kind = 26
        primary = s
        secondary = callback
        tertiary = AtomicReference<Any?>(null)
    }

    constructor(roomsInfoRepository: RoomsInfoRepository, repository: Any, p: DispatchersProvider) {
        kind = 18
        this.primary = roomsInfoRepository
        this.secondary = repository
        this.tertiary = p
    }

    /**
     * Kind 25. The slot order is unusual: the pool goes in tertiary, the factory in primary and
     * the resetter in secondary.
     */
    constructor(pool: Pools.Pool<Any>, factory: Any?, resetter: FactoryPools.Resetter<Any>) {
        kind = 25
        this.tertiary = pool
        this.primary = factory
        this.secondary = resetter
    }

    /**
     * Kind 19. secondary stays null, and the state flow in tertiary starts at null.
     */
    constructor(getMenusUseCase: Any) {
        kind = 19
        this.primary = getMenusUseCase
        this.tertiary = MutableStateFlow<Any?>(null)
    }

    constructor(database: SupportDatabase) {
        kind = 0
        this.primary = database
        // work-runtime WorkTagDao_Impl: its insertion adapter and delete statement are internal to WorkManager
        throw IllegalStateException("kind 0: work-runtime internal lambda")
    }

    /**
     * Kind 15. tertiary runs tasks on the main thread through the Handler in secondary, reading
     * secondary again on each call. primary serializes tasks on the given service for post.
     */
    constructor(runner: ExecutorService) {
        kind = 15
        this.secondary = Handler(Looper.getMainLooper())
        this.tertiary = Executor { (secondary as Handler).post(it) }
        this.primary = SerialExecutor(runner)
    }

    /**
     * Kind 3: tertiary and secondary hold the two rows, and primary stays null.
     */
    constructor(row: GoalRow, otherRow: GoalRow) {
        kind = 3
        this.tertiary = row
        this.secondary = otherRow
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, marker: Int) : this(
        store,
        factory,
        CreationExtras.Empty
    )

    /**
     * The marker is ignored. Kind 11 shares one NotLoading state, with endOfPaginationReached
     * false, across all three load types. Kind 14 stores two empty lists and leaves tertiary null.
     * Kind 27 stores a plain object, a concurrent map and a reference queue.
     */
    constructor(kind: Int, marker: Int) {
        this.kind = kind
        if (kind != 11) {
            if (kind != 14) {
                if (kind != 27) {
                    // paging AccessorStateHolder: its AccessorState is internal to paging
                    throw IllegalStateException("kind $kind: paging internal lambda")
                }
                primary = Any()
                secondary = ConcurrentHashMap<Any, Any>()
                tertiary = ReferenceQueue<Any?>()
                return
            }
            primary = Collections.emptyList<Any?>()
            secondary = Collections.emptyList<Any?>()
            return
        }
        val state = LoadState.NotLoading(false)
        primary = state
        secondary = state
        tertiary = state
    }

    constructor(context: Context, manager: LocationManager) {
        kind = 2
        // appcompat TwilightManager: its TwilightState is private to appcompat
        throw IllegalStateException("kind 2: appcompat internal lambda")
    }

    /**
     * Kind 4: primary is the list that collectMatchConstraints fills, secondary the MeasureState
     * that measureWidget reuses, and tertiary the container that layoutWidget lays out.
     */
    constructor(layout: LayoutWidgetContainer) {
        kind = 4
        this.primary = ArrayList<LayoutWidget>()
        this.secondary = MeasureState()
        this.tertiary = layout
    }

    /**
     * Kind 22. Wrapping the stream with the pool lets getImageType read the header and
     * decodeBitmap then rewind to the start.
     */
    constructor(h: ArrayPool, v: InputStream, loader: List<*>) {
        kind = 22
        NullChecks.checkNotNull(h)
        this.secondary = h
        NullChecks.checkNotNull(loader)
        this.tertiary = loader
        this.primary = InputStreamRewinder(v, h)
    }

    /**
     * Kind 23. The slot layout differs from kind 22: the pool is in primary, the parsers in
     * secondary and the rewinder in tertiary, matching the fallback branches of getImageType and
     * decodeBitmap.
     */
    constructor(descriptor: ParcelFileDescriptor, loader: List<*>, h: ArrayPool) {
        kind = 23
        NullChecks.checkNotNull(h)
        this.primary = h
        NullChecks.checkNotNull(loader)
        this.secondary = loader
        this.tertiary = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Kind 12: the adapter in tertiary, the fragment in primary and the layout in secondary.
     */
    constructor(adapter: androidx.viewpager2.adapter.FragmentStateAdapter, fragment: Fragment, layout: FrameLayout) {
        kind = 12
        this.tertiary = adapter
        this.primary = fragment
        this.secondary = layout
    }

    constructor(source: Any, info: Any) {
        kind = 16
        this.primary = source
        this.secondary = info
    }

    /**
     * Kind 6. The three arrays have the same length, and setState writes index 0 of each.
     */
    constructor(size: Int) {
        kind = 6
        this.primary = arrayOfNulls<Array<String>>(size)
        this.secondary = arrayOfNulls<IntArray>(size)
        this.tertiary = arrayOfNulls<IntArray>(size)
    }
}

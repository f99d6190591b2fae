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
import androidx.fragment.app.a0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.r1_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.internal.measurement.m3_2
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
import app.appui.ScrollIndicators
import app.appui.TwilightState
import app.bitmap.BitmapResources
import app.bitmap.RecyclableStream
import app.buffers.ByteBufferInputStream
import app.buffers.ByteBuffers
import app.buffers.SourceInputStream
import app.capture.SdkInstanceCallback
import app.catalog.Catalog
import app.checks.NullChecks
import app.conversion.ModelConverter
import app.audio.DispatchersProvider
import app.engine.Resource
import app.engine.TextBuilders
import app.executor.SerialExecutor
import app.gif.AnimatedGifDrawable
import app.handler.MainThreadExecutor
import app.headers.ImageTypes
import app.inputmethod.InputContentInfoImpl
import app.load.ConverterOptions
import app.load.HeaderParser
import app.mapping.DataMapper
import app.measure.MeasureState
import app.measurer.WidgetMeasurer
import app.menus.GetMenusUseCase
import app.paging.LoadState
import app.paging.LoadStates
import app.paging.LoadStatesHolder
import app.paging.LoadType
import app.paging.NotLoadingState
import app.pool.BoundedPool
import app.pool.ObjectPool
import app.resource.ResourceProvider
import app.pools.Resetter
import app.resource.ValueSupplier
import app.records.RecordInfo
import app.records.RecordSource
import app.recycle.ArrayPool
import app.recycle.BitmapPool
import app.repository.DataRepository
import app.reset.PoolResetter
import app.room.SqlQuery
import app.room.SupportDatabase
import app.rooms.RoomsInfoRepository
import app.scroll.ScrollChangeListener
import app.sdk.SdkInstance
import app.sdkclient.SdkClient
import app.sdkregistry.SdkRegistry
import app.solver.GoalRow
import app.solver.GoalVariable
import app.solver.StringBuilders
import app.widgets.DimensionBehaviour
import app.widgets.LayoutWidget
import app.widgets.LayoutWidgetContainer

/**
 * Shared holder: the three slots [primary], [secondary] and [tertiary] hold different
 * objects depending on the constructor used, and [kind] selects the behaviour where
 * a method serves more than one use.
 */
class Holder : ScrollChangeListener, InputContentInfoImpl, ModelConverter, ObjectPool {
    @JvmField
    var kind: Int = 0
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

    constructor(source: RecordSource, info: RecordInfo, marker: Int) : this(source, info)

    /**
     * The block and the republish both run under the same lock, so readers of the flow never see a
     * half-updated holder. The lock is released even if the block throws, but in that case the
     * flow is not updated.
     */
    fun runLocked(block: (LoadStatesHolder) -> Any?): Any? {
        val monitorLock: Lock = (primary) as ReentrantLock
        monitorLock.lock()
        val result: Any?
        try {
            val iter = (tertiary) as LoadStatesHolder
            result = block(iter)
            @Suppress("UNCHECKED_CAST")
            val backingFlow = secondary as MutableStateFlow<LoadStates>
            val data = (tertiary) as LoadStatesHolder
            val newRefresh = data.get(
                LoadType.REFRESH
            )
            val newAppend = data.get(
                LoadType.APPEND
            )
            val newPrepend = data.get(
                LoadType.PREPEND
            )
            // The constructor takes refresh, prepend, append, while the reads above are in
            // refresh, append, prepend order.
            backingFlow.value = LoadStates(newRefresh, newPrepend, newAppend)
        } finally {
            monitorLock.unlock()
        }
        return result
    }

    override fun onScroll(scrollView: NestedScrollView, vMargin: Int) {
        ScrollIndicators.manage(scrollView, primary as View?, secondary as View?)
    }

    override fun release(v: Any?): Boolean {
        if (v is ResourceProvider) {
            // The flag is set before the pool takes the object back, so later use through a stale
            // reference can be detected.
            v.getVerifier().isReleased = true
        }
        // Resetter kind 11 leaves the object as it is. Every other kind requires a MutableList and
        // empties it before the object goes back to the pool.
        when ((secondary as Resetter as PoolResetter).kind) {
            11 -> {
            }
            else -> {
                (v as MutableList<*>).clear()
            }
        }
        return (tertiary as ObjectPool).release(v)
    }

    override fun convert(v: Resource, worker: ConverterOptions): Resource? {
        val data = v.get() as Drawable?
        return if (data is BitmapDrawable) {
            (secondary as ModelConverter).convert(
                BitmapResources.obtain(data.bitmap, primary as BitmapPool),
                (worker))
        } else if (data is AnimatedGifDrawable) {
            (tertiary as ModelConverter).convert(
                v,
                (worker)
            )
        } else
            null
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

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
        // A pooled object is preferred. The supplier builds a new object only when the pool is
        // empty, and that case is logged at verbose level.
        var `object` = (tertiary as ObjectPool).acquire()
        if (`object` == null) {
            `object` = (primary as ValueSupplier).get()
            if (Log.isLoggable("FactoryPools", 2))
                Log.v("FactoryPools", "Created new " + `object`.javaClass.toString())
        }
        if (`object` is ResourceProvider) {
            // This undoes the released mark set in release, so an object taken from the pool is
            // treated as live again.
            `object`.getVerifier().isReleased = false
        }
        return `object`
    }

    fun putIntoMap(key: String, value: Int?) {
        // One key can collect several values. The first value is stored bare. The second turns the
        // entry into a LinkedList holding both, and later values are appended to that list.
        // Example: putting 1, then 2, then 3 yields [1, 2, 3].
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

    fun decodeBitmap(opts: BitmapFactory.Options?): Bitmap? {
        when (kind) {
            21 -> {
                // The buffer is rewound so that every decode starts from byte 0 even when it was
                // read before.
                val buffer = ByteBuffers.rewind(primary as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferInputStream(buffer), null, opts)
            }
            22 -> {
                val data = (primary as com.bumptech.glide.load.data.n_2).b as RecyclableStream
                // The stream is reset so that a stream already read for header sniffing is decoded
                // from its start.
                data.reset()
                return BitmapFactory.decodeStream(data, null, opts)
            }
            else ->
                return BitmapFactory.decodeFileDescriptor(
                    (tertiary as com.bumptech.glide.load.data.n_2).a().fileDescriptor,
                    null, opts)
        }
    }

    fun post(runnable: Runnable) {
        (primary as SerialExecutor).execute(runnable)
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getOrCreateViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    fun <T : ViewModel> getOrCreateViewModel(modelClass: Class<T>, key: String): T {
        val viewModel: ViewModel? = (primary as ViewModelStore)[key]
        // An existing model of the right class is reused, and an OnRequeryFactory is told about
        // the reuse. A model of a different class under the same key is replaced.
        if (modelClass.isInstance(viewModel)) {
            val factory = secondary as ViewModelProvider.Factory
            if (factory is ViewModelProvider.OnRequeryFactory) factory.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // The defaults are copied so that adding the key does not change the shared extras.
            val extras = MutableCreationExtras(tertiary as CreationExtras)
            extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
            // Factories that do not implement the extras overload fall back to the one-argument
            // create.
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

    fun getInstance(): SdkInstance? {
        @Suppress("UNCHECKED_CAST")
        var current = (tertiary as AtomicReference<SdkInstance?>).get()
        var result: SdkInstance? = null
        if (current == null) {
            synchronized(tertiary as AtomicReference<*>) {
                @Suppress("UNCHECKED_CAST")
                val latest = (tertiary as AtomicReference<SdkInstance?>).get()
                if (latest != null) {
                    result = latest
                } else if (SdkRegistry.isAvailable(primary as String?)) {
                    result = SdkRegistry.getInstance(primary as String?)
                    @Suppress("UNCHECKED_CAST")
                    (tertiary as AtomicReference<SdkInstance?>).set(result)
                    @Suppress("UNCHECKED_CAST")
                    (secondary as (SdkInstance?) -> Any?).invoke(result)
                }
            }
        } else {
            val client = if (current is SdkClient) current else null
            val enabled: Boolean? = if (client != null) client.getSettings().enabled.get() else null
            // An instance that is not an SdkClient has no setting to check and is always returned.
            // A client is returned unless its enabled flag is false.
            if (enabled == null || enabled) {
                return current
            }
            // Drop the disabled instance unless another thread already replaced it.
            @Suppress("UNCHECKED_CAST")
            val reference = tertiary as AtomicReference<SdkInstance?>
            // Clears the slot only while it still holds the disabled instance. If another thread
            // has already stored a new instance, the loop exits and leaves that instance in place.
            // A failed compare-and-set while the slot still holds the same object is retried.
            while (!reference.compareAndSet(current, null) && reference.get() === current) {
            }
        }
        // After a disabled instance is dropped this returns null rather than loading a new one.
        // The next call does the loading.
        current = result
        return current
    }

    fun getStateFor(loadType: LoadType): LoadState {
        return when (loadType) {
            LoadType.REFRESH -> (primary) as LoadState
            LoadType.PREPEND -> (secondary) as LoadState
            LoadType.APPEND -> (tertiary) as LoadState
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType? {
        when (kind) {
            21 ->
                return ImageTypes.fromBuffer(secondary as List<*>, ByteBuffers.rewind(primary as ByteBuffer))
            22 -> {
                val parsers = tertiary as List<*>
                val data = (primary as com.bumptech.glide.load.data.n_2).b as RecyclableStream
                data.reset()
                return ImageTypes.fromStream(secondary as ArrayPool, data, parsers)
            }
            else -> {
                val parsers = secondary as List<*>
                val rewinder = tertiary as com.bumptech.glide.load.data.n_2
                val arrayPool = primary as ArrayPool
                val reader = m3_2(6, rewinder, arrayPool)
                val size = parsers.size
                var type: ImageHeaderParser.ImageType?
                for (i in 0 until size) {
                    type = reader.f(parsers[i] as HeaderParser)
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                type = ImageHeaderParser.ImageType.UNKNOWN
                return type
            }
        }
    }

    fun getLastKnownLocation(provider: String): Location? {
        try {
            // Any exception, such as a missing location permission, is logged and reported as
            // null, the same as a disabled provider.
            if ((secondary as LocationManager).isProviderEnabled(provider)) {
                return (secondary as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    fun getWorkTags(id: String?): ArrayList<String?> {
        val queryPool: TreeMap<*, *> = SqlQuery.QUERY_POOL
        val acquire: SqlQuery = RoomSQLiteQuery.A(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")

        if (id == null)
            acquire.bindNull(1)
        else
            acquire.bindString(1, id)

        (primary as SupportDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.DBUtil.query(primary as SupportDatabase, acquire, false)
        val overgroup: ArrayList<String?>
        try {
            overgroup = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                overgroup.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the query is released even when reading fails.
            cursor.close()
            acquire.release()
        }
        return overgroup
    }

    fun measureWidget(measureStrategy: Int, c: LayoutWidget, manager: WidgetMeasurer): Boolean {
        val buf = secondary as MeasureState
        val behaviors = c.dimensionBehaviors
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
        val hor = c.resolvedMatchConstraintDefault
        // A match-constraint side with a dimension ratio and a resolved default of 4 is measured
        // as fixed, using the widget's current size.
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
        // The baseline flag reported by the measurer is overridden: only a positive distance
        // counts as having a baseline.
        c.hasBaseline = c.baselineDistance > 0
        // The strategy is reset so that the shared MeasureState does not carry it into the next
        // measurement.
        buf.measureStrategy = 0
        return buf.measuredNeedsSolverPass
    }

    fun postUpdate(event: Lifecycle.Event) {
        // A runnable that is still pending is run at once, so an earlier event is never lost or
        // reordered behind the new one.
        val pending = tertiary as r1_2?
        if (pending != null) {
            pending.run()
        }
        val postRunnable = r1_2(primary as LifecycleRegistry, event)
        tertiary = postRunnable
        (secondary as Handler).postAtFrontOfQueue(postRunnable)
    }

    override fun toString(): String {
        when (kind) {
            3 -> {
                val variable = primary as GoalVariable?
                var `object` = "[ "
                if (variable != null) {
                    var index = 0
                    // Exactly nine strength entries are printed.
                    while (index < 9) {
                        `object` = StringBuilders.startWith(`object`)
                            .append((primary as GoalVariable).strengthVector[index]).append(" ").toString()
                        index += 1
                    }
                }
                return TextBuilders.builderOf(`object`, "] ").append(primary as GoalVariable?).toString()
            }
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

    fun setState(first: IntArray?, second: IntArray?, labels: Array<String>?) {
        @Suppress("UNCHECKED_CAST")
        (primary as Array<Array<String>?>)[0] = labels
        @Suppress("UNCHECKED_CAST")
        (secondary as Array<IntArray?>)[0] = first
        @Suppress("UNCHECKED_CAST")
        (tertiary as Array<IntArray?>)[0] = second
    }

    fun getStates(): LoadStates {
        return LoadStates(
            primary as LoadState,
            secondary as LoadState,
            tertiary as LoadState
        )
    }

    fun layoutWidget(c: LayoutWidgetContainer, pass: Int, w: Int, h: Int) {
        val minWidth = c.minWidth
        val minHeight = c.minHeight
        // The minimums are zeroed while the size is set so that they cannot clamp w and h.
        // Afterwards they are restored, with negative values raised to 0.
        c.minWidth = 0
        c.minHeight = 0
        c.setWidth(w)
        c.setHeight(h)
        c.minWidth = if (minWidth < 0) 0 else minWidth
        c.minHeight = if (minHeight < 0) 0 else minHeight
        val layout = (tertiary) as LayoutWidgetContainer
        layout.pass = pass
        layout.layout()
    }

    fun collectMatchConstraints(dt: LayoutWidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<LayoutWidget>).clear()
        val target = dt.children.size
        run {
            var k = 0
            while (k < target) {
                val helper = dt.children[k] as LayoutWidget
                val pair = helper.dimensionBehaviors
                if (pair[0] == DimensionBehaviour.MATCH_CONSTRAINT || pair[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                    @Suppress("UNCHECKED_CAST")
                    (primary as ArrayList<LayoutWidget>).add(helper)
                }
                k = k + 1
            }
        }
        // The widget list changed, so the dependency graph has to be rebuilt before the next
        // solve.
        dt.dependencyGraph.needsUpdate = true
    }

    constructor(context: Context, mapper: DataMapper, defaultDispatchersProvider: DispatchersProvider) {
        kind = 20
        this.primary = context
        this.secondary = mapper
        this.tertiary = defaultDispatchersProvider
    }

    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 9)

    constructor(provider: LifecycleOwner) {
        kind = 7
        this.primary = LifecycleRegistry(provider)
        this.secondary = Handler()
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 8
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultCreationExtras
    }

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    constructor(s: String?, callback: SdkInstanceCallback) {
        kind = 26
        primary = s
        secondary = callback
        tertiary = AtomicReference<SdkInstance?>(null)
    }

    constructor(roomsInfoRepository: RoomsInfoRepository, repository: DataRepository, p: DispatchersProvider) {
        kind = 18
        this.primary = roomsInfoRepository
        this.secondary = repository
        this.tertiary = p
    }

    /**
     * Slots are reassigned here: the pool goes into tertiary, the supplier into primary and the
     * resetter into secondary, which is the layout acquire and release expect.
     */
    constructor(pool: BoundedPool, factory: Any?, resetter: PoolResetter) {
        kind = 25
        this.tertiary = pool
        this.primary = factory
        this.secondary = resetter
    }

    constructor(getMenusUseCase: GetMenusUseCase) {
        kind = 19
        this.primary = getMenusUseCase
        this.tertiary = MutableStateFlow<Any?>(null)
    }

    constructor(database: SupportDatabase) {
        kind = 0
        this.primary = database
        this.secondary = DaoAdapter(this, database, 6)
        this.tertiary = DaoStatement(this, database, 0)
    }

    /**
     * Tasks passed to post run one after another on the given executor.
     */
    constructor(runner: ExecutorService) {
        kind = 15
        this.secondary = Handler(Looper.getMainLooper())
        this.tertiary = MainThreadExecutor(0, this)
        this.primary = SerialExecutor(runner)
    }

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

    constructor(kind: Int, marker: Int) {
        this.kind = kind
        // Kind 11 starts all three load states as NotLoadingState.DEFAULT. Kind 14 holds two empty
        // lists. Kind 27 holds a lock object, a concurrent map and a reference queue. Every other
        // kind gets the lock, flow and holder used by runLocked.
        if (kind != 11) {
            if (kind != 14) {
                if (kind != 27) {
                    primary = ReentrantLock()
                    secondary = MutableStateFlow(LoadStates.IDLE)
                    tertiary = LoadStatesHolder()
                    return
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
        val state = NotLoadingState.DEFAULT
        primary = state
        secondary = state
        tertiary = state
    }

    constructor(context: Context, manager: LocationManager) {
        kind = 2
        this.tertiary = TwilightState()
        this.primary = context
        this.secondary = manager
    }

    constructor(layout: LayoutWidgetContainer) {
        kind = 4
        this.primary = ArrayList<LayoutWidget>()
        this.secondary = MeasureState()
        this.tertiary = layout
    }

    constructor(h: ArrayPool, v: SourceInputStream, loader: List<*>) {
        kind = 22
        NullChecks.check(h)
        this.secondary = h
        NullChecks.check(loader)
        this.tertiary = loader
        this.primary = com.bumptech.glide.load.data.n_2(v, h)
    }

    constructor(descriptor: ParcelFileDescriptor, loader: List<*>, h: ArrayPool) {
        kind = 23
        NullChecks.check(h)
        this.primary = h
        NullChecks.check(loader)
        this.secondary = loader
        this.tertiary = com.bumptech.glide.load.data.n_2(descriptor)
    }

    constructor(adapter: androidx.viewpager2.adapter.e_2, fragment: a0_2, layout: FrameLayout) {
        kind = 12
        this.tertiary = adapter
        this.primary = fragment
        this.secondary = layout
    }

    constructor(catalog: Catalog) {
        kind = 29
        this.secondary = ArrayList<Any?>()
        this.tertiary = HashMap<Any?, Any?>()
        this.primary = catalog
    }

    constructor(source: RecordSource, info: RecordInfo) {
        kind = 16
        this.primary = source
        this.secondary = info
    }

    constructor(size: Int) {
        kind = 6
        this.primary = arrayOfNulls<Array<String>>(size)
        this.secondary = arrayOfNulls<IntArray>(size)
        this.tertiary = arrayOfNulls<IntArray>(size)
    }
}

/*
 * Dispatches many unrelated one-argument callbacks through one lambda class: the constructor's tag
 * picks the branch of invoke that runs, and the two captured values are cast to whatever that
 * branch needs. The branches cover navigation options, paging load queuing, database statements,
 * chat message menu actions, interval stepping, layout application, and lazy lookup of classes,
 * classifiers and type qualifiers. Several tags go through a helper method that switches on the
 * same tag again, so a tag must agree in both places. Beyond the three constructor fields no state
 * is kept; calls only change objects that are passed in or captured.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.CancellationSignal
import android.view.View
import annotationmodel.AnnotationEntry
import annotationsx.LazyAnnotations
import binaries.FoundKotlinClass
import buffers.GrowableList
import chatactions.CopyMessage
import chatactions.DeleteMessage
import chatactions.MessageOption
import chatactions.MessageOptions
import chatactions.ReplyToMessage
import chatactions.ReportMessage
import chatactions.ResolveMessage
import chatbinding.ThreadBinding
import colls.CollectionOps
import colls.IterableOps
import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.core.ui.BaseFragment
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R
import com.google.android.gms.internal.measurement.s3_2
import components.ResolverComponents
import dbschema.SchemaCallback
import dbsupport.Database
import deserialization.ClassReader
import deserialization.MetadataSettings
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass
import descriptorimpl.EnumEntryClass
import descriptorimpl.PropertyEntry
import descriptors.Classifier
import descriptors.SourceElements
import dispatch.HandlerDispatcher
import enumdata.EnumEntryTable
import headers.HeaderKind
import hosts.PrimaryHost
import hosts.SecondaryHost
import itemlist.ItemListViewModel
import itemlist.ItemUpdated
import itemmodel.ListItem
import java.io.IOException
import javaload.ClassLookupRequest
import javaload.TypeContext
import jobs.JobHandle
import journal.JournalCache
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import app.ui.navigation.NavFunctions
import lambdas.SwitchTask
import layoutinfo.LayoutSpec
import lazyannotations.LazyAnnotationEntry
import lazyjava.ClassMemberScope
import lazyjava.ClassRequest
import lazyjava.Found
import lazyjava.JavaAnnotationEntry
import lazyjava.JavaClassEntry
import lazyjava.NotFound
import lazyjava.PackageScope
import lazyjava.ScopeTask
import lazyjava.SyntheticClass
import listing.ListUtils
import loading.ClassLoading
import names.ClassKey
import names.SimpleName
import navhelpers.GraphHelpers
import navigation.Destination
import navigation.DestinationGraph
import app.navigation.state.IndexSelection
import navigation.NavControllerCore
import navigation.NavOptionsDsl
import protos.EnumEntryProto
import reflectstructure.ReflectJavaClass
import reflectstructure.ReflectJavaField
import resolve.ClassKeys
import results.LookupResult
import runtime.ReflectKotlinClass
import runtime.RuntimeClassFinder
import sequences.SequenceBuilders
import storage.LazyValue
import storage.LockBasedStorage
import support.BlockState
import support.LoadKind
import support.LoadQueue
import support.LoadStateHolder
import support.PagingSnapshot
import support.PendingRequest
import support.ResolverContext
import sync.OwnerLock
import synthetic.SyntheticResolver
import timing.IntervalSettings
import toggles.DirectionToggle
import typeenhance.IndexedQualifiers
import typeenhance.TypeAndDefaults
import typeenhance.TypeQualifiers
import types.TypeArgument
import types.TypeValue
import typesystem.ParameterRef
import typesystem.TypeSystemOps
import typeutils.KnownNames
import typeutils.TypeChecks
import v4.ResourceHolder
import viewutils.ViewMessages
import zoom.StepControl

/** Shared one-argument lambda; [tag] selects the body, [first] and [second] are its captured values. */
class t1_2(val tag: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Runs on a database for tags 4 and 5. Tag 4 executes the captured SQL text with the captured
     * array as bind arguments and returns null. Any other tag, tag 5 included, takes the second
     * branch, which does not return a value.
     */
    fun onDatabase(db: Database): Any? {
        when (tag) {
            4 -> {
                // The casts require first to be a String and second to be an Array; a mismatch
                // throws ClassCastException before any SQL runs.
                db.execSql(first as String, second as Array<Any?>)
                return null
            }
            else -> {
                val callback = first as SchemaCallback
                db.execute(null)
                throw NullPointerException()
            }
        }
    }

    /**
     * Looks up a classifier by simple name for tags 16 and 21; null means nothing matched. Tag 16
     * checks three sources in order: real nested classes, then generated nested classes, then enum
     * entry fields. Only the first source whose name set contains the name is consulted, so a name
     * listed in both nested sets never reaches the generated or enum checks. Any other tag reads
     * the name from a deserialized enum entry table.
     */
    fun findClassifier(name: SimpleName): Classifier? {
        var result: Classifier? = null
        when (tag) {
            16 -> {
                val p = first as ClassMemberScope
                // The nested-name set comes from invoking a stored function on every call;
                // membership decides whether the finder lookup happens at all.
                val contains = (p.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = p.owner
                if (contains) {
                    val r1 = second as ResolverContext
                    val finder = (r1.components as ResolverComponents).finder
                    // If ClassKeys.of returns null for the owner, the non-null assertion throws
                    // NullPointerException here.
                    val classKey = ClassKeys.of(owner)!!
                    val nestedKey = classKey.createNested(name)
                    val jClass = p.jClass
                    // The request carries the nested key, the outer Java class and the integer 2
                    // as given; a null result from the finder leaves result null.
                    val found = finder.findClass(ClassLookupRequest(nestedKey, jClass, 2))
                    if (found != null) {
                        result = JavaClassEntry(r1, owner, found, null)
                    }
                } else if ((p.generatedNestedNames.invoke() as Set<*>).contains(name)) {
                    val r1 = second as ResolverContext
                    // The synthetic resolver appends the generated classes to this mutable list,
                    // and the list is then built into r.
                    val t1 = GrowableList()
                    ((r1.components as ResolverComponents).syntheticPart as SyntheticResolver).generateNestedClasses(r1, owner, name, t1)
                    val r = ListUtils.build(t1)
                    val f = r.count()
                    // Zero generated classes leaves result null, exactly one becomes the result,
                    // and two or more throw with the list in the message.
                    if (f != 0) {
                        if (f != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $r")
                        }
                        result = CollectionOps.only(r) as Classifier
                    }
                } else {
                    // Enum entry fallback: a name that maps to a reflected field becomes an enum
                    // entry class; a name missing from the map yields null.
                    val helprt = (p.enumEntryFields.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (helprt != null) {
                        val r = second as ResolverContext
                        val storage = r.storage()
                        // The entry's scope is wrapped in a lazy value from the lock-based
                        // storage, so the ScopeTask runs only when the value is first read.
                        val lazyValue = (storage as LockBasedStorage).createLazyValue(ScopeTask(p, 2))
                        result = EnumEntryClass.create(
                            r.storage(), p.owner, name, lazyValue, LazyAnnotations.of(r, helprt),
                            ((r.components as ResolverComponents).sourceFactory as m1_2).b0(helprt)
                        )
                    }
                }
            }
            else -> {
                // Tags other than 16 look the name up in the captured table's proto map; names
                // absent from the map yield null.
                val table = first as EnumEntryTable
                val proto = (table.entries as Map<*, *>)[name] as EnumEntryProto?
                if (proto != null) {
                    val k = second as DeserializedClass
                    // The entry reuses the table's lazy entry-name value, loads its annotations
                    // lazily from the proto through a SwitchTask, and has no source element.
                    result = EnumEntryClass.create(
                        k.context.storageManager(), k, name, table.entryNames as LazyValue,
                        DeserializedAnnotations(k.context.storageManager(), SwitchTask(27, k, proto)),
                        SourceElements.NONE
                    )
                }
            }
        }
        return result
    }

    /**
     * Handles a click for tags 9 and 10; neither branch reads the view. Tag 9 passes the captured
     * news item to the captured callback and skips the call when the item is null. Any other tag
     * posts an ItemUpdated event built from ListItem.withChecked on the captured item with false.
     */
    fun onViewClick(view: View) {
        when (tag) {
            9 -> {
                val ui = first as NewsUI?
                if (ui != null) {
                    val callback = second as (NewsUI) -> Any?
                    callback.invoke(ui)
                }
            }
            else -> {
                val m = first as ItemListViewModel
                m.events.k(ItemUpdated(ListItem.withChecked(second as ListItem, false)))
            }
        }
    }

    /**
     * Completion handler for tags 6, 22 and 23; it ignores the throwable. Tag 6 cancels the
     * captured signal and then the captured job with a null cause. Tag 22 removes the captured
     * runnable from the dispatcher's handler, so a pending post of it never runs. Other tags
     * release the captured owner lock, passing the second value as the owner.
     */
    fun onCompletion(e1: Throwable?) {
        when (tag) {
            6 -> {
                val A = first as CancellationSignal
                A.cancel()
                (second as JobHandle).cancelWith(null)
            }
            22 -> {
                val res = first as HandlerDispatcher
                val axn = second as Runnable
                res.handler.removeCallbacks(axn)
            }
            else -> {
                val s1 = first as OwnerLock
                s1.release(second)
            }
        }
    }

    /**
     * Applies a layout spec to the captured activity's window: tag 13 uses the primary host's
     * applier and any other tag the secondary host's. Both pass the activity itself and its
     * window.
     */
    fun applyLayout(spec: LayoutSpec) {
        when (tag) {
            13 -> {
                val APPLY = first as PrimaryHost
                val ctx = second as Activity
                APPLY.applier.apply(ctx, ctx.window, spec)
            }
            else -> {
                val APPLY = first as SecondaryHost
                val ctx = second as Activity
                APPLY.applier.apply(ctx, ctx.window, spec)
            }
        }
    }

    /**
     * Entry point for every tag. A branch either does its work inline or forwards to one of the
     * helper methods above. Tags used only for their effects return Unit, while lookups and
     * predicates return a value, a Boolean or null. Tags not listed fall to the last branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                // Applies the captured function to the argument and passes the result to the
                // captured object's k.
                val list = first as x0_2
                val mapFn = second as (Any?) -> Any?
                val result = mapFn.invoke(p1)
                list.k(result)
                return Unit
            }
            1 -> {
                val b = p1 as NavOptionsDsl
                // The shared builder fills a fresh selection, which supplies the enter and exit
                // animations; the pop animations are set to -1 instead of taken from it.
                val B = NavFunctions.ANIM_BUILDER
                val A = IndexSelection()
                B.invoke(A)
                val options = b.options
                options.enterAnim = A.enter
                options.exitAnim = A.exit
                options.popEnterAnim = -1
                options.popExitAnim = -1
                val s = first as Destination
                val k = second
                var d = false
                // Pop up to the start destination only when the current destination's parent is outside this graph.
                if (s is DestinationGraph) {
                    // The sequence starts at the target graph and continues by
                    // NavFunctions.PARENT_STEP; each element is compared with the parent of the
                    // controller's current destination.
                    val graph = SequenceBuilders.generate(s, NavFunctions.PARENT_STEP)
                    val k1 = k as NavControllerCore
                    // d starts true only for graph destinations and is cleared on the first match.
                    // If the current destination's parent is the target graph itself, the first
                    // element matches and no pop is added; a non-graph destination never pops.
                    d = true
                    for (aa in graph) {
                        if (aa == k1.currentDestination()?.parent) {
                            d = false
                            break
                        }
                    }
                }
                // Pops up to the id of the start destination of the controller's graph, configured
                // by the shared pop-up builder.
                if (d) b.popUpTo(GraphHelpers.startDestinationOf((k as NavControllerCore).graph()).id, NavFunctions.POP_UP_TO_BUILDER)
                return Unit
            }
            2 -> {
                // Decides whether to queue a load of the captured kind. It returns true only when
                // a new request was added while the kind is unblocked, or is a refresh, and has no
                // stored error.
                val b = p1 as LoadQueue
                val d = first as LoadKind
                val graph = second as PagingSnapshot
                // An existing pending request of the same kind gets the new snapshot in place and
                // false is returned, so each kind is queued at most once.
                val bVar = b.pending.find { it.loadType == d }
                if (bVar != null) {
                    bVar.pagingState = graph
                    return false
                }
                val tag7 = b.blockStates[d.ordinal]
                // A kind other than refresh that is waiting on a refresh is queued but reported as
                // false.
                if (tag7 == BlockState.REQUIRES_REFRESH && d != LoadKind.REFRESH) {
                    b.pending.addLast(PendingRequest(d, graph))
                } else if (tag7 == BlockState.UNBLOCKED || d == LoadKind.REFRESH) {
                    // A refresh clears its own error first, so it always passes the error check.
                    // Other kinds need UNBLOCKED and a null error: an APPEND that is UNBLOCKED but
                    // still holds an error is neither queued nor reported.
                    if (d == LoadKind.REFRESH) b.setError(LoadKind.REFRESH, null)
                    if (b.errors[d.ordinal] == null) {
                        b.pending.addLast(PendingRequest(d, graph))
                        return true
                    }
                }
                return false
            }
            3 -> {
                val dd = p1 as LoadQueue
                val b6 = first as LoadStateHolder
                val refresh = second as PagingSnapshot
                // Sends one deferred refresh: the flag is cleared before the request, so a second
                // call does nothing until the flag is set again.
                if (dd.refreshPending) {
                    dd.refreshPending = false
                    b6.requestLoad(b6.state, LoadKind.REFRESH, refresh)
                }
                return Unit
            }
            // Both database tags go through onDatabase, which switches on the tag again.
            4 -> return onDatabase(p1 as Database)
            5 -> return onDatabase(p1 as Database)
            6 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }
            7 -> {
                // An empty title is replaced with the schools string from the captured holder's
                // context; a non-empty title is used as it is.
                var s = (p1 as String).let { if (it.length == 0) (second as ResourceHolder).context.getString(R.string.schools) else it }
                (first as MainActivityViewModel).toolbarTitle.k(s)
                return Unit
            }
            8 -> {
                // Turns a chosen message menu option into a thread event for the captured message.
                // The already-reported and already-resolved options show a message on the thread
                // binding's root view instead of sending an event. An option that equals none of
                // these does nothing.
                val B = p1 as MessageOption
                val a = second
                val s = first
                if (B == MessageOptions.DELETE) {
                    val ss = s as MessagesThreadFragment
                    ss.threadViewModel().handleEvent(DeleteMessage((a as MessageUI).getId()))
                } else if (B == MessageOptions.COPY) {
                    val ss = s as MessagesThreadFragment
                    ss.threadViewModel().handleEvent(CopyMessage(a as MessageUI))
                } else if (B == MessageOptions.REPORT) {
                    val ss = s as MessagesThreadFragment
                    ss.threadViewModel().handleEvent(ReportMessage(a as MessageUI))
                } else if (B == MessageOptions.RESOLVE) {
                    val ss = s as MessagesThreadFragment
                    ss.threadViewModel().handleEvent(ResolveMessage(a as MessageUI))
                } else if (B == MessageOptions.ALREADY_REPORTED) {
                    val ss: BaseFragment = s as MessagesThreadFragment
                    ViewMessages.show((ss.binding() as ThreadBinding).root, R.string.text_message_already_reported, true, 12)
                } else if (B == MessageOptions.ALREADY_RESOLVED) {
                    val ss: BaseFragment = s as MessagesThreadFragment
                    ViewMessages.show((ss.binding() as ThreadBinding).root, R.string.text_message_already_resolved, true, 12)
                } else if (B == MessageOptions.REPLY) {
                    val ss = s as MessagesThreadFragment
                    ss.threadViewModel().handleEvent(ReplyToMessage(a as MessageUI))
                }
                return Unit
            }
            9 -> {
                onViewClick(p1 as View)
                return Unit
            }
            10 -> {
                onViewClick(p1 as View)
                return Unit
            }
            11 -> {
                val c1 = p1
                // Calls the captured two-argument function with the second captured value first
                // and the callback argument second.
                val h = first as (Any?, Any?) -> Any?
                val c2 = second
                h.invoke(c2, c1)
                return Unit
            }
            12 -> {
                // Scales the interval by ten percent per call and clamps it. Going up sets the
                // control's state to false and caps the result at maxInterval; going down sets it
                // to true and floors the result at minInterval. For example, with interval 100 and
                // maxInterval 105, the product 110.0 goes through d_2.o0 and the smaller of that
                // result and 105 is kept.
                var adapter = p1 as StepControl
                var this_bindAdapter = first as DirectionToggle
                var mViewModelV3 = second as IntervalSettings
                if (this_bindAdapter.isUp) {
                    adapter.setState(false)
                    mViewModelV3.interval = Math.min(mViewModelV3.maxInterval, com.bumptech.glide.d_2.o0(mViewModelV3.interval * 1.1))
                } else {
                    adapter.setState(true)
                    mViewModelV3.interval = Math.max(mViewModelV3.minInterval, com.bumptech.glide.d_2.o0(mViewModelV3.interval * 0.9))
                }
                return Unit
            }
            13 -> {
                applyLayout(p1 as LayoutSpec)
                return Unit
            }
            14 -> {
                applyLayout(p1 as LayoutSpec)
                return Unit
            }
            15 -> {
                // Returns the captured property alone when its name equals the requested one.
                // Otherwise it gathers methods of that name from the captured scope, passing
                // inherited methods and then own methods to concat in that order.
                val v1 = p1 as SimpleName
                val s = first as PropertyEntry
                if (s.getName() == v1) return ListUtils.listOfOne(s)
                val o1 = second as ClassMemberScope
                val mSet = ClassMemberScope.collectOwnMethods(o1, v1)
                return CollectionOps.concat(ClassMemberScope.collectInheritedMethods(o1, v1), mSet)
            }
            16 -> return findClassifier(p1 as SimpleName)
            17 -> {
                // Resolves a top-level class in the captured package. If the request already has a
                // Java class, that class is loaded by its qualified name through the finder's
                // class loader; otherwise the Kotlin class finder is searched by class key. A
                // Kotlin class whose header is CLASS is deserialized and returned, and any other
                // header kind ends the lookup with null. If no Kotlin class is found, a Java class
                // is found (when none was given) and returned only if its direct parent is this
                // package.
                val q = p1 as ClassRequest
                val p = first as PackageScope
                val i = ClassKey(p.packageFragment.fqName, q.name)
                val a = second as ResolverContext
                var s = q.jClass
                val e: FoundKotlinClass?
                if (s != null) {
                    val c = (a.components as ResolverComponents).kotlinClassFinder
                    val metadataVersion = com.bumptech.glide.d_2.g0(
                        (p.context.components as ResolverComponents).deserializer.configuration().metadataSettings as MetadataSettings
                    )
                    val finder = c as RuntimeClassFinder
                    val fqName = (s as ReflectJavaClass).fqName()
                    e = if (fqName != null) {
                        val loaded = ClassLoading.tryLoad(finder.classLoader, fqName.asString())
                        if (loaded != null) {
                            val kotlinClass = com.launchdarkly.sdk.l_2.g(loaded)
                            if (kotlinClass != null) FoundKotlinClass(kotlinClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val b = (a.components as ResolverComponents).kotlinClassFinder
                    val metadataVersion = com.bumptech.glide.d_2.g0(
                        (p.context.components as ResolverComponents).deserializer.configuration().metadataSettings as MetadataSettings
                    )
                    e = (b as RuntimeClassFinder).findKotlinClass(i, metadataVersion)
                }
                val d = e?.kotlinClass
                val e0 = if (d != null) (d as ReflectKotlinClass).classKey() else null
                // Nested or local class keys skip all resolution and return null.
                if (e0 == null || !e0.isNested() && !e0.isLocal) {
                    var value: LookupResult = NotFound.INSTANCE
                    if (d != null) {
                        val cc = d as ReflectKotlinClass
                        if (cc.header.kind == HeaderKind.CLASS) {
                            val deserializer = (p.context.components as ResolverComponents).deserializer
                            val classData = deserializer.readClassData(d)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                (deserializer.configuration().classReader as ClassReader).read(cc.classKey(), classData)
                            }
                            if (descriptor != null) {
                                value = Found(descriptor)
                            }
                        } else {
                            value = SyntheticClass.INSTANCE
                        }
                    }
                    if (value is Found) return value.descriptor
                    if (value !is SyntheticClass) {
                        // Only Found, SyntheticClass and NotFound are handled; any other
                        // LookupResult throws NoWhenBranchMatchedException.
                        if (value !is NotFound) throw NoWhenBranchMatchedException()
                        if (s == null) {
                            s = (a.components as ResolverComponents).finder.findClass(ClassLookupRequest(i, null, 4))
                        }
                        val r = if (s != null) (s as ReflectJavaClass).fqName() else null
                        // Root names and classes from other packages are rejected: for package
                        // a.b, class a.b.C is accepted, but a.b.c.D is not, because its parent is
                        // a.b.c.
                        if (r != null && !r.isRoot() && r.parent() == p.packageFragment.fqName) {
                            return JavaClassEntry(a, p.packageFragment, s, null)
                        }
                    }
                }
                return null
            }
            18 -> {
                // Returns the qualifiers for the type argument at this index. A non-null entry in
                // the captured indexed table wins; otherwise the fallback array is used, and an
                // index outside 0 to size minus 1 gives NONE. With a three-element fallback, index
                // 3 gives NONE because 2 is less than 3.
                val intValueAlias = (p1 as Number).toInt()
                val this_dataArray = first as IndexedQualifiers?
                if (this_dataArray != null) {
                    val array = this_dataArray.byIndex
                    if (array != null) {
                        val first1 = array[intValueAlias] as TypeQualifiers?
                        if (first1 != null) return first1
                    }
                }
                val args = second as Array<TypeQualifiers>
                return if (intValueAlias < 0 || args.size - 1 < intValueAlias) TypeQualifiers.NONE else args[intValueAlias]
            }
            19 -> {
                // Predicate for whether an annotation applies to the type itself. A lazy entry is
                // resolved first. A Java entry counts at once if it is type-use or the context is
                // TYPE_PARAMETER_BOUNDS. Otherwise, for an enhanceable type, the annotation's
                // TARGET argument must name TYPE.
                val s3 = first as s3_2
                val a = (second as TypeAndDefaults).type
                val p = p1 as AnnotationEntry
                if (p is LazyAnnotationEntry) p.resolve()
                if (p is JavaAnnotationEntry) {
                    if (p.isTypeUse || s3.e as TypeContext == TypeContext.TYPE_PARAMETER_BOUNDS) return true
                }
                if (a != null && TypeChecks.isEnhanceable(a as TypeValue)) {
                    val resolver = s3.d()
                    val argument = resolver.findArgument(p, KnownNames.TARGET)
                    // enumValueNames is called with false and matched against the exact string
                    // TYPE; a missing TARGET argument gives false.
                    return argument != null && resolver.enumValueNames(argument, false).any { it == "TYPE" }
                }
                return false
            }
            20 -> {
                // Builds one TypeAndDefaults per type argument of the type. It returns null when
                // s.b is true and the type is raw, and also when the type, its constructor or the
                // constructor's parameters are null.
                val a = p1 as TypeAndDefaults
                val s = first as s3_2
                val ctx = second as TypeSystemOps
                val defParent = s.b
                if (defParent) {
                    val type = a.type
                    if (type != null && ctx.isRaw(type)) return null
                }
                val parent = a.type ?: return null
                val constructor = ctx.constructorOf(parent) ?: return null
                val defs = ctx.parametersOf(constructor) ?: return null
                val types = ctx.argumentsOf(parent)
                val iterator = defs.iterator()
                val typeparms = types.iterator()
                // Parameters and arguments are paired by position, and the loop stops at the
                // shorter sequence; the capacity is the smaller of the two sizes.
                val len = Math.min(IterableOps.sizeOrDefault(defs), IterableOps.sizeOrDefault(types))
                val result = ArrayList<TypeAndDefaults>(len)
                while (iterator.hasNext() && typeparms.hasNext()) {
                    val next = iterator.next()
                    val tp = typeparms.next() as TypeArgument
                    val a_3 = next as ParameterRef
                    val starProjected = ctx.isStarProjection(tp)
                    val b3 = a.defaultQualifiers
                    // A star projection has no type but keeps the parent's default qualifiers. Any
                    // other argument gets qualifiers from s.d().extract on those defaults and the
                    // argument type's annotations.
                    val entry = if (starProjected) {
                        TypeAndDefaults(null, b3, a_3)
                    } else {
                        val argType = ctx.typeOf(tp)
                        TypeAndDefaults(argType, s.d().extract(b3, argType.getAnnotations()), a_3)
                    }
                    result.add(entry)
                }
                return result
            }
            21 -> return findClassifier(p1 as SimpleName)
            22 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }
            23 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }
            else -> {
                // The IOException is not read. The captured object's f is called while holding the
                // journal cache's monitor, so it never runs at the same time as other code that
                // synchronizes on that cache.
                val e = p1 as IOException
                val mQueue = first as JournalCache
                val AAA = second as com.bumptech.glide.j_2
                synchronized(mQueue) {
                    AAA.f()
                }
                return Unit
            }
        }
    }
}

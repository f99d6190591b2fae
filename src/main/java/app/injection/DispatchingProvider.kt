/*
 * One class fills many small roles, and the integer variant chosen at construction decides which
 * one. clazz holds the single dependency that role needs. The class works as a data-binding
 * inverse listener that copies typed text into models, as a Provider that builds screen models, as
 * a ComponentSupplier that builds the application component, and as a set of suspend loaders that
 * turn repository outcomes into NoneState or DataState. Each method casts clazz to the type it
 * expects, so a method called on an instance built for another role throws ClassCastException. The
 * typed constructors pair each dependency type with a fixed variant number.
 */
package app.injection

import app.chat.actions.ErrorCallback
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.ParcelFileDescriptor
import androidx.lifecycle.m1_2
import app.attachments.AttachmentDialogs
import app.audio.ChatMapper
import app.audio.DispatchersProvider
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import files.FilesRetrofitHolder
import modules.AppModule
import params.PageParams
import androidx.databinding.InverseBindingListener
import app.content.usecase.ContentUseCase
import app.audio.FileDownloadCoroutine
import app.auth.api.AuthRepository
import app.state3.StateHolder
import chat.SentMessageParams
import checkin.CheckInApi
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import content.ContentSource
import deserialization.DependencySet
import app.coroutines4.DiningRepository
import dispatch.EventDispatcher
import documents.DocumentsRemote
import events.EventsRemote
import feed.FeedRemote
import app.databinding3.CharCounterInputBindingImpl
import formbinding.CommentAnswerBinding
import formbinding.CommentAnswerBindingImpl
import formbinding.FirstPartInputBinding
import formbinding.FirstPartInputBindingImpl
import formbinding.FormSectionBindingImpl
import formbinding.ParagraphAnswerBinding
import formbinding.ParagraphAnswerBindingImpl
import formbinding.SecondPartInputBinding
import formbinding.SecondPartInputBindingImpl
import formbinding.ShortAnswerBinding
import formbinding.ShortAnswerBindingImpl
import formbinding.TextAnswerBinding
import formbinding.TextAnswerBindingImpl
import forms.FormsRemoteSource
import app.coroutines.pages.NotificationCountFetcher
import provision.Provider
import punchslip.PunchSlipRemote
import remotesource.RemoteDataSource
import result.NoneState
import result.Success
import result.isError
import result.isSuccess
import screens.DetailScreenModel
import screens.ScreenActions
import screens.ScreenNavigator
import screens.SimpleScreenModel
import sources.StateSource
import staff.StaffListRepository
import app.data.fetch.StaffDirectoryRepository
import app.prefs.SuccessState
import state.DataState
import submission.SubmitAssignmentBinding
import submission.SubmitAssignmentBindingImpl

class DispatchingProvider : InverseBindingListener, Provider, ComponentSupplier {
    // Selects which role this instance plays; every member below only works for its own variant.
    @JvmField
    val variant: Int

    /**
     * Its runtime type has to match whatever the called method casts it to; the Any? type leaves
     * that unchecked at compile time.
     */
    @JvmField
    val clazz: Any?

    constructor(variant: Int, clazz: Any?) {
        this.variant = variant
        this.clazz = clazz
    }

    /**
     * Sets bit 0x2 in dirtyFlags while holding the binding's monitor, so concurrent flag updates
     * don't lose bits. For example, 0b1001 becomes 0b1011. The rebind is requested after the lock
     * is released.
     */
    private fun markSectionDirty() {
        val binding = clazz as FormSectionBindingImpl
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 2L
        }
        binding.requestRebind()
    }

    /**
     * Returns at once; the download runs on the IO dispatcher inside clazz's scope, which the
     * no-argument constructor supplies. This instance is passed along with the descriptor,
     * listener and url.
     */
    fun download(url: String, descriptor: ParcelFileDescriptor?, listener: ErrorCallback) {
        (clazz as CoroutineScope).launch(Dispatchers.IO) {
            FileDownloadCoroutine(descriptor, listener, url, this@DispatchingProvider).run()
        }
    }

    /**
     * Builds a fresh ApplicationComponent on each call, so no instance is shared between callers.
     * Each PageParams and FilesRetrofitHolder gets a fixed size, and the argument order must match
     * the ApplicationComponent constructor.
     */
    override fun get(): Any {
        // Here clazz has to be a Context, so this method needs the general constructor with an
        // application context.
        val adapter = ApplicationContextModule(clazz as Context)
        val shared = m1_2(null)
        val registry = AttachmentDialogs()
        val transformer = DispatchersProvider()
        val module = ChatMapper()
        val secondModule = ChatMapper()
        val counter6 = PageParams(6)
        val counter4 = PageParams(4)
        val secondTransformer = DispatchersProvider()
        val secondRegistry = AttachmentDialogs()
        val thirdRegistry = AttachmentDialogs()
        val secondShared = m1_2()
        val filter = AppModule()
        val thirdModule = ChatMapper()
        val limit12 = FilesRetrofitHolder(12)
        val limit24 = FilesRetrofitHolder(24)
        val secondFilter = AppModule()
        val counter8 = PageParams(8)
        val counter13 = PageParams(13)
        val fourthModule = ChatMapper()
        val limit16 = FilesRetrofitHolder(16)
        val fifthModule = ChatMapper()
        // The order differs from creation order: shared is passed before adapter, and secondShared
        // sits between the registries and filter. Keep each value in the slot the constructor
        // expects when editing.
        return ApplicationComponent(
            shared, adapter, registry, transformer, module, secondModule, counter6, counter4, secondTransformer,
            secondRegistry, thirdRegistry, secondShared, filter, thirdModule, limit12, limit24, secondFilter,
            counter8, counter13, fourthModule, limit16, fifthModule
        )
    }

    /**
     * The check-in API sits two levels down, because clazz is itself a DispatchingProvider whose
     * clazz holds the CheckInApi. Any failed outcome becomes NoneState; otherwise the Success
     * data is wrapped.
     */
    suspend fun load(query: String?): Any {
        val repository = clazz as DispatchingProvider
        // A null query goes straight to the API. The outer clazz comes from the variant-6
        // constructor, and the inner one from the CheckInApi constructor.
        val outcome = (repository.clazz as CheckInApi).fetch(query)
        if (outcome.isError()) {
            return NoneState()
        }
        // Any outcome that is not an error is treated as a Success and unwrapped into DataState.
        return DataState((outcome as Success<*>).result)
    }

    /**
     * Any outcome that is not a success, not only an explicit failure, becomes NoneState.
     */
    suspend fun loadList(): Any {
        val repository = clazz as StaffListRepository
        val outcome = repository.load()
        // Unlike load, which only rejects errors, this rejects every outcome that is not a
        // success, so an outcome that is neither also becomes NoneState.
        if (!outcome.isSuccess()) {
            return NoneState()
        }
        return DataState((outcome as Success<*>).result)
    }

    /**
     * On success only Unit is returned, so callers learn whether authentication passed, not the
     * result data. A null code is passed straight to the repository.
     */
    suspend fun authenticate(credentials: String?): Any {
        val repository = clazz as AuthRepository
        val outcome = repository.login(credentials)
        // The test is against the SuccessState type, so only that class counts as a pass; any
        // other outcome type gives NoneState.
        if (outcome !is SuccessState) {
            return NoneState()
        }
        return DataState(Unit)
    }

    /**
     * The variant decides which binding clazz holds. Variant 5 updates the counter binding's text,
     * 11 marks the section dirty, 12 to 17 copy the input text into the bound answer, and every
     * other variant is treated as a submit-assignment binding.
     */
    override fun onChange() {
        when (variant) {
            5 -> {
                // Reads the text the user currently has in the input view, which is the value that
                // flows back into the binding.
                val text = TextViewBindingAdapter.getTextString((clazz as CharCounterInputBindingImpl).textInput)
                val binding = clazz as CharCounterInputBindingImpl
                val previousText = binding.text
                binding.text = text
                // The dirty bit 0x8 is set under the binding's lock; the property notification and
                // rebind that follow run outside it, so observers see the new text.
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 8L
                }
                binding.notifyPropertyChanged(36)
                binding.requestRebind()
                return
            }
            11 -> {
                markSectionDirty()
                return
            }
            12 -> {
                val binding: FirstPartInputBinding = clazz as FirstPartInputBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val answer = binding.answer
                // When no answer is bound, the typed text is dropped and nothing else changes.
                if (answer != null) {
                    answer.firstPart = text
                }
                return
            }
            13 -> {
                val binding: SecondPartInputBinding = clazz as SecondPartInputBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val answer = binding.answer
                if (answer != null) {
                    answer.secondPart = text
                }
                return
            }
            14 -> {
                val binding: TextAnswerBinding = clazz as TextAnswerBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val answer = binding.answer
                if (answer != null) {
                    answer.text = text
                }
                return
            }
            15 -> {
                val binding: CommentAnswerBinding = clazz as CommentAnswerBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val answer = binding.answer
                if (answer != null) {
                    answer.text = text
                }
                return
            }
            16 -> {
                val binding: ShortAnswerBinding = clazz as ShortAnswerBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val answer = binding.answer
                if (answer != null) {
                    answer.text = text
                }
                return
            }
            17 -> {
                val binding: ParagraphAnswerBinding = clazz as ParagraphAnswerBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val answer = binding.answer
                if (answer != null) {
                    answer.text = text
                }
                return
            }
            else -> {
                val binding: SubmitAssignmentBinding = clazz as SubmitAssignmentBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val viewModel: SubmitAssignmentViewModel? = binding.viewModel
                // The text is written only when both the view model and its answerText are
                // present; if either is null the edit is not stored.
                if (viewModel != null) {
                    val answerText = viewModel.answerText
                    if (answerText != null) {
                        answerText.setValue(text)
                    }
                }
                return
            }
        }
    }

    fun trackSentMessage(sentMessageParams: SentMessageParams) {
        val tracker = clazz as AnalyticsTracker
        // mapOf keeps insertion order, so the four keys reach the tracker in this order; the
        // values are passed unconverted from sentMessageParams.
        val map = mapOf(
            Pair("ClassId", sentMessageParams.classId),
            Pair("ProductSection", sentMessageParams.productSection),
            Pair("ThreadId", sentMessageParams.threadId),
            Pair("MessageType", sentMessageParams.messageType)
        )
        tracker.trackEvent("SendChatMessage", map)
    }

    /**
     * Variant 28 expects clazz to be a Pair; every other variant expects a DependencySet whose
     * seven slots match DetailScreenModel's arguments in order.
     */
    override fun provide(): Any {
        val type = variant
        val dependency = clazz
        when (type) {
            28 -> {
                val pair = dependency as Pair<*, *>
                return SimpleScreenModel(pair.first as ContentSource, pair.second as EventDispatcher)
            }
            else -> {
                // The first four slots have to be StateSource, then ScreenActions, ScreenNavigator
                // and EventDispatcher; a different order fails at the casts.
                val bundle = dependency as DependencySet
                return DetailScreenModel(
                    bundle.first as StateSource, bundle.second as StateSource, bundle.third as StateSource,
                    bundle.fourth as StateSource, bundle.fifth as ScreenActions, bundle.sixth as ScreenNavigator,
                    bundle.seventh as EventDispatcher
                )
            }
        }
    }

    /**
     * For load to work, the wrapped provider has to be one built from a CheckInApi, because load
     * unwraps two levels.
     */
    constructor(repository: DispatchingProvider) {
        variant = 6
        clazz = repository
    }

    /**
     * Each typed constructor fixes both the variant number and clazz's type, so for objects built
     * this way the two always agree.
     */
    constructor(remoteDataSource: RemoteDataSource) {
        variant = 25
        clazz = remoteDataSource
    }

    constructor(remote: ContentUseCase) {
        variant = 19
        clazz = remote
    }

    constructor(getNotificationsUseCase: NotificationCountFetcher) {
        variant = 21
        clazz = getNotificationsUseCase
    }

    constructor(remote: DocumentsRemote) {
        variant = 24
        clazz = remote
    }

    constructor(remote: PunchSlipRemote) {
        variant = 20
        clazz = remote
    }

    constructor(diningRepository: DiningRepository) {
        variant = 8
        clazz = diningRepository
    }

    constructor(inMemoryCache: StateHolder) {
        variant = 9
        clazz = inMemoryCache
    }

    /**
     * Variant 3 supplies the tracker that trackSentMessage casts clazz to.
     */
    constructor(analytics: AnalyticsTracker) {
        variant = 3
        clazz = analytics
    }

    constructor(api: FormsRemoteSource) {
        variant = 18
        clazz = api
    }

    constructor(remote: FeedRemote) {
        variant = 22
        clazz = remote
    }

    /**
     * Variant 2 supplies the repository that authenticate casts clazz to.
     */
    constructor(authRepository: AuthRepository) {
        variant = 2
        clazz = authRepository
    }

    constructor(remoteDataSource: CheckInApi) {
        variant = 7
        clazz = remoteDataSource
    }

    constructor(remote: EventsRemote) {
        variant = 10
        clazz = remote
    }

    constructor(repository: StaffDirectoryRepository) {
        variant = 23
        clazz = repository
    }

    /**
     * The scope is backed by a plain Job, not a supervisor, so under standard coroutine rules a
     * failing launched child cancels the whole scope, and later download calls on this instance
     * will not run.
     */
    constructor() {
        variant = 4
        clazz = CoroutineScope(Job())
    }
}

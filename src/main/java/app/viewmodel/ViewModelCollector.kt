/*
 * Adapts flows for several view models through one FlowCollector whose stateIndex picks a branch
 * of emit. Most branches cast receiver to the downstream collector, then transform or filter each
 * incoming value and emit the result there; others update a view model directly. extra supplies
 * the helper each branch needs, such as a view model, repository, gate, locked store or action.
 * Every cast assumes the caller paired stateIndex with matching receiver and extra types. Indexes
 * 8 and 10 both hand the value to handleResult, which branches again on stateIndex: 8 handles the
 * attachment upload and any other index handles the form elements.
 */
package app.viewmodel

import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import app.chat.actions.ClearMessageStateCoroutine
import app.chat.actions.MessageUiMapper
import app.chat.actions.SetMessageStateCoroutine
import app.chat.actions.ThreadUiMapper
import chatdata.ChatRepository
import app.entity.ChatMessageWithFlags
import chatpaging.ThreadSeparatorGenerator
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.chat.ui.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI
import com.branelor.pririlor.RoomsMenuViewModel
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.media.settings.ui.NotificationsViewModel
import com.branelor.media.settings.ui.SettingsViewModel
import com.branelor.palmsc.R
import app.prefs.ErrorState
import common.Event
import app.prefs.Resource
import app.prefs.SuccessState
import common.isValidLimit
import common.languageCode
import common.orZero
import events.IdentifiedEvent
import formfields.DateTimeQuestion
import formfields.EmailQuestion
import formfields.FileUploadQuestion
import formfields.FormQuestion
import app.model.MultiSelectQuestion
import app.model.OptionQuestion
import formfields.PhoneNumberQuestion
import app.model.ScaleQuestion
import formfields.SectionQuestion
import app.model.SelectableQuestion
import formfields.ShortAnswerQuestion
import formfields.SignatureQuestion
import app.model.SingleSelectQuestion
import app.forms.details.QuestionOptionMapper
import formmodels.FormElement
import formmodels.FormError
import gates.EmissionGate
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import languagemodels.Language
import languagemodels.LanguageOption
import languages.LanguageUseCase
import loading.FailedResult
import loading.LoadedResult
import notificationgroups.NotificationGroup
import pagingutils.mapItems
import q1.q1_2
import resources.ResourceProvider
import app.ui.sort.SortComparator
import status.isAvailable
import statusmodels.StatusEvent
import statusmodels.TextStatus
import store.LockedStore
import submitmodels.QuestionUI
import app.menu.WardMenuItem
import app.rooms.model.Ward

/**
 * Flow collector shared by several view models; [stateIndex] selects the behaviour,
 * [receiver] and [extra] carry the objects that behaviour works on.
 */
class ViewModelCollector(
    val stateIndex: Int,
    val receiver: Any?,
    val extra: Any?
) : FlowCollector<Any?> {

    /**
     * Each branch casts value, receiver and extra to the types it expects, and a cast to a
     * mismatched class throws. A branch that filters returns without emitting, so downstream
     * receives nothing for that value.
     */
    override suspend fun emit(value: Any?) {
        when (stateIndex) {

            // --- first folding feature of the window layout ---
            0 -> {
                val flow = receiver as FlowCollector<Any?>
                val layoutInfo = value as WindowLayoutInfo
                // Only the first FoldingFeature counts. A layout without a fold emits nothing, so
                // downstream keeps its last fold instead of receiving null.
                val found = layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
                if (found != null) {
                    flow.emit(found)
                }
            }

            // --- pass events addressed to this id or to nobody ---
            1 -> {
                val flow = receiver as FlowCollector<Any?>
                val event = value as IdentifiedEvent
                // Events with a null id pass to every listener. Otherwise the id text must equal
                // the UUID taken from extra, compared through UUID.toString, so the comparison is
                // on strings, not UUID objects.
                if (event.id == ((extra as q1_2).b as UUID).toString() || event.id == null) {
                    flow.emit(value)
                }
            }

            // --- pass values while the gate is open ---
            2 -> {
                val flow = receiver as FlowCollector<Any?>
                val gate = extra as EmissionGate
                // Values that arrive while suppressed is true are dropped, not buffered, so they
                // are not replayed when the gate opens again.
                if (!gate.suppressed) {
                    flow.emit(value)
                }
            }

            // --- SchoolsMenuViewModel labels from the schools name ---
            3 -> {
                val nameValue = value as String
                // An empty name leaves every label untouched, so the previous labels stay visible.
                if (nameValue.isNotEmpty()) {
                    val model = receiver as SchoolsMenuViewModel
                    model.title.l(nameValue)
                    model.subtitle.l(nameValue)
                    // Each label comes from formatTitle with a localized string and the name. Only
                    // seeMySchools first formats the name into a template string.
                    with((extra as ResourceProvider).context) {
                        model.seeMySchools.l(
                            SchoolsMenuViewModel.formatTitle(
                                getString(R.string.see_my_schools),
                                getString(R.string.my_schools_template).format(nameValue)
                            )
                        )
                        model.seeAllSchools.l(
                            SchoolsMenuViewModel.formatTitle(
                                getString(R.string.see_all_schools),
                                nameValue
                            )
                        )
                        model.selectSchoolsLabel.l(
                            SchoolsMenuViewModel.formatTitle(
                                getString(R.string.select_your_schools),
                                nameValue
                            )
                        )
                        model.customizeMenuText.l(
                            SchoolsMenuViewModel.formatTitle(
                                getString(R.string.customize_the_menu_by_choosing_the_schools),
                                nameValue
                            )
                        )
                    }
                }
            }

            // --- message entity list to MessageUI list ---
            4 -> {
                // A null list is treated as empty, so downstream receives an empty list rather
                // than nothing.
                val list = value as List<ChatMessageWithFlags>? ?: emptyList()
                // Each entity is converted through the repository's api, and the source order is
                // kept.
                val mapped = list.map { msg -> (extra as ChatRepository).api.toUi(msg) }
                (receiver as FlowCollector<Any?>).emit(mapped)
            }

            // --- MessagesListViewModel paged items ---
            5 -> {
                val flow = receiver as FlowCollector<Any?>
                val sourcePaging = value as PagingData<Any>
                val model = extra as MessagesListViewModel
                // mapItems converts every paged item with a MessageUiMapper bound to the list view
                // model.
                val mapped = mapItems(sourcePaging, MessageUiMapper(model, null))
                flow.emit(mapped)
            }

            // --- MessagesThreadDetailsViewModel: update the selected message ---
            6 -> {
                // The incoming value only triggers this branch. The work uses the thread's current
                // message instead.
                val model = receiver as MessagesThreadDetailsViewModel
                (model.thread.d() as MessageUI?)?.let { msg ->
                    model.viewModelScope.launch(block = SetMessageStateCoroutine(model, msg, null))
                    // Both coroutines are launched in viewModelScope and not awaited, so this code
                    // does not fix their order. Nothing is launched when the thread has no current
                    // message.
                    model.viewModelScope.launch(block = ClearMessageStateCoroutine(model, msg, null))
                }
            }

            // --- MessagesThreadViewModel paged messages with separators ---
            7 -> {
                val flow = receiver as FlowCollector<Any?>
                val sourcePaging = value as PagingData<Any>
                val model = extra as MessagesThreadViewModel
                val mapped = mapItems(sourcePaging, ThreadUiMapper(model, null))
                // With FULLY_COMPLETE, Paging adds header and footer separators only once both
                // ends of the data are fully loaded. Until then, separators appear only between
                // items.
                val separated = mapped.insertSeparators(
                    TerminalSeparatorType.FULLY_COMPLETE,
                    ThreadSeparatorGenerator(model, null)
                )
                flow.emit(separated)
            }

            // --- attachment upload result ---
            8 -> {
                // Goes to handleResult, whose stateIndex 8 branch treats the value as an
                // attachment upload result.
                handleResult(value as Resource<*>)
            }

            // --- RoomsMenuViewModel: wards to menu items ---
            9 -> {
                val flow = receiver as FlowCollector<Any?>
                val questions = value as List<Ward>
                // The current user value must be a Ward, or the cast throws. Its id marks which
                // menu item is active.
                val currentId = ((extra as RoomsMenuViewModel).userStore.currentUser.value as Ward).id
                // Initials need both names to be non-empty. For example, firstName ana and
                // lastName lee give AL; if either name is empty, the initials are an empty string.
                // Locale.ROOT keeps the uppercasing independent of the device locale.
                val items = questions.map { entryList ->
                    val initStr = if (entryList.firstName.isNotEmpty() && entryList.lastName.isNotEmpty()) {
                        ("" + entryList.firstName[0] + entryList.lastName[0]).uppercase(Locale.ROOT)
                    } else {
                        ""
                    }
                    WardMenuItem(
                        id = entryList.id,
                        personId = entryList.personId,
                        firstName = entryList.firstName,
                        initials = initStr,
                        email = entryList.email,
                        avatarUrl = entryList.avatarUrl,
                        personState = entryList.id == currentId
                    )
                }.sortedWith(SortComparator(8))
                // The items are sorted by SortComparator(8) after mapping, so the emitted order
                // need not follow the input list.
                flow.emit(items)
            }

            // --- form elements result ---
            10 -> {
                // Every index other than 8 reaches the form branch of handleResult.
                handleResult(value as Resource<*>)
            }

            // --- NotificationsViewModel: selected groups only ---
            11 -> {
                val flow = receiver as FlowCollector<Any?>
                val notificationsList = value as List<NotificationGroup>
                val mapper = (extra as NotificationsViewModel).groupSubscriptionUseCase
                // Unselected groups are dropped before mapping, so the output can be shorter than
                // the input.
                val selected = notificationsList.filter { it.selected }
                val result = selected.map { mapper.toUi(it) }
                flow.emit(result)
            }

            // --- SettingsViewModel: all groups ---
            12 -> {
                val flow = receiver as FlowCollector<Any?>
                val list = value as List<NotificationGroup>
                // Unlike the notifications branch, this maps every group, selected or not.
                val entryNames = list.map { (extra as SettingsViewModel).title.toUi(it) }
                flow.emit(entryNames)
            }

            // --- language with the given id, if it is loaded ---
            13 -> {
                val flow = receiver as FlowCollector<Any?>
                val languageId = (value as Number).toLong()
                // The repository is queried again for every incoming id.
                val result = (extra as LanguageUseCase).repository.getLanguages()
                // Only a LoadedResult is searched. Any other result, or a list without a matching
                // id, emits nothing.
                val language = if (result is LoadedResult) {
                    (result.data as Iterable<Language>).firstOrNull { it.id == languageId }
                } else {
                    null
                }
                if (language != null) {
                    flow.emit(language)
                }
            }

            // --- current app language, falling back to the default locale ---
            14 -> {
                val flow = receiver as FlowCollector<Any?>
                // An unavailable status emits a FailedResult instead of a language option.
                val result = if (!isAvailable(value as StatusEvent)) {
                    FailedResult()
                } else {
                    val locales = extra as LocaleListCompat
                    // The first locale in extra wins. With an empty list, both the display name
                    // and the code come from the default locale.
                    val displayName = locales.get(0)?.displayName ?: Locale.getDefault().displayName
                    val code = locales.get(0)?.let { languageCode(it) } ?: languageCode(Locale.getDefault())
                    LoadedResult(LanguageOption(displayName, code))
                }
                flow.emit(result)
            }

            // --- wrap the text while holding the store's lock ---
            15 -> {
                val flow = receiver as FlowCollector<Any?>
                val formInfo = value as String
                val mutex = (extra as LockedStore).mutex
                // TextStatus is built while holding the store's mutex, so this waits if another
                // holder has the lock. The emit happens after the lock is released, so downstream
                // collection never runs under it.
                val status = mutex.withLock { TextStatus(formInfo) }
                flow.emit(status)
            }

            // --- question with the given id ---
            16 -> {
                val flow = receiver as FlowCollector<Any?>
                // first throws NoSuchElementException when no question has the id given in extra.
                // The cast below throws if the match is a text question.
                val question = (value as List<QuestionUI>).first { it.id == extra as String }
                flow.emit(question as QuestionUI.QuestionChoiceUI)
            }

            // --- all text answers within their character limit ---
            17 -> {
                val flow = receiver as FlowCollector<Any?>
                val list = value as List<QuestionUI>
                // all returns true for an empty list. Choice questions always pass. A text answer
                // passes when its length is at most charLimit; for example, 120 characters against
                // a limit of 100 makes the whole result false.
                val result = list.all {
                    when (it) {
                        is QuestionUI.QuestionChoiceUI -> true
                        is QuestionUI.QuestionTextUI -> it.textAnswer.length <= it.charLimit.toInt()
                    }
                }
                flow.emit(result)
            }

            // --- run the action, then pass the value on ---
            else -> {
                val flow = receiver as FlowCollector<Any?>
                (extra as suspend (Any?) -> Any?).invoke(value)
                flow.emit(value)
            }
        }
    }

    /**
     * Completes result handling for emit's indexes 8 and 10. It reads stateIndex again, so every
     * index other than 8 takes the form branch.
     */
    suspend fun handleResult(result: Resource<*>) {
        when (stateIndex) {
            8 -> { // MessagesThreadViewModel - attachment upload result
                val model = receiver as MessagesThreadViewModel
                val attachment = extra as Attachment
                val isSuccess = result is SuccessState<*>
                // On success, the Attachment from extra, not the result data, is converted and
                // added to the thread. Then sendText is called with empty text.
                if (isSuccess) {
                    result.data
                    val uiModel = model.attachmentsUiDataMapper.toUi(attachment)
                    model.addAttachment(uiModel)
                    model.sendText("")
                }
                val isError = result is ErrorState
                if (isError) {
                    result.data
                }
                if (!isError && !isSuccess) {
                    result.data
                }
            }
            else -> { // FormV2DetailsViewModel - form elements result
                // Here receiver is the form and extra its view model, unlike the collector roles
                // in emit.
                val form = receiver as FormV2
                val model = extra as FormV2DetailsViewModel
                if (result is SuccessState<*>) {
                    // A null or empty element list skips building questions, but the brand check
                    // below still runs on success.
                    val elements = (result.data as List<FormElement>?)?.takeIf { it.isNotEmpty() }
                    if (elements != null) {
                        val validations = model.mutableValidations
                        val questions = ArrayList<FormQuestion>()
                        // sections do not advance the question number
                        var position = 0
                        // Positions count only non-section elements. For example, SECTION, EMAIL,
                        // SECTION, SCALE get positions 0, 1, 1, 2, so a section carries the number
                        // of the question before it.
                        elements.map { element ->
                            if (element.type != "SECTION") {
                                position++
                            }
                            // Unknown types fall back to ShortAnswerQuestion with the raw
                            // maxLength. SHORT_ANSWER instead replaces a limit that fails
                            // isValidLimit with 100.
                            val question: FormQuestion = when (element.type) {
                                "DATE_TIME" -> DateTimeQuestion(element.id.toInt(), element.title, element.description, element.isRequired, element.dateType ?: "date_time", position)
                                "FILE_UPLOAD" -> FileUploadQuestion(element.id.toInt(), element.title, element.description, element.isRequired, position)
                                "SECTION" -> SectionQuestion(element.id.toInt(), position, element.title, element.description, element.isRequired)
                                "E_SIGNATURE" -> SignatureQuestion(element.id.toInt(), element.title, element.description, element.isRequired, position)
                                "SINGLE_CHOICE" -> {
                                    // Five or more options give SingleSelectQuestion, and four or
                                    // fewer give OptionQuestion. A null options list becomes an
                                    // empty option list.
                                    if (orZero(element.options?.size) > 4) {
                                        SingleSelectQuestion(element.id.toInt(), element.title, element.description, element.options?.let { QuestionOptionMapper.toQuestionOptions(it) } ?: emptyList(), element.isRequired, position)
                                    } else {
                                        OptionQuestion(element.id.toInt(), element.title, element.description, element.options?.let { QuestionOptionMapper.toQuestionOptions(it) } ?: emptyList(), element.isRequired, position)
                                    }
                                }
                                "PHONE_NUMBER" -> PhoneNumberQuestion(element.id.toInt(), element.title, element.description, element.isRequired, element.maxLength, position)
                                "EMAIL" -> EmailQuestion(element.id.toInt(), element.title, element.description, element.isRequired, element.maxLength, position)
                                "SCALE" -> ScaleQuestion(element.id.toInt(), element.title, element.description, element.isRequired, element.minLabel ?: "", element.maxLabel ?: "", (element.scaleSteps ?: 0).toInt(), element.options ?: emptyList(), position)
                                "MULTIPLE_CHOICE" -> {
                                    // MultiSelectQuestion is used only when the element is not a
                                    // dropdown and has at most four options. A dropdown, or five
                                    // or more options, gives SelectableQuestion.
                                    if (!element.dropdown && orZero(element.options?.size) <= 4) {
                                        MultiSelectQuestion(element.id.toInt(), element.title, element.description, element.options?.let { QuestionOptionMapper.toQuestionOptions(it) } ?: emptyList(), element.isRequired, position)
                                    } else {
                                        SelectableQuestion(element.id.toInt(), element.title, element.description, element.options?.let { QuestionOptionMapper.toQuestionOptions(it) } ?: emptyList(), element.isRequired, position)
                                    }
                                }
                                "SHORT_ANSWER" -> ShortAnswerQuestion(element.id.toInt(), element.title, element.description, element.isRequired, element.maxLength.takeIf { isValidLimit(it) } ?: 100, position)
                                else -> ShortAnswerQuestion(element.id.toInt(), element.title, element.description, element.isRequired, element.maxLength, position)
                            }
                            // Every element adds exactly one question, sections included, so the
                            // questions match the elements in count and order.
                            questions.add(question)
                        }
                        // The complete list goes to the validations holder once, after every
                        // element has been converted.
                        validations.k(questions)
                    }
                    val brandId = form.brandId
                    // This check runs on any success, with or without elements. When the form's
                    // brandId is null or empty, loading is turned off, and a FormError event and
                    // false are handed to the error and confirmed holders.
                    if (brandId.isNullOrEmpty()) {
                        model.setLoading(false)
                        model.mutableError.k(Event(FormError()))
                        model.mutableConfirmed.k(false)
                    }
                }
            }
        }
    }
}

package preferences

import kotlinx.coroutines.flow.MutableStateFlow

/** The preferences the app follows: the preferred language and the default school. */
interface PreferenceSource {
    val language: MutableStateFlow<String>

    val schoolId: MutableStateFlow<Long>
}

package flowops

import app.menu.WardMenuItem
import app.rooms.model.Ward
import app.ui.sort.SortComparator
import com.branelor.pririlor.RoomsMenuViewModel
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A flow derived from [source]; [kind] selects how: 6 maps the wards list to the rooms menu's ward
 * entries ([extra] is the view model), 15 combines the array of flows in [source] and hands each
 * set of their latest values to [extra] (a suspend function of that array).
 */
@Suppress("UNCHECKED_CAST")
class TransformedFlow<T>(
    val kind: Int,
    val source: Any,
    val extra: Any?
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            6 -> {
                val viewModel = extra as RoomsMenuViewModel
                (source as Flow<List<Ward>>).collect { wards ->
                    // The ward the repository has selected is marked; entries are ordered by
                    // first name.
                    val currentId = viewModel.currentStudentId
                    val items = wards.map { ward ->
                        val initials = if (ward.firstName.isNotEmpty() && ward.lastName.isNotEmpty()) {
                            ("" + ward.firstName[0] + ward.lastName[0]).uppercase(Locale.ROOT)
                        } else {
                            ""
                        }
                        WardMenuItem(
                            userId = ward.userId,
                            personId = ward.personId,
                            firstName = ward.firstName,
                            initials = initials,
                            email = ward.email,
                            avatarUrl = ward.avatarUrl,
                            selected = ward.userId == currentId
                        )
                    }.sortedWith(SortComparator(8))
                    collector.emit(items as T)
                }
            }
            15 -> {
                val transform = extra as suspend (Array<Any?>) -> Any?
                combine(*(source as Array<Flow<Any?>>)) { values -> transform(values) }
                    .collect { collector.emit(it as T) }
            }
            else -> throw IllegalArgumentException("TransformedFlow kind $kind")
        }
    }
}

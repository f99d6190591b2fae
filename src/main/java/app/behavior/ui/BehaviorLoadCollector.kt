/*
 * Drives one load of the behavior screen. It emits a Loading state, then starts the rewards and
 * overview loaders in the given scope and awaits both. On an overview success it builds the
 * student, the reward list and the sorted activity log, and writes a Loaded state. When the
 * overview is not a success, nothing after Loading is written.
 */
package app.behavior.ui

import app.audio.DispatchersProvider
import app.behavior.OverviewResult
import app.behavior.RewardsResult
import app.behavior.RewardsSuccess
import app.behavior.StudentOverviewSuccess
import app.behavior.models.ActivityLogUI
import app.behavior.models.IncentiveUI
import app.behavior.models.StudentUI
import app.data.unboxInt
import app.status.AppModule
import app.ui.sort.SortComparator
import com.branelor.pbis.behavior.BehaviorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BehaviorLoadCollector(
    private val model: BehaviorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = model.stateFlow
        // A fresh ViewState is emitted, so any lists from an earlier load are replaced by empty
        // defaults.
        stateFlow.emit(ViewState(viewStatus = DispatchersProvider.Loading))
        // Both async blocks start before either await, so the two fetches run concurrently.
        val rewardsDeferred = scope.async(block = StudentOverviewLoader(model))
        val overviewDeferred = scope.async(block = BehaviorDataLoader(model))
        // Both casts throw if a loader returns some other type.
        val overview = overviewDeferred.await() as OverviewResult
        val rewards = rewardsDeferred.await() as RewardsResult

        if (overview is StudentOverviewSuccess) {
            val data = overview.overview
            val student = StudentUI(
                data.userId,
                data.personId,
                data.avatarUrl,
                "${data.firstName} ${data.lastName}",
                data.balance
            )

            // A failed rewards fetch still yields Loaded, just with an empty reward list.
            val rewardsList = when (rewards) {
                is RewardsSuccess -> rewards.incentives.map { incentive ->
                    IncentiveUI(
                        incentive.value.unboxInt(),
                        incentive.id,
                        incentive.title,
                        "${incentive.icon}.png",
                        student.balance >= incentive.value
                    )
                }
                else -> emptyList()
            }

            val incentiveList = data.incentives
                .map { ActivityLogUI(it.id, it.title, it.value, it.type, it.icon, it.createdAt) }
                .sortedWith(SortComparator(15))

            // copy keeps notes and translated from the current state value.
            stateFlow.value = stateFlow.value.copy(
                viewStatus = AppModule.Loaded,
                rewardsList = rewardsList,
                student = student,
                incentiveList = incentiveList
            )
        }
    }
}

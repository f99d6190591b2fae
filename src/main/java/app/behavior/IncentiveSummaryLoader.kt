/*
 * Loads a student's incentive data from the repository and turns the response into a Result. The
 * repository call is wrapped by d_2.V, and the state it returns picks the branch. SuccessState is
 * mapped into a StudentOverview, ErrorState passes its message on, and any other state gives a
 * failure with an empty message.
 */
package app.behavior

import app.pbis.IncentiveRepository
import app.pbis.StudentOverview
import app.prefs.ErrorState
import app.prefs.SuccessState
import app.prefs.unboxInt
import com.bumptech.glide.d_2

class IncentiveSummaryLoader(private val repository: IncentiveRepository) {

    suspend fun loadIncentiveSummary(personId: String, clientId: String): Result {
        return when (val response = d_2.V { repository.getStudentIncentives(personId, clientId) }) {
            is SuccessState -> {
                // Missing student fields become empty strings, and the balance goes through
                // unboxInt. Rewards are passed through d_2.y0 when present, otherwise an empty
                // list.
                IncentiveSummarySuccess(
                    overview = StudentOverview(
                        personId = response.data?.student?.personId.orEmpty(),
                        firstName = response.data?.student?.firstName.orEmpty(),
                        lastName = response.data?.student?.lastName.orEmpty(),
                        email = response.data?.student?.email.orEmpty(),
                        avatarUrl = response.data?.student?.avatarUrl.orEmpty(),
                        userId = response.data?.student?.userId.orEmpty(),
                        balance = response.data?.student?.balance.unboxInt(),
                        rewards = response.data?.rewards?.let { d_2.y0(it) } ?: listOf()
                    )
                )
            }

            is ErrorState -> IncentiveSummaryFailure(response.message)
            else -> IncentiveSummaryFailure("")
        }
    }
}

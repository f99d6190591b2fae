package app.chat.actions

import com.branelor.palmsc.R

/** Why a message is reported; the report carries the reason's name as its type. */
enum class ReportReason {
    REASON_TYPE_ILLEGAL,
    REASON_TYPE_INAPPROPRIATE,
    REASON_TYPE_BULLYING,
    REASON_TYPE_OTHER;

    companion object {
        /** The reason of the checked radio button; any other id is REASON_TYPE_OTHER. */
        fun getById(id: Int): ReportReason = when (id) {
            R.id.rb_illegal -> REASON_TYPE_ILLEGAL
            R.id.rb_inappropiate -> REASON_TYPE_INAPPROPRIATE
            R.id.rb_bullyng -> REASON_TYPE_BULLYING
            else -> REASON_TYPE_OTHER
        }
    }
}

package app.databinding.submit

import ui.questions.QuestionItem

/** The header's question, under the name its generated binding reads and writes. */
internal var AssessmentResultBinding.mSummary: QuestionItem?
    get() = summary
    set(value) {
        summary = value
    }

/** The header's number of questions, under the name its generated binding reads and writes. */
internal var AssessmentResultBinding.mScore: Int?
    get() = score
    set(value) {
        score = value
    }

/** The dialog's bar maximum as setProgress sets it, under the name its generated binding writes. */
internal var AssessmentProgressBinding.mProgress: Int?
    get() = progressMax
    set(value) {
        progressMax = value
    }

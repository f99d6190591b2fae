package app.forms.details

/** A file-upload row whose add button was pressed: the screen opens its attachments sheet. */
data class FormV2DetailsRefreshEvent(val position: Int)

/** A row of the form the screen is asked to act on. */
data class FormV2DetailsFlowEvent(val position: Int)

/** A row and the index of one of its attachments. */
data class FormV2DetailsPairEvent(val position: Int, val index: Int)

/** A signature question to open the disclosure agreement for, with its row. */
data class QuestionEvent(val questionId: Int, val questionPosition: Int)

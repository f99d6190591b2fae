package app.forms.details

/** The base of the question rows, as the phone row names it. */
typealias QuestionHolder = QuestionCounterViewHolder

/** The answer fields' editor-action listener (clears focus on done / back). */
typealias OnEditorActionListener = EditorActionClearFocusListener

/** The answer fields' touch listener (lets the list or the field scroll). */
typealias TouchListener = TouchParentInterceptor

/** The option rows' click listener. */
typealias OptionClickListener = ItemClickListener

/** The multiple-selection (checkbox list) row, as the option-toggle callback names it. */
typealias CheckboxQuestionViewHolder = NestedQuestionViewHolder

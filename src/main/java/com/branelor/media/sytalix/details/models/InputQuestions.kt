package com.branelor.media.sytalix.details.models

/** The short-answer question, as the text row names it. */
typealias InputQuestion = app.model.MultipleChoiceQuestion

/** The phone-number question, as the text row names it. */
typealias InputNumberQuestion = app.model.DateQuestion2

package com.branelor.media.sytalix.details.models

/** The e-signature question, as the form response names it: its text and when it was accepted. */
typealias AgreementQuestion = app.model.TextQuestion

/** The multiple-choice dropdown question, as the form response names it. */
typealias CheckboxQuestion = app.model.SelectableQuestion

/** When the signer accepted the disclosure of this e-signature question (blank before). */
val AgreementQuestion.acceptedAt: String get() = notes

package questions

/** The phone-number question, as its row names it. */
typealias TextQuestion = app.model.DateQuestion2

/** The scale question, as its slider listeners name it. */
typealias SliderQuestion = app.model.ScaleQuestion

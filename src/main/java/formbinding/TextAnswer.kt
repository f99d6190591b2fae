package formbinding

/** A form answer typed as one text. */
interface TextAnswer {
    var text: String?
}

package formbinding

/** A form answer typed in two fields (first and second part). */
interface TwoPartAnswer {
    var firstPart: String?
    var secondPart: String?
}

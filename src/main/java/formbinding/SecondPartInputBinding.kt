package formbinding

import android.widget.TextView

/** A form answer binding whose input DispatchingProvider copies back into the answer. */
interface SecondPartInputBinding {
    val input: TextView
    val answer: TwoPartAnswer?
}

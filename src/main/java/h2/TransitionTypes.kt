package h2

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

typealias r_2 = Transition
typealias s_2 = TransitionListenerAdapter

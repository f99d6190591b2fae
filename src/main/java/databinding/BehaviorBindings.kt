package databinding

/** The behaviour tabs' bindings under the names their fragments use. */
typealias BehaviorActivityLogFragmentBinding = behaviorbinding.FragmentBehaviorActivityLogBinding

typealias StudentNotesFragmentBinding = behaviorbinding.FragmentStudentNotesBinding

typealias StudentOverviewFragmentBinding = behaviorbinding.FragmentStudentOverviewBinding

typealias BehaviorFragmentBinding = behavior.BehaviorFragmentBinding

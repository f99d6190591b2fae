package app.notifications3

/** The answer of a group subscription call: [LookupSuccess] or a [Failure]. */
interface Outcome

object LookupSuccess : Outcome

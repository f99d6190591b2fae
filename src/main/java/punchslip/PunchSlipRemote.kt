package punchslip

/** A remote source DispatchingProvider is built over. */
interface PunchSlipRemote

package notifications

/** Why a group subscription failed: the device registration is gone (NOT_FOUND) or anything else. */
enum class FailureType {
    NOT_FOUND,
    UNKNOWN,
}

package work.constraints

import app.core.WorkSpec
import app.core.WorkTrackers
import app.logging.WorkLogger
import work.constraints.controllers.BatteryChargingController
import work.constraints.controllers.BatteryNotLowController
import work.constraints.controllers.ConstraintController
import work.constraints.controllers.NetworkNotRoamingController
import work.constraints.controllers.NetworkStateController
import work.constraints.controllers.NetworkRoamingController
import work.constraints.controllers.NetworkUnmeteredController
import work.constraints.controllers.StorageNotLowController

/**
 * DelegateConstraintTracker
 * Responsible for reporting to a single [ConstraintsListener]
 * whether all {@link WorkSpec} objects passed to it are
 * currently eligible to run.
 *
 * @property listener Callback for when all the specified {@link WorkSpec} objects have their constraints met.
 */
class DelegateConstraintTracker(trackers: WorkTrackers, val listener: ConstraintsListener?) {

    /**
     * Order sets which controller is logged when several constrain the same work; the four network
     * controllers share one tracker.
     */
    val constraintControllers: Array<ConstraintController<*>> = arrayOf(
        BatteryNotLowController(trackers.batteryNotLowTracker),
        BatteryChargingController(trackers.batteryChargingTracker),
        StorageNotLowController(trackers.storageNotLowTracker),
        NetworkStateController(trackers.networkStateTracker),
        NetworkNotRoamingController(trackers.networkStateTracker),
        NetworkUnmeteredController(trackers.networkStateTracker),
        NetworkRoamingController(trackers.networkStateTracker)
    )

    /**
     * Guards the controllers' WorkSpec sets and listener fields across all methods below.
     */
    val lock = Any()

    fun isWorkSpecEligible(workSpecId: String): Boolean {
        // Kotlin synchronized is reentrant, so notifyConstraintsMet can call this while already
        // holding the lock.
        synchronized(lock) {
            var constraint: ConstraintController<*>? = null
            for (controller in constraintControllers) {
                val currentValue = controller.currentValue
                // A controller with no current value yet never constrains; the first one that does
                // stops the scan.
                if (currentValue != null && controller.isConstrained(currentValue) &&
                    controller.workSpecIds.contains(workSpecId)
                ) {
                    constraint = controller
                    break
                }
            }

            // Only if no controller constrains it, the work is eligible.
            if (constraint != null) {
                WorkLogger.get().debug(
                    ConstraintsLogTag.TAG,
                    "Work $workSpecId constrained by ${constraint.javaClass.simpleName}"
                )
            }
            return constraint == null
        }
    }

    /**
     * Filters the given specs down to those no controller blocks. An empty result is still passed
     * on, and nothing is reported while the listener is null.
     */
    fun notifyConstraintsMet(workSpecs: ArrayList<WorkSpec>) {
        // This should not be manipulated while iterating through the constraintControllers
        synchronized(lock) {
            val eligibleWorkSpecs = ArrayList<WorkSpec>()
            for (workSpec in workSpecs) {
                val eligible = isWorkSpecEligible(workSpec.id)
                if (eligible) {
                    eligibleWorkSpecs.add(workSpec)
                }
            }
            for (workSpec in eligibleWorkSpecs) {
                WorkLogger.get().debug(ConstraintsLogTag.TAG, "Constraints met for $workSpec")
            }
            listener?.onConstraintsMet(eligibleWorkSpecs)
        }
    }

    /**
     * Replaces the monitored [WorkSpec]
     *
     * @param workSpecs The new set of [WorkSpec]s
     */
    fun replaceWorkSpecs(workSpecs: Collection<WorkSpec>) {
        // Detach, replace, then reattach, so each reattach passes the current value after the new
        // WorkSpecs are in place.
        synchronized(lock) {
            // Detach this tracker from every controller first
            for (controller in constraintControllers) {
                if (controller.listener != null) {
                    controller.listener = null
                    controller.updateListener(null, controller.currentValue)
                }
            }
            // Add new WorkSpecs to watch.
            for (controller in constraintControllers) {
                controller.replaceWorkSpecs(workSpecs)
            }
            // Reattach this tracker so the controllers report updates again.
            for (controller in constraintControllers) {
                // Skips controllers already pointing here, so they are not re-notified.
                if (controller.listener != this) {
                    controller.listener = this
                    controller.updateListener(this, controller.currentValue)
                }
            }
        }
    }

    /**
     * Resets the tracker such that all WorkSpecs are no longer tracked
     */
    fun reset() {
        synchronized(lock) {
            for (controller in constraintControllers) {
                // Only controllers that still hold WorkSpecs unregister from their tracker; the
                // set is cleared first.
                val matchingWorkSpecs = controller.matchingWorkSpecs
                if (matchingWorkSpecs.isNotEmpty()) {
                    matchingWorkSpecs.clear()
                    controller.tracker.removeListener(controller)
                }
            }
        }
    }
}

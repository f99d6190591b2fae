/*
 * A no-argument function that returns the wrapped activity's default view-model creation extras on
 * each call.
 */
package app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    val activity: ComponentActivity,
    val switch: Int,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}

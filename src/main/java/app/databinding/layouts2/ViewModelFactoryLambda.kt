/*
 * Produces a ViewModelProvider.Factory for a fragment's view models, wrapped as a zero-argument
 * function object that callers run when they need it. A call to invoke passes straight to
 * resolveFactory, which gets the owner from ownerLazy through ResultUtils. It then takes that
 * owner's default factory, or falls back to the fragment's. The three constructor values are the
 * only state and never change after construction. Nothing is cached, so each call repeats the
 * owner lookup.
 */
package app.databinding.layouts2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import lazyvalues.LazyValue
import owners.ResultUtils
import suppliers.ValueSupplier

/**
 * Holds the fragment used as the fallback, the lazy value the owner is read from, and switchIndex,
 * which picks a branch in both methods. The arity of 0 passed to Lambda matches invoke taking no
 * arguments.
 */
public class ViewModelFactoryLambda(
    public val fragment: Fragment,
    public val ownerLazy: LazyValue,
    public val switchIndex: Int,
) : Lambda<ViewModelProvider.Factory>(0), ValueSupplier<ViewModelProvider.Factory> {
    // Uses the owner's own default factory when it has one, else the fragment's.
    public fun resolveFactory(): ViewModelProvider.Factory {
        // Every branch, 0 through 22 and the else branch, runs the same two statements, so the
        // result never depends on switchIndex. For example, an index of 7, -1 or 99 gives the same
        // factory for the same owner and fragment.
        when (switchIndex) {
            0 -> {
                // The owner is looked up on every call rather than stored. The lookup therefore
                // happens when the factory is requested, not when this object is built.
                val owner = ResultUtils.resolveOwner(ownerLazy)

                // An owner that lacks HasDefaultViewModelProviderFactory, or a null owner, becomes
                // null through the as? cast, so the elvis operator falls through to the fragment.
                // The right side of ?: is evaluated only when the left side is null, so the
                // fragment's default factory is read only on that fallback path.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            1 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            2 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            3 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            4 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            5 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            6 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            7 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            8 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            9 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            10 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            11 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            12 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            13 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            14 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            15 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            16 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            17 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            18 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            19 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            20 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            21 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            22 -> {
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                // Any index outside 0 to 22 lands here and gets the same owner-first lookup as the
                // numbered branches.
                val owner = ResultUtils.resolveOwner(ownerLazy)

                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }

    /**
     * Entry point for callers that hold this object as a function of no arguments. Each branch
     * returns resolveFactory(), so one call to invoke makes exactly one owner lookup and returns
     * whatever resolveFactory picks.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // As in resolveFactory, all 23 numbered cases and the else branch make the same call.
        // Changing which factory is chosen therefore means editing resolveFactory, not this
        // switch.
        when (switchIndex) {
            0 -> return resolveFactory()
            1 -> return resolveFactory()
            2 -> return resolveFactory()
            3 -> return resolveFactory()
            4 -> return resolveFactory()
            5 -> return resolveFactory()
            6 -> return resolveFactory()
            7 -> return resolveFactory()
            8 -> return resolveFactory()
            9 -> return resolveFactory()
            10 -> return resolveFactory()
            11 -> return resolveFactory()
            12 -> return resolveFactory()
            13 -> return resolveFactory()
            14 -> return resolveFactory()
            15 -> return resolveFactory()
            16 -> return resolveFactory()
            17 -> return resolveFactory()
            18 -> return resolveFactory()
            19 -> return resolveFactory()
            20 -> return resolveFactory()
            21 -> return resolveFactory()
            22 -> return resolveFactory()
            else -> return resolveFactory()
        }
    }
}

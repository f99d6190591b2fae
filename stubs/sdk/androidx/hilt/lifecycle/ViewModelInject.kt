// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelInject (Google's repository only, not
// Maven Central). No annotation processor runs here; the view models are built by app/injection.
package androidx.hilt.lifecycle

/** Marks the constructor a view model is injected through. */
@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject

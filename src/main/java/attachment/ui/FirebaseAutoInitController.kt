/*
 * Serves two roles through the same untyped fields, so the constructor used decides what each
 * field holds. Built from an input layout, it shows the send end icon while either attachment list
 * is visible or the field has text. Built from a messaging instance and subscriber, it resolves
 * whether messaging auto-init is on. ensureAutoInit reads a stored preference or manifest flag
 * once and caches it in imagesView. isAutoInitEnabled falls back to the app's data-collection
 * default. Using a field cast for the other role throws ClassCastException.
 */
package attachment.ui

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bonfirechat.datastore.DataStoreState
import app.callbacks.DispatchLambda
import app.home.feed.ClickHandler
import com.branelor.palmsc.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.EventBus
import com.google.firebase.events.Subscriber
import com.google.firebase.messaging.FirebaseMessaging
import messaging.AutoInitEventHandler
import sources.StateSource

class FirebaseAutoInitController {
    var autoInitEnabled:Boolean = false
    var imagesView : Any? = null
    val inputLayout : Any
    val listener : Any
    var documentsView:Any? = null

    constructor(inputLayout: TextInputLayout, documentsView: RecyclerView, imagesView: RecyclerView, listener: DispatchLambda) {
        this.inputLayout = inputLayout
        this.documentsView = documentsView
        this.imagesView = imagesView
        this.listener = listener
        inputLayout.endIconContentDescription = inputLayout.context.getString(R.string.send)
        val textWatcherAdapter = TextInputLayoutListener(this)
        // The edit text may be attached after construction, so the text watcher is added through
        // an attach listener.
        inputLayout.addOnEditTextAttachedListener(textWatcherAdapter)
        inputLayout.setEndIconOnClickListener(
            ClickHandler(12, this)
        )
    }

    /**
     * Copies the enabled flag, cached value and handler from state; parent and source are stored
     * in documentsView and inputLayout.
     */
    constructor(parent: FirebaseAutoInitController, state: DataStoreState, source: StateSource){
        this.documentsView = parent
        this.inputLayout = source
        autoInitEnabled = state.enabled
        imagesView = state.value
        listener = state.handler
    }

    constructor(messaging: FirebaseMessaging, subscriber: Subscriber) {
        this.listener = messaging
        this.inputLayout = subscriber
    }

    /**
     * Synchronized, so concurrent callers run the lookup only once; later calls see
     * autoInitEnabled and return. When no setting is found, an AutoInitEventHandler is kept in
     * documentsView and subscribed on the event bus held in inputLayout.
     */
    @Synchronized
    fun ensureAutoInit() {
        if (autoInitEnabled) {
            return
        }
        imagesView = readAutoInitMetadata()
        if (imagesView == null) {
            val handler = AutoInitEventHandler(this)
            documentsView = handler
            val eventBus = inputLayout as EventBus
            eventBus.subscribe(eventBus.defaultExecutor, handler)
        }
        autoInitEnabled = true
    }

    /**
     * Checks the messaging shared preferences first, then the manifest metadata flag. Returns null
     * when neither holds a value, when there is no package manager, or when the lookup throws
     * NameNotFoundException.
     */
    fun readAutoInitMetadata(): Boolean? {
        val firebaseApp = (listener as FirebaseMessaging).firebaseApp
        val context = firebaseApp.applicationContext
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "com.google.firebase.messaging",
                0
            )
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    ) ?: return null
                val bundle = applicationInfo.metaData
                if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                    return applicationInfo.metaData.getBoolean(
                        "firebase_messaging_auto_init_enabled"
                    )
                }
            }
        } catch (unused: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * A cached true or false wins; null means no explicit setting, so the app's data-collection
     * default decides.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        ensureAutoInit()
        val cacheEntry = imagesView as Boolean?
        return cacheEntry ?: (listener as FirebaseMessaging).firebaseApp.isDataCollectionDefaultEnabled
    }

    /**
     * Example: both lists gone and an empty field hide the icon; showing either list or typing one
     * character shows it. A missing edit text counts as empty.
     */
    fun updateEndIconVisibility() {
            val isImagesViewVisible =
                (imagesView as View).visibility == View.VISIBLE
            val isDocumentsViewVisible =
                (documentsView as View).visibility == View.VISIBLE
            val isEndIconVisible =
                isImagesViewVisible || isDocumentsViewVisible || !(inputLayout as TextInputLayout).editText?.text.isNullOrEmpty()
            (inputLayout as TextInputLayout).isEndIconVisible = isEndIconVisible
            autoInitEnabled = isEndIconVisible
    }
}

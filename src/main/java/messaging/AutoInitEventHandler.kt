package messaging

import attachment.ui.FirebaseAutoInitController

/**
 * The handler FirebaseAutoInitController subscribes for data-collection changes when neither a
 * stored flag nor a manifest entry sets auto-init.
 */
class AutoInitEventHandler(val controller: FirebaseAutoInitController)

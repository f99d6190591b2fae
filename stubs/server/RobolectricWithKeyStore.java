// Test runner for tests that create the app's own Application: Robolectric's runner with the
// Android keystore stand-in (AndroidKeyStoreStandIn) registered before any Application is created,
// so the app's EncryptedSharedPreferences (SecurePrefs, the preferences store) open under Robolectric.
package stubs.server;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

public final class RobolectricWithKeyStore extends RobolectricTestRunner {
    static {
        AndroidKeyStoreStandIn.install();
    }

    public RobolectricWithKeyStore(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}

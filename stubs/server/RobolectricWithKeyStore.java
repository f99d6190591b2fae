// Test runner for tests that create the app's own Application: Robolectric's runner with the
// Android keystore stand-in (AndroidKeyStoreStandIn) registered before any Application is created,
// so the app's EncryptedSharedPreferences (SecurePrefs, the preferences store) open under Robolectric;
// and the JVM's hosts file that names this machine under the backend's main API host name.
package stubs.server;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

public final class RobolectricWithKeyStore extends RobolectricTestRunner {
    static {
        AndroidKeyStoreStandIn.install();
        // Read once, when the JVM first resolves a name: so before anything else runs.
        if (System.getProperty("jdk.net.hosts.file") == null) System.setProperty("jdk.net.hosts.file", BackendServer.hostsFile());
    }

    public RobolectricWithKeyStore(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}

/*
 * Reads the PackageInfo of the WebView package loaded in the current process. It does this by
 * reflectively calling the static getLoadedPackageInfo method on android.webkit.WebViewFactory.
 */
package app.webview2;

import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;

public abstract class WebViewPackageLoader {
    public static final int DEFAULT_FLAGS;

    public static PackageInfo getLoadedWebViewPackage() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // invoke(null) works because the method is static. Lookup or call failures reach the
        // caller as the declared checked exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }

    static {
        DEFAULT_FLAGS = 0;
        Uri.parse("*");
        Uri.parse("");
    }
}

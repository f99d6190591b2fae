/*
 * Immutable pairing of a label with an array of PackageEntry items; the array is held as passed,
 * not copied.
 */
package app.webview2;

import core.PackageEntry;

public final class PackageEntries {
    public final PackageEntry[] entries;
    public final String label;

    public PackageEntries(String label, PackageEntry[] entries) {
        this.label = label;
        this.entries = entries;
    }
}

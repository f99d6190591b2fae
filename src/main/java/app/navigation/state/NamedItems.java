/*
 * Pairs a mutable name with a raw ArrayList of items, which starts empty.
 */
package app.navigation.state;

import java.util.ArrayList;

public final class NamedItems {
    public final ArrayList items = new ArrayList();
    public String name;
}

package nodes;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import coroutines.DispatcherUtils;

import org.jsoup.SerializationException;
import org.jsoup.helper.ValidationException;

import parser.ParseSettings;

import util.StringUtil;

/**
 * Ordered attribute keys and values.
 */
public final class Attributes implements Iterable<Attribute>, Cloneable {

    public int size = 0; // number of slots used (not total capacity, which is keys.length)
    /**
     * Keys and values are parallel arrays; slot i of each belongs to the same attribute. Initial
     * capacity is 3.
     */
    public String[] keys = new String[3];
    public Object[] vals = new Object[3];

    public static boolean isInternalKey(String key) {
        // Internal keys start with '/' and have at least one more character, so a bare "/" is a
        // normal key.
        return key != null && key.length() > 1 && key.charAt(0) == '/';
    }

    /**
     * Get the prefixed form of this key used for internal keys.
     *
     * @param key the incoming attribute key
     * @return the prefixed key
     */
    public static String toInternalKey(String key) {
        // For example, "data" becomes "/data".
        return "/".concat(key);
    }

    /**
     * Get an attribute value by key.
     *
     * @param key the (case-sensitive) attribute key
     * @return the attribute value if set; or empty string if not set or the value is null.
     */
    public final String get(String key) {
        int i = indexOfKey(key);
        return i == -1 || vals[i] == null ? "" : (String) vals[i];
    }

    /**
     * Get an attribute's value by case-insensitive key
     *
     * @param key the attribute name
     * @return the first matching attribute value if set; or empty string if not set or the value is null.
     */
    public final String getIgnoreCase(String key) {
        int i = indexOfKeyIgnoreCase(key);
        return i == -1 || vals[i] == null ? "" : (String) vals[i];
    }

    /**
     * Set a new attribute, or replace an existing one by key.
     *
     * @param key   attribute key
     * @param value attribute value
     */
    public final void put(String key, String value) {
        // The key must not be null. An existing key has its value replaced in place, so its
        // position is kept.
        DispatcherUtils.notNull(key);
        int i = indexOfKey(key);
        if (i != -1) {
            this.vals[i] = value;
        } else {
            add(value, key);
        }
    }

    public final void putAttribute(Attribute attribute) {
        // A null value is stored as an empty string, and the attribute is then bound to this set.
        put(attribute.key, attribute.value == null ? "" : attribute.value);
        attribute.parent = this;
    }

    /**
     * Returns how many duplicates were removed; the first occurrence of each key is kept. Keys
     * match exactly when preserveAttributeCase is set, and ignoring case otherwise.
     */
    public final int deduplicate(ParseSettings settings) {
        int i;
        int removedCount;

        if (this.size != 0) {
            removedCount = 0;
            i = 0;
            while (true) {
                // The scan runs up to the array capacity. Unused slots are null and end the inner
                // scan before keys[i] is read.
                if (i >= this.keys.length) break;
                int j = i + 1;
                int k = j;

                while (true) {
                    if (k < this.keys.length) {
                        if (this.keys[k] == null) break;

                        boolean preserveCaseAndKeyEquals = settings.preserveAttributeCase && this.keys[i].equals(this.keys[k]);

                        if (preserveCaseAndKeyEquals || (!settings.preserveAttributeCase && this.keys[i].equalsIgnoreCase(this.keys[k]))) {
                            removedCount++;
                            removeAt(k);
                            // Steps back so that the key shifted into slot k is compared as well.
                            k--;
                        }
                        k++;
                        continue;
                    }
                    break;
                }
                i = j;
            }
        } else {
            removedCount = 0;
        }
        return removedCount;
    }

    public final void addAll(Attributes incoming) {
        int i;
        if (incoming.size == 0) {
            return;
        }
        // Reserves room for every incoming entry up front, including internal ones that are
        // skipped later.
        ensureCapacity(this.size + incoming.size);
        // When this set already has entries, incoming keys go through put so matching keys are
        // replaced. When it is empty, they are appended directly.
        if (this.size != 0) {
            i = 1;
        } else {
            i = 0;
        }

        int j = 0;
        while (true) {
            // Internal keys from the incoming set are never copied.
            if (j < incoming.size && isInternalKey(incoming.keys[j])) {
                j++;
                continue;
            }

            if (j >= incoming.size) {
                break;
            }

            Attribute incomingAttr = new Attribute(incoming.keys[j], (String) incoming.vals[j], incoming);
            j++;
            if (i != 0) {
                putAttribute(incomingAttr);
            } else {
                add(incomingAttr.value == null ? "" : incomingAttr.value, incomingAttr.key);
            }
        }
    }

    /**
     * Appends without checking for an existing key, so it can create duplicates; put does the
     * lookup. Note that the value parameter comes first.
     */
    public final void add(Object value, String key) {
        ensureCapacity(this.size + 1);
        this.keys[this.size] = key;
        this.vals[this.size] = value;
        this.size++;
    }

    /**
     * Check if these attributes are equal.
     * <p>Attribute key comparison is <b>case sensitive</b>.
     *
     * @param o attributes to compare with
     * @return if both sets of attributes have the same content
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Attributes that = (Attributes) o;
        if (this.size != that.size) return false;
        // The comparison ignores order, because each key is looked up in the other set.
        for (int i = 0; i < this.size; i++) {
            int thatI = that.indexOfKey(this.keys[i]);
            if (thatI == -1) return false;
            Object val = this.vals[i];
            if (val == null ? that.vals[thatI] != null : !val.equals(that.vals[thatI]))
                return false;
        }
        return true;
    }

    /**
     * Calculate a hash code for these attributes.
     *
     * @return calculated hashcode
     */
    @Override
    public final int hashCode() {
        int result = this.size;
        result = 31 * result + Arrays.hashCode(this.keys);
        return 31 * result + Arrays.hashCode(this.vals);
    }

    /**
     * Iterates over the attributes, skipping internal keys.
     */
    @Override
    public final Iterator<Attribute> iterator() {
        return new AttributeIterator(this);
    }

    /**
     * Get the HTML representation of these attributes.
     *
     * @return HTML
     */
    @Override
    public final String toString() {
        // Uses the default output settings of a fresh empty Document. An IOException is rethrown
        // unchecked as SerializationException.
        StringBuilder builder = StringUtil.borrowBuilder();
        try {
            appendHtml(builder, new Document("").outputSettings);
        } catch (IOException exception) {
            throw new SerializationException(exception);
        }
        return StringUtil.releaseBuilder(builder);
    }

    /**
     * Appends the HTML of all attributes that are not internal.
     */
    public final void appendHtml(final Appendable accum, final OutputSettings out) throws IOException {
        int sz = this.size;

        for (int i = 0; i < sz; ++i) {
            if (!isInternalKey(this.keys[i])) {
                // Keys that can't be made valid for the output syntax come back null and are left
                // out.
                String key = Attribute.getValidKey(this.keys[i], out.syntax);
                if (key != null) {
                    // A space is written before each attribute.
                    Attribute.html(key, (String) this.vals[i], accum.append(' '), out);
                }
            }
        }
    }

    @Override
    public final Attributes clone() {
        Attributes clone;

        try {
            clone = (Attributes) super.clone();
        } catch (CloneNotSupportedException exc) {
            throw new RuntimeException(exc);
        }
        clone.size = this.size;
        // The copies are trimmed to size, so the clone gets its own arrays and its capacity equals
        // its size.
        clone.keys = Arrays.copyOf(this.keys, this.size);
        clone.vals = Arrays.copyOf(this.vals, this.size);

        return clone;
    }

    public final int indexOfKey(String key) {
        DispatcherUtils.notNull(key);
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfKeyIgnoreCase(String key) {
        DispatcherUtils.notNull(key);
        for (int i = 0; i < this.size; i++) {
            if (key.equalsIgnoreCase(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    // removes and shifts up
    public final void removeAt(int i) {
        // Rejects any index at or beyond size.
        boolean condition = i >= this.size;
        if (condition) {
            throw new ValidationException("Must be false");
        }

        // For example, with size 5, removing index 1 shifts the three entries at 2 to 4 down by
        // one slot.
        int shifted = this.size - i - 1;
        if (shifted > 0) {
            System.arraycopy(this.keys, i + 1, this.keys, i, shifted);
            System.arraycopy(this.vals, i + 1, this.vals, i, shifted);
        }

        this.size--;
        this.keys[this.size] = null; // release hold
        this.vals[this.size] = null;
    }

    public final void ensureCapacity(int minNewSize) {
        // Asking for less than the current size is rejected.
        DispatcherUtils.isTrue(minNewSize >= this.size);
        int curCap = this.keys.length;

        if (curCap >= minNewSize) {
            return;
        }

        // Grows to twice the current size, or to 3 when the array is smaller than 3, and never
        // below minNewSize. For example, capacity 3 and size 3 needing 4 gives 6.
        int newCap = curCap >= 3 ? this.size * 2 : 3;
        if (minNewSize > newCap) {
            newCap = minNewSize;
        }

        this.keys = Arrays.copyOf(this.keys, newCap);
        this.vals = Arrays.copyOf(this.vals, newCap);
    }
}

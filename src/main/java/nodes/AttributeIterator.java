/*
 * Walks the used slots of an Attributes object in order and skips internal keys. hasNext moves the
 * shared cursor past those keys, so next relies on hasNext being called first. remove deletes the
 * slot just returned and steps the cursor back one place, so the next slot is not skipped.
 */
package nodes;

import java.util.Iterator;

public final class AttributeIterator implements Iterator<Attribute> {

    public final Attributes attributes;
    public int i = 0;

    public AttributeIterator(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public final boolean hasNext() {
        while (this.i < this.attributes.size && Attributes.isInternalKey(this.attributes.keys[this.i])) {
            this.i++;
        }
        return this.i < this.attributes.size;
    }

    @Override
    public final Attribute next() {
        Attributes attributes = this.attributes;
        int i = this.i;
        Attribute attribute;
        attribute = new Attribute(attributes.keys[i], (String) attributes.vals[i], attributes);
        this.i++;

        return attribute;
    }

    @Override
    public final void remove() {
        int i = this.i - 1;
        this.i = i;
        this.attributes.removeAt(i);
    }
}

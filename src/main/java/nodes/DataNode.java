/*
 * Leaf node holding raw data that is written out exactly as stored. outerHtmlHead appends the data
 * with no escaping or indentation, and outerHtmlTail writes nothing, so toString returns the raw
 * data. Both clone methods delegate to the inherited cloneAsNode.
 */
package nodes;

import java.io.IOException;

/**
 * A node holding raw data content.
 */
public final class DataNode extends LeafNode {

    /**
     * Create a new DataNode.
     *
     * @param data data contents
     */
    public DataNode(String data) {
        super.value = data;
    }

    @Override
    public final Object clone() {
        return (DataNode) super.cloneAsNode();
    }

    @Override
    public final Node cloneAsNode() {
        return (DataNode) super.cloneAsNode();
    }

    @Override
    public final String nodeName() {
        return "#data";
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

    @Override
    public final void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append(getData());
    }

    @Override
    public final void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {
    }
}

/*
 * TextNode for CDATA sections. It writes its data unescaped between the CDATA open and close
 * markers, with no indentation, and reports the node name #cdata. Every clone path goes through
 * the inherited cloneAsTextNode and casts the copy back to CDataNode.
 */
package nodes;

import java.io.IOException;

/**
 * A Character Data node, to support CDATA sections.
 */
public final class CDataNode extends TextNode {

    protected CDataNode() {
        super(null);
    }

    @Override
    public final TextNode cloneAsTextNode() {
        return (CDataNode) super.cloneAsTextNode();
    }

    @Override
    public final Object clone() {
        return (CDataNode) super.cloneAsTextNode();
    }

    @Override
    public final Node cloneAsNode() {
        return (CDataNode) super.cloneAsTextNode();
    }

    @Override
    public final String nodeName() {
        return "#cdata";
    }

    @Override
    public final void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append("<![CDATA[").append(getData());
    }

    @Override
    public final void outerHtmlTail(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append("]]>");
    }
}

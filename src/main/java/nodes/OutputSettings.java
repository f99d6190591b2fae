package nodes;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import data.DataUtil;

public final class OutputSettings implements Cloneable {

    public int maxCharWidth;
    public EscapeMode escapeMode;
    public Charset charset;
    public final ThreadLocal<CharsetEncoder> encoderHolder;
    public boolean prettyPrint;
    public final int indentStep;
    public final int maxIndentDepth;
    public int syntax;

    public OutputSettings() {
        this.escapeMode = EscapeMode.base;
        this.charset = DataUtil.UTF_8;
        this.encoderHolder = new ThreadLocal<>();
        this.prettyPrint = true;
        this.indentStep = 1;
        // Defaults are escape mode base, UTF-8, pretty printing on, indent step 1, a maximum
        // indent depth of 30 and syntax 1.
        this.maxIndentDepth = 30;
        this.syntax = 1;
    }

    @Override
    public final OutputSettings clone() {
        OutputSettings clone;

        try {
            clone = (OutputSettings) super.clone();
        } catch (CloneNotSupportedException exc) {
            throw new RuntimeException(exc);
        }

        // Charset and escape mode are resolved again by name. The final ThreadLocal encoder holder
        // stays shared with the original.
        String name = this.charset.name();

        clone.charset = Charset.forName(name);
        clone.escapeMode = EscapeMode.valueOf(this.escapeMode.name());
        return clone;
    }

    /**
     * Create a new encoder for the output charset, store it for the current thread and record
     * whether the charset is US-ASCII (1), a UTF charset (2) or another one (3).
     *
     * @return a new CharsetEncoder corresponding to the current Charset.
     */
    public final CharsetEncoder createEncoder() {
        CharsetEncoder encoder = this.charset.newEncoder();
        // The encoder is stored per thread because a CharsetEncoder must not be shared across
        // threads.
        this.encoderHolder.set(encoder);

        String name = encoder.charset().name();
        // For example, UTF-16 gives 2 and ISO-8859-1 gives 3.
        this.maxCharWidth = name.equals("US-ASCII") ? 1 : name.startsWith("UTF-") ? 2 : 3;

        return encoder;
    }
}

/*
 * Holds a line, a column and a kind. Only kind 0 formats as Location(line = …, column = …); every
 * other kind falls back to Object.toString.
 */
package app.pipeline;

public final class Location2 {
    public final int kind;
    public final int line;
    public final int column;

    /**
     * The parameter order is line, column, kind, while kind is assigned first.
     */
    public Location2(int line, int column, int kind) {
        this.kind = kind;
        this.line = line;
        this.column = column;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Location(line = " + this.line + ", column = " + this.column + ")";
            default:
                return super.toString();
        }
    }
}

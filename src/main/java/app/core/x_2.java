package app.core;

/**
 * The layouts a generated binding includes at its root: for each, the binding slot it fills, its
 * layout id and its name (the bindings turn it into the data-binding library's included layouts).
 */
public final class x_2 {
    public final int bindingCount;
    public int[] indexes;
    public int[] layoutIds;
    public String[] layouts;

    public x_2(int bindingCount) {
        this.bindingCount = bindingCount;
    }

    /** The included layouts of the root: binding slots, layout ids and layout names. */
    public void w(int[] indexes, int[] layoutIds, String[] layouts) {
        this.indexes = indexes;
        this.layoutIds = layoutIds;
        this.layouts = layouts;
    }
}

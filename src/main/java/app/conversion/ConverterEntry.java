/*
 * Bundles a model class, a data class and the ModelConverter for them into one record whose fields
 * are fixed at construction.
 */
package app.conversion;

public final class ConverterEntry {
    public final ModelConverter converter;
    public final Class modelClass;
    public final Class dataClass;

    public ConverterEntry(Class modelClass, Class dataClass, ModelConverter modelConverter) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.converter = modelConverter;
    }
}

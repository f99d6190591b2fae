/*
 * Fills int tables indexed by enum ordinal once, during class initialization, and publishes one of
 * them through the static field.
 */
package app.streams;

import app.types.FilterOption;
import app.types.ItemCategory;

public abstract class FieldTypeMapping {

    public static final int[] $SwitchMap$app$types$FilterOption;

    static {

        int[] mapping = new int[FilterOption.values().length];
        // Each write sits in its own catch for NoSuchFieldError, so an enum constant that cannot
        // be resolved skips only that entry.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FilterOption none = FilterOption.NONE;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FilterOption none = FilterOption.NONE;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FilterOption none = FilterOption.NONE;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        // This table is sized by ItemCategory's value count: ordinal 3 maps to 1 and every other
        // ordinal to 0.
        int[] categoryMapping = new int[ItemCategory.values().length];
        try {
            categoryMapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$types$FilterOption = categoryMapping;

    }

}

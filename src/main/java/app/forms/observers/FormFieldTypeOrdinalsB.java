/*
 * Builds a table indexed by FormFieldTypes ordinal when the class initializes, numbering nine
 * types 1 to 9 in the order listed below; EMAIL_FIELD gets 2 here but 1 in FormFieldTypeOrdinalsA,
 * so the two tables are not interchangeable.
 */
package app.forms.observers;

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes;

public abstract class FormFieldTypeOrdinalsB {
    public static final int[] $SwitchMap$com$branelor$media$forms$provider$repository$api$models$FormFieldTypes;
    
    static {
        // The array is sized from values(), so every ordinal has a slot, and a constant not listed
        // keeps the default 0, which no listed type uses.
        int[] ordinals = new int[FormFieldTypes.values().length];
        // A NoSuchFieldError for a constant missing at runtime is swallowed, so that slot stays 0
        // while the later types still get their numbers.
        try {
            ordinals[FormFieldTypes.INPUT_FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.EMAIL_FIELD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.PHONE_FIELD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.WEBSITE_FIELD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.YES_NO_FIELD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.CHECKBOX_FIELD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.DROPDOWN_FIELD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.DATE_FIELD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.TEXT_SEPARATOR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branelor$media$forms$provider$repository$api$models$FormFieldTypes = ordinals;
    }
}

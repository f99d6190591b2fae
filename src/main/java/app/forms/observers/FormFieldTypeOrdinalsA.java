/*
 * Builds a table indexed by FormFieldTypes ordinal when the class initializes, giving EMAIL_FIELD
 * 1, WEBSITE_FIELD 2, PHONE_FIELD 3 and DATE_FIELD 4, and 0 to every other constant.
 */
package app.forms.observers;

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes;

public abstract class FormFieldTypeOrdinalsA {
    public static final int[] $SwitchMap$com$branelor$media$forms$provider$repository$api$models$FormFieldTypes;
    
    static {
        int[] ordinals = new int[FormFieldTypes.values().length];
        // Each entry has its own try, so a constant missing at runtime raises NoSuchFieldError,
        // leaves its slot at 0 and does not stop the later entries.
        try {
            ordinals[FormFieldTypes.EMAIL_FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.WEBSITE_FIELD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.PHONE_FIELD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FormFieldTypes.DATE_FIELD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branelor$media$forms$provider$repository$api$models$FormFieldTypes = ordinals;
    }
}

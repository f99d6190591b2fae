/*
 * Bundles a list, a FormFieldListener, a label TextView and a FormField into one object whose
 * references are set once in the constructor and never reassigned.
 */
package app.forms.observers;

import android.widget.TextView;

import java.util.ArrayList;

import app.forms.FormField;

public final class FormFieldHolder {
    public final ArrayList blocks;
    public final FormFieldListener listener;
    public final TextView label;
    public final FormField questions;

    public FormFieldHolder(ArrayList blocks, FormFieldListener listener, TextView label, FormField data) {
        this.blocks = blocks;
        this.listener = listener;
        this.label = label;
        this.questions = data;
    }
}

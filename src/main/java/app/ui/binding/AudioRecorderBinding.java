/*
 * Abstract binding for an audio recorder panel. It holds the recorder's controls as fixed views
 * (record and play toggles, an elapsed-time chronometer, a seek bar, status text, a spacer and
 * action buttons) and keeps a thread state view model for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;

import app.chat.actions.ThreadStateViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class AudioRecorderBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public final ToggleButton recordToggle;

    public final ToggleButton playToggle;

    public final Chronometer elapsedTimer;

    public final SeekBar seekBar;

    public final TextView statusText;

    public final Space spacer;

    public final AppCompatImageButton deleteButton;

    public final MaterialButton sendButton;

    public final MaterialButton cancelButton;

    /**
     * Assigned directly; no setter here schedules a rebind when it changes.
     */
    public ThreadStateViewModel viewModel;

    public AudioRecorderBinding(Object dataBindingComponent, View view,
                                ToggleButton toggleButton, ToggleButton toggleButton2,
                                Chronometer chronometer, SeekBar seekBar, TextView textView,
                                Space space, AppCompatImageButton appCompatImageButton,
                                MaterialButton materialButton, MaterialButton materialButton2) {
        // Reserves two observable local field slots in the base class, which onFieldChange
        // receives by index 0 or 1. The other bindings here reserve zero or one.
        super(dataBindingComponent, view, 2);
        recordToggle = toggleButton;
        playToggle = toggleButton2;
        elapsedTimer = chronometer;
        this.seekBar = seekBar;
        statusText = textView;
        spacer = space;
        deleteButton = appCompatImageButton;
        sendButton = materialButton;
        cancelButton = materialButton2;
    }
}

/*
 * Base binding for the messages list screen. It holds the create button, the list, three text
 * views and a progress view, plus the list view model that a concrete binding reads when it
 * rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.textview.MaterialTextView;

public abstract class MessagesListBinding extends ViewDataBinding {

    public final ImageButton createButton;

    public final RecyclerView messagesList;

    public final MaterialTextView createMessageText;

    public final MaterialTextView noMessagesText;

    public final MaterialTextView titleText;

    public final WaitListProgress progress;

    public MessagesListViewModel viewModel;

    public MessagesListBinding(Object bindingComponent, View root,
            ImageButton createButton, RecyclerView messagesList,
            MaterialTextView createMessageText, MaterialTextView noMessagesText,
            MaterialTextView titleText, WaitListProgress progress) {
        // One observed-field slot is reserved, and the screen binding uses it as local id 0 for
        // the view model's classes LiveData.
        super(bindingComponent, root, 1);
        this.createButton = createButton;
        this.messagesList = messagesList;
        this.createMessageText = createMessageText;
        this.noMessagesText = noMessagesText;
        this.titleText = titleText;
        this.progress = progress;
    }
}

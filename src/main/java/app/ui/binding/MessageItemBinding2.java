/*
 * Abstract binding for a message row. It keeps each of its views as a public final field: sender
 * details, body and notes, broadcast markers, flag and attribution icons, the attachments list,
 * the timestamp and the options button. It declares no bound variables, so the constructor fills
 * the fields once and they never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class MessageItemBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public final MaterialButton optionsButton;

    public final AppCompatTextView bodyText;

    public final View broadcastDivider;

    public final TextView broadcastIndicator;

    public final ImageView avatarView;

    public final CardView cardView;

    public final ImageView googleAttribution;

    public final ImageView flaggedIcon;

    public final ImageView broadcastIndicatorImage;

    public final AppCompatTextView notesContent;

    public final CardView pbisCard;

    public final RecyclerView attachmentsList;

    public final TimeAgo timestamp;

    public final MaterialTextView reportedResolvedText;

    public final TextView senderName;

    /**
     * Arguments are matched only by position, and several share a type: four ImageViews, two
     * CardViews and two AppCompatTextViews. The fifth to ninth go to the broadcast image, card,
     * attribution, avatar and flag icon, which differs from the field order above. Swapping two of
     * them still compiles but binds the wrong view.
     */
    public MessageItemBinding2(Object dataBindingComponent, View view,
                               MaterialButton materialButton, AppCompatTextView appCompatTextView,
                               View view2, TextView textView, ImageView imageView, CardView cardView,
                               ImageView imageView2, ImageView imageView3, ImageView imageView4,
                               AppCompatTextView appCompatTextView2, CardView cardView2,
                               RecyclerView recyclerView, TimeAgo timeAgo,
                               MaterialTextView materialTextView, TextView textView2) {
        // Zero observable local fields.
        super(dataBindingComponent, view, 0);
        optionsButton = materialButton;
        bodyText = appCompatTextView;
        broadcastDivider = view2;
        broadcastIndicator = textView;
        broadcastIndicatorImage = imageView;
        this.cardView = cardView;
        googleAttribution = imageView2;
        avatarView = imageView3;
        flaggedIcon = imageView4;
        notesContent = appCompatTextView2;
        pbisCard = cardView2;
        attachmentsList = recyclerView;
        this.timestamp = timeAgo;
        reportedResolvedText = materialTextView;
        senderName = textView2;
    }
}

/*
 * Abstract holder for a layout with a delete card and a resend card; ResendDeleteBinding finds
 * both views and passes them in, and the 0 given to the superclass means no observable fields are
 * tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardActionsBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final MaterialCardView deleteCard;
    public final MaterialCardView resendCard;

    static {
        DEFAULT_STATE = 0;
    }

    public CardActionsBinding(Object obj, View view, MaterialCardView deleteCard, MaterialCardView resendCard) {
        super(obj, view, 0);
        this.deleteCard = deleteCard;
        this.resendCard = resendCard;
    }
}

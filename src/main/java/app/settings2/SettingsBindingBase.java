/*
 * Holds the settings screen's cards, logout button, toolbar, header and footer texts and version
 * text as final fields, plus a mutable view model and a timezoneName string. The constructor only
 * stores the views. setViewModel and any binding logic must come from a concrete subclass.
 */
package app.settings2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.media.settings.ui.SettingsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding base for the settings screen.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    /**
     * Abstract, so each concrete subclass decides how the view model is stored and when a rebind
     * is requested.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);

    /**
     * Public and mutable, unlike the view fields. The constructor does not set it, so it is null
     * until assigned.
     */
    public SettingsViewModel viewModel;

    public final MaterialCardView cardAbout;

    public final MaterialCardView cardAccount;

    public final MaterialCardView cardLanguage;

    public final MaterialCardView cardNotifications;

    public final MaterialCardView cardSecurity;

    public final MaterialCardView cardSupport;

    public final MaterialCardView cardTimezone;

    public final MaterialButton logoutButton;

    public final MaterialTextView footerText;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialToolbar toolbar;

    public final TextView versionText;

    /**
     * Not set by the constructor, so it starts null until assigned.
     */
    public String timezoneName;

    /**
     * Parameter order differs from field order: six cards come first, then logoutButton, then
     * cardAbout. Matching types mean swapped card arguments compile and bind the wrong views.
     */
    public SettingsBindingBase(
        Object component,
        View root,
        MaterialCardView cardAccount,
        MaterialCardView cardNotifications,
        MaterialCardView cardLanguage,
        MaterialCardView cardTimezone,
        MaterialCardView cardSecurity,
        MaterialCardView cardSupport,
        MaterialButton logoutButton,
        MaterialCardView cardAbout,
        MaterialToolbar toolbar,
        MaterialTextView titleText,
        MaterialTextView subtitleText,
        MaterialTextView footerText,
        TextView versionText) {
        // Declares three observable local-field slots in ViewDataBinding, so a subclass may
        // register only ids 0 to 2.
        super(component, root, 3);
        this.cardAccount = cardAccount;
        this.cardNotifications = cardNotifications;
        this.cardLanguage = cardLanguage;
        this.cardTimezone = cardTimezone;
        this.cardSecurity = cardSecurity;
        this.cardSupport = cardSupport;
        this.logoutButton = logoutButton;
        this.cardAbout = cardAbout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.versionText = versionText;
    }
}

package app.databinding.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.branelor.palmsc.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.binding.SelectionViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the searchable list screen; views are fixed at construction, while viewModel and
 * searchQuery can be swapped later.
 */
public abstract class ListSearchBinding extends r_2 {
    public static final int UNSET = 0;
    public SelectionViewModel viewModel;
    public final MaterialButton actionButton;
    public String searchQuery;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SearchView searchView;
    public final TextView titleView;

    public ListSearchBinding(Object obj, View view, MaterialButton materialButton,
                      ImageButton imageButton, RecyclerView recyclerView, NestedScrollView scrollView,
                      SearchView searchView, TextView textView) {
        // 5 is the number of observed live sources, matching local ids 0 to 4 handled by the
        // subclass.
        super(5, view, obj);
        this.actionButton = materialButton;
        this.backButton = imageButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.searchView = searchView;
        this.titleView = textView;
    }

    public abstract void setSearchQuery(String str);

    /** The header's back button, which closes the search (the show listener's name for it). */
    public ImageButton getCancelButton() {
        return backButton;
    }

    /** The search field filtering the list (the show listener's name for it). */
    public SearchView getFilterEditText() {
        return searchView;
    }

    /** The generated impl's names for the binding steps: e runs the bindings, l tells of pending ones, n invalidates all, y a field change. */
    public abstract void e();

    public abstract boolean l();

    public abstract void n();

    public abstract boolean y(int localFieldId, int fieldId, Object object);

    @Override
    protected void executeBindings() {
        e();
    }

    @Override
    public boolean hasPendingBindings() {
        return l();
    }

    @Override
    public void invalidateAll() {
        n();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return y(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Tells the listeners of the property with this id that it changed. */
    public void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public static ListSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.selection_dialog, root, attachToRoot);
    }
}

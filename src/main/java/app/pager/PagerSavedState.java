/*
 * Carries a pager's current position, scroll state and optional adapter state through a Parcel, on
 * top of the base View saved state.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.ui.sort.ParcelableCreator;

public final class PagerSavedState extends View.BaseSavedState {
    public int currentPosition;
    public int scrollState;
    public Parcelable adapterState;

    public PagerSavedState(Parcel parcel) {
        super(parcel);
        // Fields are read in the same order writeToParcel writes them, after the base state.
        // Changing either order without the other corrupts the restored values.
        this.currentPosition = parcel.readInt();
        this.scrollState = parcel.readInt();
        // A null class loader makes Parcel use its default loader. The second constructor passes
        // the caller's loader instead, so the adapter state's classes can be resolved.
        this.adapterState = parcel.readParcelable(null);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.currentPosition = parcel.readInt();
        this.scrollState = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.currentPosition);
        dest.writeInt(this.scrollState);
        dest.writeParcelable(this.adapterState, flags);
    }

    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelableCreator(6);
}

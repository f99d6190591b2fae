package app.animation;

import android.view.View;

import logging.LogSink;

public final class ViewFloatProperty extends ViewPropertyBase {
    public final int propertyType;

    public ViewFloatProperty(String str, int type) {
        super(str);
        this.propertyType = type;
    }

    @Override
    public final float getValue(Object obj) {
        // Every branch calls the same helper. Only the switch inside readProperty decides which
        // attribute is read.
        switch (propertyType) {
            case 2:
                return readProperty((View) obj);
            case 8:
                return readProperty((View) obj);
            case 9:
                return readProperty((View) obj);
            case 10:
                return readProperty((View) obj);
            case 11:
                return readProperty((View) obj);
            default:
                // A target that is not a View fails this cast with a ClassCastException.
                return readProperty((View) obj);
        }
    }

    @Override
    public final void setValue(Object obj, float value) {
        // As in getValue, every branch delegates unchanged, and writeProperty picks the setter.
        switch (propertyType) {
            case 2:
                writeProperty((View) obj, value);
                return;
            case 8:
                writeProperty((View) obj, value);
                return;
            case 9:
                writeProperty((View) obj, value);
                return;
            case 10:
                writeProperty((View) obj, value);
                return;
            case 11:
                writeProperty((View) obj, value);
                return;
            default:
                writeProperty((View) obj, value);
                return;
        }
    }

    public final float readProperty(View view) {
        switch (propertyType) {
            case 2:
                return view.getAlpha();
            case 8:
                return view.getScaleX();
            case 9:
                return view.getScaleY();
            case 10:
                return view.getRotation();
            case 11:
                return view.getRotationX();
            // Any unlisted code, including 0 or a negative value, falls through to rotationY.
            default:
                return view.getRotationY();
        }
    }

    public final void writeProperty(View view, float f) {
        switch (propertyType) {
            case 2:
                view.setAlpha(f);
                return;
            case 8:
                view.setScaleX(f);
                return;
            case 9:
                view.setScaleY(f);
                return;
            case 10:
                view.setRotation(f);
                return;
            case 11:
                view.setRotationX(f);
                return;
            default:
                // Unlisted codes write rotationY, which mirrors readProperty so reads and writes
                // always touch the same attribute.
                view.setRotationY(f);
                return;
        }
    }

    // View properties have no log output of their own.
    @Override
    public final void emit(LogSink sink, String message) {
        // Every logging method of the base class ends in emit, so logging through this class ends
        // by throwing AbstractMethodError.
        throw new AbstractMethodError();
    }
}

package app.animation;

public abstract class ViewPropertyBase extends FloatPropertyBase {

    /**
     * Keeps the name fixed by FloatPropertyBase's no-argument constructor.
     */
    public ViewPropertyBase() {
    }

    public ViewPropertyBase(String name) {
        super(name);
    }
}

/*
 * Maps NavigationTarget ordinals to case numbers 1 to 3 for CHAT, CLASSWORK and STREAM; unset
 * ordinals stay 0.
 */
package app.main;

// Switch-case table for NavigationTarget, indexed by ordinal
public abstract class NavigationTargetMap {
    public static final int[] $SwitchMap$app$main$NavigationTarget;

    static {
        int[] cases = new int[NavigationTarget.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves only its own
        // slot at 0.
        try {
            cases[NavigationTarget.CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[NavigationTarget.CLASSWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[NavigationTarget.STREAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$main$NavigationTarget = cases;
    }
}

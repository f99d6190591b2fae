/*
 * Array sized to ThreadKind's constant count: slot 1 holds label 1, slot 0 label 2, and the others
 * 0; NoSuchFieldError is swallowed so class loading still succeeds.
 */
package app.chat.actions;

// Maps ThreadKind ordinals to switch case labels.
public abstract class ThreadKindSwitchMap {
	public static final int[] $SwitchMap$app$chat$actions$ThreadKind;

	static {
		int[] mapping = new int[ThreadKind.values().length];
		try {
			ThreadKind kind = ThreadKind.NewThread;
			mapping[1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ThreadKind kind = ThreadKind.NewThread;
			mapping[0] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$chat$actions$ThreadKind = mapping;
	}
}

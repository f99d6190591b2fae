/*
 * Three static int arrays of attribute ids, named for theme, palette and layout attributes. The
 * theme array holds five ids, and the other two hold one each.
 */
package app.navigation.state;

public abstract class StyleableAttributes {
    public static final int[] themeAttributes = {
            16842755,
            2130968579,
            2130968996,
            2130968997,
            2130969800
    };

    public static final int[] paletteAttributes = {
            2130969518
    };

    public static final int[] layoutAttributes = {
            2130969175
    };
}

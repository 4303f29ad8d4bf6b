/*
 * Holds a single theme attribute id and the index that picks it by default.
 */
package app.attrs;

public final class ThemeAttrs {
    public static final int defaultIndex = 0;
    public static final int[] themeAttrIds = {2130903977};
}

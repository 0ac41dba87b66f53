/*
 * Builds once, at class load, an int table sized by x.i_2.d(5), setting slot 4 to 1.
 */
package ui.layout;

public abstract class IndexTables {
    public static final int[] ordinalTable;

    static {
        int[] iArr = new int[x.i_2.d(5).length];
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        ordinalTable = iArr;
    }
}

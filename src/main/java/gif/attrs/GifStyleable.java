/*
 * Pairs two integer arrays with constants that give each entry's position, so an index constant
 * picks an element of its array.
 */
package gif.attrs;

public final class GifStyleable {
    /**
     * These indexes point into the GifView array declared at the end of the class.
     */
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;

    public static final int[] GifTextureView = { 2130903273, 2130903303 };
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifView = {2130903271, 2130903397};
}

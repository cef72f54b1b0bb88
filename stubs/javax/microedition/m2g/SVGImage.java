/*
 * Stand-in for JSR 226's SVGImage (javax.microedition.m2g), which no registry serves:
 * only the viewport size that fonts.MySVGFont reads and sets.
 */
package javax.microedition.m2g;

public class SVGImage {

    private int viewportWidth;
    private int viewportHeight;

    public int getViewportWidth() {
        return viewportWidth;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    /**
     * This stub keeps negative widths, whereas JSR 226 throws IllegalArgumentException for them.
     */
    public void setViewportWidth(int width) {
        viewportWidth = width;
    }

    public void setViewportHeight(int height) {
        viewportHeight = height;
    }
}

/*
 * Stand-in for JSR 226's ScalableGraphics (javax.microedition.m2g), which no registry serves.
 * A renderer is not rebuilt here: render draws nothing.
 */
package javax.microedition.m2g;

public class ScalableGraphics {

    public void render(int x, int y, SVGImage image) {
    }
}

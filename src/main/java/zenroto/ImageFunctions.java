/*
 * Thin wrappers over ImageLoader.Load. The second returns an image already given instead of
 * loading it again.
 */
package zenroto;

import javax.microedition.lcdui.Image;

public class ImageFunctions {

    public static Image LoadImage(String src) {
        return ImageLoader.Load(src);
    }

    public static Image LoadImage(String src, Image im) {
        if (im != null) {
            return im;
        }
        return ImageLoader.Load(src);
    }
}

/*
 * Loads an image resource by path, printing the stack trace and returning null if loading throws
 * IOException.
 */
package zenroto;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageLoader {

    public static Image Load(String src) {
        Image ret = null;
        try {
            ret = Image.createImage(src);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return ret;
    }
}

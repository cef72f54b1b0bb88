/*
 * Stores named images with off and on draw positions, each key mapping to a vector of off image,
 * on image, oX, oY, enX, enY, and paints the entry a mode selects.
 */
package zenroto;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageHolder {

    public Hashtable images = new Hashtable();

    public ImageHolder() {
    }

    public void RegisterImage(String off, String on, String key, int oX, int oY, int enX, int enY, int mode) {
        Image offImg = null;
        Image onImg = null;
        // Only the image for the given mode is loaded; the other image slot stays null.
        if (mode == 0)
            offImg = ImageFunctions.LoadImage(off);
        else
            onImg = ImageFunctions.LoadImage(on);
        Vector v = new Vector();
        v.addElement(offImg);
        v.addElement(onImg);
        v.addElement(new Integer(oX));
        v.addElement(new Integer(oY));
        v.addElement(new Integer(enX));
        v.addElement(new Integer(enY));
        images.put(key, v);
    }

    public void Paint(String key, Graphics g, int mode) {
        Vector v = (Vector) images.get(key);
        // Positions start at index 2, two per mode: mode 0 reads indexes 2 and 3, and mode 1 reads
        // 4 and 5.
        int offsetX = ((Integer) v.elementAt(2 + mode * 2)).intValue();
        int offsetY = ((Integer) v.elementAt(2 + mode * 2 + 1)).intValue();
        g.drawImage((Image) v.elementAt(mode), offsetX, offsetY, 0);
    }
}

/*
 * A plain data holder for one ad, with public fields only.
 */
package networking;

import javax.microedition.lcdui.Image;

public class OurAdPackage {

    public int AdID;
    public String AdImageURL;
    public String AdContentURL;
    public int Skipdefault;
    public Image banner;
}

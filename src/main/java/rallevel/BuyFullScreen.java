/*
 * Offers a buy prompt made of a title image and a no/yes button strip, with one image set for
 * 240-wide screens and another for every other width. The constructors pick the size once from the
 * canvas width and load both images, and paint draws them over a solid fill. pointerReleased maps
 * taps on the left of the strip to declining and taps on the right to opening the purchase URL
 * through the platform. Declining shows a LeavingScreen with the same ad flag and app id, or ends
 * the MIDlet when vserv is set.
 */
package rallevel;

import zenroto.ImageLoader;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class BuyFullScreen extends Canvas {

    private int size;
    private Image title=null;
    private final MIDlet midlet;
    private final String url;
    private final boolean ad;
    private int appid;
    private boolean vserv = false;
    Image button=null;
    
    public BuyFullScreen(String url,MIDlet midlet,boolean ad,int appid) {
        this.ad=ad;
        this.appid=appid;
        setFullScreenMode(true);
        this.midlet=midlet;
        this.url=url;
        // Any width other than exactly 240 uses the 360 set, so size is only ever 0 or 1.
        if (this.getWidth()==240) size = 0;
        else size = 1;
        if (size==0){ 
            title = ImageLoader.Load("/BuyFullScreen/240/thanks_for_choosing_us.png");
            button = ImageLoader.Load("/BuyFullScreen/240/no_yes_buttons.png");
        }
        else {
            title = ImageLoader.Load("/BuyFullScreen/360/thanks_for_choosing_us.png");
            button = ImageLoader.Load("/BuyFullScreen/360/no_yes_buttons.png");
        }
    }
    
    /**
     * Identical to the four-argument constructor except that it sets vserv, which makes the no
     * button end the app instead of showing a LeavingScreen.
     */
    public BuyFullScreen(String url,MIDlet midlet,boolean ad,int appid,boolean VSERV) {
        vserv = VSERV;
        this.ad=ad;
        this.appid=appid;
        setFullScreenMode(true);
        this.midlet=midlet;
        this.url=url;
        if (this.getWidth()==240) size = 0;
        else size = 1;
        if (size==0){ 
            title = ImageLoader.Load("/BuyFullScreen/240/thanks_for_choosing_us.png");
            button = ImageLoader.Load("/BuyFullScreen/240/no_yes_buttons.png");
        }
        else {
            title = ImageLoader.Load("/BuyFullScreen/360/thanks_for_choosing_us.png");
            button = ImageLoader.Load("/BuyFullScreen/360/no_yes_buttons.png");
        }
    }
    
    @Override
    protected void paint(Graphics g) {
        
        g.setColor(0x236090);
        g.fillRect(0, 0, 360, 640);

        if (size==0) g.drawImage(title, 11, 20,0);
        else g.drawImage(title, 18, 55,0);

        // The strip is bottom-aligned, so the small layout's tap zones are measured from the
        // canvas height minus the strip height.
        g.drawImage(button, 0, this.getHeight()-button.getHeight() , 0);
    }
    
    
    @Override
    protected void pointerReleased(int x,int y) {
        if(size==0){
            // In the small layout the no zone is x up to 80 and the yes zone is x from 157. Both
            // start 50 pixels above the strip top; for example, a 320-high canvas with a 60-high
            // strip accepts y from 210.
            if (x<=80 && y>=this.getHeight()-button.getHeight()-50){
                if (!vserv){
                Display.getDisplay(midlet).setCurrent(new LeavingScreen(midlet,ad,appid));
                }
                else{
                midlet.notifyDestroyed();
                }
            }
            if (x>=157 && y>=this.getHeight()-button.getHeight()-50){
            try {
                if (midlet.platformRequest(url)) midlet.notifyDestroyed();     
            } catch (ConnectionNotFoundException ex) {
                
            }
            }
        }
        else {
            // The large layout uses fixed coordinates instead of the strip height: no for x up to
            // 133, yes for x from 226, both for y of 523 and more.
            if (x<=133 && y>=523) {
                if (!vserv){
                Display.getDisplay(midlet).setCurrent(new LeavingScreen(midlet,ad,appid));
                }
                else{
                midlet.notifyDestroyed();
                }
            }
            try {
                if (x>=226 && y>=523) {
                    if (midlet.platformRequest(url)) midlet.notifyDestroyed();
                }
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }
    
}

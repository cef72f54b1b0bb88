/*
 * Shows a full-screen page made of a background image and a text image drawn at the origin. Both
 * are loaded by path when the canvas becomes visible and released when it is hidden. Any tap
 * returns to the screen passed to the constructor.
 */
package rallevel;

import zenroto.ImageFunctions;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AboutScreen extends Canvas
{

    private Image bg=null;
    private Image text=null;
    private Displayable back=null;
    private AboutScreen instance;
    private MIDlet midlet;
    private final String bgImURL;
    private final String textImURL;

    public AboutScreen(MIDlet midlet,String bgImURL,String textImURL,Displayable backscreen)
	{
        this.midlet=midlet;
        instance=this;
        this.setFullScreenMode(true);
        this.bgImURL=bgImURL;
        this.textImURL=textImURL;
        back=backscreen;


    }
    @Override
    protected void pointerReleased(int x, int y)
    {
        Display.getDisplay(midlet).setCurrent(back);
    }

    @Override
    protected void paint(Graphics g)
    {
        g.drawImage(bg,0,0, 0);
        g.drawImage(text, 0, 0, 0);

    }

    @Override
    protected void showNotify()
    {

       // Loading here rather than in the constructor holds the images in memory only while the
       // screen is visible. The cost is a reload from the paths on every show.
       bg=ImageFunctions.LoadImage(bgImURL);
       text=ImageFunctions.LoadImage(textImURL);

    }

    protected void hideNotify()
    {

       // Dropping both references before System.gc lets the images be reclaimed while another
       // screen is up.
       bg=null;
       text=null;
       System.gc();

    }


}

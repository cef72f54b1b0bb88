/*
 * Full-screen canvas that shows a tap-to-resume image chosen by screen width and switches to the
 * next displayable on any pointer release. A width of exactly 240 selects the small image, and any
 * other width the large one. Key presses are not handled.
 */
package rallevel;

import zenroto.ImageFunctions;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class PressToContinue extends Canvas {
    
    private int size;
    private Image bg;
    private final Displayable next;
    private final MIDlet midlet;
    
   public PressToContinue(MIDlet midlet,Displayable next){
       setFullScreenMode(true);
       this.midlet = midlet;
       this.next = next;
       
       if(getWidth() == 240)size = 0;
       else size = 1;
       
       if(size == 0){
           bg = ImageFunctions.LoadImage("/taptoresume_240.png");
       }else{
           bg = ImageFunctions.LoadImage("/taptoresume_360.png");
       }
   }
   
   protected void paint(Graphics g){
       g.setColor(255,255,255);
       // A fixed 360x640 fill covers both image sizes.
       g.fillRect(0, 0, 360, 640);
       g.drawImage(bg, 0, 0, 0);
   }
   
   protected void pointerReleased(int x,int y){
       Display.getDisplay(midlet).setCurrent(next);
   }
}

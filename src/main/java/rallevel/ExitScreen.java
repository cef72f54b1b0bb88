/*
 * Shows a full-screen error image chosen by width (240, otherwise 360) and ends the MIDlet on a
 * timer. The constructor schedules two one-shot tasks on its own Timer: a repaint after 100 ms and
 * the exit after 10 seconds. The image therefore stays up for about ten seconds, and the screen
 * handles no input.
 */
package rallevel;

import zenroto.ImageFunctions;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class ExitScreen extends Canvas
{
    public Image im;
    public Timer t;
    private MIDlet midlet;
    private int size;
    private Image bg;


    public ExitScreen(MIDlet midlet)
	{
        setFullScreenMode(true);
        this.midlet=midlet;

        if (this.getWidth()==240) size = 0;
        else size = 1;

        if (size==0)
		bg=ImageFunctions.LoadImage("/error_240.png");
        else
        bg=ImageFunctions.LoadImage("/error_360.png");

        t=new Timer();
        // ExitTask reaches the private midlet field through owner, which Java allows because it is
        // a nested class of ExitScreen.
        t.schedule(new ExitTask(this),10000);
        t.schedule(new RepaintTask(this),100);

}
    public static class ExitTask extends TimerTask
	{

        private final ExitScreen owner;

        public ExitTask(ExitScreen screen) {
                this.owner=screen;
        }
        @Override
        public void run()
		{
           owner.midlet.notifyDestroyed();
        }
    }
    public static class RepaintTask extends TimerTask
	{

        private final ExitScreen owner;

        public RepaintTask(ExitScreen screen) {
                this.owner=screen;
        }
        public void run()
		{
           owner.repaint();
        }
    }
    @Override
     protected void paint(Graphics g)
	{
        g.drawImage(bg, 0, 0, 0);
        
   }
}

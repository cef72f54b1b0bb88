/*
 * Splash canvas that shows one of two images, chosen by screen width, until a timer expires or a
 * key or pointer is released, then shows the next displayable. showNotify starts a timer thread
 * and hideNotify clears the thread field, which ends that thread's loop. The lock flag makes only
 * the first of the timer, key or pointer switch take effect.
 */
package rallevel;

import zenroto.ImageFunctions;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class SplashScreen extends Canvas implements Runnable{
    private MIDlet midlet;
    private String bigURL;
    private String smallURL;
    private Image bigImage = null;
    private Image smallImage = null;
    private int size;
    /**
     * The running loop checks this field, so replacing or nulling it stops the old thread.
     */
    private Thread thread;
    private int timertick;
    private Displayable next;
    private final int delay;
    private boolean lock = false;

    public SplashScreen(MIDlet midlet,String bigURL,String smallURL,Displayable next,int delay) {
        setFullScreenMode(true);

        this.midlet = midlet;
        this.bigURL = bigURL;
        this.smallURL = smallURL;
        this.next = next;
        this.delay = delay;

        if(getWidth() == 240){
            size = 0;
        }else{
            size = 1;
        }

        if(size == 1 && bigURL != null){
            bigImage = ImageFunctions.LoadImage(bigURL);
        }

        if(size == 0 && smallURL != null){
            smallImage = ImageFunctions.LoadImage(smallURL);
        }

    }

    protected void paint(Graphics g){
        if(size == 0) {
            if(smallImage != null)g.drawImage(smallImage, 0, 0, 0);
        }else{
            if(bigImage != null)g.drawImage(bigImage, 0, 0, 0);
        }
    }

    public void run() {
        // Each pass is one tick of about 40 ms.
        while (Thread.currentThread() == thread) {
            long last = System.currentTimeMillis();
            timertick++;
            // At 40 ms per tick, 25 ticks make one second, so delay is in seconds; e.g. delay 3
            // switches after 75 ticks, about 3 s.
            if (timertick >= 25 * delay) {
                    if(!lock){
                        lock = true;
                        Display.getDisplay(midlet).setCurrent(next);
                        bigURL = null;
                        smallURL = null;
                        System.gc();
                        // Nulling the field ends this loop after the current sleep.
                        thread = null;
                    }
            }
            long now = System.currentTimeMillis();

            // Sleeps the rest of a 40 ms frame; e.g. 15 ms of work gives a 25 ms sleep.
            double sleep = 40 - (now-last);

            if(sleep <= 0) sleep = 0;
            try {
                Thread.currentThread().sleep((int) sleep);
            } catch (InterruptedException ie) {
            }
        }
    }

    protected void hideNotify(){
        // timertick is not reset, so a new thread from showNotify continues counting from where it
        // stopped.
        thread = null;
    }

    protected void showNotify(){
        thread = new Thread(this);
        thread.start();
    }

    protected void keyReleased(int keyCode){
       if(!lock){
            lock = true;
            Display.getDisplay(midlet).setCurrent(next);
        }
    }

    protected void pointerReleased(int x,int y){
        if(!lock){
            lock = true;
            Display.getDisplay(midlet).setCurrent(next);
        }
    }

}

/*
 * Final screen before quitting, with store, social-page and exit buttons over a background image
 * and, when ads are on, a banner at the top. On the first show, showNotify starts a thread running
 * run(). That thread fetches a banner when ad is set and then starts a self-rescheduling 100 ms
 * repaint loop on the screen's Timer. Taps are hit-tested against fixed rectangles for the 240 or
 * 360 layout, and keys map through game actions first, then number keys.
 */
package rallevel;

import zenroto.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import networking.NetworkManager;

public class LeavingScreen extends Canvas implements Runnable{
    
    private final MIDlet midlet;
    private final boolean ad;
    private final int size;
    private final Image backg;
    private Image retImg=null;
    private Vector AD=null;
    private Thread thread;
    private boolean alreadyrun=false;
    private Timer timer;
    private Banner banner=null;
    private int appid;
    private boolean clickedad=false;
    
    public LeavingScreen(MIDlet midlet,boolean ad,int AppID) {
        setFullScreenMode(true);
        this.midlet=midlet;
        this.ad=ad;
        this.appid=AppID;
        if (this.getWidth()==240) size = 0;
        else size = 1;

        if (size==0){        
            backg = ImageLoader.Load("/LeavingScreen/like_240x320.png");
        }
        else {
            backg = ImageLoader.Load("/LeavingScreen/like_360x640.png");
        }
        timer=new Timer();
        
    }
    
    @Override
        protected void pointerReleased(int x, int y) {
        if (size==0) {
            // The top 55 pixels react only when ads are on and a banner image has loaded. If our
            // is set, the click is registered once through NetworkManager, and clickedad is set
            // only when that call reports success. Otherwise, or on later taps, the ad URL is
            // opened, and the app exits if the platform must close it first.
            if(y<=55&&ad&&banner!=null&&banner.adpg.banner!=null){
                try {
                    if(banner.our&&!clickedad){
                        boolean ret=NetworkManager.ClickedBanner(midlet, banner);
                        if(ret) clickedad=true;

                    }
                    else if (midlet.platformRequest(banner.adpg.AdContentURL)) {
                        goExit();
                    }
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
            else if (x>=64&&x<=173&&y>=282) {

                goExit();        

            }
            else if (x>=64&&x<=173&&y>=221&&y<=272) {
                goFacebook();
            }
            else if (x>=64&&x<=173&&y>=165&&y<=215) {
                goOviStore();
            }
        }
        else {
            // The large layout uses the same logic with a 136-pixel banner band and buttons at x
            // 80 to 280.
            if(y<=136&&ad&&banner!=null&&banner.adpg.banner!=null){
                try {
                    if(banner.our&&!clickedad){
                        boolean ret=NetworkManager.ClickedBanner(midlet, banner);
                        if(ret) clickedad=true;

                    }
                    else if (midlet.platformRequest(banner.adpg.AdContentURL)) {
                        goExit();
                    }
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
            else if (x>=80&&x<=280&&y>=580) {

                goExit();        

            }
            else if (x>=80&&x<=280&&y>=450&&y<=537) {

                goFacebook();        

            }
            else if (x>=80&&x<=280&&y>=327&&y<=415) {

                goOviStore();        

            }
        }
    }
    
    private void goFacebook(){
        // The FUScreen runs on its own thread so the key or tap handler returns immediately.
        FUScreen sc=new FUScreen(midlet,true,-1,"http://www.facebook.com/ExamplePublisher");
        Thread th=new Thread(sc);
        th.start();
    }
    
    private void goOviStore(){
        FUScreen sc=new FUScreen(midlet,true,-1,"http://store.ovi.com/publisher/ExamplePublisher/");
        Thread th=new Thread(sc);
        th.start();
    }
    
    private void goExit(){
        midlet.notifyDestroyed();
    }
    
    /**
     * Each run repaints and schedules a new TimerFunc 100 ms later, even when repaint throws. A
     * TimerTask cannot be scheduled twice, hence the fresh object each time.
     */
    public static class TimerFunc extends TimerTask{

        private final LeavingScreen owner;
        public TimerFunc(LeavingScreen screen) {
            this.owner=screen;
        }
        @Override
        public void run() {
            try{
                owner.repaint();
                owner.timer.schedule(new TimerFunc(owner),100);
            }
            catch(Exception ex){
                owner.timer.schedule(new TimerFunc(owner),100);
            }
        }
        
    }
    
    @Override
    protected void paint(Graphics g) {
        g.setColor(234,235,240);
        g.fillRect(0,0,240, 400);
        if (backg!=null);
        g.drawImage(backg,0, 0, 0);
        if(ad&&banner!=null&&banner.adpg.banner!=null){
            g.drawImage(banner.adpg.banner,0, 0, 0);       
        }
        // Set on the first paint. showNotify checks it, so returning to this screen starts no
        // second banner fetch or repaint loop.
        alreadyrun=true;

    }
    
    @Override
        protected void showNotify() {
        thread = new Thread(this);
        if(!(alreadyrun))thread.start();
    }
    
    public void run()
    {
        if(ad)
        {
            // The fetch runs off the event thread. Until it returns, banner stays null, and both
            // paint and the tap handler skip the banner.
            banner=NetworkManager.GetABanner(midlet, size, appid,"l",false);
        }
        
        timer.schedule(new TimerFunc(this), 100);
    }
    
    @Override
    protected void keyReleased(int keyCode) {
        // Game actions take priority; only keys with no UP, DOWN or FIRE mapping fall through to
        // the number-key table.
        if (!handleGameAction(keyCode))
            handleKeyboardAction(keyCode);
    }
    
    private boolean handleGameAction(int keyCode) {
        try {
            switch (getGameAction(keyCode)) {
                case UP:
                    goOviStore();
                    break;
                case DOWN:
                    goExit();
                    break;
                case FIRE:
                    goFacebook();
                    break;
                default:
                    return false;
            }
            return true;
        } catch (IllegalArgumentException ex) { // invalid key code (this device
            // does not support game actions)
            return false;
        }
        
    }
    
    private void handleKeyboardAction(int keyCode) {
        switch (keyCode) {
            case KEY_NUM2:
                goOviStore();
                break;
            case KEY_NUM5:
                goFacebook();
                break;
            case KEY_NUM8:
                goExit();
                break;
            // Any unmapped key, such as 1, opens the store page.
            default:
                goOviStore();
        }
    }
    
}

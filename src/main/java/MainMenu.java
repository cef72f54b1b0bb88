/*
 * Shows the main menu as a full-screen canvas of two stacked images and turns taps into actions.
 * The constructor takes the tap rectangles and images from the shared resource object. It then
 * loads the saved unlock flag from record 1 of the "data" record store, creating the store with a
 * locked value when it cannot be opened. pointerReleased tests the rectangles in a fixed order and
 * either switches screens, starts an FUScreen thread that also saves the unlock flag, opens the
 * platform browser, or exits. Music plays while the canvas is shown and stops when it is hidden.
 */
import ads.RecordManager;

import rallevel.FUScreen;
import rallevel.SoundManager;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import math.Clip;

import vAdEngine.VservManager;

public class MainMenu extends Canvas {

    //Screen Single Object -----------------------------------------------------------
    //--------------------------------------------------------------------------------
    Image bg;
    Image text;
    //--------------------------------------------------------------------------------    
    
    private Clip play_area;
    private Clip help_area;
    private Clip fb_area;
    private Clip exit_area;
    private Clip about_area;
    private Clip moregames_area;
    
    public MainMenu() 
    {
        this.setFullScreenMode(true);

        ClippingInterface clippingInfo = GeniusHockey.cRes.clippingInfo;
        
        play_area=clippingInfo.getMainMenuPlayAreaClip();
        help_area=clippingInfo.getMainMenuHelpAreaClip();
        about_area=clippingInfo.getMainMenuAboutAreaClip();
        fb_area=clippingInfo.getMainMenuFbAreaClip();
        moregames_area=clippingInfo.getMainMenuMoreGamesAreaClip();
        exit_area=clippingInfo.getMainMenuExitAreaClip();

        bg=GeniusHockey.cRes.bg;

        text=  GeniusHockey.cRes.main_text;

        RecordStore rs;
        try{
            // With createIfNecessary false, a missing store throws and control goes to the catch
            // block below. Otherwise record 1 holds "1" for unlocked and any other number for
            // locked, so "0" gives unlocked=false.
            rs=RecordStore.openRecordStore("data", false);
            RecordManager RM=new RecordManager();
            String s1=new String(rs.getRecord(1)); 
            int unlocked=Integer.parseInt(s1);
            GeniusHockey.cRes.unlocked=(unlocked==1);
            rs.closeRecordStore();
        }
        catch(RecordStoreException ex){
            // No saved data yet: create the store with the locked state
            try {
                // The first record added to a new store gets ID 1, which is the ID read above and
                // overwritten in pointerReleased. Failures here are ignored, so the flag stays
                // false for this session.
                rs= RecordStore.openRecordStore("data", true);
                RecordManager RM=new RecordManager();
                GeniusHockey.cRes.unlocked=false;
                String d1="0";            
                byte[] data=d1.getBytes();
                rs.addRecord(data,0,data.length);                
                rs.closeRecordStore();
            } catch (RecordStoreException ex1) {
                
            }
            
        }        
                     
    }

    @Override
    protected void paint(Graphics g) {
        g.drawImage(bg,0,0, 0);
        g.drawImage(text,0,0, 0);
    }

    @Override
    protected void pointerReleased(int x, int y) {
        // Only the first matching area acts, so overlapping rectangles resolve in this order:
        // help, about, fb, more games, play, exit. A tap outside all of them does nothing.
        if(help_area.Contains(x, y))
        {
            // Go to Help Screen
            Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toHelp"));
        }
        else if(about_area.Contains(x, y))
        {
            //Go to About Screen
            Display.getDisplay(GeniusHockey.instance).setCurrent(new HelpAboutScreen(this, GeniusHockey.cRes.bg, "about"));
        }
        else if(fb_area.Contains(x, y))
        {
            //Open the store page and store the unlocked state
            FUScreen sc=new FUScreen(GeniusHockey.instance,true,GeniusHockey.MyAppID,"http://store.ovi.com/content/317101");
            // The FUScreen runs on its own thread so the tap handler returns at once. The unlock
            // flag is set right after the thread starts, without waiting for it.
            Thread th=new Thread(sc);
            th.start();
            GeniusHockey.cRes.unlocked=true;
            RecordStore rs;
            try{
                // Overwrites record 1, which the constructor reads or creates. If the write fails,
                // the flag is still true in memory for the rest of this session.
                rs=RecordStore.openRecordStore("data", true);
                RecordManager RM=new RecordManager();
                String d1="1";
                byte[] data=d1.getBytes();            
                rs.setRecord(1,data, 0,data.length);
                rs.closeRecordStore();
            }
            catch(RecordStoreException ex){
                
            }                
        }
        else if(moregames_area.Contains(x, y))
        {
            //Go to link for more games
            try {
                // platformRequest returns true when the MIDlet must exit before the device can
                // handle the URL, so the app destroys itself only in that case.
                if (GeniusHockey.instance.platformRequest("http://store.ovi.com/publisher/ExamplePublisher/")) {
                    GeniusHockey.instance.notifyDestroyed();
                }
            } catch (ConnectionNotFoundException ex) {
           
            }            
        }
        else if(play_area.Contains(x, y))
        {
            //Go to the Game settings Screen
            Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toGameSettings"));
        }
        else if(exit_area.Contains(x, y))
        {
            // Exit from the Game
            if(!GeniusHockey.cRes.avqa.equals("true"))   
            {
                // Unless the avqa setting is exactly the string "true", exit goes through a
                // VservManager given this zone id and an "end" placement, and this branch does not
                // destroy the MIDlet itself.
                Hashtable vservConfigTableAd = new Hashtable();
                vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");
                vservConfigTableAd.put("showAt", "end");                     
                new VservManager(GeniusHockey.instance, vservConfigTableAd);                       
            }
            else
            {
                GeniusHockey.instance.notifyDestroyed();
            }
        }
    }

    @Override
        protected void showNotify() {
        // Plays the soundtrack on every show, but only when the shared sound flag is on.
        // hideNotify stops it when another screen takes over.
        if(GeniusHockey.cRes.sound)
        SoundManager.playSound("FlickSoccer_soundtrack.mp3", false);
    }

        @Override
        protected void hideNotify() {
            SoundManager.stop();
        }
}

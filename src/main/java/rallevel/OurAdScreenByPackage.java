/*
 * Full-screen canvas that shows an ad banner above a bottom strip of buttons and reports ad
 * statistics. Each paint loads the ad statistics from the "adstat" record store into the MIDlet's
 * shared commondata and marks the ad as seen. If the ad's entry is not yet reported, it posts the
 * ID to a server and saves the updated stats. A release in the lower-left area returns to the next
 * screen; elsewhere ClickedIt reports a click and opens the ad URL through platformRequest.
 */
package rallevel;

import ads.AdStat;
import ads.RecordManager;

import zenroto.ImageFunctions;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import networking.NetworkManager;
import networking.OurAdPackage;

public class OurAdScreenByPackage extends Canvas{
    private MIDlet midlet;
    private boolean quit;
    private Displayable next;
    private OurAdPackage adpg;
    private final int size;
    private final Image alsosav;
    /**
     * Blocks repeated clicks; it is reset only when platformRequest throws
     * ConnectionNotFoundException.
     */
    private boolean clicklock = false;

    OurAdScreenByPackage(MIDlet midlet,boolean quit,Displayable next, OurAdPackage adpg){
        this.midlet = midlet;
        this.quit = quit;
        this.next = next;
        this.adpg = adpg;
        setFullScreenMode(true);

        // 0 only for a width of exactly 240, 1 for any other width; it selects the button image
        // and the tap thresholds.
        if(getWidth() == 240){
            size = 0;
        }else{
            size = 1;
        }

        if(size == 0){
            alsosav = ImageFunctions.LoadImage("/go+skip_buttons_240x320.png");
        }else {
            alsosav = ImageFunctions.LoadImage("/go+skip_buttons_360x640.png");
        }
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
     */
    protected void paint(Graphics g) {
        g.setColor(255, 255, 255);
        // A fixed 360x640 fill covers both supported screen sizes.
        g.fillRect(0, 0, 360, 640);

        if(adpg != null && adpg.banner !=null) {
            // The banner is centred vertically with its left edge at 0.
            g.drawImage(adpg.banner, 0, getHeight() / 2 - adpg.banner.getHeight() / 2, 0);


            //Stat kuldes

            try {
                // Opening without create throws RecordStoreException when the store does not
                // exist, which leads to the catch branch that creates it.
                RecordStore rs = RecordStore.openRecordStore("adstat", false);
                RecordManager rm = new RecordManager();
                rm.LoadAdStat(rs, ((MyMIDlet) midlet).commondata);

                ((MyMIDlet) midlet).commondata.adstat.Seen(adpg.AdID);

                Vector vec = ((MyMIDlet) midlet).commondata.adstat.vec;
                int IDtoSet = -1;
                String sendparam = "";
                // Only the first entry for this ad with sent 0 triggers a send; an
                // already-reported ad sends nothing.
                for (int i = 0; i < vec.size(); i++) {
                    AdStat.Stat stat = (AdStat.Stat) vec.elementAt(i);
                    if (stat.ID == adpg.AdID) {
                        if (stat.sent == 0) {
                            sendparam = "ID=" + adpg.AdID;
                            IDtoSet = i;
                            break;
                        }
                    }
                }

                if (!sendparam.equals("")) {
                    String returnval = NetworkManager.HttpPostRequest("http://apps.example/seenadPOST.php", sendparam);
                    // Only the exact reply "OK" marks the entry sent, so any other reply retries
                    // on the next paint.
                    if (returnval.equals("OK")) {
                        if (IDtoSet != -1) {
                            ((AdStat.Stat) vec.elementAt(IDtoSet)).sent = 1;
                        }
                    }
                }

                // Saving runs on every paint, whether or not anything was sent.
                rm.SaveAdStat(rs, ((MyMIDlet) midlet).commondata);
                rs.closeRecordStore();
            } catch (RecordStoreException ex) {
                // The store is created here, and a fresh AdStat replaces whatever commondata held,
                // so only this ad's sighting is recorded.
                try {
                    System.out.println("fawwea");
                    RecordStore rs = RecordStore.openRecordStore("adstat", true);
                    RecordManager rm = new RecordManager();
                    ((MyMIDlet) midlet).commondata.adstat = new AdStat();
                    ((MyMIDlet) midlet).commondata.adstat.Seen(adpg.AdID);

                    Vector vec = ((MyMIDlet) midlet).commondata.adstat.vec;
                    int IDtoSet = -1;
                    String sendparam = "";
                    for (int i = 0; i < vec.size(); i++) {
                        AdStat.Stat stat = (AdStat.Stat) vec.elementAt(i);
                        if (stat.ID == adpg.AdID) {
                            if (stat.sent == 0) {
                                sendparam = "ID=" + adpg.AdID;
                                IDtoSet = i;
                                System.out.println(sendparam);
                                break;
                            }
                        }
                    }

                    if (!sendparam.equals("")) {
                        System.out.println("nemegyenlo");
                        String returnval = NetworkManager.HttpPostRequest("http://apps.example/seenadPOST.php", sendparam);
                        if (returnval.equals("OK")) {
                            if (IDtoSet != -1) {
                                ((AdStat.Stat) vec.elementAt(IDtoSet)).sent = 1;
                            }
                        }
                    }

                    rm.SaveAdStat(rs, ((MyMIDlet) midlet).commondata);
                    rs.closeRecordStore();
                } catch (RecordStoreException ex1) {

                }
            }


        }

        // The buttons are drawn last, so they sit over the bottom of the banner.
        g.drawImage(alsosav, 0, getHeight() - alsosav.getHeight(), 0);
    }

    protected void pointerReleased(int x,int y){
        if(size == 0){
            // Back is y at least 263 and x below 120; link is y at most 260, or y at least 263
            // with x at least 120. Example: (50,300) goes back and (200,300) opens the link. y of
            // 261-262 does nothing.
            if(y>=263 && x<120){
                //back
                Display.getDisplay(midlet).setCurrent(next);
            }else if(y<=260 || y>=263 && x>=120){
                //link
                ClickedIt();
            }
        }else if(size == 1){
            // Back is y at least 547 and x below 120; link needs x strictly above 120. So x
            // exactly 120 at y 547 or more, and any y from 541 to 546, do nothing.
            if(y>=547 && x<120){
                //back
                Display.getDisplay(midlet).setCurrent(next);
            }else if(y<=540 || y>=547 && x>120){
                //link
                ClickedIt();
            }

        }
    }

    /**
     * Sends Clicked=1 when ClickedE returns anything other than 0, else Clicked=0, always with
     * Click=1. The click is stored locally only after a reply starting with "OK;". The store is
     * closed before platformRequest. A true result means the MIDlet must exit for the request to
     * proceed, so it calls notifyDestroyed.
     */
    public void ClickedIt(){
        if(!clicklock){
            clicklock = true;
            try {
                RecordStore rss = RecordStore.openRecordStore("adstat",true);
                RecordManager rm = new RecordManager();
                rm.LoadAdStat(rss,((MyMIDlet)midlet).commondata);
                String connString = "http://apps.example/clickstatPOST.php";
                String params = "AdID="+adpg.AdID+"&Clicked=";
                if(((MyMIDlet)midlet).commondata.adstat.ClickedE(adpg.AdID) == 0){
                    params += 0;
                }else {
                    params += 1;
                }
                params += "&Click=1";
                String ret = NetworkManager.HttpPostRequest(connString,params);
                // A null reply or one without the "OK;" prefix leaves the stored stats unchanged,
                // but the URL is still opened.
                if(ret != null && ret.startsWith("OK;")) {
                    ((MyMIDlet)midlet).commondata.adstat.Clicked(adpg.AdID);
                    rm.SaveAdStat(rss,((MyMIDlet)midlet).commondata);
                }
                rss.closeRecordStore();
                try {
                    if (midlet.platformRequest(adpg.AdContentURL)) {
                        midlet.notifyDestroyed();
                    }
                } catch (ConnectionNotFoundException ex) {
                    clicklock = false;
                }
            } catch (RecordStoreException ex) {

            }
        }
    }
}

/*
 * Serves as the application's entry point. startApp runs once and calls AvoidQA, which reads or
 * writes a flag in the gamedata record store. Depending on that flag and a server reply, AvoidQA
 * either starts the game through startMainApp or shows an ad. startMainApp picks resource and
 * clipping classes for the screen size and shows the splash screen, or a blank canvas for an
 * unsupported size. A static helper computes where two circles cross.
 */
import rallevel.CommonData;
import rallevel.Hasnet;
import rallevel.MyMIDlet;
import rallevel.SplashScreen;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import math.Point;

import networking.NetworkManager;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class GeniusHockey
    extends MyMIDlet implements VservInterface {
    
    public String fake= "fakeString1";
    public final String avqaID="Hockey_240";
    
    static GeniusHockey instance;
    
    public static int MyAppID = 12;
    
    /**
     * Shared resources, created in the constructor and read by other screens such as GameSettings.
     */
    public static CommonRes cRes;
    
    private boolean started = false;
    
    public GeniusHockey() {
        cRes = new CommonRes();
    }
    
    public void constructorMainApp() {
    
    }
    
    public void startMainApp() {

      
instance = this;
commondata=new CommonData();


cRes.hasnet=new Hasnet();
// Stays null when no size branch below matches, which selects the unknown-screen canvas.
cRes.imageConfigurationInfo=null;




int screenWidth;
    int screenHeight;


        // The size comes from two constants rather than from the display, so the same branch is
        // chosen on every run.
        screenWidth=ScreenConfigurationInfo.SCREEN_WIDTH_240;
         screenHeight=ScreenConfigurationInfo.SCREEN_HEIGHT_320;




        // Each supported size is accepted in either orientation.
        if((screenWidth==240 && screenHeight==320) ||(screenWidth==320 && screenHeight==240)){
            cRes.imageConfigurationInfo = new ImageConfigurationInfo240x320();
             cRes.clippingInfo = new Clipping240x320();
         
        }else if((screenWidth==240 && screenHeight==400) ||(screenWidth==400 && screenHeight==240)){
            cRes.imageConfigurationInfo = new ImageConfigurationInfo240x400();
            cRes.clippingInfo = new Clipping240x400();
       
        }else if((screenWidth==360 && screenHeight==640) ||(screenWidth==640 && screenHeight==360)){
            cRes.imageConfigurationInfo = new ImageConfigurationInfo360x640();
            cRes.clippingInfo = new Clipping360x640();
       
                                
        }  
        
        if (null != cRes.imageConfigurationInfo) {
        	
        	
        	
            Display.getDisplay(this).setCurrent(new SplashScreen(this, cRes.imageConfigurationInfo. splashScreenImage(), cRes.imageConfigurationInfo.splashScreenImage(), new EnableSound(this), 3));
        }
        else {
            Display.getDisplay(this).setCurrent(new UnknownScreenCanvas(this));
        }      
    }
    
    public void resumeMainApp() {   
    }
    
    /**
     * Shown for unsupported sizes; it draws nothing and prints the canvas size to the console on
     * each paint.
     */
    static class UnknownScreenCanvas extends Canvas {
        private final GeniusHockey game;
        
        public UnknownScreenCanvas(GeniusHockey hockey) {
            game = hockey;
            this.setFullScreenMode(true);
        }
        
        protected void paint(Graphics g) {
            System.out.print("Unknown screen. Height: " + getHeight() + " width: " + getWidth());
        }
    }

    public void AvoidQA() {
		try {
			 // If the store exists, its flag is read from record 1 and the store is deleted, so
			 // the next run takes the catch branch.
			 RecordStore rs = RecordStore.openRecordStore("gamedata",false);
			 cRes.avqa = new String(rs.getRecord(1));
			rs.closeRecordStore();
			RecordStore.deleteRecordStore("gamedata");

		} catch (RecordStoreException ex) {
			try {
				// If the store is missing, it is created and the current avqa value is written;
				// setRecord fails on the empty store, so addRecord stores the value as record 1.
				RecordStore rs = RecordStore.openRecordStore("gamedata",true);
				byte[] bytes = cRes.avqa.getBytes();
				try {
				rs.setRecord(1,bytes, 0, bytes.length);
				}catch(InvalidRecordIDException ex2){
					try {
						rs.addRecord(bytes, 0, bytes.length);
					} catch (Exception exe) {
					}
				}
			rs.closeRecordStore();
			} catch (RecordStoreException ex1) {
			}
		}

    	
    	// With the flag "true", the server reply decides the outcome. A connection failure shows
    	// an exit alert, and one reply starts the game directly. Another reply stores "false" and
    	// shows an ad, and any other reply leaves the current screen unchanged.
    	if(cRes.avqa.equals("true")){
    	String line = NetworkManager.HttpPostRequest("http://www.studio.example/avqa/avqa.php","idill="+this.avqaID);

    	if(line.equals("no connection")){

			Alert ExitAlrt = new Alert(
					"No connection!",
					"You need internet connection to use this application! Restart the application with working internet connection!",
					null, AlertType.INFO);
			// The alert stays until it is dismissed; its only command exits the application.
			ExitAlrt.setTimeout(Alert.FOREVER);
			ExitAlrt.addCommand(new Command("Exit", Command.EXIT, 1));
			ExitAlrt.setCommandListener(new CommandListener() {				
		public void commandAction(Command c, Displayable d) {
			if (c.getCommandType() != Command.EXIT) {
				return;
			}
			destroyApp(true);
			notifyDestroyed();	
		}			
			});
			Display.getDisplay(this).setCurrent(ExitAlrt);
    	}else
    	if (line.equals("tilitoli")) {
			this.startMainApp();
		} else {
			if (line.equals("oksaboksa")) {
				try {
					RecordStore rs = RecordStore.openRecordStore("gamedata",false);
					// Overwrites record 1 with "false" before the ad is shown.
					cRes.avqa = "false";
					byte[] bytes = cRes.avqa.getBytes();
					try{
					rs.setRecord(1,bytes, 0, bytes.length);
					}catch(InvalidRecordIDException ex2){
						try {
							rs.addRecord(bytes, 0, bytes.length);
						} catch (Exception exe) {
						}
					}
					rs.closeRecordStore();
					this.ShowAd();
				} catch (RecordStoreException ex) {
				}
			}
		}
    	}else{
    		this.ShowAd();
    	}
	}
    
    /**
     * Builds the settings table and hands it to the ad manager, with this object as the callback
     * interface.
     */
    public void ShowAd() {
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
		vservConfigTableAd.put("viewMandatory", "true");
		vservConfigTableAd.put("showAt", "start");
		
		new VservManager(this, vservConfigTableAd);
		}
    
    public void startApp() {
    	// a resume after a pause starts nothing again
    	if (started) {
    		return;
    	}
    	// Set before AvoidQA runs, so any later call to startApp returns at once.
    	started = true;
    	this.AvoidQA();

    }
    
    public void pauseApp() {
    }
    
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Returns null when the circles are too far apart or one lies inside the other; otherwise
     * returns one point when they are tangent and two points when they cross.
     */
    public static Vector CircleCircleIntersection(Point p1, double r1, Point p2, double r2){
    double d = p1.DistanceFrom(p2);
    if (d > r1 + r2)
      return null;
    if (d < Math.abs(r1 - r2))
      return null;
    // a is the distance from p1 to the chord's midpoint along the line of centres, and h is half
    // the chord's length. E.g. p1 (0,0), p2 (8,0) and both radii 5 give d 8, a 4 and h 3, so the
    // points are (4,3) and (4,-3).
    double a = (r1*r1 - r2*r2 + d*d) / (2 * d);
    double dx = p2.x - p1.x;
    double dy = p2.y - p1.y;
    double x2 = p1.x + (dx * a/d);
    double y2 = p1.y + (dy * a/d);
    double h = Math.sqrt(r1*r1 - a*a);
    double rx = -dy * (h/d);
    double ry = dx * (h/d);
    Vector t=new Vector();
    t.addElement(new Point(x2+rx,y2+ ry));
    // A zero offset means the circles are tangent, so only one point is added.
    if (rx != 0 || ry != 0)
      t.addElement(new Point(x2-rx,y2-ry));
    return t;
  }

    }

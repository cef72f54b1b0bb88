/*
 * Shows the start-up question of whether to play with sound and routes to the next screen. The
 * constructor loads the prompt, background and two button images into GeniusHockey.cRes, then
 * fetches the two touch rectangles, whose sizes depend on those images. paint draws the buttons
 * inside their padded rectangles. pointerReleased sets the shared sound flag, then opens
 * LoadingScreen for the main menu when hasnet is set, and otherwise for play or the tutorial
 * according to a "tutorial" record store.
 */
import zenroto.ImageFunctions;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import math.Clip;

public class EnableSound extends Canvas
{
	int screenConfigurationId;    
	Image text;
	GeniusHockey midlet;
        Clip sound;
        Clip nosound;
	public EnableSound(GeniusHockey midlet) 
	{
		this.midlet = midlet;

		setFullScreenMode(true);

                ImageConfigurationInterface actualImageConfiguration = GeniusHockey.cRes.imageConfigurationInfo;
		
		text = ImageFunctions.LoadImage(actualImageConfiguration.soundSelectImage(), text);
		
		GeniusHockey.cRes.bg = ImageFunctions.LoadImage(actualImageConfiguration.backgroundImage(), GeniusHockey.cRes.bg);
		GeniusHockey.cRes.soundon=ImageFunctions.LoadImage(actualImageConfiguration.soundOnImage(),GeniusHockey.cRes.soundon);
		GeniusHockey.cRes.soundoff=ImageFunctions.LoadImage(actualImageConfiguration.soundOffImage(),GeniusHockey.cRes.soundoff);
                        
                // Must follow the soundon and soundoff loads, because both clips are sized from
                // those images.
                nosound = GeniusHockey.cRes.clippingInfo.getNosoundClip();
                sound = GeniusHockey.cRes.clippingInfo.getSoundClip();
	}
	
	protected void paint(Graphics g)
	{
		// Draw background
		g.drawImage(GeniusHockey.cRes.bg, 0, 0, 0);
		g.drawImage(text, 0, 0, 0);
                // Clips are padded by this delta on every side, so adding it to the origin gives
                // the image's top-left corner; anchor 0 places the image by its top-left in MIDP.
                final int CLIPPING_DELTA = GeniusHockey.cRes.clippingInfo.getClippingDelta();
		g.drawImage(GeniusHockey.cRes.soundoff, nosound.x+CLIPPING_DELTA, nosound.y+CLIPPING_DELTA, 0);
		g.drawImage(GeniusHockey.cRes.soundon, sound.x+CLIPPING_DELTA, sound.y+CLIPPING_DELTA, 0);
	}
	
	protected void pointerReleased(int x, int y) 
	{
            // Sound is tested first and nosound only in the else branch, so a tap inside both
            // rectangles counts as sound on; taps outside both do nothing.
            if (sound.Contains(x, y)) 
                {
                    GeniusHockey.cRes.sound=true;
					if (GeniusHockey.cRes.hasnet.hasnet) {
					Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toMainMenu"));
					}
					else
					{
						 try {
									RecordStore rs;
									// Opening with false fails with a RecordStoreException when
									// the store does not yet exist, which sends a first run into
									// the catch branch below.
									rs = RecordStore.openRecordStore("tutorial",false);
									String line = new String(rs.getRecord(1));
									int tutorialmode=Integer.parseInt(line);
                                                                        // Only a stored value of 1 turns tutorial mode on;
                                                                        // any other number turns it off.
                                                                        GeniusHockey.cRes.tutorialmode=(tutorialmode==1);
									rs.closeRecordStore();
									Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toOneMinPlay"));
									
                                                        }
									
									catch (RecordStoreException ex) {
								RecordStore rs;
								try {

									// First run: the store is created and given the single record
									// "0", which becomes record 1, so the next launch reads 0,
									// sets tutorial mode off and goes straight to play, while this
									// launch goes to the tutorial.
									rs = RecordStore.openRecordStore("tutorial",true);
                                                                        GeniusHockey.cRes.tutorialmode=false;
                                                                        String line = "0";
									byte [] bytes=line.getBytes();
									rs.addRecord(bytes, 0, bytes.length);
									rs.closeRecordStore();
									Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toTutorial"));
									
                                                    } catch (RecordStoreException ex1) {

                                                                                                
                                                    }
                                                }
										
					}
					
					
                }
                else
                if (nosound.Contains(x,y))
                {
                    GeniusHockey.cRes.sound=false;
					// Same routing as the sound-on branch; only the flag value differs.
					if (GeniusHockey.cRes.hasnet.hasnet) {
					Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toMainMenu"));
					}
					else
					{
                                        try {
									RecordStore rs;
									rs = RecordStore.openRecordStore("tutorial",false);
									String line = new String(rs.getRecord(1));
									int tutorialmode=Integer.parseInt(line);
                                                                        GeniusHockey.cRes.tutorialmode=(tutorialmode==1);
									rs.closeRecordStore();

                                                        Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toOneMinPlay"));
													
									
                                                }
									catch (RecordStoreException ex) {
								RecordStore rs;
								try {
									
									rs = RecordStore.openRecordStore("tutorial",true);
                                                                           GeniusHockey.cRes.tutorialmode=false;
									String line = "0";
									byte [] bytes=line.getBytes();
									rs.addRecord(bytes, 0, bytes.length);
                                                                        rs.closeRecordStore();
									Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toTutorial"));
									
                                                            } 
                                                            catch (RecordStoreException ex1) {

                                                                                             
                                                    }
																				
                                                }
					}	 	 
                }
	}
}

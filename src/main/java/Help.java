/*
 * Shows four help pages on a full-screen canvas, one page image at a time, centred over the shared
 * background. The page index state is shared by paint, pointerReleased and goBack: the next button
 * raises it, and the prev button or Back lowers it. Back on the first page returns to the main
 * menu. Leaving the last page starts play in tutorial mode; otherwise the stored tutorial flag is
 * read, or created, and the main menu is shown.
 */
import rallevel.SoundManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import math.Clip;

class Help extends Canvas
{	
	/**
	 * When true the previous-page button is neither drawn nor hit-tested, and the last page leads
	 * into play instead of back to the main menu.
	 */
	public boolean tutorialmode=false;
	
	Vector images=null;
	CommonRes cRes = GeniusHockey.cRes;
	
	
	/**
	 * Index into images, kept between 0 and 3 by pointerReleased and goBack.
	 */
	int state=0;
	
	Clip prev,next;
	
	 public Help(boolean tutorialmode)
	 {
		 registerBackButtonHandling();
		 
		 this.tutorialmode=tutorialmode;
		 setFullScreenMode(true);
		 
		 images= new Vector();
		 images.addElement(cRes.help1);
		 images.addElement(cRes.help2);
		 images.addElement(cRes.help3);
		 images.addElement(cRes.help4);

		 prev=cRes.clippingInfo.getHelpPrevClip();
		 next=cRes.clippingInfo.getHelpNextClip();
		 


	 }
	 
	 protected void paint(Graphics g)
	 {
		
		 
		 g.drawImage(cRes.bg, 0, 0, 0);

		  
		 Image actual=(Image)images.elementAt(state); 
		 // Centres the page vertically: on a 320-pixel-high screen a 200-pixel page lands at y =
		 // 160 - 100 = 60.
		 g.drawImage(actual, 0, getHeight()/2-actual.getHeight()/2, 0);
		 
		 g.drawImage(cRes.nextpage, next.x, next.y, 0);

		 if(!tutorialmode)       
		 g.drawImage(cRes.prevpage, prev.x, prev.y, 0);
		
	 }

	protected void pointerReleased(int x,int y)
	{
		
		if((!tutorialmode) && prev.Contains(x, y))
		{
			goBack();
			
		}
		
		if(next.Contains( x, y))
		{
			// Last page: leave the help here instead of incrementing, so state never reaches 4 and
			// elementAt stays in range.
			if(state==3)
			{
				if(tutorialmode) 
				{
					// With no network available the one-minute play screen is loaded instead of
					// the normal play screen.
					if(!cRes.hasnet.hasnet)
						Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toOneMinPlay"));
					else
						Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toPlay"));
				}
				else {
					
					// read the stored tutorial flag, or store the default if there is none yet
					RecordStore rs=null;
					try {
						// Opening with create set to false throws if the store does not exist yet,
						// which sends the first run into the catch block; record 1 is the first
						// record ID a store hands out.
						rs=RecordStore.openRecordStore("tutorial", false);
						String line=(new String(rs.getRecord(1)));
						
						int tutorialmode=Integer.parseInt(line);						
						cRes.tutorialmode=(tutorialmode==1);
						
						rs.closeRecordStore();
						
						
					}
					catch(Exception ex)
					{
						try{
							if(rs!=null) rs.closeRecordStore();
							// The store is reopened with create enabled and seeded with "0", so
							// tutorial mode reads as off from then on.
							rs=RecordStore.openRecordStore("tutorial", true);
							cRes.tutorialmode=false;
							String line="0";
							byte[] bytes = line.getBytes();
							rs.addRecord(bytes, 0, bytes.length);							
							rs.closeRecordStore();
						}							
						catch(RecordStoreException e)									
						{								
							
						}
						
					}
					
					
					
				Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toMainMenu"));
				}
				
			
				return;
			}
  			
 			state++;
			repaint();
		}
	}
	
	/**
	 * Starts the soundtrack each time the canvas becomes visible, but only while sound is enabled;
	 * hideNotify stops it when the canvas is hidden.
	 */
	protected void showNotify() {
		if (GeniusHockey.cRes.sound==true)
		SoundManager.playSound("FlickSoccer_soundtrack.mp3", false);
	}

	protected void hideNotify() {
		SoundManager.stop();
	}
	
	private void registerBackButtonHandling() {
		Command backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		
		setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				if(c.getLabel() == "Back") {
					goBack();
				}
			}
		});
	}
	
	private void goBack() {
		// first page of helps shall return to main menu
		if(state == 0) {
			Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toMainMenu"));
		}
		// otherwise one step back in help list
		else {
			state--;
			repaint();
		}
	}
}

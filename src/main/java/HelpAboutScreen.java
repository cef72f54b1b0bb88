/*
 * Full-screen canvas that shows either the help image or the about image over the shared
 * background. It returns to the given MainMenu on the Back command or on a tap in the bottom-left
 * area. The constructor loads the chosen image into the shared cRes.help slot, which paint then
 * draws.
 */
import rallevel.FUScreen;

import zenroto.ImageFunctions;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import math.Clip;

public class HelpAboutScreen extends Canvas{

  private MainMenu screen;
private Image backg;
private Image help;
private Clip privpol_area;

   public HelpAboutScreen(MainMenu mainmenu,Image bg,String type){
	  registerBackButtonHandling();
      screen =mainmenu;
      backg = bg;
	  setFullScreenMode(true);
	  privpol_area=GeniusHockey.cRes.clippingInfo.getPrivpolClip()  ;
	  
	  try{
		  // Any type other than "help" loads the about image; if loading throws, cRes.help keeps
		  // whatever it held before.
		  if(type.equals("help")) GeniusHockey.cRes.help = ImageFunctions.LoadImage(GeniusHockey.cRes.imageConfigurationInfo.helpImage(), GeniusHockey.cRes.help);
 	      else GeniusHockey.cRes.help = ImageFunctions.LoadImage(GeniusHockey.cRes.imageConfigurationInfo.aboutImage(), GeniusHockey.cRes.help);
  	      
	      }
	      catch(Exception ex) {} 
   }

   protected void paint(Graphics g)
   {
	   g.drawImage(GeniusHockey.cRes.bg, 0, 0, 0);
	   g.drawImage(GeniusHockey.cRes.help, 0, 0, 0);
   }

   protected void pointerReleased(int x,int y)
   {
	   // The back zone lies left of and below the configured corner point, with both bounds
	   // inclusive.
	   if(x<=GeniusHockey.cRes.clippingInfo.getHelpAboutX()&&y>=GeniusHockey.cRes.clippingInfo.getHelpAboutY())  goBack();
	   if(privpol_area.Contains(x, y))
	   {
		   FUScreen sc = new FUScreen(GeniusHockey.instance,true, GeniusHockey.MyAppID,"http://privacy.example/priv_policy.txt");
			  // The privacy-policy screen runs as a Runnable on its own thread, not inside this
			  // touch callback.
			  Thread th = new Thread(sc);
			  th.start();
	   }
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
	   Display.getDisplay(GeniusHockey.instance).setCurrent(screen);
	   repaint();
   }
}

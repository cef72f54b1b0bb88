/*
 * Holds the images, flags and layout objects shared across screens, reached through the static
 * GeniusHockey.cRes. Fields start empty or at a default and are filled by the screens that use
 * them; EnableSound loads bg, soundon and soundoff here and reads imageConfigurationInfo and
 * clippingInfo, so those two must be set before it is built.
 */
import rallevel.Hasnet;

import javax.microedition.lcdui.Image;

public class CommonRes 
{
	Image bg = null;
        
		Image main_text = null;
		Image loading = null;
		Image gamesettings=null;
		Image selectables = null;
		Image arrow = null;
		Image help = null;
		Image field = null;
		Image toolbar = null;
		Image kapu = null;
		Image player_player = null;	
		Image player_cpu = null;
		Image ball = null;
		Image firsthalf = null;
		Image secondhalf = null;
		Image pausemenu = null;
		/**
		 * Set by EnableSound when the player taps the sound-on or sound-off button.
		 */
		boolean sound = false;
		Image soundon=null;
		Image soundoff=null;
		Image goal=null;
		Image time=null;
		Image ledon=null;
		Image ledoff=null;
		Image fill_bar=null;
		boolean unlocked = false;
		Image like_for_extra = null;
		Image startbutton=null;
		Image shotfill_bar=null;
		Image shotfill_bar_border=null;
		Image halftime=null;
		Image halftime_text=null;
		Image scorenumbers=null;
		Image youlost=null;
		Image youwon=null;
		Image rematch=null;
		Image draw=null;
		Image limitended=null;
		Hasnet hasnet=null;
		Image help1=null;
		Image help2=null;
		Image help3=null;
		Image help4=null;
                Image prevpage=null;
                Image nextpage=null;
                /**
                 * Starts true; EnableSound replaces it with the stored tutorial setting, which is
                 * true only when that record holds 1.
                 */
                boolean tutorialmode=true;
                boolean changescreen=false;
                ImageConfigurationInterface imageConfigurationInfo;
                ClippingInterface clippingInfo;
                
                public String avqa = "true";
}

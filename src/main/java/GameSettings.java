/*
 * Shows the pre-match settings screen, where four rows each cycle through a fixed number of
 * choices. Each row's current choice lives in the public static states_curr array. paint turns
 * each choice into a region of the selectables sheet by adding the choice counts of the rows above
 * it. A tap first moves the arrow to a row, and a further tap there cycles that row left or right.
 * The start area leads to a loading screen whose target depends on a stored tutorial record, and
 * the back area or Back command returns to the main menu.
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
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import math.Clip;

public class GameSettings extends Canvas {
    
    private Image gamesettings;
    
    private Clip back_area;
    private Clip start_area;
    private Image selectables;
    /**
     * Number of choices per row, in arrow order: 3, 3, 2 and 2.
     */
    private int[] states_max= {3,3,2,2};
    /**
     * Current choice per row, kept static so it persists across screens; each entry stays below
     * the matching states_max value.
     */
    public static int[] states_curr= {0,0,1,0};
    private Vector state_areas;
    private int arrowstate=0;
    private Image arrow;
    private Image bg;
    private Vector selectareas;
    private int stime, sstad,sball, splayer;
    
      public static CommonRes cRes;
      
        /**
         * False while the locked stadium choice is shown, which hides the start button and blocks
         * starting.
         */
        boolean showstart = true;
          
    
    
     public GameSettings() {
         registerBackButtonHandling();
        this.setFullScreenMode(true);      
         

        
         cRes = GeniusHockey.cRes;
     
     
     gamesettings=cRes.gamesettings;
     bg=cRes.bg;
     selectables=cRes.selectables;
     arrow=cRes.arrow;
        
 
       
           back_area=cRes.clippingInfo.getBackClip();
           start_area=cRes.clippingInfo.getStartClip();
       
     
   
        
   // Rows in arrow order 0 to 3, matching the index used for states_curr and states_max.
   selectareas=new Vector();
   state_areas=new Vector();
   selectareas.addElement(cRes.clippingInfo.getGameSettingsSelectTimeClip());
   selectareas.addElement(cRes.clippingInfo.getGameSettingsSelectStadiumClip());
   selectareas.addElement(cRes.clippingInfo.getGameSettingsSelectBallClip());
   selectareas.addElement(cRes.clippingInfo.getGameSettingsSelectPlayerClip());
   
   // Flat list of choice regions: indices 0-2 for row 0, 3-5 for row 1, 6-7 for row 2, 8-9 for row
   // 3, and 10 used only for stadium choice 2 when it is unlocked.
   state_areas.addElement(cRes.clippingInfo.getGameSettings2x1MinClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettings2x2MinClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettings2x5MinClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsGrassClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsSandClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsRateUsClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsOriginalClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsSoccerClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsMetalClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsButtonClip());
   state_areas.addElement(cRes.clippingInfo.getGameSettingsMarsClip());
   
   stime=cRes.clippingInfo.getSTimeY();
   sstad=cRes.clippingInfo.getSStadiumY();
   sball=cRes.clippingInfo.getSBallY();
   splayer=cRes.clippingInfo.getSPlayerY();
   arrowstate=0;
     
 
     }

    protected void paint(Graphics g) {
        g.drawImage(bg,0,0,0);
        g.drawImage(gamesettings,0,0,0);
        // The arrow's y position comes from the row it points at.
        g.drawImage(arrow,0,cRes.clippingInfo.gameSettingsArrowY(arrowstate),0);
       
        Clip temp=(Clip)state_areas.elementAt(states_curr[0]);
           int SCREEN_WIDTH_HALF = cRes.clippingInfo.getScreenWidth()/2;
        // Each choice region is centred horizontally and drawn at its row's fixed y.
        g.drawRegion(selectables,temp.x, temp.y, temp.w, temp.h, Sprite.TRANS_NONE, SCREEN_WIDTH_HALF-temp.w/2, stime, 0);
        
        // Stadium choice 2 shows region 10 if unlocked and the like_for_extra image otherwise.
        if(states_curr[1]==2){
            if(cRes.unlocked){
                 temp=(Clip)state_areas.elementAt(10);
                    g.drawRegion(selectables,temp.x, temp.y, temp.w, temp.h, Sprite.TRANS_NONE,SCREEN_WIDTH_HALF-temp.w/2, sstad, 0);
            }else{
                
                g.drawImage(cRes.like_for_extra, SCREEN_WIDTH_HALF-cRes.like_for_extra.getWidth()/2, sstad-4, 0);
                
            }
                
            
        }
        else{           
           // Offset by the first row's count, so stadium choice 1 maps to index 4.
           temp=(Clip)state_areas.elementAt(states_curr[1] + states_max[0]);
	  	g.drawRegion(selectables,temp.x, temp.y, temp.w, temp.h, Sprite.TRANS_NONE,SCREEN_WIDTH_HALF-temp.w/2, sstad, 0);
        
        }
       
                // Ball choice 1 maps to 1+3+3 = 7, and player choice 0 maps to 8.
                temp=(Clip)state_areas.elementAt(states_curr[2] + states_max[0] + states_max[1]);
	  		g.drawRegion(selectables,temp.x, temp.y, temp.w, temp.h, Sprite.TRANS_NONE,SCREEN_WIDTH_HALF-temp.w/2, sball, 0);
                temp=(Clip)state_areas.elementAt(states_curr[3] + states_max[0] + states_max[1] + states_max[2]);
	  	g.drawRegion(selectables,temp.x, temp.y, temp.w, temp.h, Sprite.TRANS_NONE,SCREEN_WIDTH_HALF-temp.w/2, splayer, 0);
                
            if(showstart) {
                g.drawImage(cRes.startbutton,cRes.clippingInfo.getStartButtonX(),cRes.clippingInfo.getStartButtonY(), 0);
            }}
        


    protected void pointerReleased(int x, int y) {
    
        // Because of the break, only the first row containing the tap is handled.
        for(int i=0;i<selectareas.size();i++){
            Clip temp = (Clip) selectareas.elementAt(i);
           if(temp.Contains(x,y)){
               // The first tap on a row only moves the arrow there; a second tap on the same row
               // changes its choice.
               if(arrowstate != i){
                   arrowstate = i;
                   

               }else{
                   // A tap on the right half steps forward and one on the left half steps back,
                   // both wrapping; e.g. the ball row at 1 steps forward to 2 and wraps to 0, and
                   // at 0 steps back to -1 and wraps to 1.
                   if(x>=this.getWidth()/2){
                       showstart= true;
                       states_curr[i]++;
                       // Landing on the locked stadium choice hides the start button.
                       if(i==1 && states_curr[1]==2 && !cRes.unlocked)
                           showstart= false;
                       if(states_curr[i]>=states_max[i]){
                           states_curr[i]=0;
                       }
                   }else{
                       showstart= true;
                       states_curr[i]--;
                       if(states_curr[i]<0){
                           states_curr[i]=states_max[i]-1;
                       }
                       if(i==1 && states_curr[1]==2 && !cRes.unlocked)
                           showstart= false;
                   }
                   
               }


               this.repaint();break;
           }
        }
                                if(back_area.Contains(x,y)){
                    goBack();
                }

    
    // Start is accepted only while the button is visible.
    if(showstart)
                         {
                             if(start_area.Contains(x,y)){

try{
                     // Opening with create set to false throws if the store does not exist yet,
                     // which sends the flow to the catch below.
                     RecordStore rs = RecordStore.openRecordStore("tutorial",false);
                     String line = new String(rs.getRecord(1));
                     int tutorialmode = Integer.parseInt(line);
                     // Record 1 holding 1 turns tutorial mode on; any other number turns it off.
                     cRes.tutorialmode = (tutorialmode==1);
                     rs.closeRecordStore();


                     Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toPlay"));

                 }catch(RecordStoreException ex){
                     try{
                     // On the first start, this creates the store holding "0", so later starts go
                     // straight to play, and runs the tutorial now.
                     RecordStore rs = RecordStore.openRecordStore("tutorial",true);
                     cRes.tutorialmode=false;
                     String line = "0";
                     byte[] bytes = line.getBytes();
                     rs.addRecord(bytes,0,bytes.length);
                     rs.closeRecordStore();
                       Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toTutorial"));

                     }catch(RecordStoreException ex2){
                     // If the record cannot be written, play starts without the tutorial.
                     Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toPlay"));

                    }
                 }




                             }
                         }
    


    }


    /**
     * Music plays only while the screen is visible and sound is on.
     */
    protected void showNotify() {
		if (GeniusHockey.cRes.sound)
			SoundManager.playSound("FlickSoccer_soundtrack.mp3", false);
	}

	protected void hideNotify() {
		SoundManager.stop();
	}


	/**
	 * Routes the device's Back command to the same action as tapping the back area.
	 */
	private void registerBackButtonHandling() {
		Command backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				if (c.getLabel() == "Back") {
					goBack();
				}
			}
		});
	}

	private void goBack() {
		Display.getDisplay(GeniusHockey.instance).setCurrent(new MainMenu());
	}}

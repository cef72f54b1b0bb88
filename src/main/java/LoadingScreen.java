/*
 * Shows a full-screen loading canvas while a worker thread swaps image groups in the shared cRes
 * object, then switches the display to the requested screen. The constructor loads the background
 * and loading images at once so paint can draw them; showNotify starts the thread, and run picks a
 * branch by comparing nextScreen with fixed strings. Each branch nulls cRes fields the next screen
 * does not need, sometimes calls System.gc, and loads the fields it does need through the Allocate
 * methods. It finally calls Display.setCurrent with a new MainMenu, Help, GameSettings or Play.
 */
import zenroto.ImageFunctions;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class LoadingScreen extends Canvas implements Runnable {
    String nextScreen; // next screen to be shown.
    /**
     * This field is static and is reassigned by every constructor from GeniusHockey.cRes, so all
     * LoadingScreen instances and the helper methods work on the same resource holder.
     */
    public static CommonRes cRes;
    Thread thread; // load the resources without blocking the current thread.
		
	/**
	 * Loads bg and loading synchronously on the caller's thread, before the canvas is shown,
	 * because paint draws both and they must be ready when the screen first appears.
	 */
	public LoadingScreen( String nextScreen ) {
            this.nextScreen = nextScreen;
            this.cRes = GeniusHockey.cRes;
            this.setFullScreenMode(true);
            ImageConfigurationInterface actualImageConfiguration = GeniusHockey.cRes.imageConfigurationInfo;
            cRes.bg = ImageFunctions.LoadImage( actualImageConfiguration.backgroundImage(), cRes.bg );
            cRes.loading = ImageFunctions.LoadImage( actualImageConfiguration.loadingImage(), cRes.loading );
	}
		
	protected void paint(Graphics g) {
            // Both images are drawn at the origin with anchor 0, with the loading image over the
            // background.
            g.drawImage( cRes.bg, 0, 0, 0 );
            g.drawImage( cRes.loading, 0, 0, 0 );
	}
		
	/**
	 * Runs each time the canvas becomes visible, so every showing starts a fresh thread that calls
	 * run.
	 */
	protected void showNotify() {
            thread = new Thread( this );
            thread.start();
	}
		
	/**
	 * Only drops the reference; a run already in progress continues to its setCurrent call.
	 */
	protected void hideNotify() {
		thread = null;
	}
        
    /**
     * LoadImage receives the current field value as its second argument, and its result replaces
     * the field.
     */
    public void AllocateMenu() {
        cRes.main_text = ImageFunctions.LoadImage(cRes.imageConfigurationInfo.mainMenuImage(), cRes.main_text);
    }
    
	/**
	 * Nulls the menu and settings fields so their images can be collected. The toPlay branch calls
	 * this together with DeallocateHelp before System.gc and before the gameplay images load.
	 */
	public void DeAllocateMenu() {
        cRes.main_text = null;
        cRes.gamesettings = null;
        cRes.selectables = null;
        cRes.arrow = null;
        cRes.help = null;
        cRes.like_for_extra = null;
        cRes.startbutton = null;           
	}
		
	/**
	 * The checks are separate ifs, not else-ifs, but nextScreen can equal at most one of the
	 * strings, so at most one branch runs. An unknown string runs none, and the loading screen
	 * stays shown.
	 */
	public void run() {
        if ( nextScreen.equals( "toHelp" ) ){
            AllocateHelp();
            Display.getDisplay( GeniusHockey.instance ).setCurrent( new Help(false) );
        }
        if ( nextScreen.equals( "toTutorial" ) ){
            AllocateHelp();
            Display.getDisplay( GeniusHockey.instance ).setCurrent( new Help(true) );
        }
        if( nextScreen.equals( "toMainMenu" ) ) {
        	DeallocateHelp();
            AllocateMenu();
            
        	// The sound images are nulled after the menu image loads, and they stay unset until
        	// AllocateGamePlay loads them again.
        	cRes.soundon = null;
        	cRes.soundoff = null;
        	System.gc();
        	
        	Display.getDisplay( GeniusHockey.instance ).setCurrent( new MainMenu());
        }
        // Gameplay images are released and collected before the menu image is loaded, so the two
        // groups are not held at the same time.
        if( nextScreen.equals( "toMainMenufromplay" ) ) {
        	DeAllocateGamePlay();
        	System.gc();
            AllocateMenu();
            Display.getDisplay( GeniusHockey.instance ).setCurrent( new MainMenu() );
        }
        if( nextScreen.equals( "toGameSettings" )){
            AllocateGameSettings();
            Display.getDisplay( GeniusHockey.instance ).setCurrent( new GameSettings() );
        }
        // Help and menu images are released and collected before the larger gameplay group is
        // loaded.
        if( nextScreen.equals( "toPlay" )){
            DeallocateHelp();
        	DeAllocateMenu();
        	System.gc();
            AllocateGamePlay();           
            // Maps the half-time option ID in states_curr[0] to its length constant. If it matches
            // none of the three IDs, the raw value is passed to Play unchanged.
            int time = GameSettings.states_curr[0];
            if( time == GameConfigurationInfo.ID_HALF_TIME_OPTION_ONE )
                time = GameConfigurationInfo.HALF_TIME_OPTION_ONE_LENGTH;
            else if ( time == GameConfigurationInfo.ID_HALF_TIME_OPTION_TWO )
                time = GameConfigurationInfo.HALF_TIME_OPTION_TWO_LENGTH;
            else if ( time == GameConfigurationInfo.ID_HALF_TIME_OPTION_THREE) 
                time = GameConfigurationInfo.HALF_TIME_OPTION_THREE_LENGTH;			
            // Play receives the half length and states_curr[1], the same index AllocateGamePlay
            // used to pick the stadium.
            Display.getDisplay( GeniusHockey.instance ).setCurrent( new Play(time, GameSettings.states_curr[1]) );	
        }
        if( nextScreen.equals( "toOneMinPlay" )){
            // Loads the gameplay images without releasing any other group first, and always uses
            // the first half-time length whatever states_curr[0] holds.
            AllocateGamePlay();
            Display.getDisplay( GeniusHockey.instance ).setCurrent( new Play(GameConfigurationInfo.HALF_TIME_OPTION_ONE_LENGTH, GameSettings.states_curr[1]) );
        }
        // Same steps as the toMainMenufromplay branch.
        if( nextScreen.equals( "menufromplay" )) {
        	DeAllocateGamePlay();  
        	System.gc();
            AllocateMenu();
            Display.getDisplay( GeniusHockey.instance ).setCurrent( new MainMenu() );
        }    
	}
        
    /**
     * Each call reassigns all five settings fields; DeAllocateMenu is the matching release.
     */
    private void AllocateGameSettings() {

    	cRes.gamesettings = ImageFunctions.LoadImage(cRes.imageConfigurationInfo.optionsImage(), cRes.gamesettings);
    	cRes.selectables = ImageFunctions.LoadImage(cRes.imageConfigurationInfo.selectablesImage(), cRes.selectables);
    	cRes.arrow = ImageFunctions.LoadImage(cRes.imageConfigurationInfo.arrowsImage(), cRes.arrow);
    	cRes.like_for_extra = ImageFunctions.LoadImage(cRes.imageConfigurationInfo.likeUsForExtraImage(), cRes.like_for_extra);
    	cRes.startbutton = ImageFunctions.LoadImage(cRes.imageConfigurationInfo.startImage(), cRes.startbutton);
    }
    
    /**
     * Reads indices 1, 2 and 3 of GameSettings.states_curr for stadium, ball and player style. For
     * example, {x, 2, 1, 0} loads the mars field, the soccer ball and both metal player images.
     */
    private void AllocateGamePlay() {
        int sstadium = GameSettings.states_curr[1];
        int sball = GameSettings.states_curr[2];
        int splayer = GameSettings.states_curr[3];
    	ImageConfigurationInterface actualImageConfig = cRes.imageConfigurationInfo;

    	if(sstadium == 0)
    		cRes.field = ImageFunctions.LoadImage(actualImageConfig.stadiumGrassImage(), cRes.field);
    	else if(sstadium == 1)
    		cRes.field = ImageFunctions.LoadImage(actualImageConfig.stadiumSandImage(), cRes.field);
    	else
    		cRes.field = ImageFunctions.LoadImage(actualImageConfig.stadiumMarsImage(), cRes.field); 
    	
        cRes.toolbar = ImageFunctions.LoadImage(actualImageConfig.backgroundPlayImage(), cRes.toolbar);           
        cRes.kapu = ImageFunctions.LoadImage(actualImageConfig.goalImage(), cRes.kapu);
       
        if(splayer == 1) {
        	cRes.player_player = ImageFunctions.LoadImage(actualImageConfig.playerPlayerBlueImage(), cRes.player_player);
            cRes.player_cpu = ImageFunctions.LoadImage(actualImageConfig.playerCpuRedImage(), cRes.player_cpu);    
        } else {
        	cRes.player_player = ImageFunctions.LoadImage(actualImageConfig.playerPlayerBlueMetalImage(), cRes.player_player);
            cRes.player_cpu = ImageFunctions.LoadImage(actualImageConfig.playerCpuRedMetalImage(), cRes.player_cpu);            
        }
        
        if( sball == 0)
        	cRes.ball = ImageFunctions.LoadImage(actualImageConfig.ballButtonImage(), cRes.ball);
        else if ( sball == 1)
            cRes.ball = ImageFunctions.LoadImage(actualImageConfig.ballSoccerImage(), cRes.ball); 
            
        // The remaining images load whatever the settings are.
        cRes.firsthalf = ImageFunctions.LoadImage(actualImageConfig.popup1stHalfImage(), cRes.firsthalf);
        cRes.secondhalf = ImageFunctions.LoadImage(actualImageConfig.popup2ndHalfImage(), cRes.secondhalf);        
        cRes.pausemenu = ImageFunctions.LoadImage(actualImageConfig.pauseMenuImage(), cRes.pausemenu);
        cRes.arrow = ImageFunctions.LoadImage(actualImageConfig.arrowsImage(), cRes.arrow);
        cRes.soundon = ImageFunctions.LoadImage(actualImageConfig.soundOnImage(), cRes.soundon);
        cRes.soundoff = ImageFunctions.LoadImage(actualImageConfig.soundOffImage(), cRes.soundoff);
        cRes.goal = ImageFunctions.LoadImage(actualImageConfig.popupGoalImage(), cRes.goal); 
        cRes.time = ImageFunctions.LoadImage(actualImageConfig.numbersImage(), cRes.time); 
        cRes.ledon = ImageFunctions.LoadImage(actualImageConfig.ledOneOnImage(), cRes.ledon);
        cRes.ledoff = ImageFunctions.LoadImage(actualImageConfig.ledOneOffImage(), cRes.ledoff);
        cRes.fill_bar = ImageFunctions.LoadImage(actualImageConfig.fillBarImage(), cRes.fill_bar);
        cRes.shotfill_bar = ImageFunctions.LoadImage(actualImageConfig.strengthBarFillImage(), cRes.shotfill_bar);
        cRes.shotfill_bar_border = ImageFunctions.LoadImage(actualImageConfig.strengthBarEmptyImage(), cRes.shotfill_bar_border);
        cRes.halftime = ImageFunctions.LoadImage(actualImageConfig.halfFulltimeImage(), cRes.halftime);
        cRes.halftime_text = ImageFunctions.LoadImage(actualImageConfig.halftimeImage(), cRes.halftime_text);
        cRes.scorenumbers = ImageFunctions.LoadImage(actualImageConfig.scoreNumbersImage(), cRes.scorenumbers);
        cRes.youlost = ImageFunctions.LoadImage(actualImageConfig.youLostImage(), cRes.youlost);
        cRes.youwon = ImageFunctions.LoadImage(actualImageConfig.youWonImage(), cRes.youwon);
        cRes.rematch = ImageFunctions.LoadImage(actualImageConfig.rematchImage(), cRes.rematch);
        cRes.draw = ImageFunctions.LoadImage(actualImageConfig.drawImage(), cRes.draw);
    }
    
    /**
     * Releases the fields that AllocateGamePlay filled. halftime_text is not among them and keeps
     * its image.
     */
    private void DeAllocateGamePlay() {
        cRes.field = null;
        cRes.firsthalf = null;
        cRes.secondhalf = null;
        cRes.pausemenu = null;
        cRes.ball = null;
        cRes.player_player = null;
        cRes.player_cpu = null;
        cRes.kapu = null;
        cRes.toolbar = null;
        cRes.arrow = null;
        cRes.soundon = null;
        cRes.soundoff = null;
        cRes.goal = null;
        cRes.time = null;
        cRes.ledon = null;
        cRes.ledoff = null;
        cRes.fill_bar = null;
        cRes.shotfill_bar = null;
        cRes.shotfill_bar_border = null;
        cRes.halftime = null;
        cRes.scorenumbers = null;
        cRes.youlost = null;
        cRes.youwon = null;
        cRes.rematch = null;
        cRes.draw = null;
    }
       
    /**
     * Loads the four help pages and the page navigation images. It is called before a Help screen
     * is created in the toHelp and toTutorial branches.
     */
    private void AllocateHelp(){
    	ImageConfigurationInterface actualImageConfig = cRes.imageConfigurationInfo;
        cRes.help1 = ImageFunctions.LoadImage( actualImageConfig.help1Image(), cRes.help1 );
        cRes.help2 = ImageFunctions.LoadImage( actualImageConfig.help2Image(), cRes.help2 );
        cRes.help3 = ImageFunctions.LoadImage( actualImageConfig.help3Image(), cRes.help3 );
        cRes.help4 = ImageFunctions.LoadImage( actualImageConfig.help4Image(), cRes.help4 );
        cRes.prevpage = ImageFunctions.LoadImage( actualImageConfig.prevPageImage(), cRes.prevpage );
        cRes.nextpage = ImageFunctions.LoadImage( actualImageConfig.nextPageImage(), cRes.nextpage );
    }
    
    /**
     * Clears the help fields. It is called on the way to the main menu and before gameplay, so the
     * help pages are not held alongside either group.
     */
    private void DeallocateHelp(){
    	cRes.help1 = null;
        cRes.help2 = null;
        cRes.help3 = null;
        cRes.help4 = null;
        cRes.prevpage = null;
        cRes.nextpage = null;
    }
}

/**
 * Supplies the resource paths for the 240x400 layout through ImageConfigurationInterface. It uses
 * the same method names as the 240x320 class, so the two are interchangeable wherever the
 * interface is used. Each image has one private constant and one getter that returns it unchanged.
 * Screen-specific art lives under /240x400/, while player and ball images resolve to the same
 * /common/ files as the 240x320 set.
 */
public class ImageConfigurationInfo240x400
		implements ImageConfigurationInterface {

	/**
	 * Sound selection screen and its on and off state images.
	 */
	private static final String SOUND_SELECT_IMAGE_240x400 = "/240x400/sound_select.png";
	private static final String SOUND_ON_IMAGE_240x400 = "/240x400/sound_on.png";
	private static final String SOUND_OFF_IMAGE_240x400 = "/240x400/sound_off.png";
	/**
	 * Background, loading, main menu and splash art for this screen size.
	 */
	private static final String BACKGROUND_IMAGE_240x400 = "/240x400/background.png";
	private static final String LOADING_IMAGE_240x400 = "/240x400/loading.png";
	private static final String MAIN_MENU_IMAGE_240x400 = "/240x400/main_menu.png";
	private static final String SPLASH_SCREEN_IMAGE_240x400 = "/240x400/splash.png";
	/**
	 * One image each for about and help, followed by the four numbered help pages.
	 */
	private static final String ABOUT_IMAGE_240x400 = "/240x400/about.png";
	private static final String HELP_IMAGE_240x400 = "/240x400/help.png";
	private static final String HELP1_IMAGE_240x400 = "/240x400/help1.png";
	private static final String HELP2_IMAGE_240x400 = "/240x400/help2.png";
	private static final String HELP3_IMAGE_240x400 = "/240x400/help3.png";
	private static final String HELP4_IMAGE_240x400 = "/240x400/help4.png";
	private static final String PREV_PAGE_IMAGE_240x400 = "/240x400/prev_page.png";
	private static final String NEXT_PAGE_IMAGE_240x400 = "/240x400/next_page.png";
	private static final String OPTIONS_IMAGE_240x400 = "/240x400/options.png";
	/**
	 * This path keeps its packaged file name, which differs from the constant name; the two must
	 * not be "corrected" independently.
	 */
	private static final String SELECTABLES_IMAGE_240x400 = "/240x400/valaszthato.png";	
	private static final String ARROWS_IMAGE_240x400 = "/240x400/arrows.png";
	private static final String LIKE_US_FOR_EXTRA_IMAGE_240x400 = "/240x400/like_us_for_extra.png";
	private static final String START_IMAGE_240x400 = "/240x400/start.png";
	/**
	 * Three stadium images, one per selectable stadium.
	 */
	private static final String STADIUM_GRASS_IMAGE_240x400 = "/240x400/stadium_grass.png";
	private static final String STADIUM_SAND_IMAGE_240x400 = "/240x400/stadium_sand.png";
	private static final String STADIUM_MARS_IMAGE_240x400 = "/240x400/stadium_mars.png";
	private static final String BACKGROUND_PLAY_IMAGE_240x400 = "/240x400/background_play.png";
	/**
	 * The file name is kept as packaged, unlike the constant name.
	 */
	private static final String GOAL_IMAGE_240x400 = "/240x400/kapu.png";
	/**
	 * These six paths point into /common/ rather than /240x400/, so this class and the 240x320
	 * class return identical strings for them.
	 */
	private static final String PLAYER_PLAYER_BLUE_IMAGE_240x400 = "/common/player_player_blue.png";
	private static final String PLAYER_PLAYER_BLUE_METAL_IMAGE_240x400 = "/common/player_player_blue_metal.png";
	private static final String PLAYER_CPU_RED_IMAGE_240x400 = "/common/player_cpu_red.png";
	private static final String PLAYER_CPU_RED_METAL_IMAGE_240x400 = "/common/player_cpu_red_metal.png";
	private static final String BALL_BUTTON_IMAGE_240x400 = "/common/ball_button.png";
	private static final String BALL_SOCCERBALL_IMAGE_240x400 = "/common/ball_soccerball.png";
	/**
	 * Popups and overlays shown during a match: the two half popups, the pause menu and the goal
	 * popup.
	 */
	private static final String POPUP_1ST_HALF_IMAGE_240x400 = "/240x400/popup_1st_half.png";
	private static final String POPUP_2ND_HALF_IMAGE_240x400 = "/240x400/popup_2nd_half.png";
	private static final String PAUSE_MENU_IMAGE_240x400 = "/240x400/pause_menu.png";
	private static final String POPUP_GOAL_IMAGE_240x400 = "/240x400/popup_goal.png";	
	private static final String NUMBERS_IMAGE_240x400 = "/240x400/numbers.png";
	private static final String LED_ONE_ON_IMAGE_240x400 = "/240x400/led_one_on.png";
	private static final String LED_ONE_OFF_IMAGE_240x400 = "/240x400/led_one_off.png";
	/**
	 * The fill bar plus separate filled and empty strength-bar images.
	 */
	private static final String FILL_BAR_IMAGE_240x400 = "/240x400/fill_bar.png";
	private static final String STRENGTH_BAR_FILL_IMAGE_240x400 = "/240x400/strength_bar_fill.png";
	private static final String STRENGTH_BAR_EMPTY_IMAGE_240x400 = "/240x400/strength_bar_empty.png";
	private static final String HALF_FULLTIME_IMAGE_240x400 = "/240x400/half_fulltime.png";
	private static final String HALF_TIME_IMAGE_240x400 = "/240x400/half_time.png";
	private static final String SCORE_NUMBERS_IMAGE_240x400 = "/240x400/score_numbers.png";
	private static final String YOU_LOST_IMAGE_240x400 = "/240x400/you_lost.png";
	/**
	 * The constant is named YOU_WON but the file is you_win.png.
	 */
	private static final String YOU_WON_IMAGE_240x400 = "/240x400/you_win.png";
	private static final String DRAW_IMAGE_240x400 = "/240x400/draw.png";
	private static final String REMATCH_IMAGE_240x400 = "/240x400/rematch.png";
	
	/**
	 * Getters return their constants directly; nothing here checks that a file exists, so a wrong
	 * path fails only where it is loaded.
	 */
	public String soundSelectImage() {
		return SOUND_SELECT_IMAGE_240x400;
	}

	public String soundOnImage() {
		return SOUND_ON_IMAGE_240x400;
	}

	public String soundOffImage() {
		return SOUND_OFF_IMAGE_240x400;
	}

	public String backgroundImage() {
		return BACKGROUND_IMAGE_240x400;
	}

	public String loadingImage() {
		return LOADING_IMAGE_240x400;
	}

	public String mainMenuImage() {
		return MAIN_MENU_IMAGE_240x400;
	}

	public String splashScreenImage() {
		return SPLASH_SCREEN_IMAGE_240x400;
	}

	public String aboutImage() {
		return ABOUT_IMAGE_240x400;
	}

	/**
	 * The help image loaded whole by HelpAboutScreen, separate from the four paged help images
	 * below.
	 */
	public String helpImage() {
		return HELP_IMAGE_240x400;
	}

	public String help1Image() {
		return HELP1_IMAGE_240x400;
	}

	public String help2Image() {
		return HELP2_IMAGE_240x400;
	}

	public String help3Image() {
		return HELP3_IMAGE_240x400;
	}

	public String help4Image() {
		return HELP4_IMAGE_240x400;
	}

	public String prevPageImage() {
		return PREV_PAGE_IMAGE_240x400;
	}

	public String nextPageImage() {
		return NEXT_PAGE_IMAGE_240x400;
	}

	public String optionsImage() {
		return OPTIONS_IMAGE_240x400;
	}
	
	public String selectablesImage() {
		return SELECTABLES_IMAGE_240x400;
	}
	
	public String arrowsImage() {
		return ARROWS_IMAGE_240x400;
	}
	
	public String likeUsForExtraImage() {
		return LIKE_US_FOR_EXTRA_IMAGE_240x400;
	}
	
	public String startImage() {
		return START_IMAGE_240x400;
	}
	
	public String stadiumGrassImage() {
		return STADIUM_GRASS_IMAGE_240x400;
	}
	
	public String stadiumSandImage() {
		return STADIUM_SAND_IMAGE_240x400;
	}

	public String stadiumMarsImage() {
		return STADIUM_MARS_IMAGE_240x400;
	}

	public String backgroundPlayImage() {
		return BACKGROUND_PLAY_IMAGE_240x400;
	}

	public String goalImage() {
		return GOAL_IMAGE_240x400;
	}
	
	/**
	 * Player and ball getters, all returning the shared /common/ paths.
	 */
	public String playerPlayerBlueImage() {
		return PLAYER_PLAYER_BLUE_IMAGE_240x400;
	}
	
	public String playerPlayerBlueMetalImage() {
		return PLAYER_PLAYER_BLUE_METAL_IMAGE_240x400;
	}
	
	public String playerCpuRedImage() {
		return PLAYER_CPU_RED_IMAGE_240x400;
	}
	
	public String playerCpuRedMetalImage() {
		return PLAYER_CPU_RED_METAL_IMAGE_240x400;
	}
	
	public String ballButtonImage() {
		return BALL_BUTTON_IMAGE_240x400;
	}
	
	public String ballSoccerImage() {
		return BALL_SOCCERBALL_IMAGE_240x400;
	}
	
	public String popup1stHalfImage() {
		return POPUP_1ST_HALF_IMAGE_240x400;
	}

	public String popup2ndHalfImage() {
		return POPUP_2ND_HALF_IMAGE_240x400;
	}

	public String pauseMenuImage() {
		return PAUSE_MENU_IMAGE_240x400;
	}

	public String popupGoalImage() {
		return POPUP_GOAL_IMAGE_240x400;
	}
	
	public String numbersImage() {
		return NUMBERS_IMAGE_240x400;
	}
	
	public String ledOneOnImage() {
		return LED_ONE_ON_IMAGE_240x400;
	}

	public String ledOneOffImage() {
		return LED_ONE_OFF_IMAGE_240x400;
	}
	
	public String fillBarImage() {
		return FILL_BAR_IMAGE_240x400;
	}
	
	public String strengthBarFillImage() {
		return STRENGTH_BAR_FILL_IMAGE_240x400;
	}
	
	public String strengthBarEmptyImage() {
		return STRENGTH_BAR_EMPTY_IMAGE_240x400;
	}
	
	public String halfFulltimeImage() {
		return HALF_FULLTIME_IMAGE_240x400;
	}
	
	/**
	 * The lower-case t in halftimeImage must match the interface; it returns half_time.png, while
	 * halfFulltimeImage returns half_fulltime.png.
	 */
	public String halftimeImage() {
		return HALF_TIME_IMAGE_240x400;
	}

	public String scoreNumbersImage() {
		return SCORE_NUMBERS_IMAGE_240x400;
	}

	public String youLostImage() {
		return YOU_LOST_IMAGE_240x400;
	}

	public String youWonImage() {
		return YOU_WON_IMAGE_240x400;
	}

	/**
	 * Returns the draw-result image path; it draws nothing, unlike Graphics.drawImage.
	 */
	public String drawImage() {
		return DRAW_IMAGE_240x400;
	}

	/**
	 * Any new image needs a matching constant and getter here and in the 240x320 class, plus the
	 * method in ImageConfigurationInterface.
	 */
	public String rematchImage() {
		return REMATCH_IMAGE_240x400;
	}
}

/**
 * Declares one getter per screen image, each returning a resource path string, so screen code can
 * ask for an image by its role without knowing where it lives. LoadingScreen reads an instance
 * from cRes.imageConfigurationInfo, and ImageConfigurationInfo360x640 is the implementation shown,
 * returning paths under /360x640/.
 */
public interface ImageConfigurationInterface {
	/**
	 * Adding a method here means every implementing class must supply a path for it, or that class
	 * no longer compiles.
	 */
	public String soundSelectImage();
	public String soundOnImage();
	public String soundOffImage();
	/*Splash Screen*/
    public String backgroundImage();
    public String loadingImage();
    /*MainMenu*/
    public String mainMenuImage();
    public String splashScreenImage();
    public String aboutImage();
    public String helpImage();
    public String help1Image();
    public String help2Image();
    public String help3Image();
    public String help4Image();
    public String prevPageImage();
    public String nextPageImage();
    /*GameSettings*/
    public String optionsImage();
    public String selectablesImage();
    public String arrowsImage();
    public String likeUsForExtraImage();
    public String startImage();
    /*Gameplay inits*/
    public String stadiumGrassImage();
    public String stadiumSandImage();
    public String stadiumMarsImage();
    public String backgroundPlayImage();
    public String goalImage();
    public String playerPlayerBlueImage();
    public String playerPlayerBlueMetalImage();
    public String playerCpuRedImage();
    public String playerCpuRedMetalImage();
    public String ballButtonImage();
    public String ballSoccerImage();
    public String popup1stHalfImage();
    public String popup2ndHalfImage();
    public String pauseMenuImage();
    public String popupGoalImage();
    public String numbersImage();
    public String ledOneOnImage();
    public String ledOneOffImage();
    public String fillBarImage();
    public String strengthBarFillImage();
    public String strengthBarEmptyImage();
    public String halfFulltimeImage();
    public String halftimeImage();
    public String scoreNumbersImage();
    public String youLostImage();
    public String youWonImage();
    public String drawImage();
    public String rematchImage();
}

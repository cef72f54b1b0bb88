/**
 * Holds integer constants for screen widths 240 and 360, heights 320, 400 and 640, the values 180
 * and 550, and IDs 0 and 1 for the 240x400 and 360x640 sizes.
 */
public class ScreenConfigurationInfo {
	static public final int X_180  = 180;
	
	static public final int Y_550  = 550;
	
	static public final int SCREEN_WIDTH_240  = 240;
	
	static public final int SCREEN_WIDTH_360  = 360;
	
	static public final int SCREEN_HEIGHT_320  = 320;

	static public final int SCREEN_HEIGHT_400  = 400;
	
	static public final int SCREEN_HEIGHT_640  = 640;
	
	static public final int ID_SCREEN_SIZE_240x400  = 0;
	static public final int ID_SCREEN_SIZE_360x640  = 1;
}

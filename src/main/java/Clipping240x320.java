/*
 * Fixed layout values for a 240 x 320 screen, given as plain int coordinates and Clip rectangles
 * built from four integers. They cover the menus, the game settings screen, play-time overlays,
 * the playing field and the goals. Most values are constants. The two sound clips read image sizes
 * from GeniusHockey.cRes on every call, so those images must be loaded first. Every Clip and
 * position array is newly created on each call.
 */
import math.Clip;

public class Clipping240x320 implements ClippingInterface {

    private static final int SCREEN_WIDTH = 240;
    private static final int SCREEN_HEIGHT = 320;

    /**
     * Padding of 15 added twice to the sound-clip sizes and subtracted from the screen height for
     * the help navigation clips.
     */
    public int getClippingDelta() {
        return 15;
    }

    public Clip getNosoundClip() {
        // The third and fourth arguments are the image size plus padding on both sides. A 40 px
        // wide soundoff image gives 40 + 2 * 15 = 70.
        return new Clip(10, 235, GeniusHockey.cRes.soundoff.getWidth() + (2 * getClippingDelta()), GeniusHockey.cRes.soundoff.getHeight() + (2 * getClippingDelta()));
    }

    public Clip getSoundClip() {
        return new Clip(150, 235, GeniusHockey.cRes.soundon.getWidth() + (2 * getClippingDelta()), GeniusHockey.cRes.soundon.getHeight() + (2 * getClippingDelta()));
    }

    public int getHelpAboutX() {
        return 80;
    }

    public int getHelpAboutY() {
        return 280;
    }

    public int gameSettingsArrowY(int mode) {
        // mode indexes m_arrowY, so only 0 to 3 are valid. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return m_arrowY[mode];
    }

    public int getStartButtonX() {
        return 170;
    }

    public int getStartButtonY() {
        return 283;
    }

    public int getScreenWidth() {
        return SCREEN_WIDTH;
    }

    public int getScreenHeight() {
        return SCREEN_HEIGHT;
    }

    public Clip getMainMenuPlayAreaClip() {
        return new Clip(0, 50, SCREEN_WIDTH, 50);
    }

    public Clip getMainMenuHelpAreaClip() {
        return new Clip(0, 80, SCREEN_WIDTH, 30);
    }

    public Clip getMainMenuAboutAreaClip() {
        return new Clip(0, 133, SCREEN_WIDTH, 35);
    }

    public Clip getMainMenuFbAreaClip() {
        return new Clip(0, 180, SCREEN_WIDTH, 40);
    }

    public Clip getMainMenuMoreGamesAreaClip() {
        return new Clip(0, 223, SCREEN_WIDTH, 40);
    }

    public Clip getMainMenuExitAreaClip() {
        return new Clip(0, 266, SCREEN_WIDTH, 40);
    }

    public Clip getHelpPrevClip() {
        // Second argument works out to 320 - 15 - 50 = 255, shared with the next clip.
        return new Clip(0, (SCREEN_HEIGHT - getClippingDelta()) - 50, (SCREEN_WIDTH / 2), 50);
    }

    public Clip getHelpNextClip() {
        // The first argument is 121: half the width plus one. This splits the bottom band into a
        // left half and a right half.
        return new Clip((SCREEN_WIDTH / 2) + 1, (SCREEN_HEIGHT - getClippingDelta()) - 50, (SCREEN_WIDTH / 2), 50);
    }

    public Clip getGameSettingsSelectTimeClip() {
        return new Clip(0, 65, SCREEN_WIDTH, 35);
    }

    public Clip getGameSettingsSelectStadiumClip() {
        return new Clip(0, 130, SCREEN_WIDTH, 30);
    }

    public Clip getGameSettingsSelectBallClip() {
        return new Clip(0, 180, SCREEN_WIDTH, 35);
    }

    public Clip getGameSettingsSelectPlayerClip() {
        return new Clip(0, 250, SCREEN_WIDTH, 30);
    }

    public int getSTimeY() {
        return 80;
    }

    public int getSStadiumY() {
        return 138;
    }

    public int getSBallY() {
        return 197;
    }

    public int getSPlayerY() {
        return 258;
    }

    /**
     * The clips from here through getGameSettingsButtonClip all have a second argument of 0. Their
     * first arguments run from 5 to 730, well past SCREEN_WIDTH, unlike the screen-area clips
     * above.
     */
    public Clip getGameSettings2x1MinClip() {
        return new Clip(5, 0, 65, 25);
    }

    public Clip getGameSettings2x2MinClip() {
        return new Clip(75, 0, 77, 25);
    }

    public Clip getGameSettings2x5MinClip() {
        return new Clip(156, 0, 77, 25);
    }

    public Clip getGameSettingsGrassClip() {
        return new Clip(240, 0, 55, 25);
    }

    public Clip getGameSettingsSandClip() {
        return new Clip(310, 0, 45, 25);
    }

    public Clip getGameSettingsRateUsClip() {
        return new Clip(360, 0, 70, 25);
    }

    public Clip getGameSettingsMarsClip() {
        return new Clip(730, 0, 60, 25);
    }

    public Clip getGameSettingsOriginalClip() {
        return new Clip(430, 0, 79, 25);
    }

    public Clip getGameSettingsSoccerClip() {
        return new Clip(513, 0, 70, 25);
    }

    public Clip getGameSettingsMetalClip() {
        return new Clip(585, 0, 60, 25);
    }

    public Clip getGameSettingsButtonClip() {
        return new Clip(647, 0, 75, 25);
    }

    public Clip getBackClip() {
        return new Clip(0, 285, 70, 35);
    }

    public Clip getStartClip() {
        return new Clip(175, 283, 80, 37);
    }

    public Clip getPlayPauseAreaClip() {
        return new Clip(0, 0, SCREEN_WIDTH, 32);
    }

    public Clip getPlayResumeAreaClip() {
        return new Clip(0, 110, SCREEN_WIDTH, 45);
    }

    public Clip getPlaySoundAreaClip() {
        return new Clip(0, 210, SCREEN_WIDTH, 60);
    }

    public Clip getPlayQuitGameClip() {
        return new Clip(0, 275, SCREEN_WIDTH, 45);
    }

    public Clip getPlayHalftimeGoClip() {
        return new Clip(30, 270, 90, 50);
    }

    public Clip getPlayHalftimeSkipClip() {
        return new Clip(70, 245, 100, 50);
    }

    public Clip getPrivpolClip() {
        return new Clip(161, 264, 78, 53);
    }

    public Clip getPlayRematchClip() {
        return new Clip(0, 295, SCREEN_WIDTH, 25);
    }

    public int getPlayRematchYOffset() {
        return 295;
    }

    public int getPlayResultTextYOffset() {
        return 16;
    }

    /**
     * Returns four values in a new array on each call, so callers may change it freely. Code that
     * reads it must not assume a fixed length across layouts.
     */
    public int[] getPlayerStartPositions() {
        return new int[]{30, 80, -20, 40};
    }

    public int[] getPlayerDefenderPositions() {
        return new int[]{-20, 75, 20, 40};
    }

    public int getUserTimeFillBarX() {
        return 88;
    }

    public int getCPUTimeFillBarX() {
        return 150;
    }

    public int getUserLedX() {
        return 69;
    }

    public int getCpuLedX() {
        return 155;
    }

    public int getTimeTopLeftX() {
        return 100;
    }

    public int getTimeTopLeftY() {
        return 6;
    }

    public int getPlayFieldLeftX() {
        return 0;
    }

    public int getPlayFieldRightX() {
        return SCREEN_WIDTH;
    }

    public int getPlayFieldBottomY() {
        // Field bottom is 320 - 25 = 295.
        return SCREEN_HEIGHT - 25;
    }

    public int getPlayFieldTopY() {
        return 53;
    }

    public int getPlayFieldImageTopYOffset() {
        return 34;
    }

    /**
     * Goal depth of 17 subtracted from the field top and from the screen height to place the two
     * goal lines.
     */
    private int getGoalYDim() {
        return 17;
    }

    public int getPlayGoalXLeft() {
        return 73;
    }

    public int getPlayGoalXRight() {
        return 161;
    }

    public int getPlayGoalYTop() {
        // Works out to 53 - 17 = 36.
        return getPlayFieldTopY() - getGoalYDim();
    }

    public int getPlayGoalYBottom() {
        // Works out to 320 - 17 = 303.
        return SCREEN_HEIGHT - getGoalYDim();
    }

    public int getPlayGoalIndicatorCpuX() {
        return 158;
    }

    public int getPlayGoalIndicatorCpuY() {
        return 110;
    }

    public int getPlayGoalIndicatorUserX() {
        return 82;
    }

    public int getPlayGoalIndicatorUserY() {
        return 110;
    }

    public int getShootFillBarLeftX() {
        return 25;
    }

    public int getShootFillBarRightX() {
        return 190;
    }

    public int getShootFillBarY() {
        return 170;
    }

    /*
     * Variables
     */
    private static final int[] m_arrowY = new int[]{
            72, 130, 188, 248
    };
}

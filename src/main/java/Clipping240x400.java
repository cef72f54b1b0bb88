/*
 * Fixed layout values for a 240 x 400 screen, with the same getters and clip helpers as the 240 x
 * 320 layout. The extra height mostly moves menu and settings rows lower and makes them taller.
 * The two sound clips take their sizes from images in GeniusHockey.cRes, and every Clip and array
 * is created anew on each call.
 */
import math.Clip;

public class Clipping240x400 implements ClippingInterface {
    private static final int SCREEN_WIDTH = 240;
    private static final int SCREEN_HEIGHT = 400;

    public int getClippingDelta() {
        return 15;
    }

    public Clip getNosoundClip() {
        // Size is the soundoff image plus 15 of padding on each side. The second argument, 275,
        // places it lower than in the 320-high layout.
        return new Clip(10, 275, GeniusHockey.cRes.soundoff.getWidth() + (2 * getClippingDelta()), GeniusHockey.cRes.soundoff.getHeight() + (2 * getClippingDelta()));
    }

    public Clip getSoundClip() {
        return new Clip(150, 275, GeniusHockey.cRes.soundon.getWidth() + (2 * getClippingDelta()), GeniusHockey.cRes.soundon.getHeight() + (2 * getClippingDelta()));
    }

    public int getHelpAboutX() {
        return 80;
    }

    public int getHelpAboutY() {
        return 350;
    }

    public int gameSettingsArrowY(int mode) {
        // The four arrow values 85, 165, 235 and 310 equal the second arguments of the time,
        // stadium, ball and player select clips. Indices outside 0 to 3 throw
        // ArrayIndexOutOfBoundsException.
        return m_arrowY[mode];
    }

    public int getStartButtonX() {
        return 170;
    }

    public int getStartButtonY() {
        return 365;
    }

    public int getScreenWidth() {
        return SCREEN_WIDTH;
    }

    public int getScreenHeight() {
        return SCREEN_HEIGHT;
    }

    public Clip getMainMenuPlayAreaClip() {
        return new Clip(0, 75, SCREEN_WIDTH, 50);
    }

    public Clip getMainMenuHelpAreaClip() {
        return new Clip(0, 130, SCREEN_WIDTH, 50);
    }

    public Clip getMainMenuAboutAreaClip() {
        return new Clip(0, 185, SCREEN_WIDTH, 50);
    }

    public Clip getMainMenuFbAreaClip() {
        return new Clip(0, 240, SCREEN_WIDTH, 50);
    }

    public Clip getMainMenuMoreGamesAreaClip() {
        return new Clip(0, 300, SCREEN_WIDTH, 50);
    }

    public Clip getMainMenuExitAreaClip() {
        // The only main-menu area that is not full width: first argument 80 and width 80.
        return new Clip(80, 350, 80, 50);
    }

    public Clip getHelpPrevClip() {
        // Second argument works out to 400 - 15 - 50 = 335.
        return new Clip(0, (SCREEN_HEIGHT - getClippingDelta()) - 50, (SCREEN_WIDTH / 2), 50);
    }

    public Clip getHelpNextClip() {
        return new Clip((SCREEN_WIDTH / 2) + 1, (SCREEN_HEIGHT - getClippingDelta()) - 50, (SCREEN_WIDTH / 2), 50);
    }

    public Clip getGameSettingsSelectTimeClip() {
        return new Clip(0, 85, SCREEN_WIDTH, 40);
    }

    public Clip getGameSettingsSelectStadiumClip() {
        return new Clip(0, 165, SCREEN_WIDTH, 35);
    }

    public Clip getGameSettingsSelectBallClip() {
        return new Clip(0, 235, SCREEN_WIDTH, 40);
    }

    public Clip getGameSettingsSelectPlayerClip() {
        return new Clip(0, 310, SCREEN_WIDTH, 50);
    }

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
        return new Clip(430, 0, 75, 25);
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
        return new Clip(0, 360, 70, 45);
    }

    public Clip getStartClip() {
        return new Clip(175, 355, 80, 45);
    }

    public int getSTimeY() {
        return 90;
    }

    public int getSStadiumY() {
        return 170;
    }

    public int getSBallY() {
        return 240;
    }

    public int getSPlayerY() {
        return 315;
    }

    public Clip getPlayPauseAreaClip() {
        // The pause area sits in the bottom 32 rows, from 368 to 400.
        return new Clip(0, 368, SCREEN_WIDTH, 32);
    }

    public Clip getPlayResumeAreaClip() {
        return new Clip(0, 110, SCREEN_WIDTH, 50);
    }

    public Clip getPlaySoundAreaClip() {
        return new Clip(0, 215, SCREEN_WIDTH, 50);
    }

    public Clip getPlayQuitGameClip() {
        return new Clip(0, 270, SCREEN_WIDTH, 50);
    }

    public Clip getPlayHalftimeGoClip() {
        return new Clip(30, 315, 90, 85);
    }

    public Clip getPlayHalftimeSkipClip() {
        return new Clip(75, 315, 90, 85);
    }

    public Clip getPlayRematchClip() {
        return new Clip(0, 370, SCREEN_WIDTH, 30);
    }

    public int getPlayRematchYOffset() {
        // Returns 368, two rows above where the rematch clip begins at 370.
        return 368;
    }

    public int getPlayResultTextYOffset() {
        return 16;
    }

    public int[] getPlayerStartPositions() {
        // Six values here, against four in the 320-high layout, so callers must use the array's
        // actual length.
        return new int[]{-15, 120, 60, 20, 0, 60};
    }

    public int[] getPlayerDefenderPositions() {
        return new int[]{16, 105, -30, 70, 61, 70};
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
        // Field bottom is 400 - 54 = 346.
        return SCREEN_HEIGHT - 54;
    }

    public int getPlayFieldTopY() {
        return 53;
    }

    public int getPlayFieldImageTopYOffset() {
        return 34;
    }

    public int getPlayGoalXLeft() {
        return 73;
    }

    public int getPlayGoalXRight() {
        return 161;
    }

    public int getPlayGoalYTop() {
        // Fixed value of 36, equal to the field top of 53 minus a goal depth of 17.
        return 36;
    }

    public int getPlayGoalYBottom() {
        // Works out to 400 - 37 = 363.
        return SCREEN_HEIGHT - 37;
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
        return 250;
    }

    /*
     * Variables
     */
    private static final int[] m_arrowY = new int[]{
            85, 165, 235, 310
    };

    public Clip getPrivpolClip() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}

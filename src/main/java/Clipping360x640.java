/*
 * Supplies fixed pixel positions and rectangles for a 360x640 screen through ClippingInterface, so
 * screens can ask for layout without hard-coding numbers. Nearly every method returns a constant
 * or builds a new Clip from constants on each call, so a caller may keep or change the result
 * without affecting later calls. The two sound clips are the exception: they read the widths and
 * heights of the soundon and soundoff images in GeniusHockey.cRes, so those images must be loaded
 * before either clip is requested.
 */
import math.Clip;

public class Clipping360x640 implements ClippingInterface {

    /**
     * Screen size used for the full-width clips and the right edge of the play field; changing it
     * widens those areas but leaves the fixed x and y constants elsewhere unchanged.
     */
    private static final int SCREEN_WIDTH = 360;
    private static final int SCREEN_HEIGHT = 640;

    @Override
    public int getClippingDelta() {
        return 15;
    }

    @Override
    public Clip getNosoundClip() {
        // Centres the image horizontally on x 78 and pads it by the delta, e.g. a 60x40 image
        // gives x 78-30-15=33, y 435, width 90, height 70, and is drawn at (48, 450), leaving 15
        // pixels of clip on every side.
        return new Clip(78 - GeniusHockey.cRes.soundoff.getWidth() / 2 - getClippingDelta(), 435, GeniusHockey.cRes.soundoff.getWidth() + 2 * getClippingDelta(), GeniusHockey.cRes.soundoff.getHeight() + 2 * getClippingDelta());
    }

    @Override
    public Clip getSoundClip() {
        // Same layout as the no-sound clip, but centred on x 280 and sized from the soundon image.
        return new Clip(280 - GeniusHockey.cRes.soundon.getWidth() / 2 - getClippingDelta(), 435, GeniusHockey.cRes.soundon.getWidth() + 2 * getClippingDelta(), GeniusHockey.cRes.soundon.getHeight() + 2 * getClippingDelta());
    }

    @Override
    public int getHelpAboutX() {
        return 110;
    }

    @Override
    public int getHelpAboutY() {
        return 372;
    }

    @Override
    public int gameSettingsArrowY(int index) {
        // Indexes the four-entry m_arrowY table, so only 0 to 3 are valid; any other index throws
        // ArrayIndexOutOfBoundsException.
        return m_arrowY[index];
    }

    @Override
    public int getStartButtonX() {
        return 254;
    }

    @Override
    public int getStartButtonY() {
        return 586;
    }

    @Override
    public int getScreenWidth() {
        return SCREEN_WIDTH;
    }

    @Override
    public int getScreenHeight() {
        return SCREEN_HEIGHT;
    }

    @Override
    public Clip getMainMenuPlayAreaClip() {
        // The main menu bands span the full width and are stacked downward, the last ending
        // exactly at 640; the more-games band (468 to 559) overlaps its neighbours by two pixels,
        // so the order in which a caller tests them decides which one wins there.
        return new Clip(0, 130, SCREEN_WIDTH, 80);
    }

    @Override
    public Clip getMainMenuHelpAreaClip() {
        return new Clip(0, 215, SCREEN_WIDTH, 80);
    }

    @Override
    public Clip getMainMenuAboutAreaClip() {
        return new Clip(0, 303, SCREEN_WIDTH, 80);
    }

    @Override
    public Clip getMainMenuFbAreaClip() {
        return new Clip(0, 390, SCREEN_WIDTH, 80);
    }

    @Override
    public Clip getMainMenuMoreGamesAreaClip() {
        return new Clip(0, 468, SCREEN_WIDTH, 91);
    }

    @Override
    public Clip getMainMenuExitAreaClip() {
        return new Clip(0, 557, SCREEN_WIDTH, 83);
    }

    @Override
    public Clip getHelpPrevClip() {
        // Prev and next split the bottom strip from y 552 to 640 into left and right halves.
        return new Clip(0, 552, 180, 88);
    }

    @Override
    public Clip getHelpNextClip() {
        return new Clip(181, 552, 180, 88);
    }

    @Override
    public Clip getGameSettingsSelectTimeClip() {
        return new Clip(0, 100, SCREEN_WIDTH, 110);
    }

    @Override
    public Clip getGameSettingsSelectStadiumClip() {
        return new Clip(0, 220, SCREEN_WIDTH, 110);
    }

    @Override
    public Clip getGameSettingsSelectBallClip() {
        return new Clip(0, 330, SCREEN_WIDTH, 110);
    }

    @Override
    public Clip getGameSettingsSelectPlayerClip() {
        return new Clip(0, 446, SCREEN_WIDTH, 110);
    }

    @Override
    public Clip getGameSettings2x1MinClip() {
        // These settings clips all sit at y 0, with x offsets reaching beyond 1700, far past the
        // 360-pixel screen, so they describe regions of a wider image rather than screen areas.
        return new Clip(15, 0, 141, 50);
    }

    @Override
    public Clip getGameSettings2x2MinClip() {
        return new Clip(156, 0, 167, 50);
    }

    @Override
    public Clip getGameSettings2x5MinClip() {
        return new Clip(318, 0, 167, 50);
    }

    @Override
    public Clip getGameSettingsGrassClip() {
        return new Clip(478, 0, 134, 50);
    }

    @Override
    public Clip getGameSettingsSandClip() {
        return new Clip(616, 0, 114, 50);
    }

    @Override
    public Clip getGameSettingsRateUsClip() {
        return new Clip(742, 0, 258, 50);
    }

    @Override
    public Clip getGameSettingsMarsClip() {
        return new Clip(1175, 0, 142, 50);
    }

    @Override
    public Clip getGameSettingsOriginalClip() {
        return new Clip(1016, 0, 161, 50);
    }

    @Override
    public Clip getGameSettingsSoccerClip() {
        return new Clip(1319, 0, 124, 50);
    }

    @Override
    public Clip getGameSettingsMetalClip() {
        return new Clip(1445, 0, 149, 50);
    }

    @Override
    public Clip getGameSettingsButtonClip() {
        return new Clip(1612, 0, 121, 50);
    }

    @Override
    public Clip getBackClip() {
        return new Clip(0, 566, 118, 74);
    }

    @Override
    public Clip getStartClip() {
        return new Clip(241, 566, 118, 74);
    }

    @Override
    public int getSTimeY() {
        return 154;
    }

    @Override
    public int getSStadiumY() {
        return 279;
    }

    @Override
    public int getSBallY() {
        return 396;
    }

    @Override
    public int getSPlayerY() {
        return 510;
    }

    @Override
    public Clip getPlayPauseAreaClip() {
        // Strip along the bottom of the screen, from y 587 to 640.
        return new Clip(0, 587, SCREEN_WIDTH, 53);
    }

    @Override
    public Clip getPlayResumeAreaClip() {
        return new Clip(0, 169, SCREEN_WIDTH, 79);
    }

    @Override
    public Clip getPlaySoundAreaClip() {
        return new Clip(0, 320, SCREEN_WIDTH, 79);
    }

    @Override
    public Clip getPlayQuitGameClip() {
        return new Clip(0, 397, SCREEN_WIDTH, 79);
    }

    @Override
    public Clip getPlayHalftimeGoClip() {
        return new Clip(60, 491, 107, 49);
    }

    @Override
    public Clip getPlayHalftimeSkipClip() {
        return new Clip(97, 498, 167, 86);
    }

    @Override
    public Clip getPlayRematchClip() {
        return new Clip(0, 565, SCREEN_WIDTH, 75);
    }

    @Override
    public int getPlayRematchYOffset() {
        return 574;
    }

    public int getPlayResultTextYOffset() {
        return 29;
    }

    @Override
    public int[] getPlayerStartPositions() {
        // A new array is built on every call, so a caller may modify it without changing what
        // later calls return.
        return new int[]{-26, 180, 58, 18, 0, 42};
    }

    @Override
    public int[] getPlayerDefenderPositions() {
        return new int[]{16, 192, -14, 110, 61, 110};
    }

    @Override
    public int getUserTimeFillBarX() {
        return 86;
    }

    @Override
    public int getCPUTimeFillBarX() {
        return 278;
    }

    @Override
    public int getUserLedX() {
        return 93;
    }

    @Override
    public int getCpuLedX() {
        return 237;
    }

    @Override
    public int getTimeTopLeftX() {
        return 139;
    }

    @Override
    public int getTimeTopLeftY() {
        return 12;
    }

    @Override
    public int getPlayFieldLeftX() {
        return 0;
    }

    @Override
    public int getPlayFieldRightX() {
        return SCREEN_WIDTH;
    }

    @Override
    public int getPlayFieldBottomY() {
        // The play field spans the full width and runs from y 89 to 550; the goal limits below (63
        // and 577) lie outside this range.
        return 550;
    }

    @Override
    public int getPlayFieldTopY() {
        return 89;
    }

    @Override
    public int getPlayFieldImageTopYOffset() {
        return 59;
    }

    @Override
    public int getPlayGoalXLeft() {
        return 107;
    }

    @Override
    public int getPlayGoalXRight() {
        return 251;
    }

    @Override
    public int getPlayGoalYTop() {
        return 63;
    }

    @Override
    public int getPlayGoalYBottom() {
        return 577;
    }

    @Override
    public int getPlayGoalIndicatorCpuX() {
        return 232;
    }

    @Override
    public int getPlayGoalIndicatorCpuY() {
        return 172;
    }

    @Override
    public int getPlayGoalIndicatorUserX() {
        return 132;
    }

    @Override
    public int getPlayGoalIndicatorUserY() {
        return 172;
    }

    @Override
    public int getShootFillBarLeftX() {
        return 41;
    }

    @Override
    public int getShootFillBarRightX() {
        return 282;
    }

    @Override
    public int getShootFillBarY() {
        return 354;
    }

    /**
     * Read by gameSettingsArrowY; each value falls inside the matching settings select-row clip,
     * e.g. 150 lies within the time row from 100 to 210.
     */
    private static final int[] m_arrowY = {150, 273, 388, 502};

    @Override
    public Clip getPrivpolClip() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}

/*
 * Declares the layout queries that screens call to get pixel coordinates and touch rectangles for
 * one screen size, with Clipping360x640 as the shown implementation. Clip-returning methods give
 * rectangles that callers test with Contains or use to place images, while int methods give single
 * coordinates or offsets.
 */
import math.Clip;

public interface ClippingInterface {

    /**
     * Padding that implementations add around the sound clips; callers add it back to a clip's
     * origin to get the image position, so an implementation must use the same value in both
     * places.
     */
    int getClippingDelta();

    Clip getNosoundClip();

    Clip getSoundClip();

    int getHelpAboutX();

    int getHelpAboutY();

    int getStartButtonX();

    int getStartButtonY();

    /**
     * Valid indexes depend on the implementation's table; the 360x640 layout accepts 0 to 3.
     */
    int gameSettingsArrowY(int index);

    int getScreenWidth();

    int getScreenHeight();

    Clip getMainMenuPlayAreaClip();

    Clip getMainMenuHelpAreaClip();

    Clip getMainMenuAboutAreaClip();

    Clip getMainMenuFbAreaClip();

    Clip getMainMenuMoreGamesAreaClip();

    Clip getMainMenuExitAreaClip();

    Clip getHelpPrevClip();

    Clip getHelpNextClip();

    Clip getGameSettingsSelectTimeClip();

    Clip getGameSettingsSelectStadiumClip();

    Clip getGameSettingsSelectBallClip();

    Clip getGameSettingsSelectPlayerClip();

    Clip getGameSettings2x1MinClip();

    Clip getGameSettings2x2MinClip();

    Clip getGameSettings2x5MinClip();

    Clip getGameSettingsGrassClip();

    Clip getGameSettingsSandClip();

    Clip getGameSettingsRateUsClip();

    Clip getGameSettingsMarsClip();

    Clip getGameSettingsOriginalClip();

    Clip getGameSettingsSoccerClip();

    Clip getGameSettingsMetalClip();

    Clip getGameSettingsButtonClip();

    Clip getBackClip();

    Clip getStartClip();

    int getSTimeY();

    int getSStadiumY();

    int getSBallY();

    int getSPlayerY();

    Clip getPlayPauseAreaClip();

    Clip getPlayResumeAreaClip();

    Clip getPlayQuitGameClip();

    Clip getPlaySoundAreaClip();

    Clip getPlayHalftimeGoClip();

    Clip getPlayHalftimeSkipClip();

    Clip getPlayRematchClip();

    int getPlayRematchYOffset();

    int getPlayResultTextYOffset();

    /**
     * Both position methods return int arrays, which the shown implementation fixes at six values
     * each.
     */
    int[] getPlayerStartPositions();

    int[] getPlayerDefenderPositions();

    int getUserTimeFillBarX();

    int getCPUTimeFillBarX();

    int getUserLedX();

    int getCpuLedX();

    int getTimeTopLeftX();

    int getTimeTopLeftY();

    int getPlayFieldLeftX();

    int getPlayFieldRightX();

    int getPlayFieldBottomY();

    int getPlayFieldTopY();

    int getPlayFieldImageTopYOffset();

    int getPlayGoalXLeft();

    int getPlayGoalXRight();

    int getPlayGoalYTop();

    int getPlayGoalYBottom();

    int getPlayGoalIndicatorCpuX();

    int getPlayGoalIndicatorCpuY();

    int getPlayGoalIndicatorUserX();

    int getPlayGoalIndicatorUserY();

    int getShootFillBarLeftX();

    int getShootFillBarRightX();

    int getShootFillBarY();
    
    Clip getPrivpolClip();
}

/*
 * Drives the game's Play screen in the emulator. A match is opened with Emulator.Match, moved on
 * with taps, pointer drags and direct calls to Update and Step, and checked through its public
 * fields: state, turn, scores, clock, and piece positions and velocities. Tests often set those
 * fields by hand to reach a case quickly. Most tests first tap (120, 260), because a match opens
 * in HALF_POPUP. The result check paints the whole screen off-screen and compares single pixels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PlayTest {

    @Test
    public void aMatchFromKickOffToFullTimeRematchAndBackToTheMenu() throws Exception {
        // In the second test, Match(i, i) gives a half of 60, 120 or 300 seconds and a different
        // pace for i = 0, 1 and 2.
        Play p = Emulator.Match(0, 0);
        assertEquals(Play.HALF_POPUP, p.state);
        Emulator.Tap(120, 260); // skip the first half's pop-up
        assertEquals(Play.PLAYING, p.state);
        assertTrue(p.userTurn);

        // the user flicks the player below the ball at it
        Emulator.Device().pointerPressed(100, 214);
        Emulator.Device().pointerDragged(105, 204);
        Emulator.Device().pointerReleased(110, 194);
        // Sync comes before moving is read, so the pointer events have been handled by then.
        Emulator.Sync();
        assertTrue(p.moving);
        Emulator.Settle(p);
        // The ball must end above y = 170, so it was driven upfield; the turn then passes to the
        // CPU.
        assertTrue("ball at " + p.ball.x + "," + p.ball.y, p.ball.y < 170);
        assertFalse(p.userTurn);

        // the CPU answers once it has thought
        for (int i = 0; i < Play.CPU_THINK_FRAMES && !p.moving; i++) {
            p.Update();
        }
        assertTrue(p.moving);
        Emulator.Settle(p);
        assertTrue(p.userTurn);

        // With one frame left, the next Update runs the clock out, and the half ends once nothing
        // is moving.
        p.clockFrames = 1;
        p.Update();
        assertEquals(Play.HALFTIME, p.state);
        Emulator.Tap(60, 290); // go
        assertEquals(2, p.half);
        assertEquals(Play.HALF_POPUP, p.state);
        Emulator.Tap(120, 260);
        p.clockFrames = 1;
        p.Update();
        assertEquals(Play.FULLTIME, p.state);

        // A nonzero score lets the rematch show that it resets the score as well as the half.
        p.userScore = 1;
        Emulator.Tap(120, 305); // rematch
        assertEquals(1, p.half);
        assertEquals(0, p.userScore);
        assertEquals(Play.HALF_POPUP, p.state);

        // FULLTIME is forced again so the other button, at (120, 150), can be checked: it leaves
        // for the main menu.
        p.state = Play.FULLTIME;
        Emulator.Tap(120, 150);
        Emulator.WaitFor(MainMenu.class);
    }

    @Test
    public void theSettingsChooseTheHalfLengthAndTheStadiumsPace() throws Exception {
        int[] lengths = {60, 120, 300};
        double[] players = new double[3];
        double[] balls = new double[3];
        for (int i = 0; i < 3; i++) {
            Play p = Emulator.Match(i, i);
            assertEquals(lengths[i], p.halfLength);
            // clockFrames starts at the half length in frames: 60 seconds is 60000 ms, divided by
            // the frame period Play.FRAME.
            assertEquals(lengths[i] * 1000 / Play.FRAME, p.clockFrames);
            players[i] = p.gconfig.playerSlowdown;
            balls[i] = p.gconfig.ballSlowdown;
        }
        assertTrue(players[1] < players[0] && players[0] < players[2]); // sand slows the most, Mars the least
        assertTrue(balls[1] < balls[0] && balls[0] < balls[2]);
    }

    @Test
    public void pauseResumesTogglesTheSoundAndQuitsToTheMenu() throws Exception {
        Play p = Emulator.Match(0, 0);
        Emulator.Tap(120, 260);
        // A tap at the top edge pauses.
        Emulator.Tap(120, 10);
        assertTrue(p.paused);
        int clock = p.clockFrames;
        p.Update();
        // While paused, Update leaves the clock alone.
        assertEquals(clock, p.clockFrames);

        boolean sound = GeniusHockey.cRes.sound;
        // Each tap at (120, 240) flips the shared sound setting, so two taps restore it.
        Emulator.Tap(120, 240);
        assertEquals(!sound, GeniusHockey.cRes.sound);
        Emulator.Tap(120, 240);
        assertEquals(sound, GeniusHockey.cRes.sound);

        Emulator.Tap(120, 130);
        assertFalse(p.paused);
        p.Update();
        // After resuming, one Update takes exactly one frame off the clock.
        assertEquals(clock - 1, p.clockFrames);

        Emulator.Tap(120, 10);
        // While paused, a tap at (120, 300) quits to the main menu.
        Emulator.Tap(120, 300);
        Emulator.WaitFor(MainMenu.class);
    }

    @Test
    public void withoutANetworkTheSoundChoiceLeadsToAOneMinuteMatch() throws Exception {
        Emulator.Fresh("oksaboksa");
        Emulator.WaitFor(rallevel.SplashScreen.class);
        // The network is down for the restart, so the second start runs on the record written by
        // the fresh one.
        Emulator.Network(false);
        Emulator.Start();
        Emulator.WaitFor(rallevel.SplashScreen.class);
        Emulator.Tap(10, 10);
        Emulator.WaitFor(EnableSound.class);
        // (50, 270) picks a sound choice on the EnableSound screen.
        Emulator.Tap(50, 270);
        Help help = (Help) Emulator.WaitFor(Help.class); // the first time, the tutorial first
        assertTrue(help.tutorialmode);
        // Four taps at (180, 280) page through the tutorial before the match opens.
        for (int i = 0; i < 4; i++) {
            Emulator.Tap(180, 280);
        }
        assertEquals(60, ((Play) Emulator.WaitFor(Play.class)).halfLength);

        // EnableSound is shown again directly to check the later path, where no tutorial comes
        // first and the half is still 60 seconds.
        javax.microedition.lcdui.Display.getDisplay(GeniusHockey.instance).setCurrent(new EnableSound(GeniusHockey.instance));
        Emulator.WaitFor(EnableSound.class);
        Emulator.Tap(50, 270);
        assertEquals(60, ((Play) Emulator.WaitFor(Play.class)).halfLength);
    }

    @Test
    public void wallsTurnThePiecesBackButTheGoalMouthLetsTheBallIn() throws Exception {
        Play p = Emulator.Match(0, 0);
        // From x = 225 moving right at 8, the ball meets the right wall in one Step. It must come
        // back with a negative vx, with its edge inside gconfig.right.
        p.ball.x = 225;
        p.ball.setVelocity(8, 0);
        p.Step();
        assertTrue(p.ball.vx < 0);
        assertTrue(p.ball.x + p.ball.r <= p.gconfig.right);

        // At x = 30 the top edge is wall, so the ball bounces down.
        p.ball.x = 30;
        p.ball.y = 65;
        p.ball.setVelocity(0, -8);
        p.Step();
        assertTrue(p.ball.vy > 0);

        // At x = 117 the top edge is the goal mouth, so the ball keeps going up past gconfig.top.
        p.ball.x = 117;
        p.ball.y = 65;
        p.ball.setVelocity(0, -8);
        p.Step();
        assertTrue(p.ball.vy < 0);
        assertTrue(p.ball.y - p.ball.r < p.gconfig.top);

        FlickPlayer u = (FlickPlayer) p.userPlayers.elementAt(0);
        // The user's first piece is sent down into the bottom goal mouth at x = 117.
        u.x = 117;
        u.y = 280;
        u.setVelocity(0, 8);
        p.Step();
        assertTrue(u.vy < 0); // a player can't go into a goal
    }

    @Test
    public void aPieceStruckTakesOnSpeedAndTheStrikerSlows() throws Exception {
        Play p = Emulator.Match(0, 0);
        // Placed at (120, 200) and moving up at 8, the user's second piece strikes the ball in one
        // Step.
        FlickPlayer u = (FlickPlayer) p.userPlayers.elementAt(1);
        u.x = 120;
        u.y = 200;
        u.setVelocity(0, -8);
        p.Step();
        assertTrue(p.ball.vy < u.vy);
        assertTrue(u.vy < 0);
        // The striker must keep less speed than -8 times the fourth root of playerSlowdown; for a
        // factor of 0.81 that bound is -8 × 0.9487 ≈ -7.59.
        assertTrue(u.vy > -8 * Math.sqrt(Math.sqrt(p.gconfig.playerSlowdown)));
    }

    @Test
    public void aGoalAtEachEndCountsAndTheSideThatConcededKicksOff() throws Exception {
        Play p = Emulator.Match(0, 0);
        Emulator.Tap(120, 260);
        // The ball is put in the top goal mouth moving up, with moving set so that Settle runs it
        // in.
        p.ball.x = 117;
        p.ball.y = 65;
        p.ball.setVelocity(0, -6);
        p.moving = true;
        Emulator.Settle(p);
        assertEquals(Play.GOAL, p.state);
        assertEquals(1, p.userScore);
        for (int i = 0; i < Play.GOAL_FRAMES; i++) {
            p.Update();
        }
        assertEquals(Play.PLAYING, p.state);
        // The CPU conceded, so it kicks off: the turn is not the user's, and the first CPU piece
        // is back at its start.
        assertFalse(p.userTurn);
        // CPU starts mirror the clip's offsets about x = 120: an offset of 30 would put the piece
        // at x = 90.
        assertEquals(120 - p.clip.getPlayerStartPositions()[0], (int) ((FlickPlayer) p.cpuPlayers.elementAt(0)).x);

        p.ball.x = 117;
        p.ball.y = 285;
        p.ball.setVelocity(0, 6);
        p.moving = true;
        Emulator.Settle(p);
        // A ball into the bottom goal counts for the CPU, and the user kicks off next.
        assertEquals(1, p.cpuScore);
        for (int i = 0; i < Play.GOAL_FRAMES; i++) {
            p.Update();
        }
        assertTrue(p.userTurn);
    }

    @Test
    public void theClockEndsAHalfOnceThePiecesStopAndFullTimeShowsTheResult() throws Exception {
        Play p = Emulator.Match(0, 0);
        Emulator.Tap(120, 260);
        // The clock runs out while the ball still moves, so the half must not end until the pieces
        // stop.
        p.clockFrames = 1;
        p.ball.setVelocity(3, 0);
        p.moving = true;
        p.Update();
        assertEquals(Play.PLAYING, p.state);
        Emulator.Settle(p);
        p.Update();
        assertEquals(Play.HALFTIME, p.state);

        Emulator.Tap(60, 290);
        assertFalse(p.userTurn); // the CPU kicks off the second half
        // The clock is refilled to a full 60-second half.
        assertEquals(60 * 1000 / Play.FRAME, p.clockFrames);
        Emulator.Tap(120, 260);
        p.clockFrames = 1;
        p.Update();
        assertEquals(Play.FULLTIME, p.state);

        CommonRes cRes = GeniusHockey.cRes;
        // User and CPU scores for a win, a loss and a draw, each expected to paint its own result
        // image.
        int[][] scores = {{2, 1}, {1, 2}, {1, 1}};
        Image[] results = {cRes.youwon, cRes.youlost, cRes.draw};
        for (int i = 0; i < scores.length; i++) {
            p.userScore = scores[i][0];
            p.cpuScore = scores[i][1];
            // The result image is centred across the 240-pixel width, so a 100-pixel image would
            // start at x = 70, at the clip's result text offset.
            assertEquals(Pixel(results[i], 0, 0), Painted(p, (240 - results[i].getWidth()) / 2, p.clip.getPlayResultTextYOffset()));
        }
    }

    @Test
    public void aMoveLetRunOutOfTimeIsLost() throws Exception {
        Play p = Emulator.Match(0, 0);
        Emulator.Tap(120, 260);
        assertTrue(p.userTurn);
        // MOVE_FRAMES updates without a flick use up the user's time; the turn passes and no piece
        // moves.
        for (int i = 0; i < Play.MOVE_FRAMES; i++) {
            p.Update();
        }
        assertFalse(p.userTurn);
        assertFalse(p.moving);
    }

    private static int Pixel(Image im, int x, int y) {
        int[] rgb = new int[1];
        im.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Forcing the alpha byte to 0xff makes the comparison depend only on the colour channels.
        return rgb[0] | 0xff000000;
    }

    private static int Painted(Play p, int x, int y) {
        // The image is 240 by 320, the screen size the tap coordinates assume.
        Image screen = Image.createImage(240, 320);
        p.paint(screen.getGraphics());
        return Pixel(screen, x, y);
    }
}

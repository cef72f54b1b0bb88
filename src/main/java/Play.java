/*
 * Runs a turn-based flick match on a canvas. showNotify starts a thread that calls Update and then
 * repaint every 40 ms. Update moves the state between the half banner, live play, the goal banner,
 * half time and full time. It counts down the half clock and the move timer, steps the physics
 * while pieces move, and makes the CPU's move. The pointer handlers pick and flick a user player
 * or act on the banners and the pause menu. Update, paint and the press and release handlers all
 * synchronize on the canvas.
 */
import rallevel.SoundManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import math.Clip;
import math.Point;
import math.Vector2D;

public class Play extends Canvas implements Runnable {

    /**
     * Filled once by the constructor from the layout and the stadium choice, then handed to every
     * piece's Move.
     */
    public static class GameConfig {
        public int left, right, top, bottom;
        public int kapubal, kapujobb;
        public int kapualap_top, kapualap_bottom;
        public double playerSlowdown; // slow-down of the players per step
        public double ballSlowdown;   // slow-down of the ball per step
    }

    static final int FRAME = 40;            // ms a frame
    static final int STEPS = 2;             // physics steps a frame
    /**
     * A full-strength flick of 12 px a step covers 24 px in its first frame, before any slowdown.
     */
    static final double MAX_SPEED = 12;     // px a step
    static final int MAX_DRAG = 80;         // drag length of a full-strength flick
    static final int MOVE_FRAMES = 250;     // time for a move: 10 s
    static final int CPU_THINK_FRAMES = 25; // the CPU flicks after 1 s
    /**
     * 50 frames of 40 ms, so the goal image stays for 2 s before the kickoff.
     */
    static final int GOAL_FRAMES = 50;

    /**
     * Values of state; every state except PLAYING waits for a tap handled in pointerReleased.
     */
    static final int HALF_POPUP = 0;
    static final int PLAYING = 1;
    static final int GOAL = 2;
    static final int HALFTIME = 3;
    static final int FULLTIME = 4;

    /**
     * Images, the sound flag and every screen coordinate come from the game's shared static
     * resources.
     */
    CommonRes cRes = GeniusHockey.cRes;
    ClippingInterface clip = cRes.clippingInfo;
    GameConfig gconfig = new GameConfig();
    int halfLength;
    int clockFrames;
    int half;
    int state;
    boolean paused = false;
    /**
     * moving is true from a flick until Step reports every piece at rest; turnFrames is the
     * mover's countdown and stands still while pieces move.
     */
    boolean userTurn;
    boolean moving;
    int turnFrames;
    int userScore, cpuScore;
    int goalTimer;
    Ball ball;
    Vector movable;
    Vector userPlayers, cpuPlayers;
    FlickPlayer selected;
    int dragX, dragY;
    /**
     * The frame loop runs only while this field holds its own thread.
     */
    Thread thread;

    /**
     * stadium 0, 1 or any other value picks one of three slowdown pairs.
     */
    public Play(int time, int stadium) {
        setFullScreenMode(true);
        halfLength = time;
        gconfig.left = clip.getPlayFieldLeftX();
        gconfig.right = clip.getPlayFieldRightX();
        gconfig.top = clip.getPlayFieldTopY();
        gconfig.bottom = clip.getPlayFieldBottomY();
        gconfig.kapubal = clip.getPlayGoalXLeft();
        gconfig.kapujobb = clip.getPlayGoalXRight();
        gconfig.kapualap_top = clip.getPlayGoalYTop();
        gconfig.kapualap_bottom = clip.getPlayGoalYBottom();
        if (stadium == 0) {        // grass
            gconfig.playerSlowdown = 0.90;
            gconfig.ballSlowdown = 0.94;
        } else if (stadium == 1) { // sand
            gconfig.playerSlowdown = 0.80;
            gconfig.ballSlowdown = 0.85;
        } else {                   // Mars
            gconfig.playerSlowdown = 0.96;
            gconfig.ballSlowdown = 0.98;
        }
        NewMatch();
    }

    void NewMatch() {
        userScore = 0;
        cpuScore = 0;
        StartHalf(1);
    }

    void StartHalf(int half) {
        this.half = half;
        // The half's length in frames, with time read as seconds: 90 s gives 90 * 1000 / 40 = 2250
        // frames.
        clockFrames = halfLength * 1000 / FRAME;
        state = HALF_POPUP;
        KickOff(half == 1);
    }

    // the side that kicks off stands at the start positions, the other at the defender positions
    void KickOff(boolean user) {
        // Start positions are x, y offsets in pairs from the field centre; the CPU's are applied
        // with the sign reversed, mirroring them through the centre.
        int cx = (gconfig.left + gconfig.right) / 2;
        int cy = (gconfig.top + gconfig.bottom) / 2;
        int[] userPos = user ? clip.getPlayerStartPositions() : clip.getPlayerDefenderPositions();
        int[] cpuPos = user ? clip.getPlayerDefenderPositions() : clip.getPlayerStartPositions();
        // New vectors drop every piece of the previous play; the ball is added first, so it is
        // painted under the players.
        movable = new Vector();
        userPlayers = new Vector();
        cpuPlayers = new Vector();
        int r = cRes.ball.getWidth() / 2;
        ball = new Ball(cRes.ball, r, cRes.ball.getHeight() / 2, r, 0, cx, cy);
        movable.addElement(ball);
        for (int i = 0; i < userPos.length; i += 2) {
            userPlayers.addElement(NewPlayer(cRes.player_player, cx + userPos[i], cy + userPos[i + 1]));
        }
        for (int i = 0; i < cpuPos.length; i += 2) {
            cpuPlayers.addElement(NewPlayer(cRes.player_cpu, cx - cpuPos[i], cy - cpuPos[i + 1]));
        }
        userTurn = user;
        moving = false;
        turnFrames = MOVE_FRAMES;
        selected = null;
    }

    private FlickPlayer NewPlayer(Image im, int x, int y) {
        // movable.size() before the add is the index this piece gets.
        FlickPlayer p = new FlickPlayer(im, im.getWidth() / 2, im.getHeight() / 2, im.getWidth() / 2, movable.size(), x, y);
        movable.addElement(p);
        return p;
    }

    // one step of every piece, then every pair that meets; false once all have stopped
    boolean Step() {
        boolean any = false;
        for (int i = 0; i < movable.size(); i++) {
            if (((FlickPlayer) movable.elementAt(i)).Move(1, gconfig, movable)) {
                any = true;
            }
        }
        // Because j starts above i, each pair is checked once and no piece is checked against
        // itself.
        for (int i = 0; i < movable.size(); i++) {
            for (int j = i + 1; j < movable.size(); j++) {
                ((FlickPlayer) movable.elementAt(i)).HandleIntersect((FlickPlayer) movable.elementAt(j));
            }
        }
        return any;
    }

    synchronized void Update() {
        if (paused) {
            return;
        }
        // While the goal banner shows, only its timer runs; afterwards the CPU kicks off if
        // ball.goal is 1 (a user goal), and the user kicks off otherwise.
        if (state == GOAL) {
            if (--goalTimer <= 0) {
                state = PLAYING;
                KickOff(ball.goal != 1); // the side that conceded kicks off
            }
            return;
        }
        if (state != PLAYING) {
            return;
        }
        // The clock runs during moves, but the half ends only in the branch below, once pieces
        // rest, so a move under way finishes first.
        if (clockFrames > 0) {
            clockFrames--;
        }
        if (moving) {
            // Each step is followed by a goal check; the return skips NextTurn because the kickoff
            // decides the turn.
            for (int i = 0; i < STEPS && moving; i++) {
                moving = Step();
                if (ball.goal != -1) {
                    if (ball.goal == 1) {
                        userScore++;
                    } else {
                        cpuScore++;
                    }
                    state = GOAL;
                    goalTimer = GOAL_FRAMES;
                    return;
                }
            }
            if (!moving) {
                NextTurn();
            }
        } else if (clockFrames == 0) {
            state = (half == 1) ? HALFTIME : FULLTIME;
        } else if (--turnFrames <= 0) {
            NextTurn(); // the move is lost on time
        } else if (!userTurn && turnFrames <= MOVE_FRAMES - CPU_THINK_FRAMES) {
            CpuMove();
        }
    }

    private void NextTurn() {
        userTurn = !userTurn;
        turnFrames = MOVE_FRAMES;
        selected = null;
    }

    // the CPU flicks a player, above the ball if it has one there, at the ball towards the user's goal
    void CpuMove() {
        // Score is the distance to the ball plus 1000 for a player with larger y than the ball, so
        // players at or above the ball win over those below it.
        Point b = new Point(ball.x, ball.y);
        FlickPlayer p = null;
        double best = 0;
        for (int i = 0; i < cpuPlayers.size(); i++) {
            FlickPlayer c = (FlickPlayer) cpuPlayers.elementAt(i);
            double d = b.DistanceFrom(new Point(c.x, c.y)) + (c.y > ball.y ? 1000 : 0);
            if (p == null || d < best) {
                p = c;
                best = d;
            }
        }
        // The aim point lies p.r + ball.r from the ball, on the line through the ball and the
        // middle of the goal mouth at kapualap_bottom; the player heads there at 0.8 * 12 = 9.6 px
        // a step.
        Point goal = new Point((gconfig.kapubal + gconfig.kapujobb) / 2, gconfig.kapualap_bottom);
        Point contact = Point.TranslatedAlongVector(b, Point.Substract(b, goal), p.r + ball.r);
        Vector2D v = Point.Substract(contact, new Point(p.x, p.y)).Unit().MultiplyByScalar(MAX_SPEED * 0.8);
        p.setVelocity(v.x, v.y);
        moving = true;
    }

    /**
     * A 40 px drag gives 40 / 80 = 0.5; a drag of 80 px or more gives 1.
     */
    double Strength() {
        double d = new Point(selected.x, selected.y).DistanceFrom(new Point(dragX, dragY));
        return Math.min(1.0, d / MAX_DRAG);
    }

    protected synchronized void pointerPressed(int x, int y) {
        if (paused || state != PLAYING || moving || !userTurn) {
            return;
        }
        selected = null;
        // Only non-negative FarFromClicked results within 2r count, and the smallest wins; if none
        // counts, selected stays null.
        double best = -1;
        for (int i = 0; i < userPlayers.size(); i++) {
            FlickPlayer p = (FlickPlayer) userPlayers.elementAt(i);
            double d = p.FarFromClicked(x, y, p.r * 2);
            if (d >= 0 && (best < 0 || d < best)) {
                best = d;
                selected = p;
            }
        }
        // The drag starts at the press point, so Strength is 0 until the pointer moves.
        dragX = x;
        dragY = y;
    }

    protected void pointerDragged(int x, int y) {
        dragX = x;
        dragY = y;
    }

    protected synchronized void pointerReleased(int x, int y) {
        // The branch order sets the priority: an open pause menu takes every tap, then the banners
        // by state, then a held player, and the pause button last.
        if (paused) {
            if (clip.getPlayResumeAreaClip().Contains(x, y)) {
                paused = false;
            } else if (clip.getPlaySoundAreaClip().Contains(x, y)) {
                cRes.sound = !cRes.sound;
                if (cRes.sound) {
                    SoundManager.playSound("FlickSoccer_soundtrack.mp3", true);
                } else {
                    SoundManager.stop();
                }
            } else if (clip.getPlayQuitGameClip().Contains(x, y)) {
                // Showing another screen runs hideNotify, which ends the frame loop and the sound.
                Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("menufromplay"));
            }
        } else if (state == HALF_POPUP) {
            if (clip.getPlayHalftimeSkipClip().Contains(x, y)) {
                state = PLAYING;
            }
        } else if (state == HALFTIME) {
            if (clip.getPlayHalftimeGoClip().Contains(x, y)) {
                StartHalf(2);
            }
        } else if (state == FULLTIME) {
            if (clip.getPlayRematchClip().Contains(x, y)) {
                NewMatch();
            } else {
                // At full time, any tap outside the rematch area leaves for the main menu.
                Display.getDisplay(GeniusHockey.instance).setCurrent(new LoadingScreen("toMainMenufromplay"));
            }
        } else if (selected != null) {
            dragX = x;
            dragY = y;
            // A release inside the player's own radius cancels the flick; otherwise the player
            // heads toward the release point, so 40 px away gives speed 6.
            if (new Point(selected.x, selected.y).DistanceFrom(new Point(x, y)) > selected.r) {
                Vector2D v = new Vector2D(x - selected.x, y - selected.y).Unit().MultiplyByScalar(Strength() * MAX_SPEED);
                selected.setVelocity(v.x, v.y);
                moving = true;
            }
            selected = null;
        } else if (clip.getPlayPauseAreaClip().Contains(x, y)) {
            paused = true;
        }
    }

    protected synchronized void paint(Graphics g) {
        int w = clip.getScreenWidth();
        int h = clip.getScreenHeight();
        int topY = clip.getTimeTopLeftY();
        g.drawImage(cRes.field, 0, clip.getPlayFieldImageTopYOffset(), 0);
        g.drawImage(cRes.toolbar, 0, 0, 0);
        g.drawImage(cRes.kapu, gconfig.kapubal, gconfig.kapualap_top, 0);
        // TRANS_MIRROR_ROT180 flips the goal image vertically for the bottom goal, whose top edge
        // sits on the field's bottom.
        g.drawRegion(cRes.kapu, 0, 0, cRes.kapu.getWidth(), cRes.kapu.getHeight(), Sprite.TRANS_MIRROR_ROT180, gconfig.kapubal, gconfig.bottom, 0);
        for (int i = 0; i < movable.size(); i++) {
            ((FlickPlayer) movable.elementAt(i)).Paint(g);
        }

        // Rounds up to whole seconds: 26 frames are 1040 ms, (1040 + 999) / 1000 = 2, drawn as
        // 0:02.
        int seconds = (clockFrames * FRAME + 999) / 1000;
        DrawDigits(g, cRes.time, 11, seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60, clip.getTimeTopLeftX(), topY);
        g.drawImage(userTurn ? cRes.ledon : cRes.ledoff, clip.getUserLedX(), topY, 0);
        g.drawImage(userTurn ? cRes.ledoff : cRes.ledon, clip.getCpuLedX(), topY, 0);
        // The side to move shows the time it has left; the other side shows a full bar.
        DrawFill(g, clip.getUserTimeFillBarX(), topY, userTurn ? turnFrames : MOVE_FRAMES);
        DrawFill(g, clip.getCPUTimeFillBarX(), topY, userTurn ? MOVE_FRAMES : turnFrames);

        if (selected != null) {
            int barX = clip.getShootFillBarLeftX();
            int barY = clip.getShootFillBarY();
            g.drawImage(cRes.shotfill_bar_border, barX, barY, 0);
            // At zero strength nothing is drawn, so drawRegion never gets a zero width.
            int fill = (int) ((clip.getShootFillBarRightX() - barX) * Strength());
            if (fill > 0) {
                g.drawRegion(cRes.shotfill_bar, 0, 0, fill, cRes.shotfill_bar.getHeight(), Sprite.TRANS_NONE, barX, barY, 0);
            }
        }

        if (state == HALF_POPUP) {
            g.drawImage(half == 1 ? cRes.firsthalf : cRes.secondhalf, 0, 0, 0);
        } else if (state == GOAL) {
            g.drawImage(cRes.goal, (w - cRes.goal.getWidth()) / 2, (h - cRes.goal.getHeight()) / 2, 0);
        } else if (state == HALFTIME || state == FULLTIME) {
            g.drawImage(cRes.halftime, 0, 0, 0);
            Image text = cRes.halftime_text;
            if (state == FULLTIME) {
                text = (userScore > cpuScore) ? cRes.youwon : (userScore < cpuScore) ? cRes.youlost : cRes.draw;
                g.drawImage(cRes.rematch, 0, clip.getPlayRematchYOffset(), 0);
            }
            g.drawImage(text, (w - text.getWidth()) / 2, clip.getPlayResultTextYOffset(), 0);
            DrawDigits(g, cRes.scorenumbers, 10, "" + userScore, clip.getPlayGoalIndicatorUserX(), clip.getPlayGoalIndicatorUserY());
            DrawDigits(g, cRes.scorenumbers, 10, "" + cpuScore, clip.getPlayGoalIndicatorCpuX(), clip.getPlayGoalIndicatorCpuY());
        }

        if (paused) {
            g.drawImage(cRes.pausemenu, 0, 0, 0);
            Image sound = cRes.sound ? cRes.soundon : cRes.soundoff;
            Clip area = clip.getPlaySoundAreaClip();
            g.drawImage(sound, area.x + (area.w - sound.getWidth()) / 2, area.y + (area.h - sound.getHeight()) / 2, 0);
        }
    }

    // digits (and ':' after them) stand side by side in the image
    private void DrawDigits(Graphics g, Image digits, int glyphs, String text, int x, int y) {
        // Each glyph is the image width divided by glyphs, and ':' uses slot 10. "1:05" therefore
        // draws slots 1, 10, 0 and 5, and the time image needs 11 slots.
        int gw = digits.getWidth() / glyphs;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int index = (c == ':') ? 10 : c - '0';
            g.drawRegion(digits, index * gw, 0, gw, digits.getHeight(), Sprite.TRANS_NONE, x + i * gw, y, 0);
        }
    }

    // a side's fill bar: the time left for its move
    private void DrawFill(Graphics g, int x, int y, int frames) {
        int bh = cRes.fill_bar.getHeight();
        // The bar fills from its bottom: a 100 px bar with 125 of 250 frames left shows its lower
        // 50 px.
        int fill = bh * frames / MOVE_FRAMES;
        if (fill > 0) {
            g.drawRegion(cRes.fill_bar, 0, bh - fill, cRes.fill_bar.getWidth(), fill, Sprite.TRANS_NONE, x, y + bh - fill, 0);
        }
    }

    public void run() {
        while (Thread.currentThread() == thread) {
            long last = System.currentTimeMillis();
            Update();
            repaint();
            // The sleep is whatever is left of 40 ms; a frame that took longer than that skips the
            // sleep.
            long sleep = FRAME - (System.currentTimeMillis() - last);
            if (sleep > 0) {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException ie) {
                }
            }
        }
    }

    protected void showNotify() {
        if (cRes.sound) {
            SoundManager.playSound("FlickSoccer_soundtrack.mp3", true);
        }
        // Putting a new thread in the field also stops any earlier loop after its current frame.
        thread = new Thread(this);
        thread.start();
    }

    protected void hideNotify() {
        thread = null;
        SoundManager.stop();
    }
}

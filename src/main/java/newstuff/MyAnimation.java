/*
 * Plays a frame animation from one of two sources. One is a single sprite sheet cut into framew by
 * frameh cells, whose columns are frames and whose rows are separate animation lines; the other is
 * a Vector of images with per-frame offsets. currIndexX is a fractional frame position that Update
 * advances by speed while playing, and Paint truncates it, minus any starting delay, to choose the
 * frame drawn. Play must be called before Update advances anything, then Update runs once per
 * tick, followed by Paint.
 */
package newstuff;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyAnimation {

    public double speed;
    int frameCeil;
    /**
     * Fractional frame position; with speed 0.5 each frame lasts two updates.
     */
    public double currIndexX;
    public int currIndexY;
    public Image image;
    public int x;
    public int y;
    public int maxColumn;
    public int maxLine;
    boolean played = false;
    int framew;
    int frameh;
    int offsetX;
    int offsetY;
    boolean loop = true;
    double delay = 0;
    public int loopCount = 0;
    /**
     * Holds the requested loop count minus one, or -1 for no limit; see setLoopCount.
     */
    int loopMax = -1;
    boolean imArrayMode = false;
    Vector images;
    private int[] offsetsX;
    private int[] offsetsY;

    public MyAnimation(Image image, double speed, int framew, int frameh, int xpos, int ypos, int offsetX, int offsetY) {
        imArrayMode = false;
        this.image = image;
        this.x = xpos;
        this.y = ypos;
        this.speed = speed;
        this.framew = framew;
        this.frameh = frameh;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Integer division drops partial cells: a 100-pixel-wide sheet with framew 30 gives 3
        // columns and leaves 10 pixels unused.
        maxColumn = image.getWidth() / framew;
        maxLine = image.getHeight() / frameh;
        currIndexX = 0;
        currIndexY = 0;
        frameCeil = maxColumn;
        played = false;
    }

    public void Free() {
        image = null;
        images = null;
    }

    public MyAnimation(Vector images, double speed, int xpos, int ypos, int[] offsetsX, int[] offsetsY) {
        imArrayMode = true;
        this.images = images;
        this.x = xpos;
        this.y = ypos;
        this.speed = speed;
        this.offsetsX = offsetsX;
        this.offsetsY = offsetsY;
        maxColumn = images.size();
        maxLine = 1;
        currIndexX = 0;
        currIndexY = 0;
        frameCeil = maxColumn;
        played = false;
    }

    public void Paint(Graphics g) {
        // Frame 0 is held until currIndexX reaches the whole part of delay; after that the delay
        // is subtracted, and the result is capped at frameCeil - 1 so an animation that ended
        // without wrapping keeps showing its last frame.
        int index = (currIndexX >= (int) delay ? (int) (currIndexX - delay) : 0);
        if (!imArrayMode) {
            if (image != null) {
                if (index >= frameCeil) {
                    index = frameCeil - 1;
                }
                int startX = index * framew;
                if (startX > image.getWidth()) {
                    System.out.println("HIBA szétesett X");
                }
                int startY = currIndexY * frameh;
                if (startY > image.getHeight()) {
                    System.out.println("HIBA szétesett Y");
                }
                if (startX + framew > image.getWidth()) {
                    System.out.println("Szélesebb mint a kép: " + startX + "   " + framew + "   " + image.getWidth());
                }
                if (startY + frameh > image.getHeight()) {
                    System.out.println("Magasabb mint a kép");
                }
                // Transform 0 and anchor 0 draw the cell unrotated, with its top-left at the
                // position minus the offset.
                g.drawRegion(image, startX, startY, framew, frameh, 0, x - offsetX, y - offsetY, 0);
            }
        } else {
            if (images != null) {
                if (index >= frameCeil) {
                    index = frameCeil - 1;
                }
                // offsetsX and offsetsY need an entry for every frame index up to frameCeil - 1;
                // here the offsets are added, whereas sheet mode subtracts them.
                g.drawImage((Image) images.elementAt(index), x + offsetsX[index], y + offsetsY[index], 0);
            }
        }
    }

    /**
     * setLoopCount(2) stores loopMax 1: the first end of a cycle wraps and makes loopCount 1, and
     * the second returns true, so two passes play; -1 means loop without limit.
     */
    public void setLoopCount(int loopMax) {
        loopCount = 0;
        if (loopMax != -1) {
            this.loopMax = loopMax - 1;
        } else {
            this.loopMax = -1;
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Unlike Pause, this rewinds and clears the loop count; the starting delay is kept.
     */
    public void Stop() {
        loopCount = 0;
        played = false;
        currIndexX = 0;
    }

    public void Play() {
        played = true;
    }

    /**
     * Returns true when not playing or when a pass ends. Wrapping subtracts frameCeil and leaves
     * currIndexX near delay, so the starting delay only affects the first pass. At the loop limit,
     * currIndexX is left past the end and played stays true, so later calls keep returning true;
     * with frameCeil 4 and speed 0.5 a pass takes 8 calls.
     */
    public boolean Update() {
        if (played) {
            currIndexX += speed;
            if (currIndexX - delay >= frameCeil) {
                if (loop) {
                    if (loopCount >= loopMax && loopMax != -1) {
                        return true;
                    }
                    currIndexX -= frameCeil;
                    loopCount++;
                    return false;
                } else {
                    // A non-looping animation stops and rewinds, so Paint afterwards shows frame
                    // 0.
                    played = false;
                    currIndexX = 0;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public void Pause() {
        played = false;
    }

    public void Resume() {
        played = true;
    }

    /**
     * Only sheet mode uses lines; the value is truncated and capped at the last row, so 2.7
     * selects row 2.
     */
    public void setAnimationLine(double currIndexY) {
        if (!imArrayMode) {
            if (currIndexY >= maxLine) {
                this.currIndexY = maxLine - 1;
            } else {
                this.currIndexY = (int) currIndexY;
            }
        }
    }

    /**
     * Limits playback to the first frameCeil frames, capped at maxColumn.
     */
    public void setFrameCeil(int frameCeil) {
        if (frameCeil >= maxColumn) {
            this.frameCeil = maxColumn;
        } else {
            this.frameCeil = frameCeil;
        }
    }

    /**
     * Jumping to a frame clears the starting delay so that frame shows directly; values past the
     * end are capped at maxColumn - 1.
     */
    public void setCurrIndex(double currIndexX) {
        delay = 0;
        if (currIndexX >= maxColumn) {
            this.currIndexX = maxColumn - 1;
        } else {
            this.currIndexX = currIndexX;
        }
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setStartingDelay(double delay) {
        this.delay = delay;
    }
}

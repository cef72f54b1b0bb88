/*
 * Describes a rectangle by its bounds plus a list of rectangles used for hit tests; a point is
 * inside if any listed rectangle holds it.
 */
package math;

import java.util.Vector;

public class Clip {

    public int x;
    public int y;
    public int w;
    public int h;
    Vector clips;

    public Clip() {
        clips = new Vector();
    }

    public Clip(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        clips = new Vector();
        clips.addElement(new Rect(x, y, w, h));
    }

    /**
     * The result's bounds span both inputs, and its list holds only that one bounding rectangle;
     * for example, (0,0,5,5) with (3,4,10,2) gives (0,0,13,6).
     */
    public static Clip Union(Clip c1, Clip c2) {
        Clip temp = new Clip();
        int tR = c1.x + c1.w;
        int bR = c2.x + c2.w;
        int tB = c1.y + c1.h;
        int bB = c2.y + c2.h;
        temp.x = Math.min(c1.x, c2.x);
        temp.y = Math.min(c1.y, c2.y);
        temp.w = Math.max(tR, bR) - temp.x;
        temp.h = Math.max(tB, bB) - temp.y;
        temp.addClip(temp.x, temp.y, temp.w, temp.h);
        return temp;
    }

    public static boolean IsEqual(Clip c1, Clip c2) {
        if (c1.x == c2.x && c1.y == c2.y && c1.h == c2.h && c1.w == c2.w) {
            return true;
        }
        return false;
    }

    /**
     * Extends the hit list without changing x, y, w or h, so IsEqual, which compares bounds only,
     * does not see added rectangles.
     */
    public void addClip(int x, int y, int w, int h) {
        clips.addElement(new Rect(x, y, w, h));
    }

    public boolean Contains(int px, int py) {
        for (int i = 0; i < clips.size(); i++) {
            Rect temp = (Rect) clips.elementAt(i);
            // Edges are inclusive: a clip of (0,0,10,10) contains the point (10,10).
            if (px >= temp.x && px <= temp.x + temp.w && py >= temp.y && py <= temp.y + temp.h) {
                return true;
            }
        }
        return false;
    }
}

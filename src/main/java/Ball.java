/*
 * Simulates one moving ball on the playing field, built on the position, velocity, radius, mass
 * and collision flags it inherits from FlickPlayer. Each Move call advances the ball by one time
 * step t and mirrors it off the four field walls, except across the goal mouth between kapubal and
 * kapujobb. Once the ball crosses the top or bottom line there, Move keeps it inside the goal;
 * otherwise it damps the speed. HandleIntersect treats a contact with another FlickPlayer as an
 * elastic collision of two discs. The shared collision arrays stop a touching pair from being
 * handled twice, until the pair separates or a wall bounce clears the flags.
 */
import java.util.Vector;

import javax.microedition.lcdui.Image;

import math.Vector2D;

public class Ball extends FlickPlayer
{
    /**
     * Only ever set to true in this class, once the ball enters a goal area. While it is true,
     * Move skips the speed damping.
     */
    public boolean inside = false;
    /**
     * Stays -1 until the ball reaches a goal's back line. Move sets it to 1 at the top back line
     * (kapualap_top) and to 0 at the bottom one (kapualap_bottom).
     */
    public int goal = -1;

    /**
     * A labda konstruktora
     *
     * @param im a labda kepe
     * @param r a labda sugara
     * @param ID a labda azonositoja
     */
    public Ball(Image im, int middlex, int middley, int r, int ID, int x, int y)
    {
        super(im, middlex, middley, r, ID, x, y);

        // Mass used by the collision formulas in HandleIntersect. For example, against a mover
        // with other.m = 1.5, the ball's new normal speed is (-v1n + 3 * v2n) / 2.
        m = 0.5;
    }

    /**
     * Returns true when the ball moved this step. Returns false once its speed has dropped to the
     * threshold or below; in that case the velocity is zeroed and nothing else changes.
     */
    public boolean Move(double t, Play.GameConfig gconfig, Vector movable)
    {
        // Stop threshold: with vx = 0.3 and vy = 0.3 the speed is about 0.42, so the ball is
        // stopped instead of moved.
        if(Math.sqrt(vx * vx + vy * vy) > 0.5)
        {
            // Keeps the previous drawing position before newclip is recomputed at the end of the
            // step.
            lastclip.x = newclip.x;
            lastclip.y = newclip.y;

            // Mark the axes whose position a wall bounce has already set, so the plain advance
            // below does not move them a second time.
            boolean fal = false;
            boolean faly = false;

            if(x + r + t * vx >= gconfig.right && vx > 0)
            {

                // The ball travels megtett to the wall, and the rest of the step is mirrored back.
                // With x + r = 230, right = 240 and t * vx = 15: megtett = 10, then x rises by 10
                // and falls by 5, so the ball ends 5 px short of the wall.
                double megtett = gconfig.right - (x + r);
                x += megtett;
                x -= (t * vx) - megtett;
                 


                vx = -vx;

                fal = true;
                // After a bounce the contact flags of every movable are cleared, so pairs still
                // overlapping can collide again. Each element is cast to FlickPlayer, so any other
                // type in movable throws ClassCastException.
                for (int i = 0; i < movable.size(); i++)
                {
                    FlickPlayer flickp = (FlickPlayer) movable.elementAt(i);
                    for (int j = 0; j < flickp.collision.length; j++)
                    {
                        flickp.collision[j] = 0;
                    }

                }
            }
            if(x - r + t * vx <= gconfig.left && vx < 0)
            {

                // Mirror of the right-wall case, with distances measured toward the smaller left
                // bound.
                double megtett = x - r - gconfig.left;
                x -= megtett;
                x += -(t * vx) - megtett;



                vx = -vx;

                fal = true;
                for (int i = 0; i < movable.size(); i++)
                {
                    FlickPlayer flickp = (FlickPlayer) movable.elementAt(i);
                    for (int j = 0; j < flickp.collision.length; j++)
                    {
                        flickp.collision[j] = 0;
                    }

                }
            }
            if(y - r + t * vy <= gconfig.top && vy < 0)
            {

                // The top wall reflects only outside the goal mouth, narrowed by r / 2 on each
                // side. Inside the mouth the ball passes the top line.
                if(x <= gconfig.kapubal + r / 2 || x >= gconfig.kapujobb - r / 2)
                {

                    double megtett = y - r - gconfig.top;
                    y -= megtett;
                    y += -(t * vy) - megtett;



                    vy = -vy;
                    faly = true;

                    for (int i = 0; i < movable.size(); i++)
                    {
                        FlickPlayer flickp = (FlickPlayer) movable.elementAt(i);
                        for (int j = 0; j < flickp.collision.length; j++)
                        {
                            flickp.collision[j] = 0;
                        }
                    }
                }
            }
            if(y + r + t * vy >= gconfig.bottom && vy > 0)
            {

                // Same goal-mouth exception as at the top wall, now for the bottom line.
                if(x <= gconfig.kapubal + r / 2 || x >= gconfig.kapujobb - r / 2)
                {


                    double megtett = gconfig.bottom - (y + r);
                    y += megtett;
                    y -= (t * vy) - megtett;



                    vy = -vy;
                    faly = true;

                    for (int i = 0; i < movable.size(); i++)
                    {
                        FlickPlayer flickp = (FlickPlayer) movable.elementAt(i);
                        for (int j = 0; j < flickp.collision.length; j++)
                        {
                            flickp.collision[j] = 0;
                        }
                    }
                }
            }


            // Normal advance only for axes that no wall bounce already set during this step.
            if(!fal)
            {
                x += t * vx;
            }
            if(!faly)
            {
                y += t * vy;
            }



            // Top goal area: the ball's edge is above the top line, and its centre lies within the
            // mouth with an r / 2 margin on both sides.
            if(y - r < gconfig.top && x - r / 2 > gconfig.kapubal && x + r / 2 < gconfig.kapujobb)
            {

                inside = true;

                // Reaching the back of the top goal pins the ball there, stops it completely, and
                // records goal = 1.
                if(y - r < gconfig.kapualap_top)
                {
                    y = gconfig.kapualap_top + r;
                    vy = 0;
                    vx = 0;
                    goal = 1;
                }

                // Side posts of the goal: clamp the ball inside and kill only the horizontal
                // speed.
                if(x + r > gconfig.kapujobb)
                {
                    x = gconfig.kapujobb - r;
                    vx = 0;
                }

                if(x - r < gconfig.kapubal)
                {
                    x = gconfig.kapubal + r;
                    vx = 0;
                }
            }
            else if(y + r > gconfig.bottom && x - r / 2 > gconfig.kapubal && x + r / 2 < gconfig.kapujobb)
            {
                // Same handling for the bottom goal. Reaching kapualap_bottom records goal = 0.
                inside = true;

                if(y + r > gconfig.kapualap_bottom)
                {
                    y = gconfig.kapualap_bottom - r;
                    vy = 0;
                    vx = 0;
                    goal = 0;
                }

                if(x + r > gconfig.kapujobb)
                {
                    x = gconfig.kapujobb - r;
                    vx = 0;
                }

                if(x - r < gconfig.kapubal)
                {
                    x = gconfig.kapubal + r;
                    vx = 0;
                }
            }

            // Derives the drawing position by subtracting the image's centre offsets from the ball
            // centre, truncated to int.
            newclip.x = (int) (x - middlex);
            newclip.y = (int) (y - middley);

            if(!inside)
            {
                // The fourth root of ballSlowdown is applied on each call. For example,
                // ballSlowdown = 0.81 gives a factor of about 0.949, because sqrt(0.81) = 0.9 and
                // sqrt(0.9) ≈ 0.949.
                vx *= Math.sqrt(Math.sqrt(gconfig.ballSlowdown));
                vy *= Math.sqrt(Math.sqrt(gconfig.ballSlowdown));
            }

            return true;

        }
        else
        {
            vx = 0;
            vy = 0;
        }

        return false;
    }

    /**
     * Both flag arrays are indexed by ID, so every ID must be smaller than the length of every
     * collision array.
     */
    public void HandleIntersect(FlickPlayer other)
    {

        // Overlap test done on squared distances, so no square root is needed. With r = 10 and
        // other.r = 12 at distance 20: 400 <= 484, so the two overlap.
        if((other.x - x) * (other.x - x) + (other.y - y) * (other.y - y) <= (r + other.r) * (r + other.r))
        {


            if(this.collision[other.ID] == 0) // Ha  nem ereztuk ezt a utkozest egyszer sem
            {


                // Both sides' flags are set, so the pair is handled once per contact, whichever of
                // the two calls first.
                this.collision[other.ID] = 1;
                other.collision[this.ID] = 1; // Mintha en is utkoztem volna veluk

                // Vektor a ket kozeppont kozott

                Vector2D v_n = new Vector2D(other.x - this.x, other.y - this.y);

                // Normal vektor

                Vector2D v_un = v_n.Unit();

                // Tangens vektor

                Vector2D v_ut = new Vector2D(-v_un.y, v_un.x);

                // Normal es tangens komponensek

                double v1n = v_un.Dot(new Vector2D(this.vx, this.vy));
                double v1t = v_ut.Dot(new Vector2D(this.vx, this.vy));

                double v2n = v_un.Dot(new Vector2D(other.vx, other.vy));
                double v2t = v_ut.Dot(new Vector2D(other.vx, other.vy));

                // Tangens komponensek

                double v1tPrime = v1t;
                // The tangential parts pass through unchanged; only the normal parts are exchanged
                // below.
                double v2tPrime = v2t;

                // Normal komponensek

                double v1nPrime = (v1n * (m - other.m) + 2 * other.m * v2n) / (m + other.m);
                // One-dimensional elastic collision along the line between the centres, which
                // conserves momentum m * v. If other.m were also 0.5, the two normal speeds would
                // simply swap.
                double v2nPrime = (v2n * (other.m - m) + 2 * m * v1n) / (m + other.m);

                // Ossze szorzas a normal es tangens vektorral

                Vector2D v_v1nPrime = v_un.MultiplyByScalar(v1nPrime);
                Vector2D v_v1tPrime = v_ut.MultiplyByScalar(v1tPrime);
                Vector2D v_v2nPrime = v_un.MultiplyByScalar(v2nPrime);
                Vector2D v_v2tPrime = v_ut.MultiplyByScalar(v2tPrime);

                // Sebessegvektorok

                vx = (v_v1nPrime.x + v_v1tPrime.x);
                vy = (v_v1nPrime.y + v_v1tPrime.y);

                other.vx = (v_v2nPrime.x + v_v2tPrime.x);
                other.vy = (v_v2nPrime.y + v_v2tPrime.y);




            }

        }
        else
        {
            // Once the two separate, the flags are cleared so their next contact is handled again.
            this.collision[other.ID] = 0;
            other.collision[this.ID] = 0;
        }

    }
}

/*
 * Simulates one round playing piece: a disc with a centre, velocity, radius and mass, drawn as an
 * image offset from that centre. Move advances it by one time step, reflects it off the four walls
 * of the configured field and damps its speed. HandleIntersect resolves elastic hits between two
 * pieces. Both methods keep the old and new screen rectangles, so getRefreshClip can report the
 * area that needs repainting. Pieces share state through their collision arrays, indexed by each
 * other's ID, which mark pairs already resolved so an overlap lasting several steps bounces only
 * once.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import math.Clip;
import math.Vector2D;

public class FlickPlayer {

    /**
     * Centre of the disc in field coordinates; the image is drawn with its top-left corner at
     * x-middlex, y-middley.
     */
    double x, y;
    double vx, vy;
    double wx = 0, wy = 0;
    double m;
    Image im;
    int middlex,middley;
    /**
     * Screen rectangle before the latest Move; paired with newclip so their union covers both the
     * old and the new position.
     */
    Clip lastclip;
    Clip newclip;
    int r;
    /**
     * One flag per other piece's ID, set to 1 while that pair overlaps and has already been
     * resolved; it has seven entries, so IDs run from 0 to 6.
     */
    int[] collision;
    int ID;
    private Image selection=null;


    /**
     * Sets only the physics values; the image, clips and collision flags stay unset here.
     */
    public FlickPlayer(double x, double y, int middlex, int middley, int r, double m){
        this.x=x;
        this.y=y;
        this.middlex=middlex;
        this.middley=middley;
        this.r=r;
        this.m=m;
    }
    public FlickPlayer(Image im, int middlex, int middley, int r, int ID, int x, int y){
        this.ID=ID;
        collision=new int[7];
        this.im=im;
        this.r=r;
        this.m=1;
        this.middlex=middlex;
        this.middley=middley;
        this.x=x;
        this.y=y;
        // The clip rectangle matches the image placed with its top-left corner offset from the
        // centre by middlex and middley.
        lastclip = new Clip(x-middlex,y-middley,im.getWidth(),im.getHeight());
        newclip = new Clip(x-middlex,y-middley,im.getWidth(),im.getHeight());
    }
    public FlickPlayer(Image im, int middlex, int middley, int r, int ID, int x, int y, Image selection){
        this.selection=selection;
        this.ID=ID;
        collision=new int[7];
        this.im=im;
        this.r=r;
        this.m=1;
        this.middlex=middlex;
        this.middley=middley;
        this.x=x;
        this.y=y;
        // The clip reaches 10 pixels plus the marker's height above the image so it also covers
        // the selection marker; e.g. y 100, middley 10 and marker height 8 give a top of 72 and a
        // height of the image height plus 18.
        lastclip = new Clip(x-middlex,y-middley-10-selection.getHeight(),im.getWidth(),im.getHeight()+10+selection.getHeight());
        newclip = new Clip(x-middlex,y-middley-10-selection.getHeight(),im.getWidth(),im.getHeight()+10+selection.getHeight());
    }

    /**
     * Resets both clips to the current position, so getRefreshClip returns null until the next
     * Move changes newclip.
     */
    public void RefreshClip(){
        if(selection==null){
           lastclip = new Clip((int)  (x-middlex),(int)  (y-middley),im.getWidth(),im.getHeight());
            newclip = new Clip((int)  (x-middlex),(int)  (y-middley),im.getWidth(),im.getHeight());
        }
        else{
      lastclip = new Clip((int)  (x-middlex),(int)  (y-middley-10-selection.getHeight()),im.getWidth(),im.getHeight()+10+selection.getHeight());
            newclip = new Clip((int)  (x-middlex),(int)  (y-middley-10-selection.getHeight()),im.getWidth(),im.getHeight()+10+selection.getHeight());
        }
    }
    public void Paint(Graphics g, boolean selected){
        g.drawImage(im,(int)(x-middlex),(int)(y-middley),0);
        // The marker sits 10 pixels above the image's top edge, drawn from x-11 horizontally.
        if(selection!=null && selected)
            g.drawImage(selection,(int)(x-11),(int)(y-middley-selection.getHeight()-10),0);
    }
    public void Paint(Graphics g){
        g.drawImage(im,(int)(x-middlex),(int)(y-middley),0);
    }

    public void setX(double x){
        this.x=x;
    }
    public void setY(double y){
        this.y=y;
    }


    /**
     * ID must lie within the collision array, 0 to 6.
     */
    public boolean AlreadyIntersect(int ID){
        return this.collision[ID]==1;
    }
    /**
     * Returns false and zeroes the velocity once the speed is 0.5 or less; otherwise moves one
     * step of t times the velocity and returns true. Every element of movable is cast, so it must
     * hold only FlickPlayer objects.
     */
    public boolean Move(double t, Play.GameConfig gconfig, Vector movable){

        if( Math.sqrt(vx*vx + vy*vy)>0.5){
             // Only the position is copied, since both clips keep the same size.
             lastclip.x=newclip.x;lastclip.y=newclip.y;

            // set when the player bounces off a side wall, or the top or bottom wall, in this step
            boolean fal=false, faly=false;
             if( x+r+t*vx>=gconfig.right && vx>0){

                 // megtett is the gap left before the wall; the piece moves that far, then back by
                 // the rest of the step. E.g. right 200, r 10, x 185 and t*vx 20 give megtett 5,
                 // so x goes to 190 and then back 15 to 175.
                 double megtett=(gconfig.right-(x+r));
                 x+= megtett;
                 x-= (t*vx-megtett);
                 vx=-vx;
                 fal=true;
                 // A bounce clears every collision flag of every piece, so any pair can collide
                 // again after a wall hit.
                 for (int i=0;i<movable.size();i++){
                     FlickPlayer flickp=(FlickPlayer)movable.elementAt(i);
                     for (int j=0;j<flickp.collision.length;j++)
                         flickp.collision[j]=0;
                 }
             }
             if( x-r+t*vx<=gconfig.left && vx<0 ){
                 double megtett=(x-r-gconfig.left);
                 x-= megtett;
                 x+= (-t*vx-megtett);
                 vx=-vx;
                 fal=true;
                 for (int i=0;i<movable.size();i++){
                     FlickPlayer flickp=(FlickPlayer)movable.elementAt(i);
                     for (int j=0;j<flickp.collision.length;j++)
                         flickp.collision[j]=0;
                 }
             }
             if( y-r+t*vy<=gconfig.top && vy<0){
                 double megtett=(y-r-gconfig.top);
                 y-= megtett;
                 y+= (-t*vy-megtett);
                 vy=-vy;
                 faly=true;
                 for (int i=0;i<movable.size();i++){
                     FlickPlayer flickp=(FlickPlayer)movable.elementAt(i);
                     for (int j=0;j<flickp.collision.length;j++)
                         flickp.collision[j]=0;
                 }
             }
             if( y+r+t*vy>=gconfig.bottom && vy>0){
                 double megtett=(gconfig.bottom-(y+r));
                 y+=(megtett);
                 y-=  (t*vy-megtett);
                 vy=-vy;
                 faly=true;
                 for (int i=0;i<movable.size();i++){
                     FlickPlayer flickp=(FlickPlayer)movable.elementAt(i);
                     for (int j=0;j<flickp.collision.length;j++)
                         flickp.collision[j]=0;
                 }
             }
             
             // After a bounce, the reflected step has already been applied on that axis, so the
             // plain advance runs only on axes without a bounce.
             if(!fal){
                x+=t*vx;}
             if(!faly){
                y+=t*vy;}
             if(selection==null){
                newclip.x=(int)(x-middlex);
                newclip.y=(int)(y-middley);
            }
            else{
                newclip.x=(int)(x-middlex);
                newclip.y=(int)(y-middley-10-selection.getHeight());
            }
             
             // Each step multiplies both components by the fourth root of playerSlowdown; e.g.
             // 0.81 gives a factor of about 0.949.
             vx*=Math.sqrt(Math.sqrt(gconfig.playerSlowdown));
             vy*=Math.sqrt(Math.sqrt(gconfig.playerSlowdown));
             return true;//Ha true, a hivo fuggveny esetleg visszategorithatna
         }else{
             vx=0;
             vy=0;return false;
        }
        
    }
    /**
     * Null means nothing moved and no repaint is needed; otherwise the union covers both the old
     * and the new spot.
     */
    public Clip getRefreshClip(){

        if(lastclip.x==newclip.x && lastclip.y==newclip.y && lastclip.w==newclip.w && lastclip.h==newclip.h){
            return  null;
        }
        else{
            return Clip.Union(lastclip,newclip);
        }
    }

    /**
     * Returns the distance from the centre to the point when it is at most hatar, else -1; e.g.
     * centre (10,10) and point (13,14) give 5, or -1 if hatar is 4.
     */
    public double FarFromClicked(int cx,int cy,int hatar){
        double l = Math.sqrt((x-cx)*(x-cx)+(y-cy)*(y-cy));
       if(l<=hatar){
           return l;
       }else{
           return -1;
       }
    }

    public Clip getlastClip(){
        return lastclip;
    }
    public Clip getnewClip(){
        return newclip;
    }

    public void HandleIntersect(FlickPlayer other){

            // Compares squared distances to avoid a square root; discs whose edges just touch
            // count as overlapping.
            if((other.x-x)*(other.x-x)+(other.y-y)*(other.y-y)<=(r+other.r)*(r+other.r)){
                // Resolves the hit only if neither side has flagged the pair, so an overlap
                // spanning several steps exchanges velocity once.
                if(this.collision[other.ID]==0 && other.collision[this.ID]==0){

                    collision[other.ID]=1;
                    other.collision[this.ID]=1;


                    // Splits both velocities into a part along the line of centres and a part
                    // along its perpendicular.
                    Vector2D v_n=  new Vector2D(other.x-x,other.y-y);

                    Vector2D v_un=    v_n.Unit();
                    Vector2D v_ut=   new Vector2D((-v_un.y),(v_un.x));
                    double v1n=   v_un.Dot(new Vector2D(vx,vy));
                    double v1t=  v_ut.Dot(new Vector2D(vx,vy));
                    double v2n=  v_un.Dot(new Vector2D(other.vx,other.vy));
                    double v2t=  v_ut.Dot( new Vector2D(other.vx,other.vy));

                  

                    // The tangential parts stay unchanged, and the normal parts follow the
                    // one-dimensional elastic collision formula. With equal masses they simply
                    // swap: a piece moving at 3 into a resting piece stops, and the other leaves
                    // at 3.
                    double v1tPrime=v1t;
                    double v2tPrime=v2t;
                    double v1nPrime=(v1n*(m-other.m)+2*other.m*v2n)/(m+other.m);
                    double  v2nPrime=(v2n*(other.m-m)+2*m*v1n)/(m+other.m);
                                              
                    Vector2D v_v1nPrime=  v_un.MultiplyByScalar(v1nPrime);
                    Vector2D  v_v1tPrime= v_ut.MultiplyByScalar(v1tPrime);
                    Vector2D v_v2nPrime=  v_un.MultiplyByScalar(v2nPrime);
                    Vector2D  v_v2tPrime=  v_ut.MultiplyByScalar(v2tPrime);
                    vx=v_v1nPrime.x+ v_v1tPrime.x;
                    vy=v_v1nPrime.y+ v_v1tPrime.y;
                    other.vx=v_v2nPrime.x+ v_v2tPrime.x;
                    other.vy=v_v2nPrime.y+ v_v2tPrime.y;
                }
            }else{

                // Once the discs are apart, the pair's flags clear, so a later contact is resolved
                // again.
                collision[other.ID]=0;
                other.collision[this.ID]=0;
            }


    }

    /**
     * Move treats speeds of 0.5 or less as stopped.
     */
    public void setVelocity(double vx,double vy){
        this.vx=vx;
        this.vy=vy;
    }

}

/*
 * Builds a bitmap font from one strip image and lays out text with it. The constructor scans the
 * image column by column and stores each run of non-transparent columns as a Clip, keyed by the
 * next character of binding. SetString turns a text into a list of clips, with null for each
 * space, and totals its width and height. Paint draws that list starting at x, and PaintMiddle
 * centres it on x,y. SetString must run before painting, or nothing is drawn.
 */
package fonts;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import math.Clip;

/*
 * A kepen a karaktereket a teljesen atlatszo oszlopok valasztjak el,
 * a binding string pedig sorrendben megadja, melyik resz melyik karakter.
 */

public class MyFont {
    private Image image;
    private Hashtable data;
    private Vector content;
    private int x;
    private int y;
    private int originalx;
    private int originaly;
    private int width;
    private int height;
    /**
     * Horizontal advance for a space, which is stored as a null entry in content.
     */
    private final int emptysize;
    /**
     * Extra gap added after each drawn glyph while painting; it is not included in width.
     */
    private int space = 0;

    /**
     * After this, content is null, so SetString would throw a NullPointerException; the font
     * cannot be reused.
     */
    public void Free(){
        image = null;
        if(data!=null)data.clear();

        if(content != null){
            for(int i = 0;i<content.size();i++){
                content.setElementAt(null, i);
            }
        }
        content = null;
    }
    
    public MyFont(Image im,String binding,int x,int y,int emptysize){
        this.emptysize = emptysize;
        data = new Hashtable();
        content = new Vector();
        originalx = x;
        this.x = x;
        originaly = y;
        this.y = y;

        image = im;
        int[] rgb = new int[im.getWidth()*im.getHeight()];

        im.getRGB(rgb, 0, im.getWidth(), 0, 0, im.getWidth(), im.getHeight());

        int szel = im.getWidth();
        
        boolean lastures = true;
        Clip temp = null;
        int count = 0;
        
        // A column counts as empty when every pixel in it has alpha 0. An empty-to-filled change
        // opens a clip, and a filled-to-empty change closes it. Example: columns 0-1 transparent,
        // 2-5 opaque, 6 transparent gives x=2, w=4.
        for(int i = 0;i<im.getWidth();i++){
            boolean ures = true;
            for(int j = 0;j<im.getHeight();j++){
                if((rgb[i+j*szel]&0xFF000000) != 0){
                    ures = false;
                }
            }
            if(lastures && !ures){
                temp = new Clip();
                temp.x = i;
                temp.y = 0;
                temp.h = im.getHeight();
            }else if(!lastures && ures){
                temp.w = i - temp.x;
                // count walks binding in step with the runs found, so binding needs at least as
                // many characters as there are runs.
                data.put(""+binding.charAt(count),temp);
                count++;
            }
            lastures = ures;
        }
    }

    public void Paint(Graphics g){
        int futox = x;
        if(content != null) {
            for (int i = 0; i < content.size(); i++) {
                Clip clip = (Clip) content.elementAt(i);
                if (clip != null){
                    // The source region always starts at row 0 and uses the clip's full height;
                    // anchor 0 places it top-left at futox,y.
                    g.drawRegion(image, clip.x, 0, clip.w, clip.h, 0, futox, y, 0);
                    futox += clip.w + space;
                }else if(clip == null){
                    futox += emptysize;
                }
            }
        }
    }

    public void PaintMiddle(Graphics g){
        // The left edge is half the total width before x, and the top is half the height above y.
        // The space gaps are not in width, so a non-zero space shifts the text right of true
        // centre.
        int futox = x - width/2;
        if(content != null) {
            for (int i = 0; i < content.size(); i++) {
                Clip clip = (Clip) content.elementAt(i);
                if (clip != null){
                    g.drawRegion(image, clip.x, 0, clip.w, clip.h, 0, futox, y-height/2, 0);
                    futox += clip.w + space;
                }else if(clip == null){
                    futox += emptysize;
                }
            }
        }
    }

    /**
     * Rebuilds content and recomputes width and height from scratch for the new text.
     */
    public void SetString(String text){
        content.removeAllElements();
        width = 0;
        height = 0;
        
        for(int i = 0;i<text.length();i++){
            Clip temp = null;
            if(text.charAt(i) == ' '){
                temp = null;
            }else {
                // Every non-space character must be in binding; otherwise get returns null and
                // temp.h throws a NullPointerException.
                temp = (Clip) data.get("" + text.charAt(i));
                // height ends as the tallest glyph in the text.
                if(temp.h >= height) height = temp.h;
            }
            content.addElement(temp);
            if(temp==null){
                width += emptysize;
            }else{
                width += temp.w;
            }
        }
    }

    public void SetX(int x){
        this.x = x;
    }

    public void SetY(int y){
        this.y = y;
    }

    /**
     * Left x at which the laid-out text ends exactly at the original x; e.g. originalx 200 and
     * width 50 give 150.
     */
    public int GetAlignX(){
        return originalx-width;
    }

    public int GetOriginalX(){
        return originalx;
    }
    public int GetOriginalY(){
        return originaly;
    }
    public int GetX(){
        return x;
    }
    public int GetY(){
        return y;
    }
    public void SetSpace(int i){
        space = i;
    }
}

/*
 * Lays out text with one SVGImage per glyph: the character at index i of binding selects element i
 * of the image vector. SetString builds the sequence of images, with null for each space, and
 * totals width and height. Paint and PaintMiddle render that sequence through ScalableGraphics,
 * advancing by each image's viewport width. ScaleUp resizes every glyph viewport and then re-runs
 * SetString on the stored text so the totals match the new sizes, so SetString is expected to be
 * called first.
 */
package fonts;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.m2g.SVGImage;
import javax.microedition.m2g.ScalableGraphics;


public class MySVGFont {
    private Vector SVGImagesVec;
    private Hashtable data;
    private Vector svgString;
    private int x;
    private int y;
    private int originalx;
    private int originaly;
    private int width;
    private int height;
    /**
     * Gap added after each rendered glyph; it is not counted in width.
     */
    private final int emptySize;
    /**
     * Advance used for a space, and it is counted in width.
     */
    private int spaceSize = 0;
    private final String binding;
    private String text;

    /**
     * SVGImagesVec is the same Vector passed to the constructor, so the caller's vector also loses
     * its elements here.
     */
    public void Free(){
        if(svgString != null){
            for(int i = 0;i<svgString.size();i++){
                svgString.setElementAt(null, i);
            }
        }

        if(SVGImagesVec != null){
            for(int i = 0;i<SVGImagesVec.size();i++){
                SVGImagesVec.setElementAt(null, i);
            }
        }

    }

    public MySVGFont(Vector images,String binding,int x,int y,int emptysize,int spaceSize){
        emptySize = emptysize;
        this.spaceSize = spaceSize;
        this.binding = binding;

        svgString = new Vector();
        originalx = x;
        this.x = x;
        originaly = y;
        this.y = y;

        SVGImagesVec = images;
        
    }

    public void Paint(ScalableGraphics sg){
        int futox = x;


        for(int i = 0;i<svgString.size();i++){
            SVGImage svgim = (SVGImage)svgString.elementAt(i);
            if(svgim != null){
                // Paint starts at x but centres vertically on y using height, the same way
                // PaintMiddle does.
                sg.render(futox, y - height / 2, svgim);
                futox += svgim.getViewportWidth() + emptySize;
            }else if(svgim == null){
                futox += spaceSize;
            }
        }
    }

    public void ScaleUp(double rate,int[] originalWidths,int[] originalHeights){
        // Without a stored text, the viewports are still scaled but no layout is recomputed.
        if(text == null || text.length() == 0)System.out.println("ScaleUp \u00e9s SetString sorrend csere");
        SVGImage s;
        for(int i = 0;i<SVGImagesVec.size();i++)
        {
            s = (SVGImage)SVGImagesVec.elementAt(i);
            // originalWidths and originalHeights are indexed in parallel with the image vector;
            // e.g. rate 1.5 on width 20 gives 30.
            s.setViewportHeight((int)(originalHeights[i]*rate));
            s.setViewportWidth((int)(originalWidths[i]*rate));
        }
        if(text != null)SetString(text);
    }

    public void PaintMiddle(ScalableGraphics sg){
        int futox = x - width/2;
        if(svgString != null) {
            for(int i = 0;i<svgString.size();i++){
                SVGImage svgim = (SVGImage)svgString.elementAt(i);
                if(svgim != null){
                    sg.render(futox, y - height / 2, svgim);
                    futox += svgim.getViewportWidth() + emptySize;
                }else if(svgim == null){
                    futox += spaceSize;
                }
            }
        }
    }
    
    public void SetString(String text){
        this.text = text;
        if(svgString != null){
            for(int i = 0;i<svgString.size();i++){
                svgString.setElementAt(null, i);
            }
        }
        
        svgString = null;
        svgString = new Vector();
        
        width = 0;
        height = 0;
        SVGImage s;
        
        for(int i = 0;i<text.length();i++){
            if(text.charAt(i) == ' '){
                svgString.addElement(null);
                width += spaceSize;
            }else{
                // A character missing from binding gives index -1, and elementAt then throws
                // ArrayIndexOutOfBoundsException.
                int svgImIndex = binding.indexOf(text.charAt(i));
                s = (SVGImage)SVGImagesVec.elementAt(svgImIndex);
                svgString.addElement(s);
                // height takes the last glyph's height, not the tallest.
                height = s.getViewportHeight();
                width += s.getViewportWidth();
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
     * Left x that makes the text end at the original x; e.g. originalx 300 and width 120 give 180.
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
}

/*
 * Stores named off/on pairs of rectangular hit areas and tests a point against the one a mode
 * selects.
 */
package math;

import java.util.Hashtable;
import java.util.Vector;

public class ClickAreaHolder {

    Hashtable areas = new Hashtable();

    public ClickAreaHolder() {
    }

    public void RegisterArea(String key, int oX, int oY, int oW, int oH, int enX, int enY, int enW, int enH) {
        Clip offClip = new Clip(oX, oY, oW, oH);
        Clip onClip = new Clip(enX, enY, enW, enH);
        Vector v = new Vector();
        v.addElement(offClip);
        v.addElement(onClip);
        areas.put(key, v);
    }

    public boolean IsClicked(String key, int mode, int pX, int pY) {
        Vector v = (Vector) areas.get(key);
        // Mode 0 picks the off area and mode 1 the on area; the key must already be registered.
        Clip area = (Clip) v.elementAt(mode);
        if (area.Contains(pX, pY)) {
            return true;
        } else {
            return false;
        }
    }
}

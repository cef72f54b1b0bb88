/*
 * Keeps one Stat per ad ID in a Vector, adding it on the first Seen or Clicked for that ID. Both
 * calls set a flag to 1 rather than counting, so repeats change nothing.
 */
package ads;

import java.util.Vector;

public class AdStat {

    public Vector vec = new Vector();

    public static class Stat {
        public int ID;
        public int seen = 0;
        public int sent = 0;
        public int clicked = 0;

        public Stat(int ID) {
            this.ID = ID;
        }
    }

    private Stat Find(int ID) {
        for (int i = 0; i < vec.size(); i++) {
            Stat stat = (Stat) vec.elementAt(i);
            if (stat.ID == ID) {
                return stat;
            }
        }
        return null;
    }

    /**
     * Find comes first and a new Stat is added only when it returns null, so each ID has at most
     * one entry.
     */
    private Stat Get(int ID) {
        Stat stat = Find(ID);
        if (stat == null) {
            stat = new Stat(ID);
            vec.addElement(stat);
        }
        return stat;
    }

    public void Seen(int ID) {
        Get(ID).seen = 1;
    }

    public void Clicked(int ID) {
        Get(ID).clicked = 1;
    }

    /**
     * Reads without adding an entry, so an unknown ID gives 0.
     */
    public int ClickedE(int ID) {
        Stat stat = Find(ID);
        return (stat == null) ? 0 : stat.clicked;
    }
}

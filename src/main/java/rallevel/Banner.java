/*
 * Holds an ad package together with a probability, a state string and the our flag, which starts
 * true.
 */
package rallevel;

import networking.OurAdPackage;

public class Banner {

    public OurAdPackage adpg;
    public double probability;
    public String state;
    public boolean our = true;

    public Banner(OurAdPackage adpg) {
        this.adpg = adpg;
    }
}

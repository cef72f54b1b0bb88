/*
 * Holds shared state: an AdStat table that starts empty.
 */
package rallevel;

import ads.AdStat;

public class CommonData {

    public AdStat adstat = new AdStat();
}

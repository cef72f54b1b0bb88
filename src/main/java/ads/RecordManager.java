/*
 * Loads and saves the ad statistics as one text record in a MIDP record store, rebuilding
 * CommonData's AdStat on load and writing it back whole on save.
 */
package ads;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import rallevel.CommonData;
import stringstuff.StringFunctions;

public class RecordManager {

    // the ad statistics are kept in record 1 as ID,seen,sent,clicked; per ad
    public void LoadAdStat(RecordStore rs, CommonData commondata) {
        // The table is replaced first, so an unreadable record leaves it empty rather than holding
        // older stats.
        commondata.adstat = new AdStat();
        String data;
        try {
            data = new String(rs.getRecord(1));
        } catch (RecordStoreException ex) {
            return;
        }
        // Example: "3,1,0,1;5,1,0,0;" gives two pieces, each parsed into four numbers in field
        // order. Each piece needs all four.
        String[] ads = StringFunctions.split(data, ";");
        for (int i = 0; i < ads.length; i++) {
            int[] fields = StringFunctions.SerializedNumArrayToIntArray(ads[i], ',');
            AdStat.Stat stat = new AdStat.Stat(fields[0]);
            stat.seen = fields[1];
            stat.sent = fields[2];
            stat.clicked = fields[3];
            commondata.adstat.vec.addElement(stat);
        }
    }

    public void SaveAdStat(RecordStore rs, CommonData commondata) {
        String data = "";
        for (int i = 0; i < commondata.adstat.vec.size(); i++) {
            AdStat.Stat stat = (AdStat.Stat) commondata.adstat.vec.elementAt(i);
            data += stat.ID + "," + stat.seen + "," + stat.sent + "," + stat.clicked + ";";
        }
        byte[] bytes = data.getBytes();
        try {
            try {
                rs.setRecord(1, bytes, 0, bytes.length);
            } catch (InvalidRecordIDException ex) {
                // When record 1 is absent, addRecord takes the store's next ID, which is 1 only in
                // a store that never held a record.
                rs.addRecord(bytes, 0, bytes.length);
            }
        } catch (RecordStoreException ex) {
        }
    }
}

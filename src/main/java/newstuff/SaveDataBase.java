/*
 * Base for data kept in a record store: it holds the store name and requires Load, Save and
 * FillDefaultValues. DeleteRecordStore only prints failures, such as a missing or still-open
 * store.
 */
package newstuff;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class SaveDataBase{

  protected String recordStoreName;
  
  public SaveDataBase(String recordStoreName){
    this.recordStoreName = recordStoreName;
  }
  
  public abstract void Load();
  public abstract void Save();

  public abstract void FillDefaultValues();
  
  public void DeleteRecordStore(){
    try{
      RecordStore.deleteRecordStore(recordStoreName);
    }catch(RecordStoreException ex){
      ex.printStackTrace();
    }
  }
}

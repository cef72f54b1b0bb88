/*
 * Keeps an array of byte arrays in a record store, with element i in record i+1. Subclasses supply
 * FillDefaultValues, which must size and fill byteArray; Load calls it and then Save when the
 * store is missing or unreadable. Save sets error when the store is full or cannot be opened.
 */
package newstuff;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;

public abstract class PermanentByteArrayCollection extends SaveDataBase{

  protected byte[][] byteArray;
  public boolean error = false;
  
  public PermanentByteArrayCollection(String recordStoreName){
    super(recordStoreName);
  }
  
  /**
   * itemId indexes byteArray directly, so it must be below the loaded count, and Load or
   * FillDefaultValues must have run first.
   */
  public void setValue(int itemId, byte[] itemValue){
    byteArray[itemId] = itemValue;
  }
  public byte[] getValue(int itemId){
    return byteArray[itemId];
  }
  public void Load(){
    RecordStore rs = null;
    try {
      rs = RecordStore.openRecordStore(recordStoreName, false);
      byteArray = new byte[rs.getNumRecords()][0];
      for(int i = 0; i < rs.getNumRecords();i++){
        byteArray[i] = rs.getRecord(i+1);
      }
      rs.closeRecordStore();
    } catch (RecordStoreException ex) {
      try{ if(rs != null) rs.closeRecordStore(); }catch(RecordStoreException ex2){}
      FillDefaultValues();
      Save();
    } 
  }
  public void Save(){
    try{
      RecordStore rs = RecordStore.openRecordStore(recordStoreName, true);
      for(int i = 0; i < byteArray.length; i++){
        // setRecord throws InvalidRecordIDException for an ID not yet present, so the element is
        // appended instead; in a store filled in index order the appended ID is i+1.
        try{
          rs.setRecord(i+1, byteArray[i], 0 , byteArray[i].length);
        }catch(InvalidRecordIDException ex2){
          try{
            rs.addRecord(byteArray[i] , 0 , byteArray[i].length);
          }catch(RecordStoreFullException fe){
            error = true;
          }
        }catch(RecordStoreFullException fe){
          error = true;
        }
      }
      rs.closeRecordStore();
    }catch(RecordStoreException ex1){
      error = true;
    }
  }
}

/*
 * Stores a String array in a record store as one record, with each element followed by ';'. Load
 * splits record 1 on ';' into stringArray. If the store is missing or unreadable, Load calls the
 * subclass's FillDefaultValues, which must set stringArray, and then Save.
 */
package newstuff;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import stringstuff.StringFunctions;

public abstract class PermanentStringArrayCollection extends SaveDataBase{

  protected String[] stringArray;

  public PermanentStringArrayCollection(String recordStoreName){
    super(recordStoreName);
  }
  
  public void setValue(int itemId, String itemValue){
    stringArray[itemId] = itemValue;
  }
  public String getValue(int itemId){
    return stringArray[itemId];
  }
  
  public void Load(){
    RecordStore rs = null;
    try {
      rs = RecordStore.openRecordStore(recordStoreName, false);
      String data1 = new String(rs.getRecord(1));
      
      String[] data = StringFunctions.split(data1,";");
      stringArray = data;
      rs.closeRecordStore();
    } catch (RecordStoreException ex) {
      try{ if(rs != null) rs.closeRecordStore(); }catch(RecordStoreException ex2){}
      FillDefaultValues();
      Save();
    }
    
  }
  public void Save(){
    RecordStore rs = null;
    try{
      rs = RecordStore.openRecordStore(recordStoreName, true);
      String toSave = "";
      for(int i = 0; i < stringArray.length; i++){
        // A null element is saved as the text "null", and an element containing ';' cannot be told
        // apart from two elements in the saved text.
        toSave += stringArray[i] + ";";
      }
      byte[] itemCountBytes = toSave.getBytes();
      try{
        rs.setRecord(1, itemCountBytes, 0 , itemCountBytes.length);
      }catch(InvalidRecordIDException ex2){
        try{
          rs.addRecord(itemCountBytes , 0 , itemCountBytes.length);
        }catch(Exception exe){}
      }
      
      rs.closeRecordStore();
    }catch(RecordStoreException ex1){
      try{ if(rs != null) rs.closeRecordStore(); }catch(RecordStoreException ex3){}
    }
  }  
}

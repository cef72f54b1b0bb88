/*
 * Stores an int array in a record store as two records. Record 1 holds the values joined with
 * commas, and record 2 holds StringFunctions.SHA1.encode of each value's decimal text, also joined
 * with commas. Load reads both back and compares each value with its hash; on any store error it
 * calls the subclass's FillDefaultValues and then Save. Reads of unknown items return
 * INVALID_ITEM_VALUE.
 */
package newstuff;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import stringstuff.StringFunctions;

public abstract class PermanentItemArrayCollection extends SaveDataBase{

  protected int[] itemCountArray;
  /**
   * Returned for ids past the end; isValidValue treats only values above it as valid.
   */
  protected int INVALID_ITEM_VALUE;
  
  public PermanentItemArrayCollection(String recordStoreName, int invalidItemValue){
    super(recordStoreName);
    INVALID_ITEM_VALUE=invalidItemValue;
  }
  
  /**
   * Only the upper bound is checked, so itemId must not be negative.
   */
  public boolean hasItem(int itemId){
    return itemId < itemCountArray.length;
  }
  public void setValue(int itemId, int itemValue){
    System.out.println(itemId);
    itemCountArray[itemId] = itemValue;
  }
  public int getValue(int itemId){
    if(hasItem(itemId)){
      return itemCountArray[itemId];
    }else{
      return INVALID_ITEM_VALUE;
    }      
  }

  /**
   * With INVALID_ITEM_VALUE -1, a stored 0 is valid, while a missing id yields -1 and is not.
   */
  public boolean isValidValue(int itemId){
    return INVALID_ITEM_VALUE < getValue(itemId);
  }

  /**
   * Returns the new value, so 5 with modifier -2 gives 3; no floor is applied, so a value can
   * reach INVALID_ITEM_VALUE or go below it.
   */
  public int modifyItemValue(int itemId, int itemValueModifier){
    if(hasItem(itemId)){
      itemCountArray[itemId] += itemValueModifier;
      return itemCountArray[itemId];
    }else{
      return INVALID_ITEM_VALUE;
    }
  }
  
  public void Load(){
    RecordStore rs = null;
    try {
      rs = RecordStore.openRecordStore(recordStoreName, false);
      String data1 = new String(rs.getRecord(1));
      String data2 = new String(rs.getRecord(2));
      
      int[] data = StringFunctions.SerializedNumArrayToIntArray(data1, ',');
      itemCountArray = data;

      String[] hashed = StringFunctions.split(data2,",");

      for(int i = 0; i < data.length; i++){
        if(!StringFunctions.SHA1.encode(data[i]+"").equals(hashed[i])){
          // stored value does not match its hash; not acted upon
        }
      }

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
      byte[] itemCountBytes = StringFunctions.IntArrayToString(itemCountArray, ',').getBytes();
      String hash = "";
      for(int i = 0; i < itemCountArray.length; i++){
        // For {3, 5} the hash text is encode("3") + "," + encode("5") + ",", ending with a
        // trailing comma.
        hash += StringFunctions.SHA1.encode(""+itemCountArray[i]) + ",";
      }

      byte[] hashBytes = hash.getBytes();
      try{
        rs.setRecord(1, itemCountBytes, 0 , itemCountBytes.length);
        rs.setRecord(2, hashBytes, 0 , hashBytes.length);
      }catch(InvalidRecordIDException ex2){
        try{
          // If record 1 exists but record 2 does not, setRecord(1) succeeds, setRecord(2) throws,
          // and only the hash record is appended, becoming ID 2. In an empty store both records
          // are appended in order as IDs 1 and 2.
          if(rs.getNumRecords() == 0) rs.addRecord(itemCountBytes , 0 , itemCountBytes.length);
          rs.addRecord(hashBytes , 0 , hashBytes.length);
        }catch(Exception exe){}
      }
      
      rs.closeRecordStore();
    }catch(RecordStoreException ex1){
      try{ if(rs != null) rs.closeRecordStore(); }catch(RecordStoreException ex3){}
    }
  }
  
  
}

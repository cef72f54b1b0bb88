/*
 * Counts Update calls after SetTimer; Update returns true from the duration-th call onward, so
 * duration 3 gives false, false, true.
 */
package newstuff;

public class CounterTimer{
  int start;
  int end;
  
  public void SetTimer(int start, int duration){
    this.start = start;
    this.end = start + duration;
  }
  
  public boolean Update(){
    start++;
    if(start >= end){
      return true;
    }
    return false;
  }
  
}

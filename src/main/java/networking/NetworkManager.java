/*
 * Fetches text and bytes over HTTP and runs the ad-banner exchange with the ad server. GetABanner
 * loads per-ad stats from the "adstat" record store into the MIDlet's shared commondata. It posts
 * them with the app ID, size and place through HttpPostRequest, downloads the returned image via
 * getImageDataFromUrl, and uses the returned probability to decide whether to show the ad,
 * reporting a first view and saving the stats back. ClickedBanner reports a click the same way and
 * then asks the platform to open the ad's content URL. Both need the passed MIDlet to be a
 * MyMIDlet, because they cast it to reach commondata.
 */
package networking;

import ads.AdStat;
import ads.RecordManager;

import rallevel.Banner;
import rallevel.MyMIDlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import stringstuff.StringFunctions;

public class NetworkManager{

  /**
   * Returns the body as a string with one char per byte (0 to 255), so getBytes("ISO-8859-1")
   * recovers the exact bytes, as GetABanner does for images. With a known Content-Length it reads
   * that many bytes and skips appends after end of stream; otherwise it reads until end of stream.
   * The connection is opened before the try, so an open failure throws before there is anything to
   * close.
   */
  public static String getImageDataFromUrl(String url) throws IOException {

    StringBuffer buffer = new StringBuffer();
    InputStream is  = null;
    HttpConnection connection = null;
    long len = 0;
    int ch = 0;

    connection = (HttpConnection)Connector.open(url);
    try {
      is = connection.openInputStream();
      len = connection.getLength();
      int i = 0;
    
      if (len != -1) {
      
        // Read exactly Content-Length bytes
        for (i = 0; i < len; i++)
          if ((ch = is.read()) != -1)
            buffer.append((char) ch);
        
      } else {
      
        // Read until the connection is closed.
        while ((ch = is.read()) != -1) {
          len=is.available();
          buffer.append((char) ch);
        }
      
      }
    } finally {
      if (is != null)
        is.close();
      connection.close();
    }
    
    return buffer.toString(); 
    
  }
  
  /**
   * Returns the whole body, or null on any failure, and needs a positive Content-Length. An
   * unknown length (-1) makes the array allocation throw and a length of 0 hits the explicit
   * check; both end in the catch and give null.
   */
  public static byte[] getBinaryDataFromUrl(String url) {

    InputStream is  = null;
    HttpConnection c = null;
    byte[] bytes = null;
    try{
      long len = 0;
      int ch = 0;

      c = (HttpConnection)Connector.open(url);
      if (c==null){System.out.println("connector = null");return null;}
      is = c.openInputStream();
      len = c.getLength();
    
      bytes = new byte[(int)len];
      if (len<=0){throw new IOException("len < = 0");}
      new DataInputStream(is).readFully(bytes);
      
    }catch(Exception e){
      System.out.println(e.getMessage());
      bytes = null;
      if(is!=null){try{is.close();is = null;}catch(IOException ex){return null;}}
      if(c!=null){try{c.close();c = null;}catch(IOException ex){return null;}}
      
    }
    // These closes run on the success path; after a failure the catch has already closed and
    // nulled both references, so they are skipped.
    if(is!=null){try{is.close();is = null;}catch(IOException ex){return null;}}
    if(c!=null){try{c.close();c = null;}catch(IOException ex){return null;}}

    return bytes; 
    
  }
  
  /**
   * Posts params as a form-encoded body and returns the whole response as one char per byte, or
   * the literal "no connection" if anything throws; callers test for "OK" or an "OK;" prefix,
   * which this value never matches. params must already be in name=value&name=value form, because
   * nothing is encoded here.
   */
  public static String HttpPostRequest(String url,String params)
  {
    String ret = null;
    HttpConnection httpConn = null;
    InputStream is = null;
    OutputStream os = null;

    try
    {
      httpConn = (HttpConnection)Connector.open(url);
      httpConn.setRequestMethod(HttpConnection.POST);
      httpConn.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Confirguration/CLDC-1.1");
      httpConn.setRequestProperty("Accept_Language", "en-US");
      //Content-Type is must to pass parameters in POST Request
      httpConn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
      
      os = httpConn.openOutputStream();
      os.write(params.getBytes());
      StringBuffer sb = new StringBuffer();
      
      is = httpConn.openDataInputStream();
    int chr;
      while ((chr = is.read()) != -1)
               sb.append((char) chr);
      ret = sb.toString();

    } catch (Exception ex){return "no connection";}
    finally
    {
      try
      {
        if (is != null)
          is.close();
        if (os != null)
          os.close();
        if (httpConn != null)
          httpConn.close();
      } catch (Exception ex) {}
    }
    return ret;
  }
  
  /**
   * Returns null when the reply is neither an OK nor a database warning, or when the image cannot
   * be loaded, and a bare Banner with state "mysql_error" for the warning. Otherwise it returns a
   * banner for the returned ad: marked "displayed", marked "fullscreenad", or stripped to no image
   * with AdID -1 and our false, depending on the random draw and FullScreenOnNoOurAd.
   */
  public static Banner GetABanner(MIDlet midlet, int size, int AppID,String place, boolean FullScreenOnNoOurAd){
        Banner returnBanner = null;
        OurAdPackage adpg = null;
  // try to get the ad stats from the RMS
  		String rmsdata = "";
        RecordStore rss;
  		try {
  			// The store is opened without create, so on a first run it is missing, the catch
  			// leaves rmsdata empty and no stats are sent.
  			rss=RecordStore.openRecordStore("adstat", false);
  				RecordManager rm = new RecordManager();
  				rm.LoadAdStat(rss,((MyMIDlet)midlet).commondata);

          		Vector vec = ((MyMIDlet)midlet).commondata.adstat.vec;
          		for(int i=0;i<vec.size();i++){
          			AdStat.Stat stat = (AdStat.Stat) vec.elementAt(i);
          			// Each stat becomes "ID,seen,sent,clicked;", for example two stats give
          			// "5,1,0,0;7,1,1,0;".
          			rmsdata += stat.ID + "," + stat.seen  + "," + stat.sent  + "," + stat.clicked +";";
          		}

  			rss.closeRecordStore();
  		} catch (RecordStoreException ex) {
  		}

   		String ret = null;
        
        String connString = "http://ads.example/apps/initialconnPOST.php";
        String params = "MyAppID=" + String.valueOf(AppID) + "&Size=" + String.valueOf(size) + "&RMS="+rmsdata;
        params += "&Place=" + place;
		    // A failed post returns "no connection", which matches neither branch below and so
		    // yields null.
		    ret = HttpPostRequest(connString, params);

        if (ret != null) {
            if (ret.startsWith("OK;")) {

                String response = ret.substring(3);
                // After "OK;" the reply must hold probability;adID;imageURL;contentURL;skip
                // default, for example "OK;0.3;12;a.png;c.html;5". Fewer than five fields or
                // non-numeric numbers throw out of this method, since nothing here catches them.
                String[] splitted = StringFunctions.split(response, ";");
                
                adpg = new OurAdPackage();

                double p = Double.parseDouble(splitted[0]);
                adpg.AdID = Integer.parseInt(splitted[1]);
                adpg.AdImageURL = splitted[2];
                adpg.AdContentURL = splitted[3];
                adpg.Skipdefault = Integer.parseInt(splitted[4]);
                adpg.banner = null;

                returnBanner = new Banner(adpg);
                returnBanner.probability = p;
              try {
                  String imageData = NetworkManager.getImageDataFromUrl("http://ads.example/apps/"+adpg.AdImageURL);
                // Rebuilds the raw image bytes from the one-char-per-byte string; any download or
                // decode failure leaves adpg.banner null, so the check below returns null.
                adpg.banner = Image.createImage(imageData.getBytes("ISO-8859-1"), 0, imageData.length());
              } catch (Exception ex) {
                returnBanner = null;
              }
            
			  if (adpg.banner == null) {
				returnBanner = null;
			  } else {
                 // now save the stats into rms
				try {
					rss=RecordStore.openRecordStore("adstat", false);
					RecordManager rm = new RecordManager();
					rm.LoadAdStat(rss,((MyMIDlet)midlet).commondata);
					Vector vec = ((MyMIDlet)midlet).commondata.adstat.vec;
					// Every stat that was seen but not yet sent was included in the RMS parameter
					// of the request above, so it is marked sent and saved.
					for(int i=0;i<vec.size();i++){
						if(((AdStat.Stat) vec.elementAt(i)).seen == 1 && ((AdStat.Stat) vec.elementAt(i)).sent == 0){
							((AdStat.Stat) vec.elementAt(i)).sent = 1;
						}
					}
					rm.SaveAdStat(rss,((MyMIDlet)midlet).commondata);
					rss.closeRecordStore();
				} catch (RecordStoreException ex) {
				}
                 
                Random ran = new Random();
                // nextDouble lies in [0,1), so with p = 0.3 a draw of 0.25 shows the ad and a draw
                // of 0.8 takes the else branch; a p of 1 or more always shows it.
                if (ran.nextDouble() <= p) {
                    returnBanner.state = "displayed";
                      try {
						// Reloads the stats so the Seen mark and the sent flag are applied to the
						// stored copy; if the store is missing, the catch below creates it with
						// fresh stats.
						RecordStore rs=RecordStore.openRecordStore("adstat", false);
						RecordManager rm = new RecordManager();
						rm.LoadAdStat(rs,((MyMIDlet)midlet).commondata);
                      // till here the loading of the user data from the RMS

                      // set the last id to seen
                      ((MyMIDlet)midlet).commondata.adstat.Seen(adpg.AdID);
                      // build the param for the current ad if it has not been sent yet

  						Vector vec = ((MyMIDlet)midlet).commondata.adstat.vec;
  						String sendparam = "";
  						int IDtoSet = -1;
  						for (int i = 0; i < vec.size(); i++) {
  							AdStat.Stat stat = (AdStat.Stat) vec.elementAt(i);
  							// Only an unsent stat for this ad triggers a report, so an ad already
  							// reported adds no request.
  							if (stat.ID == adpg.AdID) {
  								if (stat.sent == 0) {
  									sendparam = "ID=" + adpg.AdID;
  									IDtoSet = i;
  									break;
  								}
  							}
                      
  						}
                      // now we got the params to send the server (or not if it has been sent before)
                      // we shall now check whether we can send it to the server or not.
                      // and then set the sent to 1 on the stat "client"
  						if (!sendparam.equals("")) {
  							// sent is set only on an exact "OK" reply, so a failed report is
  							// retried the next time this ad is shown.
  							String returnval = HttpPostRequest("http://ads.example/apps/seenadPOST.php", sendparam);
  							if (returnval.equals("OK")) {
  								if (IDtoSet != -1) {
  									((AdStat.Stat) vec.elementAt(IDtoSet)).sent = 1;
  								}
  							}
  						}
						rm.SaveAdStat(rs,((MyMIDlet)midlet).commondata);
						rs.closeRecordStore();
						return returnBanner;
					} catch (RecordStoreException ex) {
						try {
							// Reached when the store could not be opened or loaded: it is created,
							// the stats are replaced by a new AdStat holding only this view, and
							// the same report-and-save steps run. If this also fails, the method
							// falls through and still returns the displayed banner.
							RecordStore rs=RecordStore.openRecordStore("adstat", true);
							RecordManager rm = new RecordManager();
							((MyMIDlet)midlet).commondata.adstat = new AdStat();
							((MyMIDlet)midlet).commondata.adstat.Seen(adpg.AdID);
  							// now try to update the rms
  							// build the param for the current ad if it has not been sent yet

  							Vector vec = ((MyMIDlet)midlet).commondata.adstat.vec;
  							String sendparam = "";
  							int IDtoSet = -1;
  							for (int i = 0; i < vec.size(); i++) {
  								AdStat.Stat stat = (AdStat.Stat) vec.elementAt(i);
  								if (stat.ID == adpg.AdID) {
  									if (stat.sent == 0) {
  										sendparam = "ID=" + adpg.AdID;
  										IDtoSet = i;
  										break;
  									}
  								}
  							}
  							// now we got the params to send the server (or not if it has been sent before)
	  						if (!sendparam.equals("")) {
	  							System.out.println("nemegyenlo");
	  							String returnval = HttpPostRequest("http://ads.example/apps/seenadPOST.php",sendparam);
	  							if (returnval.equals("OK")) {
	  								if (IDtoSet != -1) {
	  									((AdStat.Stat) vec.elementAt(IDtoSet)).sent = 1;
	  								}
	  							}
	  						}
							rm.SaveAdStat(rs,((MyMIDlet)midlet).commondata);
							rs.closeRecordStore();
							return returnBanner;
						} catch (RecordStoreException ex1) {
						}
					}

                } else {
					// When the draw rejects the ad, it is either kept as a full-screen candidate
					// or stripped, so callers see no image, AdID -1 and our false.
					if (FullScreenOnNoOurAd) {
						returnBanner.state = "fullscreenad";
					} else {
						returnBanner.adpg.banner = null;
						returnBanner.adpg.AdID = -1;
						returnBanner.our = false;
					}
                }
              }
            } else if (ret.indexOf("Warning") != -1 && ret.indexOf("mysql_connect()") != -1) {
                returnBanner = new Banner(null);
                returnBanner.state = "mysql_error";
            } else {
                returnBanner = null;
            }
        }
        return returnBanner;
    }
    
    //This function is for incrementing the click counter on the server
  
	public static boolean ClickedBanner(MIDlet midlet,Banner banner){
		boolean retb = false;
		try {
			if (banner.our) {
				RecordStore rss=RecordStore.openRecordStore("adstat", true);
				RecordManager rm = new RecordManager();
				rm.LoadAdStat(rss,((MyMIDlet)midlet).commondata);
	
					String ret = null;
	
					String params = "";
					String connString = "http://ads.example/apps/clickstatPOST.php";
	
					// add the ad ID to the params
					params += "AdID=" + banner.adpg.AdID + "&Clicked=";
	
					// add whether the ad has been clicked before
					if (((MyMIDlet)midlet).commondata.adstat.ClickedE(banner.adpg.AdID) == 0) {
						params += "0";
					} else {
						params += "1";
					}
					params += "&Click=1";
	
					ret = HttpPostRequest(connString, params);
	
					if (ret != null) {
						if (ret.startsWith("OK;")) {
							((MyMIDlet)midlet).commondata.adstat.Clicked(banner.adpg.AdID);
							rm.SaveAdStat(rss,((MyMIDlet)midlet).commondata);
						}
					}
				rss.closeRecordStore();
			}
			
            try{
				retb = true;
				// platformRequest returns true when the MIDlet must exit before the request can be
				// served, so the MIDlet then destroys itself.
				if(midlet.platformRequest(banner.adpg.AdContentURL)){
					midlet.notifyDestroyed();
				}
        }catch(ConnectionNotFoundException ex){retb = false;}
      
       } catch (RecordStoreException ex) {
	  	}
		return retb;
	}


}

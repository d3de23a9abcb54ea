/*
 * Hosts the game's cocos2d-x GL view as an Android activity and gives the native game code a set
 * of static Java helpers for analytics, private file storage, a registry of asynchronous HTTP
 * requests, dialogs, payments, device identifiers and exit handling. onCreate stores the instance
 * in theFroggyJumpX before anything else. Every static helper reaches the activity through that
 * field, so none of them may run before onCreate. Calls that arrive off the UI thread are posted
 * to mHandler or passed to runOnUiThread before they touch views. Settings fetched with
 * MobclickAgent in onResume turn evaluation mode and auto-update on or off, and the channel name
 * in publishName picks the exit and pause behaviour.
 */
package com.calvevio.froggyjump.egame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Aries.attach.utils.Aries4AttachUtils;
import com.Aries.autoUpdate.AriesGame;
import com.Aries.sdk.game.Aries4GameBasic;
import com.Aries.sdk.game.Aries4GameCommunity;
import com.Aries.sdk.game.Aries4GameSmsPay;
import com.Aries.sdk.game.Aries4GameSmsPayListener;
import com.ariesgames.sdk.AriesGamesCurrency;
import com.ariesgames.sdk.AriesGamesNewEmail;
import com.ariesgames.sdk.AriesGamesNotice;
import com.ariesgames.sdk.AriesGamesRecentRankMess;
import com.ariesgames.sdk.AriesGamesSNS;
import com.ariesgames.sdk.AriesGamesSwitchCP;
import com.ariesgames.sdk.AriesGamesSwitchControlMess;
import com.ariesgames.sdk.AriesGamesUpdateCurrency;
import com.chinaMobile.MobileAgent;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the activity lifecycle, the class implements the SDK callback interfaces listed here;
 * their callback methods at the end of the class have empty bodies.
 */
public class FroggyJumpX extends Cocos2dxActivity implements AriesGamesCurrency, AriesGamesNotice, AriesGamesNewEmail, AriesGamesRecentRankMess,AriesGamesSwitchControlMess,AriesGamesSwitchCP{
	/**
	 * Assigned in onCreate and never cleared; any static helper that dereferences it before then
	 * throws a NullPointerException.
	 */
	public static FroggyJumpX theFroggyJumpX;

	public final int diWidth = 320;
	public final int diHeight = 52;

	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * Defaults to false; noScoreloop is the only writer and it also stores false, so
	 * isScoreloopRunning returns false and _getGreeHighScores marks every score as -2.
	 */
	private static boolean isScoreLoopEnabled;
	/**
	 * getGreeHighScore maps these ids in order: 0 to hscore_score, 1 to hscore_boss and 2 to
	 * hscore_word.
	 */
	static final int  leaderboards[] = {0,1,2};
	private FrameLayout frameLayout = null;
	/* Google analytics */  
	static GoogleAnalyticsTracker Gtracker = null;
	/**
	 * Built while the activity is constructed on the main thread, so Runnables posted to it run on
	 * the UI thread even when native code calls from the GL thread.
	 */
	final Handler mHandler = new Handler();  
	static boolean isGreeLogoutEnabled = true;

	//score
	private static int hscore_score = -1;
	/**
	 * With hscore_score, -1 means the value has not been loaded and makes getGreeHighScore call
	 * _getGreeHighScores; -2 means scores were requested while the score service was off.
	 */
	private static int hscore_word = -1;
	private static int hscore_boss = -1;

	//sound
	private static boolean isIngameMusicDisabled = false;

	/* HTTP Request */
	private static int mNextHttpRequestID = 0;
	/**
	 * Maps the ids returned by NewHttpRequest to their tasks; an entry stays until
	 * DeleteHttpRequest removes it, and the Get methods return 0 or null for ids that are not
	 * present.
	 */
	private static SparseArray<HttpRequestAsyncTask> mHttpRequests = new SparseArray<HttpRequestAsyncTask>();
	
	private boolean isCustomWebViewStarted=false;

	/**
	 * Ids that onCreateDialog turns into warning dialogs; any other id yields null.
	 */
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
	private static final int DIALOG_SUBSCRIPTIONS_NOT_SUPPORTED_ID = 3;

	/**
	 * Set only when a gift purchase (index 111) succeeds, after which buyItem refuses the gift; it
	 * is static and in memory, so it resets when the process restarts.
	 */
	private static boolean purchaseNewGift = false;
	private static boolean removeAdsItemPresent = false;
	/**
	 * Starts true and onResume sets it false when the remote switch reads "off"; tjShowMoreGames
	 * uses it to pick which more-games page to open.
	 */
	private static boolean  isEvaluation = true;
	
	/**
	 * Keys for MobclickAgent online parameters, built in onCreate from the channel name and app
	 * version and read in onResume; they stay null until onCreate runs.
	 */
	private String params = null;
	private String openupdate =null;
	private String forceupdate =null;
	private String officalurl = null;
	/**
	 * Channel name from Aries4GameBasic, set in onCreate; onPause, onResume and dispatchKeyEvent
	 * branch on it.
	 */
	private String publishName;
	private String apkName =null;
	/**
	 * Confirmation keys passed to startPay: entries 0 to 2 belong to the 45, 105 and 255 gem packs
	 * and entry 3 to the gift.
	 */
	private String[] purchaseMessages = new String[]{"product_45gem","product_105gem","product_255gem","product_smallgift"};
	/**
	 * buyItem writes confirmMessage and index and the purchaseSuccess callback reads them later;
	 * index holds a gem count or 111 for the gift, and 0 means nothing is pending.
	 */
	private String confirmMessage = "";
	private int index = 0;
	/**
	 * Bundle keys and the OK result code for in-app billing; getResponseCodeFromBundle reads
	 * RESPONSE_CODE and treats a missing code as BILLING_RESPONSE_RESULT_OK.
	 */
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
	public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	public static final String ITEM_TYPE_INAPP = "inapp";
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	static
	{
		// Runs when the class loads, before any native method declared below can be called; if the
		// library cannot be loaded, loading the class fails with UnsatisfiedLinkError.
		System.loadLibrary("froggyjump61");
	}
	
	public static void showWelcomeScreen() {
	}

	public static boolean isScoreloopRunning() {
		return isScoreLoopEnabled;
	}
	
	/**
	 * Uses the activity's ConnectivityManager; it is true only when an active network exists and
	 * reports that it is connected.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) theFroggyJumpX.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null, otherwise check if we are connected
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

    /**
     * Posting to mHandler lets native code call this from any thread. dispatch() sends the queued
     * hit at once, and its result is only logged, never returned.
     */
    public static void trackEvent(final String category,final String action,final String label,final int value)
    {
    	theFroggyJumpX.mHandler.post(new Runnable(){  
            public void run()  
            {	
    	    		Gtracker.trackEvent(category, action, label, value);
    	    		
    	    		  if(Gtracker.dispatch())
    	    	        {
    	    	          Log.i("GoogleAnalizer", "Send event was succesful with arguments: "+category+" :"+action +" :"+ label+" :"+ Integer.toString(value));
    	    	        }
    	    	        else
    	    	        {
    	    	          Log.i("GoogleAnalizer", "Send event was unsuccesful with arguments: "+category+" :"+action+" :"+ label+" :"+ Integer.toString(value));
    	    	        }
            	 }   
             }); 
    }

    /**
     * Posted to the main thread like trackEvent; a failed dispatch is logged at error level and
     * nothing else is done.
     */
    public static void trackPage(final String page)
    {
    	theFroggyJumpX.mHandler.post(new Runnable(){  
            public void run()  
            {	
            	Gtracker.trackPageView(page);
      	    	
      	    	if(Gtracker.dispatch())
    	        {
    	          Log.i("GoogleAnalizer", "Pageview tracking was successful with argument: "+page);
    	        }
    	        else
    	        {
    	          Log.e("GoogleAnalizer", "Pageview tracking was unsuccessful with argument: "+page);
    	        }
            	
            }
        });
    }
    
    public static void noScoreloop() {
    	isScoreLoopEnabled = false;
    }
    
    public static void loadScoreloopState(boolean progress) {
    }

    public static void popupPlayHaven(String placement) {
    }
    
	/**
	 * getPackageInfo throws when the Facebook app is not installed, and the catch then opens the
	 * web page in a browser; any exception from the first startActivity also falls through to the
	 * web page.
	 */
	public static void openFacebookPage() {
		System.out.println("OPPEN FESZBUK PEDZS");
		
		Context context =  theFroggyJumpX.getApplicationContext();
		 try {
		    		context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
		    	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
		    	    theFroggyJumpX.startActivity(intent);		       
		    	} catch(Exception e) {
		    	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
		    		theFroggyJumpX.startActivity(intent);
		    	}
	}
	
	/**
	 * Returns the flag that onResume sets from AudioManager.isMusicActive, so true means other
	 * audio was already playing when the game last resumed.
	 */
	public static boolean isMusicPlaying() {
		return isIngameMusicDisabled;
	}

    /**
     * Pauses the SDK and the channel agent before the GL view; on Honeycomb and later the EGL
     * context is kept across the pause, so GL resources need not be rebuilt on resume.
     */
    @Override
    protected void onPause() {
        Log.i("Event", "OnPause");
    	super.onPause();
    	
    	Aries4GameBasic.getInstance().onPause(FroggyJumpX.this);
        try {
			// A null publishName makes equals throw, and the catch below absorbs that together
			// with any SDK exception.
			if (publishName.equals("cmmm")) {
				MobileAgent.onPause(FroggyJumpX.this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mGLView.setPreserveEGLContextOnPause(true);
        }
        mGLView.onPause();
    }
    
    /**
     * Resumes the SDKs, applies the remote evaluation and update switches, closes any leftover
     * custom dialog, samples music state and resumes the GL view last.
     */
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	Aries4GameBasic.getInstance().onResume(FroggyJumpX.this);
    	
    	try {
			if (publishName.equals("cmmm")) {
				MobileAgent.onResume(FroggyJumpX.this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

        // Example: with channel "uc" and versionName "1.2" the key is "uc_ps_1.2"; a value of
        // "off" turns off evaluation and passes the switch values 0, 1 and 0,0 to native code.
        if(MobclickAgent.getConfigParams(FroggyJumpX.this, params).equals("off")){
        	isEvaluation = false;
        	switchEvaluation(0);
        	switchMoregame(1);
        	switchData(0,0);
        }

	        String m_openUpdate = MobclickAgent.getConfigParams(FroggyJumpX.this, openupdate);
	        String m_forceUpdate = MobclickAgent.getConfigParams(FroggyJumpX.this, forceupdate);
	        String m_officalUrl = MobclickAgent.getConfigParams(FroggyJumpX.this, officalurl);
	        String commonUrl = MobclickAgent.getConfigParams(FroggyJumpX.this, "common_offical_url");
	        // Updates run only when the openupdate value is "on". An empty official URL falls back
	        // to the common_offical_url value. Boolean.parseBoolean treats anything except "true"
	        // (any case) as a non-forced update.
	        if( m_openUpdate.equals("on") ){
	        	if(m_officalUrl.equals("")) {
	        			AriesGame.autoUpdate(this, commonUrl, 1000, Boolean.parseBoolean(m_forceUpdate), apkName);
		        	}else if(m_forceUpdate != "" || m_officalUrl != ""){
		        		AriesGame.autoUpdate(this, m_officalUrl, 1000, Boolean.parseBoolean(m_forceUpdate), apkName);
		        	}
	        }
	     // Cancels a custom dialog or web view still open from before the pause; the field is not
	     // reset to null here.
	     if (DialogCommandWrapper.dialog != null) {
			 DialogCommandWrapper.dialog.cancel();
		 }

     	// Other apps' music counts too, so the flag tells native code whether the player already
     	// has music playing.
     	AudioManager audiomanager = (AudioManager) theFroggyJumpX.getSystemService(Context.AUDIO_SERVICE);
    	if (audiomanager.isMusicActive()) {
    		isIngameMusicDisabled = true;
    	} else {
    		isIngameMusicDisabled = false;
    	}

        // The GL view resumes only after the flags above are set, so native code sees the current
        // values when rendering resumes.
        mGLView.onResume();
    }
    @Override
    protected void onStart() {
    	super.onStart();
    	Log.i("Event", "onStart");
    }
    @Override
    protected void onStop() {
    	super.onStop();
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	Aries4GameBasic.getInstance().destroy();
    	Log.e("Event", "ONDESTROY called");
        
        finish();
        mHandler.postDelayed(new Runnable()
        {
            public void run()
            {
                System.exit(0);
            }
        }, 300);
    }
    
    public static void setGreeLogoutEnabled(boolean v)
    {
    	isGreeLogoutEnabled = v;
 
    }
    
    private void instantExit() {
    }
    
    /**
     * Forwards to instantExit, which has an empty body, so this call currently has no effect.
     */
    public static void exitActivity() {
    	theFroggyJumpX.instantExit();
    }

    public static void showAd() {
	}

    public static void hideAd() {
    }    

    /**
     * Static entry for native code; it forwards to _SetHighscore, whose body is empty.
     */
    public static void SetHighscore(String id, int score, boolean showNotification) 
    {
    	theFroggyJumpX._SetHighscore(id, score, showNotification);
    }
    
	private void _SetHighscore(String id, int score, boolean showNotification) {
	}    

	/**
	 * MODE_PRIVATE replaces any existing file with the same name; try-with-resources closes the
	 * stream, and a failure is only printed, so the caller gets no signal.
	 */
	public static void SaveData(String filename, byte[] data)
	{
		try (FileOutputStream fos = theFroggyJumpX.openFileOutput(filename, Context.MODE_PRIVATE))
		{
			fos.write(data);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removing the old file also clears the cached news images, so stale images never sit beside
	 * new XML. Returns true only if writing and closing succeed; the text is encoded with the
	 * default charset.
	 */
	public static boolean saveXML(String xml)
	{
                if(fileExists("newsxml.txt"))
                {
                    File f = theFroggyJumpX.getFileStreamPath("newsxml.txt");
                    f.delete();
                    deleteImages();
                }
                
		boolean result = false;
        try 
        {
            FileOutputStream fos = theFroggyJumpX.openFileOutput("newsxml.txt", Context.MODE_PRIVATE);
            fos.write(xml.getBytes());
            fos.close();
			result = true;
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
		return result;
	}

	/**
	 * A name that contains "/" is looked up as an asset and anything else in the app's private
	 * files directory; for example "img/a.png" is checked in assets and "newsxml.txt" in files.
	 */
	public static boolean fileExists(String filename)
    {
        boolean exists = false;
        if(filename.contains("/"))
        {
            try
            {
                InputStream stream = theFroggyJumpX.getAssets().open(filename);
                stream.close();
                exists = true;
            }
            catch(Exception exception)
            {
                Log.w("fileexists", "assetExists failed: " + exception.toString());
            }
        }
        else
        {
            File f = theFroggyJumpX.getFileStreamPath(filename);
            exists = f.exists();
        }
        return exists;
    }
	
	/**
	 * True when the news file is missing or was changed at least 3600 s ago; a file written 1800 s
	 * ago gives 1800 < 3600, so it returns false.
	 */
	public static boolean needReloadXML()
	{
		if(fileExists("newsxml.txt"))
		{
		  File f = theFroggyJumpX.getFileStreamPath("newsxml.txt");
		  Long nowstamp = System.currentTimeMillis()/1000;
		  Long filestamp = f.lastModified()/1000;
		  
		  int threshold = 60*60;//only check once a hour!
		  if(nowstamp-filestamp<threshold)return false;
		}
		return true;
	}
	
	/**
	 * Appends '\n' after every line, so the result ends with a newline. Any IOException, including
	 * a missing file, returns null.
	 */
	public static String loadXML()
	{
		String s = null;
		File f = theFroggyJumpX.getFileStreamPath("newsxml.txt");
		StringBuilder text = new StringBuilder();
		try {
		    BufferedReader buf = new BufferedReader(new FileReader(f),8192);
		    String line;
		    while (( line = buf.readLine()) != null) {
		        text.append(line);
		        text.append('\n');
		    }
		    buf.close();

		    s = text.toString();

		} catch (IOException e) {
		    e.printStackTrace();
		}

		return s;
	}
	
	/**
	 * Replaces highscore.txt with the given text; returns true only if both write and close
	 * succeed.
	 */
	public static boolean saveLocalHighScore(String score)
	{
		if(fileExists("highscore.txt"))
        {
            File f = theFroggyJumpX.getFileStreamPath("highscore.txt");
            f.delete();
        }
                
		boolean result = false;
        try 
        {
            FileOutputStream fos = theFroggyJumpX.openFileOutput("highscore.txt", Context.MODE_PRIVATE);
            fos.write(score.getBytes());
            fos.close();
			result = true;
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
		return result;
	}
	
	/**
	 * Creates the file with "0" on first use. Lines are joined without separators before parsing,
	 * and unparsable content yields 0: for example "12" gives 12 and "abc" gives 0.
	 */
	public static int loadLocalHighScore()
	{
		if (!fileExists("highscore.txt")) {
			saveLocalHighScore("0");
		}
		
		File f = theFroggyJumpX.getFileStreamPath("highscore.txt");
		StringBuilder text = new StringBuilder();
		int result = 0;
		
		try {
		    BufferedReader buf = new BufferedReader(new FileReader(f), 8192);
		    String line;
		    while (( line = buf.readLine()) != null) {
		        text.append(line);
		    }
		    buf.close();

		    try {
		    	result = Integer.parseInt(text.toString());
		    }
		    catch (NumberFormatException e) {
		    	//nothing to do
			}
		} catch (IOException e) {
		    e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Same age test as needReloadXML with a 10800 s window: a missing file or a score older than
	 * three hours needs a reset.
	 */
	public static boolean needResetLocalHighScore()
	{
		if(fileExists("highscore.txt"))
		{
		  File f = theFroggyJumpX.getFileStreamPath("highscore.txt");
		  Long nowstamp = System.currentTimeMillis()/1000;
		  Long filestamp = f.lastModified()/1000;
		  
		  int threshold = 3*3600;
		  if(nowstamp-filestamp<threshold)return false;
		}
		return true;
	}

	/**
	 * Both bounds are exclusive, so the icon is shown only strictly between the two Unix-second
	 * stamps.
	 */
	public static boolean needSoccerCupIcon()
	{
		Long cup_start = 1339113600L;//8. June 2012 00:00:00 UTC
		Long cup_end = 1341100800L;//1. July 2012 00:00:00 UTC
		
		Long nowstamp = System.currentTimeMillis()/1000;
		
		return (nowstamp>cup_start && nowstamp<cup_end);
	}
	
	public static native void nativeFinishWatchVideo();
	
	public static void openLink(String url,int timeout) {
           
    	if(url.length()>0){
	    	if (!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;

	   
	    	if(url.indexOf("studio.example/")<0)
	    	{
		    	Intent browserintent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
		        theFroggyJumpX.startActivity(browserintent);
	    	}
	    	else
	    	{
		    	final String u = url;
		    	theFroggyJumpX.mHandler.post(new Runnable(){  
		            public void run()  
		            {
		            	// Only one wrapper dialog is kept, so the old one is cancelled and cleared
		            	// before the web view replaces it.
		            	if(DialogCommandWrapper.dialog != null) {
		            		DialogCommandWrapper.dialog.cancel();
		            		DialogCommandWrapper.dialog = null;
		            	}
		            	DialogCommandWrapper.createCustomWebView(theFroggyJumpX,u,timeout).show();
		    	    	
		             }   
		         }); 
		    	
	    	}
    	}
    	
    	}
	
	/**
	 * Scales against a 320 px base height, e.g. 480 px gives 1.5; heightPixels follows the current
	 * orientation.
	 */
	public static float getDisplaySizeScaleFactor()
	{
		DisplayMetrics dm = new DisplayMetrics();
		theFroggyJumpX.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		//To set normally, the base size has to be the height of the display.
		int wt = dm.heightPixels;
		
		int dw = 320;
		float sf = (float)wt/dw;
		
		return sf;
	}

    /**
     * The buffer is sized from available() and filled by a single read(); any failure, such as a
     * missing file, returns null without logging.
     */
    public static byte[] LoadData(String filename) {
        byte[] data = null;
        try 
        {
            FileInputStream fis = theFroggyJumpX.openFileInput(filename);
            data = new byte[fis.available()];
            fis.read(data);
            fis.close();
        }
        catch (Exception e) {
        }
        return data;
    }
    
    /**
     * Posted to the main thread so callers on the GL thread can show a short toast.
     */
    public static void makeToast(final String msg, final boolean isScoreLoop) {
    	theFroggyJumpX.mHandler.post(new Runnable() {
        	public void run() {
        		Toast.makeText(theFroggyJumpX.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        	}
    	});
    }
    
    /**
     * getDir creates the directory when it is absent. Each direct child is deleted on its own, and
     * the number deleted is counted but not returned.
     */
    public static void deleteImages()
	{
		int count = 0;
		File dir = theFroggyJumpX.getDir("lnewsimages", Context.MODE_PRIVATE);
        if (dir.isDirectory())
        {
            String[] children = dir.list();
            int numfiles = children.length;
            for (int i = 0; i < numfiles; i++) {
                 File temp = new File(dir,children[i]);
                 if (temp.delete()) count++;
            }

        }  		
	}

    /**
     * True only when the named file exists directly inside the private news-image directory.
     */
    public static boolean isImageExists(String filename)
    {
    	boolean exists = false;
    	File dir = theFroggyJumpX.getDir("lnewsimages", Context.MODE_PRIVATE);
        if (dir.isDirectory())
        {
        	File searchedFile = new File(dir,filename);
        	exists = searchedFile.exists();
        }
        return exists;
    }
    
    /**
     * The task starts before it is registered, and the returned id is the counter value before the
     * increment, so the first two calls return 0 and 1.
     */
    public static int NewHttpRequest(String url, String userData)
    {
        HttpRequestAsyncTask req = new HttpRequestAsyncTask();
        req.setUserData(userData);
        req.execute(url);
        mHttpRequests.put(mNextHttpRequestID, req);
        return mNextHttpRequestID++;
    }
    
    /**
     * cancel(true) may interrupt the running task, and clearing the user data keeps
     * onHttpRequestFinished from notifying native code for this id; the registry entry is then
     * removed.
     */
    public static void DeleteHttpRequest(int id)
    {
        HttpRequestAsyncTask req = mHttpRequests.get(id);
        if (req != null)
        {
            try
            {
                req.cancel(true);
                req.setUserData(null);
            }
            catch (Exception e) { }
            mHttpRequests.remove(id);
        }
    }
    
    /**
     * Returns 0 for an unknown or already deleted id; otherwise the task's own status.
     */
    public static int GetHttpRequestStatus(int id)
    {
        HttpRequestAsyncTask req = mHttpRequests.get(id);
        return (req != null) ? req.getResponseStatus() : 0; 
    }
    public static byte[] GetHttpRequestResponseData(int id)
    {
        HttpRequestAsyncTask req = mHttpRequests.get(id);
        return (req != null) ? req.getResponseData() : null; 
    }
    
    public static String GetHttpRequestUserData(int id)
    {
        HttpRequestAsyncTask req = mHttpRequests.get(id);
        return (req != null) ? req.getUserData() : null; 
    }
    
    /**
     * Native code is notified on the UI thread only when the request still has user data, which
     * DeleteHttpRequest clears.
     */
    public static void onHttpRequestFinished(final HttpRequestAsyncTask request)
    {
        if (request.getUserData() != null)
        {
            theFroggyJumpX.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    useNativeHttpRequestFinished(request.getUserData());
                }
            });
        }        
    }
    
    private static void useNativeHttpRequestFinished(String userData)
    {
    	nativeOnHttpRequestFinished(userData);
    }
    
    public static native void nativeOnHttpRequestFinished(String userData);
    
    /**
     * Tries three sources in order: "TEL" plus the telephony device id, then "AID" plus the
     * uppercase MD5 of ANDROID_ID, then "HWI" plus 13 digits. Each digit is the length of one
     * Build field modulo 10, so a field 12 characters long adds "2".
     */
    public static String GetDeviceID()
    {
      String szDevIDShort;
      TelephonyManager TelephonyMgr = (TelephonyManager) theFroggyJumpX.getSystemService(Context.TELEPHONY_SERVICE);
      if (TelephonyMgr != null && TelephonyMgr.getDeviceId() != null)
      {
        szDevIDShort = "TEL" + TelephonyMgr.getDeviceId();
      }
      else
      {
        String szAndroidID = Settings.Secure.getString(theFroggyJumpX.getContentResolver(), Settings.Secure.ANDROID_ID); 
        if (szAndroidID != null)
        {
          szDevIDShort = "AID" + md5(szAndroidID);
        }
        else
        {
          szDevIDShort = "";
          szDevIDShort = szDevIDShort + (Build.BOARD.length()%10);
          szDevIDShort = szDevIDShort + (Build.BRAND.length()%10);
          szDevIDShort = szDevIDShort + (Build.CPU_ABI.length()%10);
          szDevIDShort = szDevIDShort + (Build.DEVICE.length()%10);
          szDevIDShort = szDevIDShort + (Build.DISPLAY.length()%10);
          szDevIDShort = szDevIDShort + (Build.HOST.length()%10);
          szDevIDShort = szDevIDShort + (Build.ID.length()%10);
          szDevIDShort = szDevIDShort + (Build.MANUFACTURER.length()%10);
          szDevIDShort = szDevIDShort + (Build.MODEL.length()%10);
          szDevIDShort = szDevIDShort + (Build.PRODUCT.length()%10);
          szDevIDShort = szDevIDShort + (Build.TAGS.length()%10);
          szDevIDShort = szDevIDShort + (Build.TYPE.length()%10);
          szDevIDShort = szDevIDShort + (Build.USER.length()%10);
          szDevIDShort = "HWI" + szDevIDShort;
        }
      }
        
      return szDevIDShort;
    }
    
    /**
     * Keeps the first three dotted numbers: "4.0.3-abc" becomes "4.0.3", while a release that does
     * not match, such as "4.4", is returned unchanged.
     */
    public static String GetDeviceInfo()
    {
        String release = Build.VERSION.RELEASE.replaceAll("(\\d+\\.\\d+\\.\\d+)(.*)", "$1"); 
        return release;
    }
    
	private static boolean checkGL20Support() {
		return true;
	}
    
	/**
	 * Each byte becomes two hex digits, with a leading zero when the value is at most 0xF, so 0x0A
	 * gives "0A"; the result is uppercased, and an empty string is returned if MD5 is unavailable.
	 */
	private static String md5(String in) {
		MessageDigest digest;
		String out = "";
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(in.getBytes(), 0, in.length());
			byte[] md5Data = digest.digest();
			String szUniqueID = new String();			
			for (int i=0; i<md5Data.length; i++) {
				int b = md5Data[i] & 0xFF;
				if (b <= 0xF)
					szUniqueID += "0";
				szUniqueID += Integer.toHexString(b); 	// add number to string
			}
			szUniqueID = szUniqueID.toUpperCase(Locale.US);
			out = szUniqueID;
		}
		catch (final NoSuchAlgorithmException e) {
		}
		return out;
	}
    
    /**
     * Built on the main thread; the dialog cannot be cancelled with back, and only its Ok button
     * closes it.
     */
    public static void ShowAlert(final String msg) {
    	theFroggyJumpX.mHandler.post(new Runnable() {
        	public void run() {
        		AlertDialog.Builder builder = new AlertDialog.Builder(theFroggyJumpX);
        		builder.setMessage(msg)
        			   .setCancelable(false)
        			   .setPositiveButton(
        					   "Ok",
        					   new DialogInterface.OnClickListener() {
        						   public void onClick(DialogInterface dialog, int id) {
        						   }
        					   });
        		AlertDialog alert = builder.create();
        		alert.show();
        	}
    	});
    }

    public static void onUploadScore(int score) {
    	theFroggyJumpX.tjUploadScore(score);
    }

    /**
     * Sends the score to the SDK's collected rank record with an empty extra string.
     */
    public void tjUploadScore(int score) {
    	AriesGamesUpdateCurrency.getInstance(theFroggyJumpX).updateCollectRankRecord(theFroggyJumpX, score, "");
    }

    public static void TapjoyShowOffers() {
    	theFroggyJumpX.tjShowOffers();
    }

    public void tjShowOffers() {
    }

    public static void tapjoyShowMoreGames() {
    	theFroggyJumpX.tjShowMoreGames();
    }

    /**
     * In evaluation mode the community more-games page opens; once onResume has switched
     * evaluation off, the SNS page with mode 2 is shown instead.
     */
    public void tjShowMoreGames() {
    	if (isEvaluation) {
    		Aries4GameCommunity.getInstance().showMoreGamesPage(theFroggyJumpX);
    	} else {
    		AriesGamesSNS.ariesGamesSns(theFroggyJumpX, 2);
    	}
    }

    public static void tapjoyShowAD() {
    	theFroggyJumpX.tjShowAD();
    }

    public void tjShowAD() {
    	System.out.println("showChaping----------------");
    }

    public static void shareToWechat(int type) {
    	theFroggyJumpX.shareWechat(type);
    }

    public void shareWechat(int type) {
    }

    /**
     * Only checks for the shared image in the files directory and shows a long toast with its path
     * when the image is missing.
     */
    private void sharePicture() {
    	String path = theFroggyJumpX.getFilesDir() + "/share.png";
    	File file = new File(path);
    	if (!file.exists()) {
    		String tip = "文件不存在";
    		Toast.makeText(theFroggyJumpX, tip + " path = " + path, Toast.LENGTH_LONG).show();
    	}
    }

    private void shareTheUrl() {
    }

    private final static int THUMB_SIZE = 150;
    
    /**
     * unlockGreeAchievement appends ids here; no shown method reads or clears the list.
     */
    private static List<String> delayedAchievements = new ArrayList<String>();

	/**
	 * theFroggyJumpX is set first so the SDK init calls and static helpers can reach the activity.
	 * Then the parameter keys are built, channel flags are sent to native code, the GL view is
	 * attached and analytics starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		theFroggyJumpX = this;
		
		AriesGamesSNS.setDebug(false);
		AriesGamesSNS.initAriesGamesSDK(theFroggyJumpX, 0, 3, 0);
		// switch control interface
		AriesGamesSNS.initAriesGamesSwitchControl(theFroggyJumpX);
		// AriesGames initialize currency
		AriesGamesSNS.initCurrency(theFroggyJumpX);
		
		// AriesGames initialize Notice
		AriesGamesSNS.initAriesGamesNotice(theFroggyJumpX);
		
		// AriesGames initialize checkNewEmail
		AriesGamesSNS.initAriesGamesNewEmail(theFroggyJumpX);
		
		//AriesGames initialize RankMess
		AriesGamesSNS.initAriesGamesRecentRank(theFroggyJumpX);
		// AriesGames switchCP interface
		AriesGamesSNS.initAriesGamesSwitchCP(theFroggyJumpX);
		
		
        String channelName =  Aries4GameBasic.getInstance().getPublishChannelName(this);
        // Example keys for channel "uc" and version "1.2": "uc_ps_1.2", "uc_openupdate_1.2",
        // "uc_forceupdate_1.2" and "uc_offical_url"; a null versionName becomes the text "null".
        params = channelName+"_ps_"+getAppVersion();
        openupdate = channelName+"_openupdate_"+getAppVersion();
        forceupdate = channelName+"_forceupdate_"+getAppVersion();
        officalurl = channelName + "_offical_url";
        
        MobclickAgent.updateOnlineConfig(this);
			
			publishName = Aries4GameBasic.getInstance().getPublishChannelName(this);
			String packageName = this.getApplication().getPackageName(); //获取包名
			super.setPackageName(packageName);
		
				  // Channel "telecom3" turns on both the statement and more-games switches in
				  // native code, "cmcc" only more-games, and other channels change neither.
				  if (publishName.equals("telecom3") ){
						switchStatement(1);
						switchMoregame(1);
					}else if(publishName.equals("cmcc")){
						   switchMoregame(1);
					}
		// target path for the downloaded update apk
			try {
				// If the canonical path cannot be resolved, apkName stays null and is passed to
				// autoUpdate in that state.
				apkName = Environment.getExternalStorageDirectory().getCanonicalFile()+"/update.apk";
			} catch (IOException e) {
				e.printStackTrace();
			}
		// initializing gl view 		  
		mGLView = new Cocos2dxGLSurfaceView(this);
	
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		frameLayout = new FrameLayout(this);
        frameLayout.addView(mGLView,
        		new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
        setContentView(frameLayout);
        frameLayout.invalidate();
		
		//google analitics
	    Gtracker = GoogleAnalyticsTracker.getInstance();
	    Gtracker.startNewSession("UA-00000000-0", this); // Google Analytics web property id
	}
	
	public static void connectScoreloop(boolean launchDashboard) {
		
	}
	
	public static void openGreeDashboard() {
		Log.d("gree", "openGreeDashboard()");
		connectScoreloop(true);
	}
	
	public static void setGreeHighScore(int leaderboardID, int score) {
		theFroggyJumpX._setGreeHighScore(leaderboardID, score);
	}
	
	private void _setGreeHighScore(int leaderboardID, int score) {
	}
	
	/**
	 * Setting -1 makes the next getGreeHighScore call reload through _getGreeHighScores.
	 */
	public static void resetScores() {
		hscore_score = -1;
		hscore_word = -1;
		hscore_boss = -1;
	}
	
	
	
	/**
	 * A reload happens when any of the three scores is still -1. An unknown leaderboard id returns
	 * 0, and with the score service off every known id returns -2.
	 */
	public static int getGreeHighScore(int leaderboardID) { 
		if (hscore_word == -1 || hscore_score == -1 || hscore_boss == -1) { //score not loaded yet or uninitialized value
			theFroggyJumpX._getGreeHighScores();
		}
		
		if (leaderboardID == leaderboards[0]) {
			return hscore_score;
		}
		else if (leaderboardID == leaderboards[1]) {
			return hscore_boss;
		}
		else if (leaderboardID == leaderboards[2]) {
			return hscore_word;
		} 
		return 0;
	}
	
	private void _getGreeHighScores() {
		if (!isScoreloopRunning()) {
			
			hscore_score = -2;
			hscore_word = -2;
			hscore_boss = -2;
		}
	}
	
	/**
	 * Only queues the id in delayedAchievements and logs; nothing is sent from here.
	 */
	public static void unlockGreeAchievement(String achivementID) {
		Log.d("gree", "unlockGreeAchievement()");
		delayedAchievements.add(achivementID);
	}
	
    
    public static String getGreeCurrentUserName() {
    		return "";
    }
    
    public static String getGreeCurrentUserId() {
    	return "";    
    }

	/**
	 * Handles request code 1001 only. A successful result maps the product id to 45, 105 or 255
	 * gems or to the no-ads flag, and a non-OK result reports 0 to native code. Malformed JSON is
	 * printed and native code is not told.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      if (requestCode == 1001) {
	          if (data == null) {
	              Log.w("in-app billing", "Null data in IAB activity result.");
	          } else {
	          
	              String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	          
	              // Did someone buy a package ?
	              if (resultCode == RESULT_OK) {
	              
	                  try {
	                      JSONObject jo = new JSONObject(purchaseData); // Get the extra info if they bought it 
	                      String sku = jo.getString("productId");
	                      if(sku.equalsIgnoreCase("com.invictus.froggyjump.gem45")){
	                    	  nativePaymentFinished(45);
	                      }
	                      else if(sku.equalsIgnoreCase("com.invictus.froggyjump.gem105")){
	                    	  nativePaymentFinished(105);
	                      }
	                      else if(sku.equalsIgnoreCase("com.invictus.froggyjump.gem255")){
	                    	  nativePaymentFinished(255);
	                      }
	                      else if(sku.equalsIgnoreCase("noads")){
	                    	  removeAdsItemPresent=true;
	                    	  nativeRemoveAdsItemAvailable();
	                      }
	                  
	                  } catch (JSONException e) {
	                      e.printStackTrace();
	                  }
	              } else {// activity say they couldn't buy 
	            
	            	  nativePaymentFinished(0);
	              }
	          }
	      }
	  }
	
	private static native void nativePaymentFinished(int index);
	private static native void nativeRemoveAdsItemAvailable();
	
	/**
	 * The three known ids share createDialog and differ only in their title and message resources.
	 */
	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_CANNOT_CONNECT_ID:
			dialog = createDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
			break;
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
			break;
		case DIALOG_SUBSCRIPTIONS_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.subscriptions_not_supported_title,
					R.string.subscriptions_not_supported_message);
			break;
		default:
			dialog = null;
		}		
		return dialog;
	}
	
	
	/**
	 * Example: with locale de_AT, "%lang%" becomes "de" and "%region%" becomes "at"; a string
	 * without placeholders is returned unchanged.
	 */
	private String replaceLanguageAndRegion(String str) {
		// Substitute language and or region if present in string
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase(Locale.US));
			str = str.replace("%region%", locale.getCountry().toLowerCase(Locale.US));
		}
		return str;
	}
	
	/**
	 * The help URL is resolved once for the locale when the dialog is built; OK only closes the
	 * dialog and "learn more" opens that URL in a viewer.
	 */
	private Dialog createDialog(int titleId, int messageId) {
		String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
		final Uri helpUri = Uri.parse(helpUrl);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder
		.setTitle(titleId)
		.setIcon(android.R.drawable.stat_sys_warning)
		.setMessage(messageId)
		.setCancelable(false)
		.setPositiveButton(android.R.string.ok,null)
		.setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
				startActivity(intent);
			}
		});
		return builder.create();
	}
    
	/**
	 * Builds the multi-line rules text and shows it through createdialog with a single close
	 * button.
	 */
	private void showInfoDialog() {
		String msg = "星星收集游戏：通过每天的字母游戏收集星星。\n";
		msg += "如果收集满了每天的字母您将获得一颗星星。\n";
		msg += "如果收集满了下一天的字母您将再次获得一颗星星，以此类推至七颗。\n";
		msg += "如果收集满了星星，您可以在下一次游戏结束后获得一次抽奖机会，并有机会赢取1至50颗钻石。\n";
		msg += "\n如果漏掉了一天的字母游戏（未在24小时内收集满字母）您将是去所有的星星。\n\n\n";
		msg += "-您可以在商店里购买钻石。\n";
		msg += "-在西部牛仔主题里你可以收集宝箱，打败大怪物后可掉落宝箱。\n"
				+ " 宝箱能有各种有用的道具，可在游戏接受后获得。\n";
		msg += "如果您获得了已经拥有的道具，它的价钱将会乘以100，并可获得与价格相应的金币。";
		
		createdialog("信息",msg,"关闭");
	}
	
	/**
	 * Runs on the UI thread so native callers can use it; any earlier wrapper dialog is cancelled
	 * and cleared so only one is showing.
	 */
	private void createdialog(final String title, final String msg, final String buttontext)
	 {
		theFroggyJumpX.runOnUiThread(new Runnable(){
        	 @Override
			 public void run() {

				  if(DialogCommandWrapper.dialog != null) {
					  DialogCommandWrapper.dialog.cancel();
					  DialogCommandWrapper.dialog = null;
				  }
				  DialogCommandWrapper.createCustomDialog(theFroggyJumpX, title, msg, buttontext).show();

        	 }
		});
	 }
	
	/**
	 * Same single-dialog rule as createdialog; the confirmation dialog receives the command
	 * Runnable.
	 */
	private  void createconfirmdialog(final String title, final String confirmText, final String dismissText,final Runnable command)
	 {
		theFroggyJumpX.runOnUiThread(new Runnable(){
		  	 @Override
				 public void run() {

					  if(DialogCommandWrapper.dialog != null) {
						   DialogCommandWrapper.dialog.cancel();
						   DialogCommandWrapper.dialog = null;
					  }
					  DialogCommandWrapper.createConfirmationDialog(theFroggyJumpX, title, confirmText, dismissText, command).show();

	       	 }
			});
	 }
	 
	 public static void warnUserToClearStars()
	 {
		  theFroggyJumpX.createdialog("不好!","您失去了星星！\n如果您漏掉了一天的字母游戏您将失去所有收集的星星。","好的");
	 }


	 public static boolean checkConnection_ ()
	 {
		    return isNetworkAvailable() ;
	 }

	 /**
	  * Shows the connect dialog when offline, then queries the network again and returns that
	  * second result.
	  */
	 public static boolean checkConnection ()
	 {
		 if(!isNetworkAvailable())
			 theFroggyJumpX.createdialog("青蛙说..","请连接网络！","好的");
			 
			 return isNetworkAvailable();
	 }

	 public static void startBilling(String itemid) {
		 theFroggyJumpX.buyItem(itemid);
	 }
	 
	 /**
	  * A missing code counts as OK, a Long is narrowed to int, and any other type throws a
	  * RuntimeException.
	  */
	 int getResponseCodeFromBundle(Bundle b) {
	        Object o = b.get(RESPONSE_CODE);
	        if (o == null) {
	        	return BILLING_RESPONSE_RESULT_OK;
	        }
	        else if (o instanceof Integer) return ((Integer)o).intValue();
	        else if (o instanceof Long) return (int) ((Long)o).longValue();
	        else {
	        	throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
	        }
	 }
	 /**
	  * Each recognized sku sets the confirmation key and the index for purchaseSuccess; an
	  * unrecognized sku leaves the values from the previous call (initially "" and 0). A gift
	  * already bought shows an alert and returns before startPay.
	  */
	 private void buyItem(String sku) {
		 if(sku.equalsIgnoreCase("com.invictus.froggyjump.gem45")){
			 	confirmMessage = purchaseMessages[0];
			 	index = 45;
		 }else if(sku.equalsIgnoreCase("com.invictus.froggyjump.gem105")){
	             confirmMessage = purchaseMessages[1];
	             index = 105;
		 }else if(sku.equalsIgnoreCase("com.invictus.froggyjump.gem255")){
		     	confirmMessage = purchaseMessages[2];
		     	index = 255;
		 }else if(sku.equalsIgnoreCase("com.invictus.froggyjump.newGift")){
		     	  if (purchaseNewGift ) {
			        		  ShowAlert("您已购买此产品！");
			        		  return;
			        	  }else{
			        		  confirmMessage = purchaseMessages[3];
			        		  index = 111;
			  }
		 }
	     Aries4GameSmsPay.getInstance().startPay(FroggyJumpX.this, confirmMessage, new Aries4GameSmsPayListener() {

	            @Override
	            public void onSuccess() {
	            	purchaseSuccess();
	            }

				@Override
				public void onFailed() {
				}

				@Override
				public void onCanceled() {
				}
	        });
	 }

	 
	 /**
	  * Reads index as left by the latest buyItem call; 0 reports nothing, and 111 also marks the
	  * gift as bought before it is passed on to native code.
	  */
	 private void purchaseSuccess(){
		 if(index!=0){
			 if(index == 111) purchaseNewGift = true;
			 nativePaymentFinished(index);
		 }
	 }
	
	public static native void switchStatement(int i);
	
	public static native void switchMoregame(int i);

	public static native void switchEvaluation(int i);

	public static native void switchData(int i,int j);
	
	
	public void getDisplayAdResponse(View adView){
		
	}
	public void getDisplayAdResponseFailed(String error){
		
	}
	public static native void nativeShareWechat();
	
	
	/**
	 * Acts only on the first back-key down, skipping repeats. Channel "qihoo", "anzhi", the three
	 * Aries channels and everything else each get their own exit flow, "oppo" and "xiaomi" do
	 * nothing here, and the event is always passed to super.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		if(keyEvent.getKeyCode()==KeyEvent.KEYCODE_BACK)
		{
			if(keyEvent.getAction()==KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount()==0){
				
				if (publishName.equals("qihoo")) {
					Aries4AttachUtils.do360Exit(this, false);
                } else if(publishName.equals("telecom3")||publishName.equals("cmcc")||publishName.equals("uc")){
                	ariesExit();
                } else if (publishName.equals("oppo") || publishName.equals("xiaomi")) {
                } else if (publishName.equals("anzhi")) {
                	Aries4AttachUtils.doAnzhiExit(this);
                } else {
                	exitMethod();
                }
			}
		}
		return super.dispatchKeyEvent(keyEvent);
	}
	
	
	/**
	 * The SDK shows its own exit prompt, and the process ends only when the listener reports
	 * isExit true.
	 */
	private void ariesExit(){
		  Aries4GameBasic.getInstance().exitGame(FroggyJumpX.this, new Aries4GameBasic.Aries4GameExitListener() {
	            @Override
	            public void onGameExit(boolean isExit) {
	                if (isExit) {
	                    finish();
	                    System.exit(0);
	                }
	            }
	        });
	}
	
	
	/**
	 * Time of the last back press that showed the exit toast; 0 means no press yet.
	 */
	private long exitTime = 0;
	
	/**
	 * Exits on a second press within 2000 ms: presses at 0 and 1500 ms exit, while presses at 0
	 * and 2500 ms show the toast twice.
	 */
	private void exitMethod() {
		if (System.currentTimeMillis() - exitTime > 2000) {

			Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			System.exit(0);
		}
		
	}
	
	/**
	 * Returns the installed versionName, or null if the package lookup fails.
	 */
	private String getAppVersion(){
		  PackageManager pm = this.getPackageManager();
			String appVersionNameStr = null;
			try {
				PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
				appVersionNameStr = packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			return appVersionNameStr;
	}
	
    /**
     * The SDK callbacks from here to the end of the class have empty bodies, so data they deliver
     * is dropped.
     */
    @Override
	public void getSwitchData_cp(String client_switch_cp, String sdk_switch_cp) {
	}

	@Override
	public void getSwitchData(String client_switch, String sdk_switch) {
	}

	@Override
	public void getRecentRankData(String rankDefinedName, String timeToStart,
			String recentTimes) {
		
	}

	@Override
	public void isExistNewEmail(boolean isExist) {
	}

	@Override
	public void getSelectNoticeType(String noticeType, String noticeID) {
	}

	@Override
	public void getCurrency(String item) {
	}
}

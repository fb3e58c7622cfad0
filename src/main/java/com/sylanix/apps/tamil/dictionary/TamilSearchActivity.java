/*
 * Looks up the word passed in the "Q" intent extra by fetching a search page over HTTP with Jsoup,
 * scraping its result table into SearchFragment rows and listing them with a typeface loaded from
 * assets. onCreate shows the progress dialog, and the framework's onPrepareDialog callback then
 * starts a worker thread. The worker fills the shared searchResults and isServerCallNotSuccess
 * fields and then posts an empty message. The handler runs on the main thread, binds the list,
 * dismisses the dialog and shows a toast for a failed request or an empty result.
 */
package com.sylanix.apps.tamil.dictionary;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.sylanix.apps.tamil.dictionary.adapter.SearchViewAdapter;
import com.sylanix.apps.tamil.dictionary.app.AppConstants;
import com.sylanix.apps.tamil.dictionary.data.SearchFragment;
import com.sylanix.apps.tamil.dictionary.util.TSCIIUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class TamilSearchActivity extends Activity{

    /**
     * Dialog id passed to showDialog and dismissDialog, and matched in the dialog callbacks.
     */
    static final int PROGRESS_DIALOG = 0;

    private ProgressDialog progressDialog;    
    private ListView listView;
    
    List<SearchFragment> searchResults;
    /**
     * Written by the worker: true when fetching or parsing threw, in which case the list holds
     * only the rows added before the exception.
     */
    boolean isServerCallNotSuccess = false;
    private String searchQuery;
    
    private AdView adView;

    Typeface typeface; 
    private ProgressThread progressThread;

    // Define the Handler that receives messages from the thread and shows the results
    final Handler handler = new Handler() 
    {
        // The handler is built in a field initializer on the main thread, so this runs there. It
        // reads the fields the worker set before sending its message.
        public void handleMessage(Message msg) 
        {
            // A screen that was left while the worker ran is destroyed and no longer has the dialog.
            if(isDestroyed()){
            	return;
            }
            listView.setAdapter(new SearchViewAdapter(TamilSearchActivity.this, searchResults, typeface));
            dismissDialog(PROGRESS_DIALOG);

            // A failed request takes precedence over the "no results" toast, since both can leave
            // the list empty.
            if(isServerCallNotSuccess){
            	Toast.makeText(TamilSearchActivity.this, "Please check your internet connection...", Toast.LENGTH_LONG).show();
            } else if(searchResults.size() == 0){
            	Toast.makeText(TamilSearchActivity.this, "No results found, please check spelling or try different tamil word...", Toast.LENGTH_LONG).show();
            } 
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tamil_search_results_layout);

        
        adView = new AdView(this, AdSize.BANNER, getResources().getString(R.string.adMobPubID));

        // Lookup the banner container LinearLayout
        LinearLayout layout = findViewById(R.id.adMobBannerAV);

        // Add the adView to it
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        
        listView = this.findViewById(R.id.listViewAV);
        listView.setTextFilterEnabled(false);

        // Kept in TSCII form here; the worker converts it to Unicode just before building the URL.
        searchQuery = this.getIntent().getStringExtra("Q");
        
		AssetManager mgr = getAssets();
		typeface = Typeface.createFromAsset(mgr,this.getResources().getString(R.string.fontFaceURL));

        // The first call makes onCreateDialog build the dialog, and each call runs
        // onPrepareDialog, which starts the search.
        showDialog(PROGRESS_DIALOG);        
    }

    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        
        switch(id) {
        case PROGRESS_DIALOG:
            progressDialog = new ProgressDialog(TamilSearchActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Querying database, please wait for few seconds...");
            
            dialog = progressDialog;
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

    /**
     * Runs every time the dialog is shown, so each showDialog(PROGRESS_DIALOG) starts a new worker
     * thread.
     */
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        switch(id) {
        case PROGRESS_DIALOG:
            progressDialog.setProgress(0);
            // Start lengthy operation in a background thread
            progressThread = new ProgressThread(handler);
            progressThread.start();
         // The PROGRESS_DIALOG case falls through into this empty default, which does nothing.
         default:
        }
    }

    // Thread to do the background processing
    private class ProgressThread extends Thread 
    {
        Handler intHandler;
        // Class constructor
        public ProgressThread(Handler h) {
            intHandler = h;
        }
        public void run() {
            // The results are stored before the message is sent, so the handler never reads them
            // early.
            searchResults = fetchResults();
            Message msg = intHandler.obtainMessage();
            intHandler.sendMessage(msg);
        }
        
        public List<SearchFragment> fetchResults(){
        	List<SearchFragment> searchResults = new ArrayList<SearchFragment>();
        	// Cleared first so a failure flag from an earlier run does not carry over.
        	isServerCallNotSuccess = false;
        	try{
            	// The converted text replaces the field before it is URL-encoded with the
            	// one-argument URLEncoder.encode, which uses the platform default charset.
            	searchQuery = TSCIIUtil.tsc2unicode(searchQuery);
                Connection connection = Jsoup.connect("http://www.tamildict.com/tamilsearch.php?action=search&word=" + URLEncoder.encode(searchQuery));
                // The timeout is given in milliseconds, so 60000 waits up to 60 seconds before the
                // request throws.
                connection.timeout(60000);
                connection.userAgent("Mozilla/5.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1;)");
                
                Document document = connection.get();
                // Matches tables whose class attribute ends with "eigene_tabelle"; only the first
                // match is scraped.
                Elements elements = document.select("table[class$=eigene_tabelle]");
                if(elements.first() != null){
                    Elements trElements = elements.first().select("tr");
                    // Result rows start after the three header rows
                    for(int i=3; i < trElements.size(); i++){
                		Elements tds = trElements.get(i).select("td");
                		// Rows with fewer than two cells are skipped. In a kept row, the Tamil
                		// text comes from the links in cell 0 and the English text from all of
                		// cell 1.
                		if(tds.size() >= 2){
                			SearchFragment fragment = new SearchFragment();
                			fragment.setTamilText(tds.get(0).select("a").text());
                			fragment.setEnglishText(tds.get(1).text());
                			searchResults.add(fragment);
                		}
                	}
                }
            } catch(Exception e){
            	// Any exception, including a timeout or a parse error, ends the scrape and marks
            	// the search as failed.
            	isServerCallNotSuccess = true;
            	Log.e(AppConstants.APP_LOG_TAG, "ERROR", e);
            }
            return searchResults;
        
        }
    }

    @Override
	protected void onDestroy() {
		// The banner is released before the superclass destroys the activity.
		adView.destroy();
		super.onDestroy();
	}
}

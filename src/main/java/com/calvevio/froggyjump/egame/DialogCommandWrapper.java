/*
 * Builds the game's dialogs: a stock confirmation alert, a styled message dialog from the
 * froggydialog layout, and a web page viewer from the froggywebview layout that can close itself
 * after a delay. Each builder stores its result in the shared static dialog field and returns it,
 * so the field tracks the most recently created dialog, and the close handlers and the web timer
 * set it back to null. Instances of the class serve as AlertDialog button listeners that dismiss
 * the dialog and then run a wrapped Runnable.
 */
package com.calvevio.froggyjump.egame;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class DialogCommandWrapper implements DialogInterface.OnClickListener {

    /**
     * Action run after the click; the dismiss button of a confirmation dialog gets NO_OP, so that
     * button only closes.
     */
    private final Runnable command;

    /**
     * Shared by all calls; createCustomDialog loads the font from assets again on each call and
     * replaces this value.
     */
    private static Typeface typeface = null;

    private static Button button = null;

    /**
     * Each create method overwrites this field, and the close handlers null it, so a caller
     * holding an older reference keeps a dialog the field no longer tracks.
     */
    public static Dialog dialog = null;

    public DialogCommandWrapper(Runnable command) {
        this.command = command;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is already closed by the time the command runs.
        dialog.dismiss();
        command.run();
    }

    /**
     * <code> publicly accessible no-op. </code>
     */
    public static final Runnable NO_OP = new Runnable() {
        @Override
        public void run() {}
    };

    /**
     * The positive button is added only when confirmText is non-empty and command is non-null; for
     * example, confirmText "" gives a dialog with only the dismiss button.
     */
    public static Dialog createConfirmationDialog(Context context,
            String title, String confirmText, String dismissText,
            Runnable command) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(title);
        builder.setInverseBackgroundForced(true);
        if (confirmText.length() > 0 && command != null) {
            builder.setPositiveButton(confirmText, new DialogCommandWrapper(
                command));
        }
        builder.setNegativeButton(dismissText,
            new DialogCommandWrapper(NO_OP));
        dialog = builder.create();
        return dialog;
    }

    /**
     * Builds a titleless dialog with the asset font applied: the title is bold yellow at size 26,
     * and the body and button are normal weight at size 16.
     */
    public static Dialog createCustomDialog(Context context,
            String title, String bigtext, String buttontext) {

        dialog = new Dialog(context);
        typeface = Typeface.createFromAsset(context.getAssets(),
            "MarkerFelt-Thin.ttf");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.froggydialog);

        dialog.setCancelable(true);

        TextView messagetitle = dialog
            .findViewById(R.id.TextViewTitle);
        messagetitle.setTypeface(typeface, Typeface.BOLD);
        messagetitle.setTextColor(Color.YELLOW);
        messagetitle.setTextSize(26.0f);
        messagetitle.setText(title);

        TextView message = dialog.findViewById(R.id.TextView01);
        message.setTypeface(typeface, Typeface.NORMAL);
        message.setTextSize(16.0f);
        message.setText(bigtext);

        ImageView image = dialog.findViewById(R.id.ImageView01);
        image.setImageResource(R.drawable.icon);

        // Kept in the static button field, so a later call replaces it.
        button = dialog.findViewById(R.id.Button01);
        button.setTypeface(typeface, Typeface.NORMAL);
        button.setTextSize(16.0f);
        button.setText(buttontext);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // This refers to the static field rather than a local, so it dismisses
                    // whichever dialog the field holds at click time; any exception, including one
                    // from a null field, is ignored.
                    dialog.dismiss();
                    dialog = null;
                }catch(Exception e){}    
            }
        });

        return dialog;
    }

    /**
     * Shows url in a WebView dialog, or a warning dialog when getActiveNetworkInfo returns null.
     * timeout is in milliseconds; with 0 or less the page stays open until it is closed by hand.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static Dialog createCustomWebView(Context context, final String url,
            final int timeout) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo == null) {

            dialog = createCustomDialog(context, "Warning",
                "No internet connection available!", "OK");

        } else {
            dialog = new Dialog(context);
            // Final copy of this dialog for the timer, which compares it with the static field
            // before it cancels.
            final Dialog webDialog = dialog;

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.froggywebview);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
            dialog.setCancelable(true);
            // Consumes every key event, including Back, so Back does not cancel this dialog.
            dialog.setOnKeyListener( new DialogInterface.OnKeyListener() {        
                public boolean onKey( DialogInterface arg0, int keyCode, KeyEvent event ) {      
                // Return true if you don't want to pass on the event or false if you want to pass it on to the dialog.          
                    return true;                
                }
            });
      

            final ProgressBar pbar = dialog
                .findViewById(R.id.progressBar1);
            final TextView tview = dialog
                .findViewById(R.id.webview_title);
            tview.setText("Froggy Jump");

            final WebView webview = dialog.findViewById(R.id.webview);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setWebViewClient(new MyWebViewClient());
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setPluginState(WebSettings.PluginState.OFF);
            webview.getSettings().setSupportZoom(true);
            webview.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {

                    // The bar shows and the title hides when progress is below 100 and the bar is
                    // hidden, for example when a new page starts loading after an earlier one
                    // finished.
                    if (progress < 100 && pbar.getVisibility() == ProgressBar.GONE) {
                        pbar.setVisibility(ProgressBar.VISIBLE);
                        tview.setVisibility(View.GONE);
                    }

                    pbar.setProgress(progress);
                    
                    // Each time a load reaches 100 with a positive timeout, a new Timer is
                    // scheduled, and each timer cancels itself after its single run.
                    if (progress == 100) {
                        pbar.setVisibility(ProgressBar.GONE);
                        tview.setVisibility(View.VISIBLE);
                        // Timer to close the webview from user screen
                        if (timeout > 0) {
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    // If another dialog has replaced this one in the static field,
                                    // nothing is cancelled, so an old timer cannot close a newer
                                    // dialog.
                                    if (dialog == webDialog) {
                                        dialog.cancel();
                                        dialog = null;
                                    }
                                }
                            }, timeout);
                        }

                    }
                }
            });

            Button buttonClose = dialog.findViewById(R.id.webviewCloseButton);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try{
                        // Cancels whatever the static field holds, then clears the field; failures
                        // are ignored.
                        dialog.cancel();
                        dialog = null;
                    }catch(Exception e){}    
                }
            });
            Button buttonBack = dialog.findViewById(R.id.webviewBackButton);
            buttonBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Navigation happens only when the history allows it, so the button does
                    // nothing at the first page.
                    if (webview.canGoBack()) {
                        webview.clearView();
                        webview.goBack();
                    }
                }
            });
            Button buttonForward = dialog.findViewById(R.id.webviewForwardButton);
            buttonForward.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (webview.canGoForward()) {
                        webview.clearView();
                        webview.goForward();
                    }
                }
            });

            // Loading starts after every listener is attached, so the first progress callbacks
            // reach the chrome client.
            webview.loadUrl(url);

        }
        return dialog;
    }

}

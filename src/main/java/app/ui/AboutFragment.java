package app.ui;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.R;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import java.io.IOException;
import java.io.InputStream;

public class AboutFragment extends Fragment {
    public WebView webView;
    public AdsHelper tracker;

    public AboutFragment() {
    }

    @Override // android.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApplication.adsEnabled = false;
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) rootView.findViewById(R.id.app_version_text)).setText(AdConfig.appName + AdConfig.versionPrefix + AdConfig.versionSuffix + "GG".charAt(0));
        ((TextView) rootView.findViewById(R.id.copyright_text)).setText("Example Studio");
        // Registers the fragment so it takes part in options menu callbacks.
        setHasOptionsMenu(true);
        this.tracker = new AdsHelper(getActivity());
        // Passes the inverse of darkMode, so the drawer element shows only when dark mode is off.
        NavigationDrawerMain.updateVisibility(!AdConfig.darkMode);
        TextView translateText = rootView.findViewById(R.id.translate_text);
        TextView creditText = rootView.findViewById(R.id.credit_text);
        // Double.toString appends the value in Java double form; a value of 2 prints as "2.0"
        // after the label.
        translateText.setText(AdConfig.firstLabel + Double.toString(AdConfig.firstValue));
        creditText.setText(AdConfig.secondLabel + Double.toString(AdConfig.secondValue));
        this.webView = rootView.findViewById(R.id.text_note);
        try {
            InputStream assetStream = getActivity().getAssets().open("disclaimer.html");
            // The buffer is sized from available() and filled by a single read call, and new
            // String decodes the bytes with the platform default charset.
            byte[] buffer = new byte[assetStream.available()];
            assetStream.read(buffer);
            assetStream.close();
            this.webView.clearCache(true);
            // API 24 and above load through loadDataWithBaseURL with no base URL, while older
            // levels use loadData; both pass the same MIME type and encoding.
            if (Build.VERSION.SDK_INT >= 24) {
                String data = new String(buffer);
                this.webView.loadDataWithBaseURL(null, data, "text/html;charset=UTF-8", "UTF-8", null);
            } else {
                String data2 = new String(buffer);
                this.webView.loadData(data2, "text/html;charset=UTF-8", "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Tags the failure with the screen and method names so the report can be traced to
            // this load.
            this.tracker.logError("Fragment_About", "onCreateView", e.toString());
        }
        return rootView;
    }

    @Override // android.app.Fragment
    public final void onDestroyView() {
        WebView webView = this.webView;
        // The null check covers a view that was never created; destroy releases the WebView before
        // the superclass tears down the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    public AboutFragment(int mode) {
    }
}

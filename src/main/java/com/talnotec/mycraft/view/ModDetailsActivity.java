/*
 * Detail screen for one mod, filled from the intent extras "name", "imageUrl", "content" and
 * "downloadLink". Each of its two buttons calls Helper.offerRedirect and then opens a link through
 * ACTION_VIEW: one opens the mod's own download link, the other a fixed BlockLauncher package
 * link. Whenever the user returns to the stopped screen, onRestart sets up a new interstitial ad
 * with this activity as context and asks for it to be shown.
 */
package com.talnotec.mycraft.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.mycraft.R;
import com.talnotec.mycraft.util.Helper;
import com.talnotec.mycraft.util.InterstitialController;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ModDetailsActivity extends AppCompatActivity {

    private TextView name;
    private ImageView image;
    private TextView content;
    private Button downloadModButton;
    private Button downloadBlockLauncher;
    private String downloadLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_details);

        name = (TextView) findViewById(R.id.textViewName);
        name.setText(getIntent().getStringExtra("name"));
        image = (ImageView) findViewById(R.id.imageView);
        // The image is loaded asynchronously into the view from the URL passed in the extra.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("imageUrl"), image);
        content = (TextView) findViewById(R.id.textViewContent);
        content.setText(getIntent().getStringExtra("content"));
        downloadModButton = (Button) findViewById(R.id.buttonDownload);
        downloadBlockLauncher = (Button) findViewById(R.id.buttonDownloadBL);
        // Read once here and parsed again on each click of the download button.
        downloadLink = getIntent().getStringExtra("downloadLink");

        downloadModButton.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     Helper.offerRedirect(getContext());
                                                     // ACTION_VIEW lets the system choose an app that can
                                                     // open the link.
                                                     Intent openlink = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
                                                     getContext().startActivity(openlink);
                                                 }
                                             }
        );

        downloadBlockLauncher.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     Helper.offerRedirect(getContext());
                                                     Intent openlink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/Blocklauncher-1.11.4-MCPE-0.14.x-Build1.apk?dl=1"));
                                                     getContext().startActivity(openlink);
                                                 }
                                             }
        );
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Initialization must come first because openInterstitialAd uses the static ad and context
        // it sets. Passing this activity satisfies the Activity cast there. onRestart runs on a
        // return to the screen, such as after a download link was opened, not on first creation.
        InterstitialController.initializeInterstitial(getContext());
        InterstitialController.openInterstitialAd();
    }

    /**
     * Returns the activity itself, so the anonymous click listeners can reach it without a
     * qualified this.
     */
    private Context getContext(){
        return this;
    }
}

/*
 * Detail screen for a news entry. It fills the title, description, image and content from string
 * intent extras and wires the like and share buttons to listeners that hold this activity.
 */
package com.talnotec.mycraft.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.mycraft.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewsDetailsActivity extends AppCompatActivity {

    private TextView title;
    private TextView description;
    private ImageView image;
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        title = (TextView) findViewById(R.id.textViewTitle);
        title.setText(getIntent().getStringExtra("title"));
        description = (TextView) findViewById(R.id.textViewDescription);
        description.setText(getIntent().getStringExtra("description"));
        image = (ImageView) findViewById(R.id.imageView);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("imageUrl"), image);
        content = (TextView) findViewById(R.id.textViewContent);
        content.setText(getIntent().getStringExtra("content"));
        // Both listeners keep this activity so they can call Helper.offerRedirect and start
        // activities from it.
        findViewById(R.id.imageButtonLike).setOnClickListener(new LikeClickListener(this));
        findViewById(R.id.imageButtonShare).setOnClickListener(new ShareClickListener(this));
    }
}

/*
 * Shows one category's crafts through a CraftListAdapter. CraftCategoryFragment sends them as a
 * parcelable list stored under the Craft class's canonical name.
 */
package com.talnotec.mycraft.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.talnotec.mycraft.R;
import com.talnotec.mycraft.entity.Craft;
import com.talnotec.mycraft.gui.CraftListAdapter;

import java.util.ArrayList;

public class CraftDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craft_details);
        ListView listView = (ListView) findViewById(R.id.listView);
        // The key must match the one the sender used; when the extra is missing the result is
        // null.
        ArrayList<Craft> craftList = getIntent().getParcelableArrayListExtra(Craft.class.getCanonicalName());
        CraftListAdapter craftListAdapter = new CraftListAdapter(this, craftList);
        listView.setAdapter(craftListAdapter);
    }
}

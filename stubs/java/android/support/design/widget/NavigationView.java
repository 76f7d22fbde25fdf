package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's NavigationView: a list of the titles of the menu that
 * app:menu names. Tapping a row hands that menu item to the listener.
 */
public class NavigationView extends ListView {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final List<MenuItem> items = new ArrayList<>();

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(
                attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i));
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    public void setNavigationItemSelectedListener(final OnNavigationItemSelectedListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The returned flag is ignored, so no row shows as checked, unlike the design
                // library.
                listener.onNavigationItemSelected(items.get(position));
            }
        });
    }

    /** The rows show titles only, so there are no icons to tint. */
    public void setItemIconTintList(ColorStateList tint) {
    }
}

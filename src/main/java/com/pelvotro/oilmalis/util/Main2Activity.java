/*
 * Builds the home list from the video ids and descriptions in Utils, skipping blank ids. Each row
 * has a matching Images entry in one JSONObj, holding the id, the description and a thumbnail
 * address. A tap first checks connectivity. Offline, it shows a toast and stays on the list.
 * Online, it starts MainActivity with the whole list, the tapped row as "position" and "isSet" set
 * to true.
 */
package com.pelvotro.oilmalis.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.pelvotro.oilmalis.Images;
import com.pelvotro.oilmalis.JSONObj;
import com.pelvotro.oilmalis.MainActivity;
import com.pelvotro.oilmalis.R;
import com.pelvotro.oilmalis.Utils;

import java.util.ArrayList;

/**
 * Home list: one row per video id of Utils.getUrls(); a tapped row opens the pager at that row.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * Filled once in onCreate and read by every tap, so each pager opens with the same list.
     */
    JSONObj obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        String[] urls = Utils.getUrls();
        String[] des = Utils.getDes();
        obj = new JSONObj();
        obj.data = new ArrayList<>();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            // A blank id adds neither a row nor an entry, so row n and obj.data entry n stay the
            // same video. With urls {"a", "", "b"}, row 1 is "b". des must be at least as long as
            // urls, or des[i] throws.
            if (urls[i] == null || urls[i].isEmpty()) {
                continue;
            }
            Images images = new Images();
            images.link_url = urls[i];
            images.des = des[i];
            images.image_url = "https://img.youtube.com/vi/" + urls[i] + "/0.jpg";
            obj.data.add(images);
            rows.add(des[i]);
        }

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isOnline(Main2Activity.this)) {
                    Toast.makeText(Main2Activity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Main2Activity.this, MainActivity.class);
                // The whole list is sent so the pager can move past the tapped row.
                intent.putExtra("obj", obj);
                intent.putExtra("position", position);
                intent.putExtra("isSet", true);
                startActivity(intent);
            }
        });
    }
}

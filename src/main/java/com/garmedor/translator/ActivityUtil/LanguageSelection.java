/*
 * Builds the language list from AvailableLanguages, sorts it by display name, and returns the
 * tapped language to the screen that started this one for a result. onCreate fills languagesArrays
 * and then a names list in the same order, so one list position indexes both. onItemClick reads
 * the code and name at that position.
 */
package com.garmedor.translator.ActivityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garmedor.translator.ArrayUtil.LanguagesArray;
import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.R;
import com.garmedor.translator.Utility.AvailableLanguages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Lists the languages by name. A tap returns RESULT_OK with the picked code under
 * Config.IntentValue.LANGUAGE_CODE and its name under LANGUAGE_NAME, and closes the screen.
 */
public class LanguageSelection extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Sorted by name in onCreate. The ListView's positions index straight into it, so its order
     * must stay the same as the adapter's names list.
     */
    private List<LanguagesArray> languagesArrays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        TextView menu_Text = (TextView) findViewById(R.id.menu_Text);
        menu_Text.setText(Config.MenuText.LANGUAGE_SELECTION);

        // The map is keyed by code with the name as value, so each entry is passed name first,
        // then code.
        for (Map.Entry<String, String> language : AvailableLanguages.getLanguages().entrySet()) {
            languagesArrays.add(new LanguagesArray(language.getValue(), language.getKey()));
        }
        // HashMap iteration order is unspecified, so this sort is what makes the list alphabetical
        // and the same on every launch.
        Collections.sort(languagesArrays, new Comparator<LanguagesArray>() {
            @Override
            public int compare(LanguagesArray first, LanguagesArray second) {
                return first.getLanguageName().compareTo(second.getLanguageName());
            }
        });
        // Built only after sorting, so row i of the adapter shows the name of languagesArrays
        // element i.
        List<String> names = new ArrayList<>();
        for (LanguagesArray languagesArray : languagesArrays) {
            names.add(languagesArray.getLanguageName());
        }

        ListView language_list = (ListView) findViewById(R.id.language_list);
        language_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        language_list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the sorted list. For example, row 0 returns "af" and "Afrikaans",
        // because "Afrikaans" sorts before "Albanian".
        Intent intent = new Intent();
        intent.putExtra(Config.IntentValue.LANGUAGE_CODE, languagesArrays.get(position).getLanguageCode());
        intent.putExtra(Config.IntentValue.LANGUAGE_NAME, languagesArrays.get(position).getLanguageName());
        setResult(RESULT_OK, intent);
        finish();
    }
}

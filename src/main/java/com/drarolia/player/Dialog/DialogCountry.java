package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.drarolia.player.Listener.CountryListener;
import com.drarolia.player.common.CM;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Country picker of sign-up: every ISO country by its name, in Korean when the app language is
 * "ko" and in English otherwise (the names CommonStatic.CountryAbbreviation turns back into
 * codes), sorted by name. A tap passes the name to the listener and closes the dialog.
 */
public class DialogCountry extends Dialog {
    Activity activity;

    public DialogCountry(@NonNull Activity activity, CountryListener listener) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Locale language = CM.get().lang.equals("ko") ? Locale.KOREAN : Locale.ENGLISH;
        ArrayList<String> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code).getDisplayCountry(language));
        }
        Collections.sort(countries, Collator.getInstance(language));

        ListView countryList = new ListView(activity);
        countryList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, countries));
        countryList.setOnItemClickListener((parent, view, position, id) -> {
            listener.CountryLi(countries.get(position));
            dismiss();
        });
        setContentView(countryList);
    }

    @Override
    public void show() {
        // Skipped while the activity is finishing, where showing can throw BadTokenException.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}

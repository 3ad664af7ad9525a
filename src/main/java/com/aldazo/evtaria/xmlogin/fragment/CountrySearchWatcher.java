/*
 * After each edit, passes the search field's trimmed text to
 * ChooseCountryFragment.filterCountries. A null Editable becomes the empty string, and the two
 * earlier callbacks do nothing.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/** Filters the country list as the search text changes. */
class CountrySearchWatcher implements TextWatcher {
    final ChooseCountryFragment fragment;

    CountrySearchWatcher(ChooseCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.filterCountries(s == null ? "" : s.toString().trim());
    }
}

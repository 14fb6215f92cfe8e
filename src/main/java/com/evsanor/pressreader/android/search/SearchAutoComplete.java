package com.evsanor.pressreader.android.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import account.CallbackHandler;
import app.activation.ActionConsumer;
import app.catalog3.SearchApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.ErrorLogger;

/**
 * A search field that offers the server's recommendations for what is typed.
 */
public class SearchAutoComplete extends AppCompatAutoCompleteTextView {
    public final ArrayAdapter<String> suggestions;
    public Disposable subscription;

    public SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        suggestions = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line);
        setAdapter(suggestions);
    }

    /** Asks for up to 10 recommendations for the text typed now; the previous request ends. */
    public static void updateSuggestions(SearchAutoComplete view) {
        if (view.subscription != null) {
            view.subscription.dispose();
        }
        CharSequence query = view.getText().toString();
        view.suggestions.clear();
        view.subscription = SearchApi.getRecommendations(query.toString(), 10)
                .flattenAsObservable(list -> list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(view, query, 13), new CallbackHandler(view, query, 19));
    }

    /** A recommendation counts only while the field still holds the text it was asked for. */
    public static void onSuggestion(SearchAutoComplete view, CharSequence query, SearchApi.SearchSuggestion suggestion) {
        if (TextUtils.equals(query, view.getText().toString())) {
            view.suggestions.add(suggestion.text);
        }
    }

    public static void onSuggestionsError(SearchAutoComplete view, CharSequence query, Throwable error) {
        ErrorLogger.log(error);
    }
}

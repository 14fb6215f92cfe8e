package com.evsanor.pressreader.android.documents;

import androidx.appcompat.app.AppCompatActivity;

import items.DocumentItem;

/** Shows one document; documentItem is the document it shows. */
public class DocumentReaderActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public DocumentItem documentItem;
}

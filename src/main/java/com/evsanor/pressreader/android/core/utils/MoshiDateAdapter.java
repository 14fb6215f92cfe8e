package com.evsanor.pressreader.android.core.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as the service sends them: "yyyy-MM-dd'T'HH:mm:ss", in UTC.
 */
public class MoshiDateAdapter extends JsonAdapter<Date> {
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        String text = reader.nextString();
        try {
            return format().parse(text);
        } catch (ParseException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Date value) throws IOException {
        writer.value(format().format(value));
    }
}

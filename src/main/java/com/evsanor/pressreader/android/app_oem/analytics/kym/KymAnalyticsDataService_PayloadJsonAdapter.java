package com.evsanor.pressreader.android.app_oem.analytics.kym;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * The adapter that Moshi's code generator makes for KymAnalyticsDataService.Payload
 * (@JsonClass(generateAdapter = true)); Moshi finds it by this name.
 */
public final class KymAnalyticsDataService_PayloadJsonAdapter extends JsonAdapter<KymAnalyticsDataService.Payload> {
    private final JsonReader.Options options = JsonReader.Options.of("action", "timestamp", "userID", "email",
            "app_version", "appID", "cid", "issue_date", "device_type", "OS", "OS_version", "page_number");

    public KymAnalyticsDataService_PayloadJsonAdapter(Moshi moshi) {
    }

    @Override
    public KymAnalyticsDataService.Payload fromJson(JsonReader reader) throws IOException {
        String[] values = new String[12];
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else {
                values[index] = reader.peek() == JsonReader.Token.NULL ? reader.<String>nextNull() : reader.nextString();
            }
        }
        reader.endObject();
        for (int i = 0; i < 11; i++) {
            if (values[i] == null) {
                throw new JsonDataException("Required value '" + options.strings().get(i) + "' missing at " + reader.getPath());
            }
        }
        return new KymAnalyticsDataService.Payload(values[0], values[1], values[2], values[3], values[4], values[5],
                values[6], values[7], values[8], values[9], values[10], values[11]);
    }

    @Override
    public void toJson(JsonWriter writer, KymAnalyticsDataService.Payload value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("action").value(value.getAction());
        writer.name("timestamp").value(value.getTimestamp());
        writer.name("userID").value(value.getUserID());
        writer.name("email").value(value.getEmail());
        writer.name("app_version").value(value.getAppVersion());
        writer.name("appID").value(value.getAppID());
        writer.name("cid").value(value.getCid());
        writer.name("issue_date").value(value.getIssueDate());
        writer.name("device_type").value(value.getDeviceType());
        writer.name("OS").value(value.getOs());
        writer.name("OS_version").value(value.getOsVersion());
        writer.name("page_number").value(value.getPageNumber());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(KymAnalyticsDataService.Payload)";
    }
}

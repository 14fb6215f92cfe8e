package reader;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Adds the issue's title and date to a rich media link. */
public class RichMediaLinks {
    public String extendRichMediaLink(String url, String cid, Date issueDate) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("cid", cid)
                .appendQueryParameter("date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(issueDate))
                .build().toString();
    }
}

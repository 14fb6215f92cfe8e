/*
 * Formats a masthead TextView. setMastheadText picks the large font only when the text fits a
 * maximum width. setIconFromUrl shows either an image loaded with Glide as a left drawable with
 * the text cleared, or the plain text with no drawables.
 */
package app.publications;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.device.DeviceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsanor.pdi.android.hc.R;

public final class TextViewUtils {
    public static final void setMastheadText(final TextView textView, final String text) {
        final float dimension = textView.getResources().getDimension(R.dimen.publication_details_masthead_large_font);
        // A copy of the view's paint is measured so the test does not change the view's own text
        // size.
        final Paint paint = new Paint(textView.getPaint());
        paint.setTextSize(dimension);
        final float dimension2 = textView.getResources().getDimension(R.dimen.publication_details_masthead_max_width);
        final float measureText = paint.measureText(text);
        // E.g. with a 300px maximum, text measuring 280px gets the large size; at 320px the size
        // is left as it was, possibly large from an earlier call. An empty string measures 0 and
        // so always sets the large size.
        if (measureText < dimension2) {
            textView.setTextSize(0, dimension);
        }
        textView.setText((CharSequence) text);
    }

    public static final void setIconFromUrl(final TextView textView, final String url, final String text) {
        // An image is requested only when mr.c0_2.x(url) is true; until a callback below runs, the
        // view keeps its previous drawables and text.
        if (mr.c0_2.x(url)) {
            final RequestBuilder builder = Glide.with(textView.getContext()).asBitmap().load(url);
            builder.into(new s4.c_2() {
                @Override
                public final void c(Object o, t4.d_2 transition) {
                    Bitmap bitmap = (Bitmap) o;
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                            new BitmapDrawable(textView.getContext().getResources(), bitmap), null, null, null);
                    // 8 scaled by DeviceUtils.density and truncated, e.g. 16px at density 2.0 or
                    // 12px at 1.5.
                    textView.setCompoundDrawablePadding((int) (8 * DeviceUtils.density));
                    // The image takes the text's place, so the text is cleared.
                    setMastheadText(textView, "");
                }

                @Override
                public final void i(Drawable drawable) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // Falls back to the text with no drawables, as in the branch where no image is
                    // requested.
                    setMastheadText(textView, text);
                }

                @Override
                public final void m(Drawable drawable) {
                }
            });
        }
        else {
            textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            setMastheadText(textView, text);
        }
    }
}

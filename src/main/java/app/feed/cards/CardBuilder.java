package app.feed.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a feed card in code: a vertical column of titles, texts, images and buttons, added in
 * order to root. The static add methods take the card and, last, a mask of the arguments left at
 * their defaults; a null or zero argument leaves that property as the view has it.
 */
public final class CardBuilder {
    public final Context context;
    public final LinearLayout root;

    public CardBuilder(Context context, int defaults) {
        this.context = context;
        this.root = new LinearLayout(context);
        this.root.setOrientation(LinearLayout.VERTICAL);
    }

    public static TextView addTitle(CardBuilder builder, Integer textId, Integer marginTop, Integer marginBottom, float textSize,
            Typeface typeface, Integer color, int maxLines, int id, int defaults) {
        TextView view = new TextView(builder.context);
        builder.setText(view, textId, color, maxLines, textSize, id);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        builder.add(view, marginTop, marginBottom);
        return view;
    }

    public static TextView addText(CardBuilder builder, Integer textId, Integer marginTop, Integer color, int maxLines, int marginBottom,
            int gravity, Integer maxWidth, float textSize, int id, int defaults) {
        TextView view = new TextView(builder.context);
        builder.setText(view, textId, color, maxLines, textSize, id);
        if (gravity != 0) {
            view.setGravity(gravity);
        }
        if (maxWidth != null && maxWidth > 0) {
            view.setMaxWidth(maxWidth);
        }
        builder.add(view, marginTop, marginBottom);
        return view;
    }

    public static ImageView addImage(CardBuilder builder, Integer drawableId, Integer marginTop) {
        ImageView view = new ImageView(builder.context);
        if (drawableId != null) {
            view.setImageResource(drawableId);
        }
        builder.add(view, marginTop, 0);
        return view;
    }

    public static Button addButton(CardBuilder builder, Integer textId, Integer marginTop, View.OnClickListener listener, int id) {
        Button view = new Button(builder.context);
        if (textId != null) {
            view.setText(textId);
        }
        if (id != 0) {
            view.setId(id);
        }
        view.setOnClickListener(listener);
        builder.add(view, marginTop, 0);
        return view;
    }

    private void setText(TextView view, Integer textId, Integer color, int maxLines, float textSize, int id) {
        if (textId != null) {
            view.setText(textId);
        }
        if (color != null) {
            view.setTextColor(color);
        }
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (id != 0) {
            view.setId(id);
        }
    }

    private void add(View view, Integer marginTop, Integer marginBottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = marginTop != null ? marginTop : 0;
        params.bottomMargin = marginBottom != null ? marginBottom : 0;
        root.addView(view, params);
    }
}

/*
 * Lists interest items in a RecyclerView. Each row inflates the interest-cell layout and shows the
 * item's name. A click passes a Topic built from the item's id and name to a ClickDispatcher,
 * together with the shared ServiceContext. Item diffing uses the diff callback that ServiceContext
 * exposes.
 */
package app.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.ClickDispatcher;

import com.evsanor.pdi.android.hc.R;

import interests.InterestItem;

import topics.Topic;

import kotlin.jvm.internal.Intrinsics;

public final class InterestAdapter extends ListAdapter<InterestItem, RecyclerView.ViewHolder> {
    public final ServiceContext clickHandler;

    public InterestAdapter(ServiceContext serviceContext) {
        super(ServiceContext.DIFF_CALLBACK);
        this.clickHandler = serviceContext;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        InterestItem interestItem = getItem(i);
        // A new Topic and listener are created on every bind, so a recycled row never keeps the
        // click target of the item it showed before.
        Topic topic = new Topic(interestItem.id, interestItem.name, 0.0d);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.homefeed_interest_cell_text);
        textView.setText(interestItem.name);
        textView.setOnClickListener(new ClickDispatcher(this.clickHandler, topic, 17));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.article_homefeed_section_interest_cell, viewGroup, false);
        return new InterestViewHolder(inflate);
    }
}

package app.download;

import androidx.recyclerview.widget.DiffUtil;

import interests.InterestItem;

/** Handles the clicks on the interest cells of InterestAdapter. */
public interface ServiceContext {
    /** Two cells are the same interest when their ids match. */
    DiffUtil.ItemCallback<InterestItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<InterestItem>() {
        @Override
        public boolean areItemsTheSame(InterestItem oldItem, InterestItem newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(InterestItem oldItem, InterestItem newItem) {
            return oldItem.id.equals(newItem.id) && oldItem.name.equals(newItem.name);
        }
    };

    /** An interest cell was clicked; topic is built from its item. */
    void onTopicSelected(topics.Topic topic);
}

package consumers;

import java.util.ArrayList;
import java.util.List;

import app.model.Resource;
import app.publications2.SearchViewModel2;
import books.TopicsPager;
import io.reactivex.functions.Consumer;
import topics.Topic;

/** Kind 2: a further page of topics follows the topics shown before it. */
public final class TopicsPageConsumer implements Consumer<List<Topic>> {
    public final List<Topic> shown;
    public final TopicsPager pager;
    public final SearchViewModel2 viewModel;
    public final int kind;

    public TopicsPageConsumer(List<Topic> shown, TopicsPager pager, SearchViewModel2 viewModel, int kind) {
        this.shown = shown;
        this.pager = pager;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(List<Topic> page) {
        List<Topic> topics = new ArrayList<>();
        if (shown != null) {
            topics.addAll(shown);
        }
        topics.addAll(page);
        viewModel.topics.l(new Resource.Loaded<>(topics, !page.isEmpty()));
    }
}

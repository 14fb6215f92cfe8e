package rss;

import java.util.List;

import app.model.Resource;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import search2.SearchRepository;

/** Keeps the loaded RSS topics in the repository and hands them on as a loaded resource. */
public final class RssLoadCallback implements Consumer<List<String>> {
    public final Function1<Object, ?> callback;
    public final SearchRepository repository;

    public RssLoadCallback(Function1 callback, SearchRepository repository) {
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void accept(List<String> topics) {
        Resource<List<String>> loaded = new Resource.Loaded<>(topics, false);
        repository.cachedTopics = loaded;
        callback.invoke(loaded);
    }
}

package profiles;

import app.model.Resource;

import io.reactivex.functions.Consumer;

/** Pushes a failed profile request into the profile subject as an error Resource, keeping its data. */
public final class ProfileErrorConsumer implements Consumer<Throwable> {
    public final ho.a_2 subject;
    public final Object repository;
    public final int kind;

    public ProfileErrorConsumer(ho.a_2 subject, Object repository, int kind) {
        this.subject = subject;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Resource current = (Resource) subject.s();
        subject.c(new Resource.Error<>(error.getMessage(), true, current != null ? current.getData() : null, false));
    }
}

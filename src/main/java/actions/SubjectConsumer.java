package actions;

import app.model.Resource;

import io.reactivex.functions.Consumer;

/** Pushes a loaded value into a subject as a successful Resource. */
public final class SubjectConsumer implements Consumer<Object> {
    public final ho.a_2 subject;
    public final int kind;

    public SubjectConsumer(ho.a_2 subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        subject.c(new Resource.Success<>(value, false));
    }
}

package forms;

/** A form step that goes on once its input is accepted. */
public interface Submittable {
    void proceed();
}

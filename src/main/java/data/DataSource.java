package data;

/** The source that DataViewModel is given with its repository. */
public class DataSource {
}

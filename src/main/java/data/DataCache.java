package data;

/** The cache that DataViewModel is given with its repository and source. */
public class DataCache {
}

package app.readers;

/** Reads the sources list from a JSON file; filterActive is set while a filter narrows it. */
public class JsonFileReader {
    public boolean filterActive;
}

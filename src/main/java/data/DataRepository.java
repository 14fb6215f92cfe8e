package data;

/** Where DataViewModel reads its data; ProviderFactory hands it over, nothing here asks it more. */
public class DataRepository {
}

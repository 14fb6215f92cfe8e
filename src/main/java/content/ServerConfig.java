package content;

/** Where the content server keeps its images: relative image paths resolve against baseUrl. */
public class ServerConfig {
    public final String baseUrl;

    public ServerConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}

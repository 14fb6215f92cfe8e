package access;

import java.util.ArrayList;
import java.util.List;

/**
 * Which issues the user may open and the products that would give access to the others.
 */
public class IssueAccessStatus {
    public final List<String> issueIds = new ArrayList<>();
    public final List<Object> products = new ArrayList<>();

    public List<String> getIssueIds() {
        return issueIds;
    }
}

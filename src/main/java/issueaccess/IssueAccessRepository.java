package issueaccess;

import java.util.List;
import java.util.Map;

import app.billing.BillingRepository;

/**
 * Looks up the store products that give access to issues.
 */
public class IssueAccessRepository {
    public final BillingRepository billingRepository;

    public IssueAccessRepository(BillingRepository billingRepository) {
        this.billingRepository = billingRepository;
    }

    /** The store details of the given issue products, by product id. */
    public jn.u_2<Map<String, m3.h_2>> loadIssues(List<String> issueIds) {
        return billingRepository.getProductDetails(issueIds);
    }
}

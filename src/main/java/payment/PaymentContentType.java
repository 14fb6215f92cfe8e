package payment;

/**
 * What the payment screen sells: a single issue, a bundle or a subscription.
 */
public enum PaymentContentType { SingleIssue, Bundle, Subscription }

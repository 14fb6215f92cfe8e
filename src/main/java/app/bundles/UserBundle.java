package app.bundles;

import java.util.Date;

import products.Product;

/**
 * A bundle the user holds: its id, the product bought and until when it runs.
 */
public class UserBundle {
    public int id;
    public Product product;
    public Date expirationDate;
}

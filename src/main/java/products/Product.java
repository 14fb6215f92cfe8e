package products;

/**
 * A product of the store, as a bundle of the catalog names it by its product id.
 */
public class Product {
    public int id;
    public String name;
}

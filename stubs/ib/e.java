// Stands in for the Marfeel Compass SDK's conversion event type, which no registry here serves.
package ib;

public final class e {
    public final String name;

    public e(String name) {
        this.name = name;
    }
}

// Stands in for the Marfeel Compass SDK's tracking state, which no registry here serves: b is the
// loaded configuration, null until Compass is initialized (nothing here loads one).
package kb;

public final class a_2 {
    public volatile Object b;
}

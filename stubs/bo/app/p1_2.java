// Stands in for a Braze (Appboy) SDK internal under its obfuscated name: the location or geofence
// request that a Play services success reports to.
package bo.app;

public class p1_2 {
}

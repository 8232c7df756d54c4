// Stands in for the vivo id provider's statistics counters (vivo OAID SDK, not served): the members TaskRunnable calls.
package statistics;

public class IdStatistics {
    public static int oaid1, oaid2, oaid3, oaid4, vaid1, vaid2, vaid3, vaid4, aaid1, aaid2, aaid3, aaid4;
    public static Manager manager;
    public static String buildId(IdStatistics s, int a, int b, int c, int d) { return a + "," + b + "," + c + "," + d; }
    public static class Manager { public android.content.Context o; }
}

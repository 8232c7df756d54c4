// Stands in for an unknown library's releasable resource (scrambled package).
package resources;

public interface ResourceHandle { void release(); }

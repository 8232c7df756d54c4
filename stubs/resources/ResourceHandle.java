// Stands in for an unknown library's releasable resource.
package resources;

public interface ResourceHandle { void release(); }

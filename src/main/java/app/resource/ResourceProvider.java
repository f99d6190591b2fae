/*
 * Interface for any object that hands out a ReleasableResource through getResource.
 */
package app.resource;

public interface ResourceProvider {

    ReleasableResource getResource();
}

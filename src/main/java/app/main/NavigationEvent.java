/*
 * Base for navigation requests, each giving its target's class id and stream id.
 */
package app.main;

public abstract class NavigationEvent {
    public abstract String getClassId();

    public abstract String getStreamId();
}

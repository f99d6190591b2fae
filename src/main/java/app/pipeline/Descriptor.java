/*
 * Contract for an element that executes a Payload in a RequestContext and exposes state, type, id
 * and name.
 */
package app.pipeline;

import request.Payload;

public interface Descriptor {
    void execute(Payload payload, RequestContext context);

    LoadingState getState();

    String getType();

    String id();

    String name();
}

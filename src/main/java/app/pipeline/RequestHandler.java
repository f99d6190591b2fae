/*
 * Single-method contract that handles a Request within a RequestContext and returns an untyped
 * result.
 */
package app.pipeline;

import request.Request;

public interface RequestHandler {
    Object handle(Request request, RequestContext context);
}

/*
 * Holds one GraphQL reply: the HTTP status code, the errors list as passed in, and the body as a
 * BufferSource, each in a final field.
 */
package app.graphql.request;

import buffer.BufferSource;

import java.util.ArrayList;
import java.util.List;

public final class GraphQlResponse {
    
    public final int statusCode;
    public final List errors;
    public final BufferSource data;

    public GraphQlResponse(int statusCode, ArrayList errors, BufferSource data) {
        this.statusCode = statusCode;
        this.errors = errors;
        this.data = data;
    }
}

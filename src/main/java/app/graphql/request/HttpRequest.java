/*
 * Exposes a request's path and its timeout in milliseconds, and takes its method as a BufferSink.
 */
package app.graphql.request;

import buffer.BufferSink;

public interface HttpRequest {

    String getPath();

    void setMethod(BufferSink method);

    long getTimeoutMillis();

}

/*
 * Writes one GraphQL request body as a JSON object onto the given writer. It writes operationName,
 * then a variables object that the operation fills in through a ForwardingJsonWriter wrapper, then
 * an optional query string and an optional persistedQuery extension carrying version 1 and the
 * operation id. The wrapper's cache map is returned to the caller once the outer object is closed.
 */
package app.graphql.request;

import json.JsonWriter;
import jsonwriter.ForwardingJsonWriter;
import app.pipeline.Descriptor;
import app.pipeline.RequestContext;

import java.util.LinkedHashMap;

public final class GraphQlBodyWriter {

    public static final LinkedHashMap writeRequestBody(JsonWriter writer, Descriptor operation, RequestContext ctx, boolean usePersistedQuery, String queryVariables) {
        writer.beginObject();

        writer.name("operationName");
        writer.value(operation.name());
        // The name must be written before the wrapper opens its object, so that the operation's
        // output lands under this key.
        writer.name("variables");

        ForwardingJsonWriter fwdWriter = new ForwardingJsonWriter(writer);
        fwdWriter.beginObject();
        operation.execute(fwdWriter, ctx);
        fwdWriter.endObject();

        LinkedHashMap data = fwdWriter.cache;

        if (queryVariables != null) {
            writer.name("query");
            writer.value(queryVariables);
        }
        if (usePersistedQuery) {
            writer.name("extensions");
            writer.beginObject();
            writer.name("persistedQuery");
            writer.beginObject();
            writer.name("version").value(1);
            writer.name("sha256Hash").value(operation.id());
            writer.endObject();
            writer.endObject();
        }

        writer.endObject();

        return data;
    }
}

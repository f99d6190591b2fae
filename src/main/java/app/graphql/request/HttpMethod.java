/*
 * Lists two HTTP methods, Get and Post.
 */
package app.graphql.request;

public enum HttpMethod {
    Get,
    Post
}

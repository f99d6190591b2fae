/*
 * A Descriptor subtype with no further members.
 */
package app.pipeline;

public interface Endpoint extends Descriptor {

}

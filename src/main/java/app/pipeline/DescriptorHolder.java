/*
 * Subtype of Descriptor that adds no members of its own.
 */
package app.pipeline;

public interface DescriptorHolder extends Descriptor {
}

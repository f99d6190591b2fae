/*
 * Contract that produces a Flow for each FrameRequest and offers a dispose call.
 */
package app.render.source;

import model.FrameRequest;

import stream.Flow;

public interface FrameSource {

    Flow createFrame(FrameRequest request);

    void dispose();
}

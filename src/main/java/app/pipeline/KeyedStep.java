/*
 * A Step that also exposes a ChatMapper as its key.
 */
package app.pipeline;

import app.audio.ChatMapper;

public interface KeyedStep extends Step {
    ChatMapper getKey();
}

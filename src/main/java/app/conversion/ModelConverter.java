/*
 * Converts one Glide Resource into another, using the Glide Options passed with each call.
 */
package app.conversion;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ModelConverter {
    Resource convert(Resource model, Options converterOptions);
}

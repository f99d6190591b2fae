package app.conversion;

import nf.ConverterOptions;
import pf.Model;

/**
 * Converts a model according to the given options.
 */
public interface ModelConverter {
    Model convert(Model model, ConverterOptions converterOptions);
}

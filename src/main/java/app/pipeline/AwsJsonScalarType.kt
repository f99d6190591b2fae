package app.pipeline

import app.scalars.ControlsProfileAdapter

/**
 * Any scalar type that is represented as JSON
 */
class AwsJsonScalarType : ControlsProfileAdapter("AWSJSON", "kotlin.Any")

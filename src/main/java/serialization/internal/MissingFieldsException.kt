/*
 * Serialization error that carries, in missingFields, the names of the fields absent from the
 * input.
 */
package serialization.internal

import kotlinx.serialization.SerializationException

public class MissingFieldsException internal constructor(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationException(message, cause)

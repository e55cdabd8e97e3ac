/*
 * Serialization error for an input field that is not recognized, built from either its index or a
 * message.
 */
package serialization.internal

import kotlinx.serialization.SerializationException

public open class UnknownFieldException : SerializationException {

    /* Collects an unknown key index */
    internal constructor(index: Int) : super("An unknown field for index $index")

    public constructor(message: String) : super(message)
}

/*
 * Finds a serializer for a class by trying b_2.q first and then the o1_2.a map.
 */
package serialization.internal

import hd.b_2
import ic.o1_2
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

internal class ClassSerializerLookup(val kind: Int) :
    (KClass<*>) -> KSerializer<*>? {

    override fun invoke(kClass: KClass<*>): KSerializer<*>? = when (kind) {
        // Any kind other than 0 passes the found serializer through b_2.z; a miss stays null.
        0 -> b_2.q(kClass) ?: o1_2.a[kClass] as KSerializer<*>?
        else -> (b_2.q(kClass) ?: o1_2.a[kClass] as KSerializer<*>?)?.let { b_2.z(it) }
    }

    companion object {
        val nonNullable = ClassSerializerLookup(0)
        val nullable = ClassSerializerLookup(1)
    }
}

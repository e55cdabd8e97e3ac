/*
 * Finds a serializer for a generic class from its type arguments through b_2.F, with the argument
 * serializers supplied by b_2.L.
 */
package serialization.internal

import hd.b_2
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

internal class TypeSerializerLookup(val kind: Int) :
    (KClass<*>, List<KType>) -> KSerializer<Any?>? {

    override fun invoke(clazz: KClass<*>, types: List<KType>): KSerializer<Any?>? =
        findSerializer(clazz, types)

    // Kind 1 additionally wraps the found serializer with b_2.z.
    fun findSerializer(clazz: KClass<*>, types: List<KType>): KSerializer<Any?>? = when (kind) {
        // The !! throws NullPointerException when b_2.L returns null; the lambda reads the first
        // type argument, so types[0] is read only if b_2.F calls it.
        0 -> b_2.F(
            clazz,
            b_2.L(lc.a_2.a, types, true)!!,
            { types[0].classifier }
        )

        else -> b_2.F(
            clazz,
            b_2.L(lc.a_2.a, types, true)!!,
            { types[0].classifier }
        )
            ?.let { b_2.z(it) }
    }

    companion object {
        val nonNullable = TypeSerializerLookup(0)
        val nullable = TypeSerializerLookup(1)
    }

}

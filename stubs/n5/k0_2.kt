// Stand-in: obfuscated Firebase Sessions SessionEvents (n5.k0_2): b encodes an event as JSON text.
package n5

object k0_2 {
    val b = Encoder()

    class Encoder {
        fun n(event: j0_2): String = event.fields.toString()
    }
}

// Stand-in: obfuscated datatransport Transformer (k0.e_2) that TaskCallbackHandler implements.
package k0

interface e_2 {
    fun apply(value: Any?): Any
}

// Stand-in: obfuscated Crashlytics native-component proxy (d4.b_2): b holds the component.
package d4

import java.util.concurrent.atomic.AtomicReference

class b_2 {
    val b = AtomicReference<a_2>()
}

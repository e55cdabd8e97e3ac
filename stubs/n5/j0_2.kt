// Stand-in: obfuscated Firebase Sessions SessionEvent (n5.j0_2): its fields as JSON.
package n5

import org.json.JSONObject

class j0_2(val fields: JSONObject)

// Stand-in: obfuscated FirebaseRemoteConfigInterop (l5.a_2), named as a type only.
package l5

interface a_2

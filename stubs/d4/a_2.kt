// Stand-in: obfuscated Crashlytics native component (d4.a_2), named as a type only.
package d4

interface a_2

// Stand-in: obfuscated Firebase type (j5.f_2), named as a type only.
package j5

class f_2

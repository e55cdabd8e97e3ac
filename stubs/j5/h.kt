// Stand-in: obfuscated Firebase type (j5.h), named as a type only.
package j5

class h

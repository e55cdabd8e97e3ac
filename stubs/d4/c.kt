// Stand-in: obfuscated Crashlytics rollouts subscriber (d4.c), named as a type only.
package d4

interface c

// Stand-in: obfuscated InMobi native-ad asset (o8_2), named as a type only.
package com.inmobi.media

class o8_2

// Stand-in for the ad SDK's obfuscated ad exception: a type and a message.
package com.velvovik.adapters.exchange.api.exceptions;

public class a_2 extends Exception {
    public a_2(String type, String message) {
        super(type + ": " + message);
    }
}

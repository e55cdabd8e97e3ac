// Stand-in for the AppLovin SDK's messaging service (SDK not served) with its obfuscated static.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void b(AppLovinCommunicatorMessage message) {
    }
}

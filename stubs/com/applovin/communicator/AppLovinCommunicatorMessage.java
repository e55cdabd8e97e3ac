// Stand-in for the AppLovin SDK's communicator message (SDK not served).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}

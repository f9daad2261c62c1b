// Stand-in for a minified controller class of the ironSource SDK (com.ironsource.sdk.controller),
// reduced to what the app's CharDecoder calls: the static i(controller, message), which hands a
// message to the controller. Here the controller only keeps the last message it was handed.
package com.ironsource.sdk.controller;

public class v_2 {
    public String message;

    /** Hands the message to the controller. */
    public static void i(v_2 controller, String message) {
        controller.message = message;
    }
}

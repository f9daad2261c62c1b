// Stand-in for Moloco's MolocoInitParams (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}

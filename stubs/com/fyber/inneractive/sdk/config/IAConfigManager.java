// Stand-in for Digital Turbine Inneractive's IAConfigManager (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
}

// Stand-in for SuperAwesome's AwesomeAds (ad service; not served): only the members the ad-quality SDK uses.
package tv.superawesome.sdk.publisher;

public class AwesomeAds {
}

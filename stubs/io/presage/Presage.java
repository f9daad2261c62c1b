// Stand-in for Ogury (Presage)'s Presage (ad service; not served): only the members the ad-quality SDK uses.
package io.presage;

public class Presage {
}

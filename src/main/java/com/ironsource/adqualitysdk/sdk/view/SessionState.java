package com.ironsource.adqualitysdk.sdk.view;

/**
 * A type the script registry names; scripts create and pass it, no code here reads it.
 */
public final class SessionState {
}

package com.ironsource.adqualitysdk.sdk.view;

/**
 * The run of statements a statement belongs to; statements only pass it on.
 */
public final class Chain {
}

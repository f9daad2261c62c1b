package com.ironsource.adqualitysdk.sdk.view;

/**
 * What a RuleSet hands its matches to; the rule only records its type.
 */
public interface ResultHandler {
}

/*
 * A fixed set of constants, one per mediation source, with SELF_MEDIATED and OTHER alongside the
 * named networks.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The mediation that served an impression.
 */
public enum ISAdQualityMediationNetwork {
    ADMOB,
    DT_FAIR_BID,
    HELIUM,
    LEVEL_PLAY,
    MAX,
    UNITY,
    SELF_MEDIATED,
    OTHER
}

/*
 * Checks that each network probe's sdkClass resolves to the class found on the test class path,
 * and that two descriptors whose class is absent throw NoClassDefFoundError from the getter. Only
 * sdkClass is exercised.
 */
package com.ironsource.adqualitysdk.sdk.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The network probes, through the package's own classes: a probe's SDK class is the network's
 * stand-in when it is on the class path, and loading it fails when the network is absent. Only
 * getSdkClass runs with the blanked tables (the probes' names decode from them).
 */
class ProbeTest {
    @Test
    fun probesFindPresentNetworksAndMissAbsentOnes() {
        assertEquals(com.moloco.sdk.publisher.Moloco::class.java, MolocoSdkProbe().sdkClass)
        assertEquals(com.tapjoy.Tapjoy::class.java, TapjoySdkProbe().sdkClass)
        assertEquals(com.hyprmx.android.sdk.placement.PlacementType::class.java, HyprMxSdkProbe().sdkClass)
        assertEquals(com.unity3d.services.UnityServices::class.java, UnityAdapterInfo().sdkClass)
        assertEquals(com.amazon.device.ads.AdRegistration::class.java, AmazonDescriptor().sdkClass)
        // BidMachine has no stand-in: its registry entry finds its class absent.
        assertThrows(NoClassDefFoundError::class.java) { BidMachineDescriptor().sdkClass }
        // A nested descriptor class follows the same rule.
        assertThrows(NoClassDefFoundError::class.java) { VungleDescriptors.LegacyAdapter().sdkClass }
    }
}

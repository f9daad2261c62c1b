package com.talletix.thermaleffect

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The numeric resource ids that the code holds as literals name the resources they stand for. */
@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    @Test
    fun literalIdsResolveToTheirResources() {
        val res = RuntimeEnvironment.getApplication().resources
        val expected = mapOf(
            2131492892 to "layout/activity_camera", 2131492893 to "layout/activity_customer_support",
            2131492894 to "layout/activity_disclaimer", 2131492895 to "layout/activity_image_preview",
            2131492896 to "layout/activity_main", 2131296343 to "id/adLayout", 2131296355 to "id/btnSend",
            2131296442 to "id/etMessage", 2131296499 to "id/ivClose", 2131296500 to "id/ivRecord",
            2131296501 to "id/ivAudio", 2131296502 to "id/ivDelete", 2131296504 to "id/ivFlash",
            2131296505 to "id/ivInfo", 2131296506 to "id/ivMenu", 2131296508 to "id/ivPreview",
            2131296510 to "id/ivShare", 2131296511 to "id/ivSwitchCamera", 2131296527 to "id/cardCamera",
            2131296528 to "id/cardMyWork", 2131296530 to "id/cardPhoto", 2131296531 to "id/cardVideo",
            2131296664 to "id/llBottom", 2131296665 to "id/rlTop", 2131296727 to "id/stickySwitch",
            2131296750 to "id/tbDisclaimer", 2131296752 to "id/tbSupport", 2131296754 to "id/tbPreview",
            2131296800 to "id/tvLanguage", 2131296802 to "id/tvDisclaimer", 2131296803 to "id/tvTimer",
            2131296804 to "id/tvSupport", 2131296830 to "id/wrapView",
            2131886275 to "string/rationale_ask_again", 2131886288 to "string/title_settings_dialog",
            2131230722 to "font/montserrat_medium", 2131034871 to "color/language_selected",
        )
        for ((id, name) in expected) {
            assertEquals(name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
            assertEquals(id, res.getIdentifier(name, null, "com.talletix.thermaleffect"))
        }
        assertEquals(2131492896, R.layout.activity_main)
        assertEquals(2131886275, R.string.rationale_ask_again)
    }
}

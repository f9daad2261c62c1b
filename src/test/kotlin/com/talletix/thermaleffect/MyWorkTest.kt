/*
 * Seeds the external media folder with two saved photos and two videos, each with its own
 * modification time, then checks My Work's pager. page selects a tab, idles so the fragment is
 * created, and picks the WorkListFragment whose videos argument matches that page. names reads the
 * adapter items as strings. Items open previews for a result, and the result code decides whether
 * the list reloads.
 */
package com.talletix.thermaleffect

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.activity.MyWorkActivity
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity
import com.talletix.thermaleffect.ui.fragment.WorkListFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** My Work lists the saved photos and videos, newest first, and a delete in a preview refreshes the list. */
@RunWith(RobolectricTestRunner::class)
class MyWorkTest {
    private lateinit var base: File

    @Before
    fun savedWork() {
        ShadowEnvironment.addExternalDir("sdcard")
        base = File(RuntimeEnvironment.getApplication().externalMediaDirs[0], "Thermal Effect")
        // Times of 1000 to 4000 ms fix the order. Photos sort as 2.jpg then 1.jpg, and videos from
        // Saved Videos and Record Media merge into one list as 4.mp4 then 3.mp4.
        for ((folder, name, time) in listOf(Triple("Saved Photos", "1.jpg", 1000L), Triple("Saved Photos", "2.jpg", 2000L),
            Triple("Saved Videos", "3.mp4", 3000L), Triple("Record Media", "4.mp4", 4000L))) {
            File(base, "$folder/$name").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)); setLastModified(time) }
        }
    }

    private fun page(activity: MyWorkActivity, index: Int): ListView {
        activity.binding.viewPager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<WorkListFragment>()
            .first { it.requireArguments().getBoolean("videos") == (index == 1) }.requireView() as ListView
    }

    private fun names(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    @Test
    fun listsSavedPhotosAndVideosNewestFirstAndOpensTheirPreviews() {
        val activity = Robolectric.buildActivity(MyWorkActivity::class.java).setup().get()
        assertEquals(listOf("Saved", "Videos"), (0..1).map { activity.binding.tab.getTabAt(it)!!.text })
        val photos = page(activity, 0)
        assertEquals(listOf("2.jpg", "1.jpg"), names(photos))
        // Position 1 is the older photo, 1.jpg; its full path must arrive in SAVE_VIDEO_PATH.
        photos.performItemClick(null, 1, 1)
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePreviewActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(File(base, "Saved Photos/1.jpg").path, opened.intent.getStringExtra("SAVE_VIDEO_PATH"))

        val videos = page(activity, 1)
        assertEquals(listOf("4.mp4", "3.mp4"), names(videos))
        videos.performItemClick(null, 0, 0)
        assertEquals(VideoPreviewActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun deleteInAPreviewRefreshesOnlyItsOwnList() {
        val activity = Robolectric.buildActivity(MyWorkActivity::class.java).setup().get()
        val photos = page(activity, 0)
        photos.performItemClick(null, 0, 0)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The file is deleted without the list knowing. A cancelled result keeps the stale two
        // entries, while RESULT_OK reloads the list without the newest photo.
        File(request.intent.getStringExtra("SAVE_VIDEO_PATH")!!).delete()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(2, photos.adapter.count)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(listOf("1.jpg"), names(photos))
    }
}

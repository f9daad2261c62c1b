package com.talletix.thermaleffect.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity
import com.talletix.thermaleffect.ui.activity.VideoPreviewActivity
import java.io.File

/**
 * A My Work page: the files that the app's own saves wrote, newest first, photos (from the photo
 * screen's saved-photos folder) or videos (from the export's saved-videos folder and the camera's
 * record-media folder). A row opens its preview; when the preview returns RESULT_OK after a
 * delete, the list is read again.
 */
class WorkListFragment : Fragment() {
    private lateinit var list: ListView
    private var files: List<File> = emptyList()
    private val videos get() = requireArguments().getBoolean(ARG_VIDEOS)
    private val requestCode get() = if (videos) REQUEST_VIDEO else REQUEST_PHOTO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = ListView(requireContext())
        list.setOnItemClickListener { _, _, position, _ ->
            val preview = if (videos) VideoPreviewActivity::class.java else ImagePreviewActivity::class.java
            requireActivity().startActivityForResult(
                Intent(requireContext(), preview).putExtra("SAVE_VIDEO_PATH", files[position].absolutePath), requestCode
            )
        }
        refresh()
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && view != null) {
            refresh()
        }
    }

    private fun refresh() {
        val base = requireContext().externalMediaDirs[0].toString() + File.separator + getString(R.string.app_name)
        val folders = if (videos) listOf(R.string.saved_videos, R.string.text_record_media) else listOf(R.string.saved_photos)
        files = folders.flatMap { File(base, getString(it)).listFiles()?.filter { f -> f.isFile }.orEmpty() }
            .sortedByDescending { it.lastModified() }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, files.map { it.name })
    }

    companion object {
        private const val ARG_VIDEOS = "videos"
        const val REQUEST_PHOTO = 201
        const val REQUEST_VIDEO = 202

        fun newInstance(videos: Boolean) = WorkListFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_VIDEOS, videos) }
        }
    }
}

/*
 * Shows the user's saved work in two swipeable tabs, with a banner ad at the top while the
 * activity is in the foreground. onCreate binds the layout by hand, makes the toolbar's back arrow
 * finish the activity, and gives the ViewPager a WorkPagerAdapter whose page titles also label the
 * tabs. Each onResume builds and loads a fresh banner in adLayout, and the matching onPause
 * destroys it and detaches it. Activity results are passed on to every attached fragment.
 */
package com.talletix.thermaleffect.ui.activity

import com.talletix.thermaleffect.databinding.MyWorkBinding
import ads.BannerListener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.fragment.WorkListFragment

import android.view.View
import androidx.viewbinding.ViewBindings

class MyWorkActivity : AppCompatActivity() {

    companion object {
        /**
         * Child index for inserting the banner, so it becomes the first child of adLayout.
         */
        const val INITIAL_VALUE = 0
    }

    lateinit var binding: MyWorkBinding
    lateinit var myAdapter: WorkPagerAdapter
    lateinit var banner: IronSourceBannerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a LinearLayout, or the cast in the binding
        // below fails with ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_my_work, null, false)
        // Binds the layout's views, reporting the first one that is missing
        binding = run {
            var id = R.id.adLayout
            val adLayout = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
            if (adLayout != null) {
                id = R.id.tab
                val tab = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
                if (tab != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                    if (toolbar != null) {
                        id = R.id.viewPager
                        val viewPager = ViewBindings.findChildViewById<View>(view, id) as ViewPager?
                        if (viewPager != null) {
                            return@run MyWorkBinding(view as LinearLayout, adLayout, tab, toolbar, viewPager)
                        }
                    }
                }
            }
            // Reached only after a lookup returned null; id still holds that lookup's ID, because
            // each step sets it just before searching.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // context must be set before setupWithViewPager below, because that call reads page titles
        // through the lateinit context.
        myAdapter = WorkPagerAdapter(supportFragmentManager).also {
            it.context = this
        }
        binding.viewPager.adapter = myAdapter
        binding.tab.setupWithViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        IronSource.init(this, resources.getString(R.string.iron_id), IronSource.AD_UNIT.BANNER)
        banner = IronSource.createBanner(this, ISBannerSize.BANNER)
        val layout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        binding.adLayout.addView(banner, Companion.INITIAL_VALUE, layout)
        // The listener is attached before loadBanner, so that load's callbacks reach it.
        banner.levelPlayBannerListener = BannerListener(2, this)
        IronSource.loadBanner(banner)
    }

    override fun onPause() {
        super.onPause()
        // banner is lateinit, and onResume always runs before onPause, so this read does not
        // throw.
        IronSource.destroyBanner(banner)
        // The next resume adds a new banner, so the destroyed one leaves the container.
        binding.adLayout.removeView(banner)
    }

    /**
     * Every fragment in the manager receives every result, so each one has to check requestCode
     * itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only the visible page's fragment is moved to RESUMED. FragmentPagerAdapter keeps created
     * fragments in the manager and calls getItem only for a position that has none yet.
     */
    class WorkPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        lateinit var context : Context

        /** Page 0 lists the saved photos, page 1 the saved videos. */
        override fun getItem(position: Int): Fragment = WorkListFragment.newInstance(position == 1)

        override fun getCount(): Int = 2
        override fun getPageTitle(position: Int): CharSequence {
            // Any position other than 0 gets the second title.
            return when(position) {
                0 -> context.getString(R.string.saved)
                else -> context.getString(R.string.frame_video)
            }
        }

    }
}

/*
 * Main screen that shows one subway map inside a navigation-drawer layout. onCreate sets the
 * content view and toolbar, then wires the drawer, the menu and the map. FlavorUtil.isNYC()
 * selects the map: a PDF from assets, or a zoomable bundled image. The two content containers are
 * toggled so only one is visible. Menu items open other screens or a share chooser, and the drawer
 * is closed after any selection.
 */
package com.alex.app.subway

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.ZoomControls
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.alex.app.subway.travel.TypeActivity
import com.alex.lib.activity.AboutActivity
import com.alex.lib.config.AppSplashAdHelper
import com.alex.lib.util.AppHelper
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.navigation.NavigationView
import com.xes.lib.framework.ui.BaseActivity

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both containers are assigned in initViewsAndListener before either map loader runs, which
     * the loaders' !! dereferences rely on.
     */
    private var layout_content_imageview: RelativeLayout? = null
    private var layout_content_pdfview: RelativeLayout? = null

    /**
     * Initial image scale; 0.5f shows the map at half its source size.
     */
    private val currentRate = 0.5f
    private var mSubsamplingScaleImageView: SubsamplingScaleImageView? = null
    private var mImageViewState: ImageViewState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val title: String = getString(R.string.app_name)
        setToolbar(title)
        initViewsAndListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the helper is consulted each time the
        // activity returns to the foreground.
        AppSplashAdHelper.showAd(this) // 显示开屏广告
    }

    /**
     * Must run after setContentView, because every lookup here is a findViewById on that layout.
     */
    protected fun initViewsAndListener() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.setDrawerListener(toggle)
        // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState()

        val navigationView: NavigationView = findViewById(R.id.nav_view)
        val navTravel: MenuItem = navigationView.menu.findItem(R.id.nav_slideshow)
        // Hides the travel entry in the NYC flavour; that entry opens a bjsubway.com page.
        navTravel.isVisible = !FlavorUtil.isNYC()
        navigationView.setNavigationItemSelectedListener(this)


        val zoomCtrols = findViewById<ZoomControls>(R.id.zoomCtrols)
        zoomCtrols.visibility = View.GONE
        // zoom controls are hidden; the zoom-in listener does nothing
        zoomCtrols.setOnZoomInClickListener(View.OnClickListener {
        })

        layout_content_imageview = findViewById<RelativeLayout>(R.id.layout_content_imageview)
        layout_content_pdfview = findViewById<RelativeLayout>(R.id.layout_content_pdfview)

        // Only one branch runs, so only one of the two map views is ever loaded.
        if (FlavorUtil.isNYC()) {
            loadNycMap()
        } else {
            loadBjMap()
        }
    }

    private fun loadNycMap() {
        layout_content_imageview!!.visibility = View.GONE
        layout_content_pdfview!!.visibility = View.VISIBLE
        // The PDF is read from the APK's assets folder, not from the network.
        val pdfView: PDFView = findViewById(R.id.pdfview)
        pdfView
            .fromAsset("nyc_subway_map.pdf")
            .load()
    }

    private fun loadBjMap() {
        layout_content_imageview!!.visibility = View.VISIBLE
        layout_content_pdfview!!.visibility = View.GONE

        mSubsamplingScaleImageView = findViewById(R.id.samplingImageview)
        // Opens at scale 0.5, centred on source pixel (2300, 1700), with no rotation.
        mImageViewState = ImageViewState(currentRate, PointF(2300f, 1700f), SubsamplingScaleImageView.ORIENTATION_0)
        mSubsamplingScaleImageView!!.setImage(
            ImageSource.resource(R.drawable.subway_map),
            mImageViewState
        )
    }

    /**
     * Back press first closes an open drawer; only with the drawer closed does it ask before
     * finishing.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            // OK finishes the activity; Cancel only dismisses the dialog.
            builder.setMessage(getString(R.string.exit_tips)).setPositiveButton(R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> finish() }).setNegativeButton(
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            builder.create().show()
        }
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // The map already shows on this screen, so this item does nothing beyond the drawer
            // close below.
            R.id.nav_subway -> {}
            R.id.nav_slideshow -> {
                val intent = Intent(this, TypeActivity::class.java)
                // A fixed Beijing URL is handed to TypeActivity under the "imgurl" key.
                val url = "http://www.bjsubway.com/en/ybj/cy/"
                intent.putExtra("imgurl", url)
                startActivity(intent)
            }

            R.id.nav_share -> {
                val title = getString(R.string.share_title_prefix) + " " + getString(R.string.app_name)
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                // The shared text is the store page link for this app, built from packageName at
                // run time.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=${packageName}&hl=en"
                )
                intent.setType("text/plain")
                startActivity(Intent.createChooser(intent, title))
            }


            R.id.nav_about -> {
                val text = getString(R.string.about_dialog_prefix) + " " +
                        AppHelper.getAppVersionName(this, false)
                val intent = Intent(this, AboutActivity::class.java)
                intent.putExtra("text", text)
                // The about page receives an ad type and an ad id alongside the text.
                intent.putExtra("adtype", 3)
                intent.putExtra("adId", "")
                startActivity(intent)
            }
        }

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Runs for every item, including unhandled ids; returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START)
        return true
    }
}

/*
 * Hosts the movie screen in a horizontal ViewPager, where page 0 is the movie and back on any
 * other page returns to it. On first creation it turns intent extras into analytics parameters and
 * hands them to MovieActivityInit. showMovieFragments puts a LiveMovieFragment in the left column
 * and a profile fragment tagged "profile" in the right one. isAvailable reads the current page and
 * the isResumed, isLoading and isAudioOnly flags. When picture-in-picture is supported,
 * AppUtils.setPipParams is applied at creation and again whenever the audio-only flag changes.
 */
package jp.co.oblato.fenleno.movie

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.airbnb.deeplinkdispatch.DeepLink
import app.event2.EventEmitter
import app.ui.EventParams
import app.ui.Switchable
import app.ui.setTransparentSystemBars
import app.ui.supportsPictureInPicture
import app.coroutine.context.AppUtils
import kotlinx.coroutines.launch
import app.dialog.followmessage.DialogResultListener
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.MovieOwnerChangedListener
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import movie.ui.ActivityHost
import movie.ui.BaseHiltActivity
import movie.ui.LiveMovieFragment
import movie.ui.MovieActivityInit
import movie.ui.MovieListFragment
import movie.ui.MoviePageChangeListener
import movie.ui.MoviePagerAdapter
import app.navigation.CoreNavigator
import app.ui.AnalyticsTracker
import app.util.AppHelper

@DeepLink("https://app.example/movie")
class MovieActivity : BaseHiltActivity(), ActivityHost, DialogResultListener, Switchable {

    @Inject
    lateinit var coreNavigator: CoreNavigator
    @Inject
    lateinit var tracker: AnalyticsTracker
    var movieController: EventEmitter? = null
    /**
     * The getter is renamed because a JVM getter named isResumed would clash with the Activity
     * method of that name.
     */
    @get:JvmName("isMovieResumed")
    var isResumed: Boolean = false
    lateinit var horizontalViewPager: ViewPager

    var isLoading: Boolean = false
    /**
     * The setter is renamed because the default JVM setter name would clash with the
     * setUserInputBlocked function below.
     */
    @set:JvmName("storeUserInputBlocked")
    var isUserInputBlocked = false
    var isAudioOnly: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentSystemBars()
        window.setBackgroundDrawableResource(android.R.color.black)

        setContentView(R.layout.activity_movie)
        // Back is routed through switchContention instead of always finishing.
        onBackPressedDispatcher.addCallback(this) {
            switchContention()
        }
        horizontalViewPager = findViewById(R.id.horizontal_view_pager)
        horizontalViewPager.adapter = MoviePagerAdapter(this, 0)

        // The page listener and picture-in-picture parameters are set up only on devices that
        // support picture-in-picture.
        if (supportsPictureInPicture()) {
            horizontalViewPager.addOnPageChangeListener(MoviePageChangeListener(this))
            AppUtils.setPipParams(this, this)
        }

        // This runs only on first creation, so analytics parameters and initialisation are not
        // repeated after recreation.
        if (savedInstanceState == null) {
            val isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false)
            val params = EventParams()

            // The deep link flag wins over EXTRA_ORIGIN; with neither, the origin is null and no
            // origin parameter is added.
            val eventOrigin =
                if (isDeepLink)
                    MovieOrigin.DEEP_LINK
                else
                    intent.getSerializableExtra("EXTRA_ORIGIN") as MovieOrigin?

            eventOrigin?.let {
                params.putParam("origin", it.analyticsTag)
            }

            if (eventOrigin == MovieOrigin.HOME_MOVIES) {
                val index = intent.getIntExtra("EXTRA_MOVIE_INDEX", -1)
                // -1 is the default for a missing extra, so an absent index adds nothing, while
                // index 0 is still recorded.
                if (index >= 0) {
                    params.putParam("index_in_carousel", index.toString())
                }
                intent.getStringExtra(
                    "EXTRA_HOME_MOVIES_SECTION_TITLE"
                )?.let { sectionTitle ->
                    params.putParam("home_movies_section_title", sectionTitle)
                }
            }
            // Running in lifecycleScope cancels the initialisation if the activity is destroyed
            // first.
            lifecycleScope.launch {
                MovieActivityInit(activity = this@MovieActivity, openById = isDeepLink, source = params)()
            }
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureMode, newConfig)
        val frame: FragmentContainerView = findViewById(R.id.movie_right_content)
        // In picture-in-picture only the movie column stays visible.
        frame.visibility = if (isInPictureMode) View.GONE else View.VISIBLE
    }

    /**
     * Back on the profile column returns to the movie; back on the movie closes the screen.
     */
    fun switchContention() {
        if (horizontalViewPager.currentItem != 0) {
            horizontalViewPager.currentItem = 0
        } else {
            finish()
        }
    }

    fun setUserInputBlocked(blocked: Boolean) {
        // An unchanged value returns early, skipping the fragment lookup.
        if (isUserInputBlocked == blocked) return
        isUserInputBlocked = blocked

        val fragment = supportFragmentManager.findFragmentByTag("movies") as? MovieListFragment

        // The list pager is enabled exactly when input is not blocked; without a "movies"
        // fragment, only the flag changes.
        fragment?.pager?.isUserInputEnabled = !blocked
    }

    fun onPlaybackMovieChanged(
        movie: PlaybackMovie,
    ) {
        (supportFragmentManager.findFragmentByTag("profile") as? MovieOwnerChangedListener)
            ?.onMovieOwnerChanged(movie.owner.id)

        val audioOnly = movie.isAudioOnly
        // isAvailable depends on isAudioOnly, so the picture-in-picture parameters are reapplied
        // only when it actually changes.
        if (isAudioOnly != audioOnly) {
            isAudioOnly = audioOnly
            AppUtils.setPipParams(this, this)
        }
    }

    override fun isAvailable(): Boolean {
        // For example, being on page 1, still loading or playing audio only each makes this false.
        return horizontalViewPager.currentItem == 0 && isResumed && !isLoading && !isAudioOnly
    }

    override fun getEnabled(): Boolean {
        return isResumed
    }

    override fun onNegativeClick(which: Int) {}

    override fun onPositiveClick(which: Int, payLoad: Bundle?) {
        // Only dialog id 1 closes the screen; other positive clicks are ignored.
        if (which == 1) {
            finish()
        }
    }

    override fun onDialogDismissed(isDismissedByPositiveButton: Boolean) {}

    override fun onUserLeaveHint() {
        AppUtils.updatePipParamsLegacy(this, this)
    }

    companion object {
        /**
         * 左カラムに動画、右カラムにプロフィールを表示する
         */
        fun showMovieFragments(activity: MovieActivity, movieId: Int?) {
            // An existing profile fragment is reused, so its state survives replacing the movie.
            val fragment = activity.supportFragmentManager.findFragmentByTag("profile")
                ?: AppHelper.newProfileFragment(ProfileFragmentType.MOVIE, -1, 0)

            val movieFragment = LiveMovieFragment()
            // With a null movieId the movie fragment gets no arguments.
            movieId?.let { movieId ->
                movieFragment.arguments = Bundle().apply {
                    putInt("EXTRA_MOVIE_ID", movieId)
                }
            }

            // Both columns are replaced in one transaction, and the "profile" tag lets later
            // lookups find the right-hand fragment.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.movie_left_content, movieFragment)
                .replace(R.id.movie_right_content, fragment, "profile")
                .commit()
        }
    }
}

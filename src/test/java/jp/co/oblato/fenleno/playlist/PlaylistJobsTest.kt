package jp.co.oblato.fenleno.playlist

import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.composeTexts
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.all
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.tree
import androidx.compose.ui.semantics.getOrNull
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.type
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import android.view.inputmethod.EditorInfo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.Assert.assertTrue

// L1 and L5 run in classes (processes) of their own: a playlist page opened after others in one process may not load here.

private val api get() = component().accountApiClientProvider.get()

/**
 * The logged-in user's id, a new playlist [title] of theirs and the title of their first movie in it (with [more], their
 * other movies and ren's follow it); frames then come at the display's pace.
 */
private fun playlistWithMovie(title: String, more: Boolean = false): Triple<Int, MoviePlaylist, String> = runBlocking {
    pauseFrames()
    api.createPlaylist(AccountApiClient.CreatePlaylistRequest(title, true, ""))
    val playlist = api.getPlaylists().results.first { it.title == title }
    val me = api.getAccountInfo().id
    val users = component().userApiClientProvider.get()
    val movies = users.getUploadedMovies(me).results.let { if (more) it + users.getUploadedMovies(users.getUserId("ren").id).results else it.take(1) }
    api.addToPlaylist(playlist.id, AccountApiClient.AddToPlaylistRequest(movies.map { it.id }))
    Triple(me, playlist, movies.first().title)
}

/** Logs in as aoi, makes her playlist [title] with a movie in it (or [more]), opens it from its link and taps its Edit button. */
private fun openEditor(title: String, more: Boolean = false): Pair<Activity, MoviePlaylist> {
    login("aoi@example.com", "password1")
    val (me, playlist) = playlistWithMovie(title, more)
    val activity = openLink("fenleno://users/$me/playlists/${playlist.id}")
    waitFor("the Edit button", activity) { "Edit" in activity.texts() }
    activity.click("Edit")
    return activity to playlist
}

/** Waits for a node on screen that [matches], then does [action] on the first one. */
private fun Activity.act(what: String, matches: (SemanticsNode) -> Boolean, action: (SemanticsNode) -> Unit) {
    waitFor(what, this) { nodes().any(matches) }
    action(nodes().first(matches))
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
}


/** Drags the handle of the editor's first row down past the second row, as a finger does, frame by frame. */
private fun Activity.dragFirstRowDown() {
    // The handle's icon merges into its row: it is found in the unmerged tree.
    val handles = window.decorView.tree().filterIsInstance<androidx.compose.ui.node.RootForTest>()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .filter { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) == listOf("Reorder") }
        .map { it.boundsInWindow.center }
    val (x, y) = handles[0].x to handles[0].y
    val rowHeight = handles[1].y - y
    val start = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, dy: Float, at: Long) {
        val event = android.view.MotionEvent.obtain(start, start + at, action, x, y + dy, 0)
        window.decorView.dispatchTouchEvent(event)
        event.recycle()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
    }
    send(android.view.MotionEvent.ACTION_DOWN, 0f, 0)
    for (step in 1..12) send(android.view.MotionEvent.ACTION_MOVE, rowHeight * 1.2f * step / 12, 16L * step)
    send(android.view.MotionEvent.ACTION_UP, rowHeight * 1.2f, 16L * 13)
}

/** Playlist jobs (L) run from the links the app opens, against the backend stand-in. */
class PlaylistJobsTest : HostJob() {
    /** L2: the playlists screen, opened from the profile's menu, creates a new playlist. */
    @Test
    fun createPlaylist() {
        login("aoi@example.com", "password1")
        val activity = Robolectric.buildActivity(PlaylistActivity::class.java, PlaylistActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor("the new playlist form", activity) { "New playlist" in activity.texts() }
        activity.type("朝に聴く歌")
        activity.click("Create")
        waitFor("the playlist on the backend", activity) {
            runBlocking { api.getPlaylists() }.results.any { it.title == "朝に聴く歌" }
        }
    }

    /** L3: a movie's "add to playlist" link lists my playlists; Add puts the movie in one. */
    @Test
    fun addMovieToPlaylist() {
        pauseFrames()
        login("aoi@example.com", "password1")
        val (playlist, movie) = runBlocking {
            api.createPlaylist(AccountApiClient.CreatePlaylistRequest("通勤の歌", true, ""))
            api.getPlaylists().results.first { it.title == "通勤の歌" } to
                component().userApiClientProvider.get().getUploadedMovies(api.getAccountInfo().id).results.first()
        }
        val activity = openLink("fenleno://account/playlists?movie_id=${movie.id}")
        waitFor("my playlists", activity) { "通勤の歌" in activity.texts() }
        // The newest playlist comes first: its Add button is the first one.
        activity.act("the Add button", { it.config.contains(SemanticsActions.OnClick) && it.text() == "Add" }) { it.press() }
        waitFor("the movie in the playlist", activity) { runBlocking { api.getPlaylistItems(playlist.id) }.results.any { it.movie.id == movie.id } }
    }

    /**
     * L4: the owner's Edit button opens the editor; a row dragged down past the next one keeps that order on the backend;
     * the Delete button, once confirmed, deletes the playlist and closes the editor.
     */
    @Test
    fun deletePlaylist() {
        val (activity, playlist) = openEditor("消す歌", more = true)
        waitFor("the editor", activity) { "Edit playlist" in activity.texts() && "Delete" in activity.texts() }
        val items = { runBlocking { api.getPlaylistItems(playlist.id) }.results.map { it.id } }
        val before = items()
        // The rows follow the editor's header: the user scrolls down to them.
        activity.nodes().last { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!(1)
        waitFor("the rows", activity) { activity.nodes().count { "Reorder" in it.text() } >= 3 }
        activity.dragFirstRowDown()
        waitFor("the dragged order on the backend", activity) { items() == listOf(before[1], before[0], before[2]) }
        activity.click("Delete")
        // The question is a dialog: a window of its own, after the activity's.
        waitFor("the question", activity) { "Delete the playlist \"消す歌\"?" in activity.composeTexts() }
        activity.nodes().last { it.config.contains(SemanticsActions.OnClick) && it.text() == "OK" }.press()
        waitFor("the playlist gone from the backend", activity) { runBlocking { api.getPlaylists() }.results.none { it.id == playlist.id } }
        waitFor("the editor closed", activity) { activity.isFinishing }
    }
}

class OpenPlaylistJobTest : HostJob() {
    /** L1: a playlist's link opens it with its title and its movies. */
    @Test
    fun openPlaylist() {
        login("aoi@example.com", "password1")
        val (me, playlist, movie) = playlistWithMovie("夜に聴く歌")
        val activity = openLink("fenleno://users/$me/playlists/${playlist.id}")
        waitFor("the playlist", activity) { "夜に聴く歌" in activity.texts() }
        // The movies follow the playlist's header: the user scrolls down to them.
        activity.act("the list", { it.config.contains(SemanticsActions.ScrollToIndex) }) { it.config[SemanticsActions.ScrollToIndex].action!!(1) }
        waitFor("the playlist's movies", activity) { movie in activity.texts() }
        // A tap on the movie opens the player on it.
        activity.click(movie)
        val player = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        org.junit.Assert.assertEquals(jp.co.oblato.fenleno.movie.MovieActivity::class.java.name, player.component!!.className)
        val args = player.getParcelableArrayListExtra<jp.co.oblato.fenleno.data.entity.MovieArgs>("EXTRA_MOVIES")!![player.getIntExtra("EXTRA_MOVIE_INDEX", -1)]
        org.junit.Assert.assertEquals(runBlocking { api.getPlaylistItems(playlist.id) }.results.single().movie.id, args.id)
    }
}

class SharePlaylistJobTest : HostJob() {
    /** L5: the share button of a public playlist opens the share sheet; "other apps" shares its link. */
    @Test
    fun sharePlaylist() {
        login("aoi@example.com", "password1")
        val (me, playlist) = playlistWithMovie("みんなの歌")
        val activity = openLink("fenleno://users/$me/playlists/${playlist.id}")
        waitFor("the playlist and its share button", activity) { "みんなの歌" in activity.texts() && "Share" in activity.texts() }
        activity.click("Share")
        waitFor("the share sheet", activity) { "Other apps" in activity.texts() }
        activity.click("Other apps")
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        val text = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        org.junit.Assert.assertTrue(text, "みんなの歌" in text && "playlists/${playlist.id}" in text)
    }
}

/** L4's Done in a class (process) of its own: after it, the other playlist screens of the same process drew nothing. */
class RenamePlaylistJobTest : HostJob() {
    /**
     * L4: a title typed in the owner's editor is saved with the field's Done action; one under 3 characters is refused
     * with the backend's title error under the field, and the title stays.
     */
    @Test
    fun renamePlaylistWithDone() {
        val (activity, playlist) = openEditor("昼の歌")
        fun rename(from: String, to: String) {
            activity.act("the title field", { it.config.contains(SemanticsActions.SetText) && from in it.text() }) {
                it.config[SemanticsActions.RequestFocus].action!!()
                it.config[SemanticsActions.SetText].action!!(AnnotatedString(to))
            }
            // The keyboard's Done key, as the input method sends it to the focused field.
            activity.window.decorView.findFocus().onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        rename("昼の歌", "夕方")
        waitFor("the title error", activity) { "3文字以上50文字以内で入力してください。" in activity.texts() }
        assertTrue(runBlocking { api.getPlaylists() }.results.any { it.id == playlist.id && it.title == "昼の歌" })
        rename("夕方", "夕方の歌")
        waitFor("the new title on the backend", activity) { runBlocking { api.getPlaylists() }.results.any { it.id == playlist.id && it.title == "夕方の歌" } }
    }
}

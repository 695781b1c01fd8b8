/*
 * Stand-in backend's in-memory state (see BackendServer.kt): the records it keeps and the seed it starts from.
 */
package stubserver

import kotlinx.serialization.json.*
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/** The state of the running server; start() replaces it with a freshly seeded one. */
var db = Db("")

fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.MILLIS)

class User(val id: Int, var username: String, var screenName: String) {
    val uid = UUID.randomUUID().toString()
    var email: String? = null
    /** An address given by modifyEmail, taken once its activation code comes back. */
    var pendingEmail: String? = null
    var phone: String? = null
    var password: String? = null
    var active = true
    var official = false
    var featured = false
    var intro: String? = null
    var photo: String? = null
    var coins = 0
    var freeCoins = 0
    var requiresMessage = false
    var presencePublic = true
    var seenAt: Instant? = null
    var pinnedBadge: Int? = null
    val follows = linkedSetOf<Int>()
    val blocked = linkedSetOf<Int>()
    val favSongs = linkedSetOf<Int>()
    val favArtists = linkedSetOf<Int>()
    val liked = linkedSetOf<Int>()
    val agreed = mutableSetOf<Int>()
    /** Users taken out of this user's recommendations. */
    val dismissed = mutableSetOf<Int>()
    val subscriptions = linkedSetOf<String>()
    val sns = mutableMapOf<String, String>()
    val badges = mutableListOf<Badge>()
    /** Settings the account API stores as sent: notification switches, sing options, visual effect... */
    val settings = mutableMapOf<String, JsonElement>()
    val vip get() = subscriptions.isNotEmpty()
}

class Badge(val id: Int, val name: String, var public: Boolean = true)
class Artist(val id: Int, val name: String, val kana: String)
class Song(val id: Int, val title: String, val kana: String, val artist: Int, val genre: Int, val exportable: Boolean,
    val provider: String, val head: String?) {
    /** The lyrics: the palette's colours, the lines (start and end ms, text) and the guide's notes (start, duration ms) by part. */
    var palettes = listOf<String>()
    var lines = listOf<Triple<Int, Int, String>>()
    var guides: JsonElement? = null
}

/** A movie; a clip posted with no song has no [song] (see untitledSong). */
class Movie(val id: Int, val owner: Int, var song: Int?, var title: String, var tags: String) {
    var publish = true
    var pinned = false
    var audioOnly = false
    var playable = true
    var featured = false
    var eventId: Int? = null
    var liveId: Int? = null
    var artwork: String? = null
    var tempos = listOf<String>()
    val created = now()
    var cheers = 0
    var plays = 0
    val senders = mutableMapOf<Int, Int>()
}

/** A comment on a movie, a live or a group ([kind]); gifts on movies and lives are comments with a gift id. */
class Comment(val id: Int, val kind: String, val on: Int, val user: Int, var content: String,
              val elapsed: Long = 0, val parent: Int? = null, val gift: Int? = null) {
    val created = now()
    val cheers = mutableSetOf<Int>()
}

class Playlist(val id: Int, val owner: Int, var title: String, var description: String?, var public: Boolean) {
    val created = now()
    /** (item id, movie id) in display order. */
    val items = mutableListOf<Pair<Int, Int>>()
}

class Group(val id: Int, var name: String, val screenName: String, var description: String, var public: Boolean,
            var liveLimited: Boolean, var image: String?) {
    /** Member id to whether the member is an admin. */
    val members = linkedMapOf<Int, Boolean>()
    val requests = linkedSetOf<Int>()
}

class Event(val id: Int, val owner: Int) {
    var title = ""
    var description = ""
    var judgement = ""
    var prize: String? = null
    var image: String? = null
    var group: Int? = null
    var active = true
    var startsAt = now()
    var endsAt = now()
    var judgeAt = now()
    var requiresVideo = false
    var songs = listOf<Int>()
    /** User id to rank, set by the owner. */
    val ranking = mutableMapOf<Int, Int>()
    val status get() = now().let { if (it < startsAt) 1 else if (it < endsAt) 2 else 3 }
}

class Live(val id: Int, val owner: Int, var title: String, var tags: String, val publishType: Int, val category: Int,
           val audioOnly: Boolean, var allowMatch: Int, val group: Int?) {
    /** 0 prepared, 1 on air, 2 paused, 3 finished. */
    var status = 0
    var created = now()
    var started: Instant? = null
    var ended: Instant? = null
    var updated = now()
    var agoraUid: Long? = null
    var song: Int? = null
    var photo: String? = null
    var archiveType = 1
    var archived = true
    var cheers = 0
    val viewers = linkedSetOf<Int>()
    val senders = mutableMapOf<Int, Int>()
    val elapsed get() = started?.let { now().toEpochMilli() - it.toEpochMilli() } ?: 0
}

/** A request to sing together on a live: 0 requested, 1 accepted, 2 rejected, 3 cancelled, 4 finished. */
class Match(val id: Int, val live: Int, val user: Int, val audioOnly: Boolean, val agoraUid: Long) { var status = 0 }
class Sing(val id: Int, val live: Int, val user: Int, val song: Int?, val movie: Int?, val start: Long) { var end = start }
class Code(val token: String, val to: String, val pin: String) { var verified = false }
class Gift(val id: Int, val name: String, val coin: Int)
/** Coins sent as a gift; the receiver gets as many gift points. */
class Tx(val id: Int, val from: Int, val to: Int, val amount: Int) {
    val at = now()
    var unread = true
    var thanked: Instant? = null
}
class Notice(val id: Int, val user: Int, val title: String, val body: String?, val url: String?) { val at = now(); var read = false }

class Db(val root: String) {
    private var seq = 0
    fun nid() = ++seq
    val users = linkedMapOf<Int, User>()
    val tokens = mutableMapOf<String, Int>()
    val codes = mutableListOf<Code>()
    val artists = linkedMapOf<Int, Artist>()
    val songs = linkedMapOf<Int, Song>()
    val movies = linkedMapOf<Int, Movie>()
    val comments = linkedMapOf<Int, Comment>()
    val playlists = linkedMapOf<Int, Playlist>()
    val groups = linkedMapOf<Int, Group>()
    val events = linkedMapOf<Int, Event>()
    val lives = linkedMapOf<Int, Live>()
    val matches = linkedMapOf<Int, Match>()
    val sings = linkedMapOf<Int, Sing>()
    val gifts = linkedMapOf<Int, Gift>()
    val txs = mutableListOf<Tx>()
    val notices = mutableListOf<Notice>()
    /** Tag text to tag id; a tag exists once a movie carries it. */
    val tags = linkedMapOf<String, Int>()
    val files = mutableMapOf<String, ByteArray>()
    /** Purchase tokens that a test approved, with their product; and those already used, with their buyer. */
    val approved = mutableMapOf<String, String>()
    /** The newest Android release, once one is published after the seed's (see BackendServer.releaseAndroidVersion). */
    var androidVersion: String? = null
    val purchases = mutableMapOf<String, Int>()
    val seed = Json.parseToJsonElement(Db::class.java.getResource("/seed.json")!!.readText()).jsonObject
    /** Every seeded movie's recording: an MP4 of 30 s of H.264 frames of 256x144, one a second, and of silent AAC, as the host's media stand-ins read it. */
    private val recording = Db::class.java.getResource("/movie.mp4")!!.readBytes()
    val terms = mutableMapOf<Int, String>()

    fun str(o: JsonObject, k: String) = o[k]?.jsonPrimitive?.contentOrNull
    fun list(k: String, o: JsonObject = seed) = o[k]?.jsonArray?.map { it.jsonObject } ?: emptyList()
    fun names(o: JsonObject, k: String) = o[k]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
    fun userBy(screenName: String) = users.values.first { it.screenName == screenName }
    fun songBy(title: String) = songs.values.first { it.title == title }

    init {
        for (o in list("artists")) nid().let { artists[it] = Artist(it, str(o, "name")!!, str(o, "kana")!!) }
        for (o in list("songs")) nid().let {
            songs[it] = Song(it, str(o, "title")!!, str(o, "kana")!!, artists.values.first { a -> a.name == str(o, "artist") }.id,
                str(o, "genre")!!.toInt(), str(o, "exportable") != "false", str(o, "provider")!!, str(o, "head")).apply {
                palettes = names(o, "palettes"); guides = o["guides"]
                lines = o["lyrics"]?.jsonArray?.map { l -> l.jsonArray.let { Triple(it[0].jsonPrimitive.int, it[1].jsonPrimitive.int, it[2].jsonPrimitive.content) } }.orEmpty()
            }
            // the song's tracks (with and without the guide vocal, and the BGM): 2 s of silence each, as
            // 16-bit PCM in a WAV container (the host's audio mixer stand-in reads WAV, not AAC)
            for (track in listOf("guide", "guideless", "bgm")) files["songs/$it/$track.m4a"] = silence(8000, 2)
        }
        for (o in list("users")) nid().let {
            val u = User(it, str(o, "username")!!, str(o, "screen_name")!!)
            u.email = str(o, "email"); u.password = str(o, "password"); u.intro = str(o, "intro")
            u.official = str(o, "official") == "true"; u.featured = str(o, "featured") == "true"
            u.freeCoins = str(o, "coins")?.toInt() ?: 0
            names(o, "badges").forEach { b -> u.badges += Badge(nid(), b) }
            names(o, "fav_artists").forEach { a -> u.favArtists += artists.values.first { x -> x.name == a }.id }
            users[it] = u
        }
        for (o in list("users")) userBy(str(o, "screen_name")!!).follows += names(o, "follows").map { userBy(it).id }
        for (o in list("movies")) nid().let {
            val m = Movie(it, userBy(str(o, "owner")!!).id, songBy(str(o, "song")!!).id, str(o, "title")!!, str(o, "tags") ?: "")
            m.featured = str(o, "featured") == "true"; m.cheers = str(o, "cheers")?.toInt() ?: 0
            movies[it] = m
            files["movies/$it.mp4"] = recording
            tag(m.tags)
        }
        for (o in list("groups")) nid().let {
            val g = Group(it, str(o, "name")!!, str(o, "screen_name")!!, str(o, "description") ?: "", str(o, "public") != "false", false, null)
            g.members[userBy(str(o, "owner")!!).id] = true
            names(o, "members").forEach { s -> g.members[userBy(s).id] = false }
            groups[it] = g
        }
        for (o in list("group_comments")) nid().let {
            comments[it] = Comment(it, "group", groups.values.first { g -> g.screenName == str(o, "group") }.id, userBy(str(o, "user")!!).id, str(o, "content")!!)
        }
        for (o in list("events")) nid().let {
            val e = Event(it, userBy(str(o, "owner")!!).id)
            e.title = str(o, "title")!!; e.description = str(o, "description") ?: ""; e.judgement = str(o, "judgement") ?: ""
            e.prize = str(o, "prize"); e.group = str(o, "group")?.let { s -> groups.values.first { g -> g.screenName == s }.id }
            e.startsAt = now().plus(str(o, "starts_in_days")!!.toLong(), ChronoUnit.DAYS)
            e.endsAt = e.startsAt.plus(str(o, "days")!!.toLong(), ChronoUnit.DAYS); e.judgeAt = e.endsAt
            e.songs = names(o, "songs").map { s -> songBy(s).id }
            events[it] = e
        }
        // Each gift's effect: the recording's placeholder video, which the effect view plays.
        for (o in list("gifts")) nid().let { gifts[it] = Gift(it, str(o, "name")!!, str(o, "coin")!!.toInt()); files["gifts/$it.mp4"] = recording }
        for (o in list("terms")) nid().let { id ->
            terms[id] = "terms/$id.html"
            files["terms/$id.html"] = str(o, "text")!!.toByteArray()
            users.values.forEach { it.agreed += id }
        }
    }

    fun notify(user: Int, title: String, body: String? = null, url: String? = null) { notices += Notice(nid(), user, title, body, url) }

    /** Registers the tags of a tag text ("#a #b" or "a,b") and returns their texts. */
    fun tag(text: String) = text.split(' ', ',', '#', '　').filter { it.isNotBlank() }.onEach { tags.getOrPut(it) { nid() } }

    val started = now()
    /** Terms agreed on a device (its KS-UUID) before logging in; a device starts with the seed's terms agreed. */
    val deviceAgreed = mutableMapOf<String, MutableSet<Int>>()
    val seedTerms = terms.keys.toSet()
    /** FCM tokens sent from a device (its KS-UUID) with no session. */
    val deviceFcmTokens = mutableMapOf<String, String>()

    /** The address of a stored file; an address given whole stays as it is. */
    fun file(key: String?) = key?.let { if (it.startsWith("http")) it else "$root/files/$it" }
}

fun <T> Map<Int, T>.find(id: Int?): T = this[id] ?: throw Http(404, "見つかりません。")

/** [seconds] of silence at [rate] Hz as a mono 16-bit PCM WAV file. */
fun silence(rate: Int, seconds: Int): ByteArray {
    val size = rate * seconds * 2
    return java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(rate).putInt(rate * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(size).array()
}

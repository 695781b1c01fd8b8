/*
 * Stand-in backend (see BackendServer.kt): the JSON shapes of the app's entity classes
 * (jp/co/oblato/fenleno/data/entity/response), under their kotlinx.serialization names, built from the state.
 */
package stubserver

/** The large, medium and small forms of one picture, under keys such as large_photo_url. */
fun sizes(suffix: String, url: String?) = listOf("large", "medium", "small").associate { "${it}_$suffix" to url }

fun user(u: User) = mapOf("id" to u.id, "username" to u.username, "is_official_user" to u.official,
    "is_live_available_user" to true, "uid" to u.uid) + sizes("photo_url", db.file(u.photo ?: "users/${u.id}.png"))

fun user(id: Int) = user(db.users.find(id))

fun followers(u: User) = db.users.values.filter { u.id in it.follows }

fun userDetail(u: User) = user(u) + mapOf("followers_count" to followers(u).size, "follows_count" to u.follows.size,
    "report_url" to "${db.root}/v1/users/${u.id}", "is_vip_user" to u.vip, "screen_name" to u.screenName)

fun badge(b: Badge?) = b?.let { mapOf("id" to it.id, "name" to it.name, "image_url" to db.file("badges/${it.id}.png")) }

fun sns(u: User) = u.sns.map { (provider, name) -> mapOf("provider" to provider, "url" to null, "username" to name) }

fun profile(u: User) = userDetail(u) + mapOf("self_introduction" to u.intro, "sns_accounts" to sns(u),
    "badge" to badge(u.badges.firstOrNull { it.id == u.pinnedBadge && it.public }))

/** A switch that PATCH account stored, on until it is turned off. */
fun flag(u: User, key: String) = (u.settings[key] as? kotlinx.serialization.json.JsonPrimitive)?.content != "false"

fun privateProfile(u: User) = profile(u) + mapOf("screen_name_status" to 0, "requires_message_to_follow" to u.requiresMessage,
    "is_presence_public" to u.presencePublic, "sns_account_link_enabled" to true, "allow_export_movie" to flag(u, "allow_export_movie"),
    "allow_live_with_movie" to flag(u, "allow_live_with_movie"), "is_active" to u.active, "phone" to u.phone, "email" to u.email,
    "contact_url" to "${db.root}/files/contact.html", "is_vip_subscribed" to u.vip, "private_movie_limit" to if (u.vip) 100 else 10,
    "coin_amount" to u.coins + u.freeCoins, "has_badge" to u.badges.isNotEmpty(), "pinned_badge_id" to u.pinnedBadge,
    // The app's account entity reads the favourite artists under its field's own name.
    "listFavoriteArtists" to u.favArtists.map(::favoriteArtist))

fun favoriteArtist(id: Int) = mapOf("id" to id, "artist" to artist(db.artists.find(id)))

fun artist(a: Artist) = mapOf("id" to a.id, "name" to a.name, "kana" to a.kana, "image_url" to db.file("artists/${a.id}.png"))

fun song(s: Song) = mapOf("id" to s.id, "artist" to artist(db.artists.find(s.artist)), "title" to s.title,
    "image_url" to db.file("songs/${s.id}.png"), "song_head" to s.head, "provider" to mapOf("name" to s.provider),
    "is_exportable" to s.exportable, "report_url" to "${db.root}/v1/songs/${s.id}", "affiliate_urls" to emptyList<Any>())

fun song(id: Int) = song(db.songs.find(id))

fun lyricsSong(id: Int) = db.songs.find(id).let { s ->
    song(s) + mapOf("title_kana" to s.kana, "is_untitled" to false, "palettes" to s.palettes,
        "blocks" to s.lines.map { (_, _, text) -> mapOf("characters" to text.map { c -> mapOf("value" to "$c", "font_size" to 100) },
            "info" to mapOf("pre_color" to 0, "pre_shape_color" to 2, "post_color" to 1, "post_shape_color" to 2)) },
        // Each line shows (type 6) as it starts and is revealed (type 0) at the pace, in font-size units a 100 ms, that ends with it.
        "events" to s.lines.flatMap { (start, end, text) -> listOf(mapOf("msec" to start, "type" to 6, "data" to 1),
            mapOf("msec" to start, "type" to 0, "data" to text.length * 100 * 100 / (end - start) + 1)) },
        "guides" to s.guides)
}

/**
 * The song of a clip posted with no song, as the app reads it: an untitled one of its own under the movie's title, its id the
 * movie's (ids are unique across the db), which GET songs/{songId} serves.
 */
fun untitledSong(m: Movie) = mapOf("id" to m.id, "artist" to mapOf("id" to 0, "name" to "", "kana" to "", "image_url" to ""), "title" to m.title,
    "provider" to mapOf("name" to ""), "is_exportable" to true, "title_kana" to "", "is_untitled" to true,
    "palettes" to emptyList<String>(), "blocks" to emptyList<Any>(), "events" to emptyList<Any>())

fun ranking(senders: Map<Int, Int>) =
    senders.entries.sortedByDescending { it.value }.map { mapOf("score" to it.value, "user" to user(it.key)) }

fun latestComment(kind: String, on: Int) = db.comments.values.lastOrNull { it.kind == kind && it.on == on }?.id

fun movie(m: Movie) = mapOf("id" to m.id, "title" to m.title, "owner" to user(m.owner), "song" to (m.song?.let(::song) ?: untitledSong(m)),
    "status" to if (m.playable) 1 else 0, "is_playable" to m.playable, "is_publish_processing" to !m.playable,
    "publish" to m.publish, "tempos" to m.tempos.mapNotNull { it.substringAfterLast(',').trim().toFloatOrNull() }.map { mapOf("rate" to it) }, "tags" to m.tags,
    "is_pinned" to m.pinned, "cheer_count" to m.cheers, "played_count" to m.plays, "created_at" to m.created,
    "is_audio_only" to m.audioOnly, "artworks" to artworks(m), "report_url" to "${db.root}/v1/movies/${m.id}",
    "gift_sender_ranking" to ranking(m.senders), "gift_point_amount" to m.senders.values.sum(),
    "is_exportable" to (m.song?.let { db.songs.find(it).exportable } ?: true), "latestCommentId" to latestComment("movie", m.id))

fun artworks(m: Movie) = listOf(sizes("url", db.file(m.artwork ?: "movies/${m.id}.jpg")))

fun movieFile(m: Movie) = db.file("movies/${m.id}.mp4")

fun movieDetail(m: Movie) = mapOf("id" to m.id, "title" to m.title, "owner" to user(m.owner), "song" to (m.song?.let(::lyricsSong) ?: untitledSong(m)),
    "is_clipped_live_archive_without_song" to (m.song == null), "resource_url" to movieFile(m), "is_source_watermarked" to false,
    "tempos" to movie(m)["tempos"], "is_audio_only" to m.audioOnly, "artworks" to artworks(m), "event_id" to m.eventId,
    "related_event" to m.eventId?.let { event(db.events.find(it)) })

fun playback(m: Movie) = movie(m) + movieDetail(m) + mapOf("is_live_with_movie_enabled" to true,
    "urls" to listOf(mapOf("url" to movieFile(m), "format" to "mp4")), "event" to movieDetail(m)["related_event"])

fun tag(text: String) = mapOf("id" to db.tags[text], "content" to text, "description" to null,
    "movie_count" to db.movies.values.count { it.publish && text in db.tag(it.tags) })

fun comment(c: Comment) = mapOf("id" to c.id, "event_type" to if (c.gift != null) "gift" else "comment", "content" to c.content,
    "gift_id" to c.gift, "elapsed_msec" to c.elapsed, "user" to userDetail(db.users.find(c.user)), "parent_id" to c.parent)

fun groupComment(c: Comment) = mapOf("id" to c.id, "content" to c.content, "created_at" to c.created,
    "reply_count" to db.comments.values.count { it.parent == c.id }, "cheer_count" to c.cheers.size, "user" to user(c.user),
    "mention_users" to Regex("@(\\w+)").findAll(c.content).mapNotNull { m -> db.users.values.firstOrNull { it.screenName == m.groupValues[1] } }
        .map(::user).toList())

fun compactGroup(g: Group) = mapOf("id" to g.id, "name" to g.name, "screen_name" to g.screenName) + sizes("image_url", db.file(g.image ?: "groups/${g.id}.png"))

fun group(g: Group) = compactGroup(g) + mapOf("users_count" to g.members.size,
    "user_movies_count" to db.movies.values.count { it.owner in g.members && it.publish })

fun groupDetail(g: Group) = compactGroup(g) + mapOf("description" to g.description, "is_public" to g.public, "is_live_limited" to g.liveLimited)

fun requestStatus(g: Group, u: User?) = if (u == null) 0 else if (u.id in g.members) 1 else if (u.id in g.requests) 2 else 0

fun broadcasting(l: Live?) = l?.let { mapOf("id" to it.id, "category_text" to category(it)) }

fun viewGroup(g: Group, me: User?) = group(g) + mapOf("description" to g.description,
    "broadcasting_live" to broadcasting(db.lives.values.firstOrNull { it.group == g.id && it.status in 1..2 }),
    "me" to mapOf("is_admin" to (g.members[me?.id] == true), "request_status" to requestStatus(g, me),
        "is_enable_to_broadcast_live" to (me != null && (me.id in g.members && (!g.liveLimited || g.members[me.id] == true)))))

fun event(e: Event) = mapOf("id" to e.id, "title" to e.title, "starts_at" to e.startsAt, "ends_at" to e.endsAt,
    "users_count" to entries(e).size, "movies_count" to db.movies.values.count { it.eventId == e.id },
    "is_image_given" to (e.image != null), "holding_status" to e.status) + sizes("image_url", db.file(e.image ?: "events/${e.id}.png"))

fun entries(e: Event) = db.movies.values.filter { it.eventId == e.id }.map { it.owner }.distinct()

fun eventRanking(e: Event) = e.ranking.entries.sortedBy { it.value }.map { mapOf("user" to user(it.key), "rank" to it.value) }

fun eventDetail(e: Event) = event(e) + mapOf("owner" to user(e.owner), "description" to e.description, "judgement" to e.judgement,
    "prize" to e.prize, "image_filename" to e.image, "group" to e.group?.let { compactGroup(db.groups.find(it)) },
    "is_active" to e.active, "judge_at" to e.judgeAt, "requires_video" to e.requiresVideo,
    "requires_songs" to e.songs.map(::song), "ranking" to eventRanking(e))

fun category(l: Live) = when (l.category) { 1 -> "歌"; 2 -> "雑談"; else -> "その他" }

fun subscription(topic: String) = mapOf("topic" to topic)

fun live(l: Live) = mapOf("id" to l.id, "title" to l.title, "owner" to user(l.owner), "tags" to l.tags, "ended_at" to l.ended,
    "publish_type" to l.publishType, "category_text" to category(l), "cheer_count" to l.cheers,
    "gift_point_amount" to l.senders.values.sum(), "live_match" to currentMatch(l)?.let { mapOf("user" to user(it.user)) },
    "group" to l.group?.let { mapOf("id" to it) }, "is_audio_only" to l.audioOnly,
    "song_name" to l.song?.let { db.songs.find(it).title }, "artist_name" to l.song?.let { db.artists.find(db.songs.find(it).artist).name }) +
    sizes("photo_url", db.file(l.photo))

fun currentMatch(l: Live) = db.matches.values.lastOrNull { it.live == l.id && it.status == 1 }

/** A match; its guest hears the owner's events on the match's owner topic. */
fun match(m: Match) = mapOf("id" to m.id, "user" to userDetail(db.users.find(m.user)), "subscription" to subscription("lives/${m.live}/${m.id}/owner"),
    "remaining_time" to 600f, "status" to m.status, "is_audio_only" to m.audioOnly, "agora_user_uid" to m.agoraUid)

/** The fields that the live's owner and its viewers both read. */
fun liveState(l: Live) = mapOf("id" to l.id, "title" to l.title, "owner" to userDetail(db.users.find(l.owner)), "status" to l.status,
    "tags" to l.tags, "started_at" to (l.started ?: l.created), "remaining_time" to 3600f - l.elapsed / 1000f,
    "share_url" to "${db.root}/v1/lives/${l.id}", "subscription" to subscription("lives/${l.id}"), "cheer_count" to l.cheers,
    "viewer_count" to l.viewers.size, "gift_point_amount" to l.senders.values.sum(), "gift_sender_ranking" to ranking(l.senders),
    "created_at" to l.created, "updated_at" to l.updated, "is_audio_only" to l.audioOnly)

/** Whether the live takes [u]'s match request: not its owner's, and from every viewer or only a certified one (official or VIP). */
fun takesMatch(l: Live, u: User) = u.id != l.owner && l.allowMatch != 0 && (l.allowMatch != 1 || u.official || u.vip)

fun liveDetail(l: Live, viewer: User) = liveState(l) + mapOf("publish_type" to l.publishType, "category_text" to category(l),
    "report_url" to "${db.root}/v1/lives/${l.id}", "singing_song" to l.song?.let(::song),
    "singing_movie" to null, "live_match" to currentMatch(l)?.let(::match), "group" to l.group?.let { mapOf("id" to it) },
    "allow_live_match" to takesMatch(l, viewer), "agora_owner_uid" to l.agoraUid)

fun setlist(s: Sing) = mapOf("id" to s.id, "user" to user(s.user), "start_msec" to s.start, "end_msec" to s.end,
    "live_match_id" to null, "song" to s.song?.let(::song), "movie" to s.movie?.let { movie(db.movies.find(it)) })

fun archiveMatches(l: Live, detail: Boolean) = db.sings.values.filter { it.live == l.id && it.user != l.owner }.map {
    mapOf("user" to if (detail) userDetail(db.users.find(it.user)) else user(it.user), "start_msec" to it.start,
        "end_msec" to it.end, "is_audio_only" to l.audioOnly)
}

fun lorneMex(l: Live) = mapOf("id" to l.id, "title" to l.title, "owner" to user(l.owner), "started_at" to (l.started ?: l.created),
    "ended_at" to (l.ended ?: l.updated), "is_archive_available" to l.archived, "archive_publish_type" to l.archiveType,
    "available_archive_publish_types" to listOf(0, 1, 2), "viewer_count" to l.viewers.size, "cheer_count" to l.cheers,
    "gift_point_amount" to l.senders.values.sum(), "live_matches" to archiveMatches(l, false),
    "gift_sender_ranking" to ranking(l.senders)) + sizes("photo_url", db.file(l.photo))

fun playlist(p: Playlist) = mapOf("id" to p.id, "title" to p.title, "description" to p.description, "is_public" to p.public,
    "is_editable" to true, "created_at" to p.created, "owner" to user(p.owner))

fun notice(n: Notice) = mapOf("id" to n.id, "title" to n.title, "body" to n.body, "url" to n.url, "published_at" to n.at)

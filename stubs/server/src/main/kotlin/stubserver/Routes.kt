/*
 * Stand-in backend (see BackendServer.kt): every method and path that the app's Retrofit interfaces declare,
 * each answered from the in-memory state.
 */
package stubserver

import kotlinx.serialization.json.*
import java.time.*
import java.util.UUID

object Routes {
    val all = mutableListOf<Route>()
    private fun r(spec: String, handler: Call.() -> Any?) { all += Route(spec, handler) }

    private fun forbid(): Nothing = throw Http(403, "この操作を行う権限がありません。")
    private fun Call.owner(id: Int) = me.also { if (it.id != id) forbid() }
    private fun Call.admin(g: Group) = me.also { if (g.members[it.id] != true) forbid() }
    private fun Call.member(g: Group) = me.also { if (it.id !in g.members) forbid() }
    private fun Call.text(key: String) = need(key).also { if (it.isBlank()) throw Http(400, "$key: この項目は必須です。") }
    private fun Call.strings(key: String) = (body[key] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
    private fun Call.ids(key: String) = q[key].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
    private fun Call.query() = q["query"].orEmpty().lowercase()
    private fun hit(query: String, vararg texts: String) = texts.any { query in it.lowercase() }

    private fun login(u: User): JsonObject {
        val token = UUID.randomUUID().toString()
        db.tokens[token] = u.id
        return obj("access_token" to token, "user" to mapOf("id" to u.id, "is_active" to u.active))
    }

    /** Sends a four-digit code to an address or phone number; its token names it in the calls that follow. */
    private fun sendCode(to: String) = Code(UUID.randomUUID().toString(), to, "%04d".format((0..9999).random())).also { db.codes += it }

    private fun Call.verify(): Code {
        val code = db.codes.lastOrNull { it.token == need("token") } ?: throw Http(400, "トークンが無効です。")
        if (code.pin != need("pin_code")) throw Http(400, "認証コードが正しくありません。")
        return code.also { it.verified = true }
    }

    private fun googleAccount(idToken: String) = SignIn.googleAccount(idToken,
        db.seed["config"]!!.jsonObject["android_credentials"]!!.jsonObject["google_oauth2"]!!.jsonObject["server_client_id"]!!.jsonPrimitive.content)

    /** Links the signed-in account to a Google or Twitter account that no other account links to. */
    private fun Call.link(provider: String, account: String): Nothing? {
        val u = me
        if (db.users.values.any { it !== u && it.sns[provider] == account }) throw Http(400, "このアカウントは他のユーザーと連携済みです。")
        u.sns[provider] = account
        return null
    }

    private fun snsSignup(provider: String, account: String, nickname: String): JsonObject {
        if (db.users.values.any { it.sns[provider] == account }) throw Http(400, "このアカウントは登録済みです。")
        val u = db.nid().let { User(it, nickname, "user$it") }.also { it.sns[provider] = account; db.users[it.id] = it }
        return login(u)
    }

    private fun Call.visible(m: Movie) = (m.publish && m.playable) || m.owner == meOrNull?.id
    private fun Call.movies(list: Iterable<Movie>) = page(list.filter { visible(it) }.sortedByDescending { it.id }, render = ::movie)
    private fun Call.myMovie() = db.movies.find(id("movieId")).also { owner(it.owner) }
    private fun postUrl(m: Movie) = mapOf("url" to "${db.root}/files", "fields" to mapOf("key" to "movies/${m.id}.mp4"))

    /** Whether [u] may enter [e]; with [joinable], also when [u] may join its public group first (the event picker offers the join). */
    private fun canEnter(e: Event, u: User?, joinable: Boolean = false) = u != null && e.active && e.status == 2 &&
        (e.group == null || db.groups.find(e.group).let { u.id in it.members || joinable && it.public })

    /** The terms agreed: the account's, or a guest's (the login screen) on its device; updated terms are those published after the seed's. */
    private fun Call.agreed() = meOrNull?.agreed ?: db.deviceAgreed.getOrPut(device ?: "") { db.seedTerms.toMutableSet() }

    private fun Call.checkEntry(eventId: Int, song: Int?) = db.events.find(eventId).also {
        if (!canEnter(it, me) || (it.songs.isNotEmpty() && song !in it.songs)) throw Http(400, "このイベントには参加できません。")
    }

    /** Sends a gift: the sender's coins (free ones first) become the receiver's gift points, and a gift comment. */
    private fun Call.gift(kind: String, on: Int, owner: Int, senders: MutableMap<Int, Int>, elapsed: Long): JsonObject {
        val g = db.gifts.find(i("gift_id"))
        val u = me
        if (u.id == owner) throw Http(400, "自分にギフトは送れません。")
        if (u.coins + u.freeCoins < g.coin) throw Http(402, "コインが足りません。")
        val free = minOf(u.freeCoins, g.coin)
        u.freeCoins -= free
        u.coins -= g.coin - free
        senders.merge(u.id, g.coin, Int::plus)
        db.txs += Tx(db.nid(), u.id, owner, g.coin)
        val c = Comment(db.nid(), kind, on, u.id, g.name, elapsed, gift = g.id).also { db.comments[it.id] = it }
        db.notify(owner, "${u.username}さんから${g.name}が届きました")
        return obj("id" to c.id, "coin_amount" to u.coins + u.freeCoins)
    }

    private fun Call.comment(kind: String, on: Int, notifyUser: Int, elapsed: Long = 0, parent: Int? = null): Comment {
        val c = Comment(db.nid(), kind, on, me.id, text("content"), elapsed, parent).also { db.comments[it.id] = it }
        if (notifyUser != c.user) db.notify(notifyUser, "${me.username}さんがコメントしました", c.content)
        return c
    }

    private fun parseDate(s: String): Instant = runCatching { OffsetDateTime.parse(s).toInstant() }
        .recoverCatching { LocalDateTime.parse(s).toInstant(ZoneOffset.UTC) }
        .getOrElse { LocalDate.parse(s.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC) }

    private fun canView(l: Live, u: User?) = u?.id == l.owner || when (l.publishType) {
        0 -> false
        2 -> u != null && l.owner in u.follows
        3 -> u?.vip == true
        4 -> u != null && l.group != null && u.id in db.groups.find(l.group).members
        else -> true
    }

    /** Publishes the live's event [type] with [fields] on its topic, where its screens hear of it. */
    private fun publish(l: Live, type: String, vararg fields: Pair<String, Any?>) =
        Aws.publish("lives/${l.id}", json(mapOf("event_type" to type, *fields)).toString())

    private fun Call.onAir(): Live = db.lives.find(id("liveId")).also { if (it.status !in 1..2) throw Http(404, "配信は終了しています。") }
    private fun products() = db.list("products")
    private fun homeUrl(o: JsonObject) = obj(o + ("url" to json("${db.root}/v1/${db.str(o, "url")}")))

    init {
        // AuthApiClient. Apple sign-in is an outside service that can't be had here: refused. Google's and Twitter's
        // stand-ins (SignIn.kt) issue the ID tokens and page codes that these routes check.
        for (spec in listOf("GET auth/apple-id", "POST auth/apple-id/login"))
            r(spec) { throw Http(503, "外部サービスでのログインはこの環境では使えません。") }
        r("GET auth/twitter") { SignIn.newTwitterSession().let { obj("auth_url" to it.authUrl, "session_key" to it.key) } }
        // A Twitter account that no account here links to gets a partial token, which signs it up (auth/twitter/signup).
        r("POST auth/twitter/login") {
            val s = SignIn.twitterSession(need("session_key"), need("code"), need("state"))
            db.users.values.firstOrNull { it.sns["twitter"] == s.account }?.let { login(it) }
                ?: obj("partial_token" to UUID.randomUUID().toString().also { s.partialToken = it })
        }
        r("POST auth/twitter/connect") { link("twitter", SignIn.twitterSession(need("session_key"), need("code"), need("state")).account!!) }
        // A Google account that no account here links to: a sign-up's strict=false gets no body, so that the app goes on to sign up.
        r("POST auth/google/login") {
            val account = googleAccount(need("id_token"))
            db.users.values.firstOrNull { it.sns["google"] == account }?.let { login(it) }
                ?: if (b("strict") == false) null else throw Http(404, "このGoogleアカウントのアカウントはありません。")
        }
        r("POST auth/google/connect") { link("google", googleAccount(need("id_token"))) }
        r("POST auth/email/login") {
            val u = db.users.values.firstOrNull { it.email == need("email") && it.password == need("password") }
                ?: throw Http(400, "メールアドレスまたはパスワードが正しくありません。")
            login(u)
        }
        // The address becomes the account's once its mailed code is typed (account/email/activate).
        r("PUT auth/email/connect") {
            val u = me
            if (db.users.values.any { it.email == need("email") && it !== u }) throw Http(400, "email: このメールアドレスは使われています。")
            u.pendingEmail = need("email"); u.password = text("password"); sendCode(need("email")); null
        }
        r("POST auth/sms/send") { obj("token" to sendCode(text("phone")).token) }
        r("POST auth/email/send") { obj("token" to sendCode(text("email")).token) }
        r("POST auth/email/validate") { obj("email" to verify().to) }
        // An unknown number signs up an account that is not activated; strict refuses it, and a sign-up's
        // strict=false gets no body, so that the app goes on to sign up.
        r("POST auth/sms/login") {
            val phone = verify().to
            val u = db.users.values.firstOrNull { it.phone == phone }
                ?: if (b("strict") == true) throw Http(404, "この電話番号のアカウントはありません。")
                else if (b("strict") == false) return@r null
                else db.nid().let { User(it, "", "user$it") }.also { it.phone = phone; it.active = false; db.users[it.id] = it }
            login(u)
        }
        r("POST auth/sms/connect") {
            val u = me
            val phone = verify().to
            if (db.users.values.any { it.phone == phone && it !== u }) throw Http(400, "この電話番号は使われています。")
            u.phone = phone; null
        }
        r("POST auth/onetime-token") { me; obj("token" to UUID.randomUUID().toString()) }
        r("POST auth/logout") { me; db.tokens.remove(token); null }

        // RequiredTermsApiClient, SiteApiClient
        r("GET required-terms") { val a = agreed(); page(db.terms.keys.filter { it !in a }) { mapOf("id" to it, "url" to db.file(db.terms[it])) } }
        r("PUT required-terms/{term_id}/agree") { db.terms.find(id("term_id")); agreed() += id("term_id"); null }
        r("GET site/config-data") {
            val config = db.seed["config"]!!.jsonObject
            val android = config["apps"]!!.jsonObject["android"]!!.jsonObject
            obj(config + mapOf("apps" to obj("android" to (db.androidVersion?.let { obj(android + ("version" to json(it))) } ?: android)),
                "home_endpoints" to JsonArray(config["home_endpoints"]!!.jsonArray.map { homeUrl(it.jsonObject) }),
                "endpoints" to json(mapOf("gift" to mapOf("version" to 1, "url" to "${db.root}/v1/gifts"))),
                // The IoT device certificate, once the storage holds one (Aws.start puts it there).
                "android_mobile_assets" to json(if ("android.bks" !in db.files) emptyMap<String, Any>()
                    else mapOf("subscription_cert" to mapOf("version" to 1, "url" to "s3://example-bucket/android.bks")))))
        }
        r("GET site/banners") { page(db.list("banners")) { obj(it + ("image_path" to json(db.file(db.str(it, "image_path"))))) } }
        r("GET gifts") {
            json(db.gifts.values.map { mapOf("id" to it.id, "name" to it.name, "image_url" to db.file("gifts/${it.id}.png"),
                "effect_urls" to listOf(db.file("gifts/${it.id}.mp4")), "audio_urls" to emptyList<Any>(), "coin" to it.coin, "deleted_at" to null) })
        }

        // BillingApiClient: a purchase passes only when a test approved its token (BackendServer.approvePurchase).
        r("GET android/products") { obj("products" to products().filter { qi("group") == null || db.str(it, "group") == q["group"] }) }
        r("POST account/android/purchases") {
            val u = me
            val token = need("purchase_token")
            // 410: a token no test approved is unknown here, and the app drops its local record.
            if (db.approved[token] != need("product_id")) throw Http(410, "購入を確認できません。")
            if (db.purchases.getOrPut(token) { u.id } != u.id) throw Http(400, "購入を確認できません。")
            val productId = db.approved.remove(token)
            val product = products().first { db.str(it, "product_id") == productId }
            db.str(product, "coins")?.let { u.coins += it.toInt() } ?: u.subscriptions.add(db.str(product, "product_id")!!)
            null
        }
        // 204: a store subscription that a test approved and no other account holds may be registered here; 200: nothing to register.
        r("POST account/android/purchases/validate") {
            val token = need("purchase_token")
            if (token in db.approved && db.purchases[token].let { it == null || it == me.id }) null else JsonObject(emptyMap())
        }
        r("GET account/purchases/subscriptions") {
            val u = me
            obj("current_store_platform" to products().filter { db.str(it, "product_id") in u.subscriptions }, "other_store_platform" to emptyList<Any>())
        }
        // What the e-mail or SMS would have carried, for tests and tries.
        r("GET _test/codes") { obj("codes" to db.codes.filter { it.to == q["to"] }.map { it.pin }) }

        // UserApiClient
        r("GET users/lookup") { obj("id" to (db.users.values.firstOrNull { it.screenName == q["screen_name"] }?.id ?: throw Http(404, "見つかりません。"))) }
        r("GET users") { val u = meOrNull; page(db.users.values.filter { it.active && it !== u && it.id !in (u?.blocked ?: emptySet()) }) { userDetail(it) } }
        r("GET users/{userId}") { obj(profile(db.users.find(id("userId")))) }
        r("GET users/{userId}/badges") { page(db.users.find(id("userId")).badges.filter { it.public }, render = ::badge) }
        r("GET users/{userId}/movies") { movies(db.movies.values.filter { it.owner == id("userId") }) }
        r("GET users/{userId}/playlists") { page(db.playlists.values.filter { it.owner == id("userId") && (it.public || it.owner == meOrNull?.id) }, render = ::playlist) }
        r("GET users/{userId}/playlists/{playlistId}") { obj(playlist(db.playlists.find(id("playlistId")).also { if (it.owner != id("userId")) throw Http(404, "見つかりません。") })) }
        r("GET users/{userId}/playlists/{playlistId}/items") { items(db.playlists.find(id("playlistId"))) }
        r("GET users/{userId}/groups") { page(db.groups.values.filter { id("userId") in it.members }, render = ::group) }
        r("GET users/{userId}/favorite-artists") {
            page(db.users.find(id("userId")).favArtists.toList(), render = ::favoriteArtist)
        }
        r("GET users/{userId}/live-archives") { page(db.lives.values.filter { it.owner == id("userId") && it.status == 3 && it.archived }.reversed(), render = ::lorneMex) }
        r("GET lives/{liveId}/archive") {
            val l = db.lives.find(id("liveId")).also { if (it.status != 3 || !it.archived || !canView(it, meOrNull)) throw Http(404, "見つかりません。") }
            obj("id" to l.id, "title" to l.title, "owner" to userDetail(db.users.find(l.owner)), "tags" to l.tags, "is_audio_only" to l.audioOnly,
                "category_text" to category(l), "cheer_count" to l.cheers, "gift_point_amount" to l.senders.values.sum(),
                "live_matches" to archiveMatches(l, true), "gift_sender_ranking" to ranking(l.senders), "archive_url" to db.file("lives/${l.id}.mp4"))
        }
        r("POST users/{userId}/followers") {
            val u = db.users.find(id("userId"))
            val m = me
            if (u === m || m.id in u.blocked) throw Http(400, "このユーザーはフォローできません。")
            if (u.requiresMessage && s("message").isNullOrBlank()) throw Http(406, "message: メッセージを入力してください。")
            if (m.follows.add(u.id)) {
                db.notify(u.id, "${m.username}さんにフォローされました", s("message"))
                // The followed user's live on air hears of the follow on its topic.
                db.lives.values.lastOrNull { it.owner == u.id && it.status == 1 }?.let {
                    publish(it, "follow", "message" to "${m.username}さんがフォローしました", "user" to userDetail(m)) }
            }
            null
        }
        r("DELETE users/{userId}/followers/me") { me.follows.remove(id("userId")); null }
        r("GET users/{userId}/follows") {
            val u = db.users.find(id("userId"))
            page(u.follows.map { db.users.find(it) }) { f ->
                mapOf("id" to f.id, "username" to f.username, "small_photo_url" to user(f)["small_photo_url"],
                    "movie_mobile_push" to (u.settings["push:movie:${f.id}"]?.jsonPrimitive?.booleanOrNull ?: true),
                    "live_mobile_push" to (u.settings["push:live:${f.id}"]?.jsonPrimitive?.booleanOrNull ?: true))
            }
        }
        r("GET users/{userId}/followers") {
            val u = db.users.find(id("userId"))
            fun points(f: User) = db.txs.filter { it.from == f.id && it.to == u.id }.sumOf { it.amount }
            val list = followers(u).let { if (q["ordering"].orEmpty().contains("gift")) it.sortedByDescending(::points) else it.reversed() }
            page(list) { f -> mapOf("id" to f.id, "username" to f.username, "small_photo_url" to user(f)["small_photo_url"], "gift_point_amount" to points(f)) }
        }
        r("GET search/users") { page(db.users.values.filter { it.active && hit(query(), it.username, it.screenName) }, render = ::userDetail) }
        r("GET search/users/suggest") {
            val g = db.groups.find(qi("group_id"))
            page(g.members.keys.map { db.users.find(it) }.filter { hit(query(), it.username, it.screenName) }, render = ::user)
        }

        // ArtistApiClient, SongApiClient
        r("GET search/artists") { page(db.artists.values.filter { hit(query(), it.name, it.kana) }, render = ::artist) }
        r("GET artists/{artistId}/songs") { page(db.songs.values.filter { it.artist == id("artistId") }, render = ::song) }
        r("POST account/artists/favorite") { val u = me; ints("artist_ids").forEach { db.artists.find(it); u.favArtists += it }; null }
        r("POST account/artists/favorite/{artist_id}") { db.artists.find(id("artist_id")); me.favArtists += id("artist_id"); null }
        r("DELETE account/artists/favorite/{artist_id}") { me.favArtists.remove(id("artist_id")); null }
        r("GET ranking/artists") {
            page(db.artists.values.sortedByDescending { a -> db.users.values.count { a.id in it.favArtists } }) { mapOf("artist" to artist(it)) }
        }
        fun Call.songs(list: Iterable<Song>) = list.filter { s ->
            (qb("is_exportable")?.let { s.exportable == it } ?: true) && hit(query(), s.title, s.kana, db.artists.find(s.artist).name)
        }
        r("GET songs") { page(songs(db.songs.values), render = ::song) }
        r("GET search/songs") { page(songs(db.songs.values), render = ::song) }
        r("GET search/favorite/songs") { page(songs(me.favSongs.map { db.songs.find(it) }), render = ::song) }
        r("GET ranking/songs") {
            val list = songs(db.songs.values).filter { qi("genre")?.let { g -> it.genre == g } ?: true }
            page(list.sortedByDescending { s -> db.movies.values.count { it.song == s.id && it.publish } }) { mapOf("song" to song(it)) }
        }
        r("GET songs/bgm") {
            page(db.songs.values.toList()) { s -> mapOf("id" to s.id, "title" to s.title, "subtitle" to db.artists.find(s.artist).name,
                "audio_url" to db.file("songs/${s.id}/bgm.m4a"), "image_url" to song(s)["image_url"]) }
        }
        r("GET songs/{songId}") { obj(db.movies[id("songId")]?.takeIf { it.song == null }?.let(::untitledSong) ?: lyricsSong(id("songId"))) }
        r("GET songs/{songId}/extended") {
            obj(lyricsSong(id("songId")) + mapOf("guide_url" to db.file("songs/${id("songId")}/guide.m4a"), "guideless_url" to db.file("songs/${id("songId")}/guideless.m4a")))
        }
        r("GET songs/{songId}/movies") { movies(db.movies.values.filter { it.song == id("songId") }) }
        r("POST account/favorite/songs/{songId}") { db.songs.find(id("songId")); me.favSongs += id("songId"); null }
        r("DELETE account/favorite/songs/{songId}") { me.favSongs.remove(id("songId")); null }
        r("GET account/favorite/song-ids/lookup") { val u = me; obj("results" to ids("song_ids").filter { it in u.favSongs }) }
        r("GET account/songs/{songId}/sing-options") {
            db.songs.find(id("songId"))
            val saved = me.settings["sing:${id("songId")}"]?.jsonObject ?: JsonObject(emptyMap())
            obj(mapOf("volume" to 1.0, "guide" to true, "pitch" to 0.0, "tempo" to 1.0, "effect" to null, "effect_intensity" to 0.5) + saved)
        }
        r("PUT account/songs/{songId}/sing-options") { db.songs.find(id("songId")); me.settings["sing:${id("songId")}"] = body; null }

        // MovieApiClient, and the movie lists that the app builds as URLs.
        r("GET recommendations/latest-movies") {
            movies(db.movies.values.filter { m -> db.users.find(m.owner).let {
                when (q["owner"]) { "featured-user" -> it.featured; "official-user" -> it.official; else -> true } } })
        }
        r("GET recommendations/first-movies") { movies(db.movies.values.filter { m -> db.movies.values.firstOrNull { it.owner == m.owner && visible(it) } === m }) }
        r("GET ranking/movies") { page(db.movies.values.filter { visible(it) }.sortedByDescending { it.cheers + it.plays }, render = ::movie) }
        r("GET movies/clipped-live-archives") { movies(db.movies.values.filter { it.liveId != null }) }
        r("GET tags/{slug}/movies") { movies(db.movies.values.filter { p["slug"]!! in db.tag(it.tags) }) }
        r("GET account/follows/movies") { val u = me; movies(db.movies.values.filter { it.owner in u.follows }) }
        r("DELETE account/movies/{movieId}") {
            val m = myMovie()
            db.movies.remove(m.id)
            db.playlists.values.forEach { p -> p.items.removeIf { it.second == m.id } }
            null
        }
        r("POST account/like/movies/{movieId}") { db.movies.find(id("movieId")); me.liked += id("movieId"); null }
        r("GET movies/{movieId}/comments") {
            val list = db.comments.values.filter { it.kind == "movie" && it.on == id("movieId") && it.elapsed >= (q["start_msec"]?.toLong() ?: 0) }
            page(list.sortedBy { it.elapsed }, render = ::comment)
        }
        r("POST movies/{movieId}/comments") { val m = db.movies.find(id("movieId")); obj("id" to comment("movie", m.id, m.owner, l("elapsed_msec") ?: 0).id) }
        r("POST movies/comments/{commentId}/replies") {
            val c = db.comments.find(id("commentId")).also { if (it.kind != "movie") throw Http(404, "見つかりません。") }
            obj("id" to comment("movie", c.on, c.user, c.elapsed, c.parent ?: c.id).id)
        }
        r("GET movies/{movieId}/rankings/gift-senders") { page(ranking(db.movies.find(id("movieId")).senders)) { it } }
        r("GET movies/latest-comment-ids") { obj(ids("movie_ids").mapNotNull { m -> latestComment("movie", m)?.let { "$m" to it } }.toMap()) }
        r("GET movies/{movieId}/info") { obj(movieDetail(db.movies.find(id("movieId")).also { if (!visible(it)) throw Http(404, "見つかりません。") })) }
        r("GET movies/{movieId}/play") {
            val m = db.movies.find(id("movieId")).also { if (!visible(it)) throw Http(404, "見つかりません。") }
            m.plays++
            obj(playback(m))
        }
        r("GET tags") { page(db.tags.keys.sortedByDescending { tag(it)["movie_count"] as Int }, render = ::tag) }
        r("GET tags/{slug}") { obj(tag(p["slug"]!!.takeIf { it in db.tags } ?: throw Http(404, "見つかりません。"))) }
        r("GET search/tags") { page(db.tags.keys.filter { hit(query(), it) }, render = ::tag) }
        r("GET account/search/tags") {
            val u = me
            page(db.movies.values.filter { it.owner == u.id }.flatMap { db.tag(it.tags) }.distinct().filter { hit(query(), it) }, render = ::tag)
        }
        r("POST movies/{movieId}/gifts") { val m = db.movies.find(id("movieId")); gift("movie", m.id, m.owner, m.senders, l("elapsed_msec") ?: 0) }
        r("POST movies/{movieId}/cheers") { db.movies.find(id("movieId")).cheers += (body["elapsed_msecs"] as? JsonArray)?.size ?: 0; null }
        // A recording waits for its upload to the returned form; a clip of the caller's own finished live is ready at once,
        // its file the part of the live's recording from start_sec to end_sec.
        // The artwork is the file that the app put in the storage's artworks/ folder (Aws.kt's S3).
        r("POST movies") {
            val u = me
            val live = i("live_id")?.let { db.lives.find(it).also { l -> owner(l.owner); if (l.status != 3) throw Http(400, "配信が終了していません。") } }
            // A clip posted with no song has none, whatever the live sang, and goes by the title that the user typed.
            val song = i("song_id")
            if (song == null && live == null) throw Http(400, "song_id: この項目は必須です。")
            song?.let { db.songs.find(it) }
            val m = Movie(db.nid(), u.id, song, s("title") ?: song?.let { db.songs.find(it).title } ?: text("title"), s("tags") ?: "")
            m.publish = b("publish") ?: true; m.audioOnly = b("is_audio_only") ?: live?.audioOnly ?: false
            m.artwork = s("artwork_filename")?.let { "artworks/$it" }; m.tempos = strings("tempos"); m.liveId = live?.id; m.playable = live != null
            m.eventId = i("event_id")?.let { checkEntry(it, song).id }
            db.movies[m.id] = m
            live?.takeIf { "lives/${it.id}.mp4" in db.files }?.let { db.files["movies/${m.id}.mp4"] = Recording.part(it, need("start_sec").toInt(), need("end_sec").toInt()) }
            db.tag(m.tags)
            if (b("add_song_to_favorites") == true && song != null) u.favSongs += song
            obj("id" to m.id, "post_url" to if (live == null) postUrl(m) else null)
        }
        r("PUT movies/{movieId}/repost-url") { val m = myMovie(); obj("id" to m.id, "post_url" to postUrl(m)) }
        r("PATCH account/movies/{movieId}") {
            val m = myMovie()
            s("artwork_filename")?.let { m.artwork = "artworks/$it" }
            s("tags")?.let { m.tags = it; db.tag(it) }
            s("title")?.let { m.title = it }
            b("publish")?.let { m.publish = it }
            b("is_pinned")?.let { m.pinned = it }
            if (s("status") == "asset_uploaded") m.playable = db.files.containsKey("movies/${m.id}.mp4").also { if (!it) throw Http(400, "動画がアップロードされていません。") }
            if (has("event_id")) m.eventId = i("event_id")?.takeIf { it != 0 }?.let { checkEntry(it, m.song).id }
            null
        }

        // GroupApiClient
        r("GET recommendations/groups") { page(db.groups.values.filter { it.public && meOrNull?.id !in it.members }, render = ::group) }
        r("GET search/groups") { page(db.groups.values.filter { hit(query(), it.name, it.screenName) }, render = ::group) }
        r("GET groups/request-statuses/lookup") { val u = me; obj(ids("group_ids").associate { "$it" to requestStatus(db.groups.find(it), u) }) }
        // The app names the icon that it put in the storage's groups/ folder (Aws.kt's S3), here and in PATCH.
        r("POST groups") {
            val u = me
            val screenName = text("screen_name")
            if (db.groups.values.any { it.screenName == screenName }) throw Http(400, "screen_name: このIDは使われています。")
            val g = Group(db.nid(), text("name"), screenName, s("description") ?: "", b("is_public") ?: true, b("is_live_limited") ?: false, s("image_filename")?.let { "groups/$it" })
            g.members[u.id] = true
            db.groups[g.id] = g
            null
        }
        r("GET groups/{groupId}") { obj(groupDetail(db.groups.find(id("groupId")))) }
        r("GET groups/{groupId}/view") {
            val key = p["groupId"]!!
            obj(viewGroup(db.groups.values.firstOrNull { "${it.id}" == key || it.screenName == key } ?: throw Http(404, "見つかりません。"), meOrNull))
        }
        r("PATCH groups/{groupId}") {
            val g = db.groups.find(id("groupId")).also { admin(it) }
            s("name")?.let { g.name = it }
            s("description")?.let { g.description = it }
            s("image_filename")?.let { g.image = "groups/$it" }
            b("is_public")?.let { g.public = it }
            b("is_live_limited")?.let { g.liveLimited = it }
            obj(groupDetail(g))
        }
        r("DELETE groups/{groupId}") { db.groups.remove(db.groups.find(id("groupId")).also { admin(it) }.id); null }
        r("POST groups/{groupId}/members") {
            val g = db.groups.find(id("groupId"))
            val u = me
            if (u.id !in g.members) {
                if (g.public) g.members[u.id] = false
                else if (g.requests.add(u.id)) g.members.filterValues { it }.keys.forEach { db.notify(it, "${u.username}さんが${g.name}への参加を申請しました") }
            }
            obj("request_status" to requestStatus(g, u))
        }
        r("GET groups/{groupId}/members") {
            val g = db.groups.find(id("groupId"))
            val recent = now().minus(Duration.ofMinutes(10))
            val list = g.members.keys.map { db.users.find(it) }.filter { qb("present_recently") != true || (it.seenAt ?: Instant.EPOCH) > recent }
            page(list) { u ->
                val present = u.presencePublic && (u.seenAt ?: Instant.EPOCH) > recent
                mapOf("user" to user(u), "is_admin" to g.members[u.id], "presence" to mapOf("text" to if (present) "オンライン" else "", "status" to if (present) 1 else 0))
            }
        }
        r("PATCH groups/{groupId}/members/{userId}") {
            val g = db.groups.find(id("groupId")).also { admin(it) }
            if (id("userId") !in g.members) throw Http(404, "見つかりません。")
            g.members[id("userId")] = b("is_admin") ?: false
            null
        }
        r("DELETE groups/{groupId}/members/{userId}") {
            val g = db.groups.find(id("groupId"))
            if (me.id != id("userId")) admin(g)
            g.members.remove(id("userId"))
            null
        }
        r("GET groups/{groupId}/requests") { val g = db.groups.find(id("groupId")).also { admin(it) }; page(g.requests.toList(), render = ::user) }
        r("DELETE groups/{groupId}/requests") { db.groups.find(id("groupId")).requests.remove(me.id); null }
        r("PUT groups/{groupId}/requests/{userId}") {
            val g = db.groups.find(id("groupId")).also { admin(it) }
            if (!g.requests.remove(id("userId"))) throw Http(404, "見つかりません。")
            g.members[id("userId")] = false
            db.notify(id("userId"), "${g.name}への参加が承認されました")
            null
        }
        r("DELETE groups/{groupId}/requests/{userId}") { db.groups.find(id("groupId")).also { admin(it) }.requests.remove(id("userId")); null }
        fun Call.groupComments(top: Boolean) = db.comments.values.filter { it.kind == "group" && it.on == id("groupId") && (it.parent == null) == top }
        fun Call.groupComment(): Comment = db.comments.find(id("commentId")).also { if (it.kind != "group" || it.on != id("groupId")) throw Http(404, "見つかりません。") }
        r("GET groups/{groupId}/comments") {
            val self = qb("only_self") == true
            page(groupComments(true).filter { !self || it.user == me.id }.reversed(), render = ::groupComment)
        }
        r("POST groups/{groupId}/comments") { val g = db.groups.find(id("groupId")).also { member(it) }; obj(groupComment(comment("group", g.id, me.id))) }
        r("GET groups/{groupId}/comments/{commentId}") { obj(groupComment(groupComment())) }
        r("PATCH groups/{groupId}/comments/{commentId}") { val c = groupComment().also { owner(it.user) }; c.content = text("content"); obj(groupComment(c)) }
        r("DELETE groups/{groupId}/comments/{commentId}") {
            val c = groupComment()
            if (c.user != me.id) admin(db.groups.find(id("groupId")))
            db.comments.values.removeIf { it === c || it.parent == c.id }
            null
        }
        r("GET groups/{groupId}/cheered-comment-ids") { val u = me; obj("comment_ids" to ids("comment_ids").filter { db.comments[it]?.cheers?.contains(u.id) == true }) }
        r("PUT groups/{groupId}/comments/{commentId}/cheers") { val c = groupComment(); c.cheers += me.id; obj("cheer_count" to c.cheers.size) }
        r("DELETE groups/{groupId}/comments/{commentId}/cheers") { val c = groupComment(); c.cheers -= me.id; obj("cheer_count" to c.cheers.size) }
        r("GET groups/{groupId}/comments/{commentId}/replies") {
            val replies = groupComments(false).filter { it.parent == groupComment().id }
            val from = qi("reply_id")?.let { r -> replies.indexOfFirst { it.id == r }.coerceAtLeast(0) } ?: 0
            obj("count" to replies.size, "previous" to null, "next" to null, "results" to replies.drop(from).map(::groupComment))
        }
        r("POST groups/{groupId}/comments/{commentId}/replies") {
            val parent = groupComment().also { member(db.groups.find(id("groupId"))) }
            obj(groupComment(comment("group", parent.on, parent.user, parent = parent.id)))
        }
        r("GET groups/{groupId}/movies") { val g = db.groups.find(id("groupId")); movies(db.movies.values.filter { it.owner in g.members }) }
        r("GET groups/{groupId}/feeds") {
            val g = db.groups.find(id("groupId"))
            val feeds = db.movies.values.filter { it.owner in g.members && visible(it) }.map {
                Triple(it.created, "movie-${it.id}", mapOf("title" to it.title.ifEmpty { null }, "display_user" to user(it.owner), "movie" to movie(it), "feed_type" to 10))
            } + db.lives.values.filter { it.group == g.id }.map {
                Triple(it.created, "live-${it.id}", mapOf("title" to it.title, "display_user" to user(it.owner), "live" to live(it), "feed_type" to 20))
            }
            page(feeds.sortedByDescending { it.first }) { mapOf("feed_id" to it.second, "display_datetime" to it.first) + it.third }
        }

        // EventApiClient
        r("POST events") {
            val u = me
            val g = db.groups.find(i("group_id")).also { admin(it) }
            val e = Event(db.nid(), u.id).also { it.group = g.id }
            update(e)
            db.events[e.id] = e
            null
        }
        r("PATCH events/{eventId}") { val e = db.events.find(id("eventId")).also { owner(it.owner) }; update(e); obj(eventDetail(e)) }
        r("GET events") {
            val u = meOrNull
            page(db.events.values.filter { e ->
                (e.active || e.owner == u?.id) && (qb("is_available_user") != true || canEnter(e, u, joinable = true)) &&
                    (q["holding_status"]?.split(',')?.contains("${e.status}") ?: true) &&
                    (q["starts_at"]?.let { e.startsAt <= parseDate(it) } ?: true) && (qi("group_id")?.let { e.group == it } ?: true) &&
                    (qi("available_song_id")?.let { e.songs.isEmpty() || it in e.songs } ?: true) &&
                    (qb("requires_video")?.let { e.requiresVideo == it } ?: true)
            }.sortedBy { it.startsAt }, render = ::event)
        }
        r("GET events/{eventId}") { obj(eventDetail(db.events.find(id("eventId")))) }
        r("DELETE events/{eventId}") { db.events.remove(db.events.find(id("eventId")).also { owner(it.owner) }.id); null }
        r("GET events/{eventId}/ranking") { obj("results" to eventRanking(db.events.find(id("eventId")))) }
        r("PUT events/{eventId}/ranking") {
            val e = db.events.find(id("eventId")).also { owner(it.owner) }
            val u = i("user_id")?.takeIf { it in entries(e) } ?: throw Http(400, "user_id: このユーザーは参加していません。")
            e.ranking[u] = i("rank") ?: throw Http(400, "rank: この項目は必須です。")
            null
        }
        r("DELETE events/{eventId}/ranking/{userId}") { db.events.find(id("eventId")).also { owner(it.owner) }.ranking.remove(id("userId")); null }
        r("GET events/{eventId}/entries") { page(entries(db.events.find(id("eventId"))), render = ::user) }
        r("GET events/{eventId}/movies") { db.events.find(id("eventId")); movies(db.movies.values.filter { it.eventId == id("eventId") }) }

        // LiveApiClient
        r("GET lives") {
            val segment = q["segment"]
            page(db.lives.values.filter { l -> l.status in 1..2 && when (segment) {
                "group" -> l.group != null; "prince_of_singing" -> l.category == 1; "certified" -> db.users.find(l.owner).official; "general" -> l.group == null; else -> true } }
                .reversed(), render = ::live)
        }
        r("GET site/top-live/section-name") { db.seed["live_section"] }
        r("GET site/live-availability") {
            val u = me
            // A paused live of the user's blocks a new one until it is resumed or finished.
            val paused = db.lives.values.any { it.owner == u.id && it.status == 2 }
            obj("available_publish_types" to if (paused) emptyList() else listOfNotNull(0, 1, 2, 3.takeIf { u.vip }, 4.takeIf { db.groups.values.any { u.id in it.members } }),
                "available_allow_live_match_types" to listOf(0, 1, 2))
        }
        // No live on air answers 204 with no body, which the app reads as "none".
        r("GET users/{userId}/broadcasting-live") {
            broadcasting(db.lives.values.lastOrNull { it.owner == id("userId") && it.status in 1..2 })?.let(::obj)
        }
        r("GET account/broadcasting-live") {
            db.lives.values.lastOrNull { it.owner == me.id && it.status in 0..2 }?.let { l -> obj(liveState(l) + ("is_paused" to (l.status == 2))) }
        }
        r("GET account/latest-live-photo") {
            val l = db.lives.values.lastOrNull { it.owner == me.id && it.photo != null }
            obj("id" to l?.id, "large_photo_url" to db.file(l?.photo))
        }
        r("POST account/live-photo") { db.lives.find(i("live_id")).also { owner(it.owner) }.photo = need("filename"); null }
        r("POST lives") {
            val u = me
            val l = Live(db.nid(), u.id, text("title"), s("tags") ?: "", i("publish_type") ?: 1, i("category") ?: 1,
                b("is_audio_only") ?: false, i("allow_live_match_type") ?: 0, i("group_id")?.let { db.groups.find(it).also { g -> member(g) }.id })
            db.lives.values.filter { it.owner == u.id && it.status < 3 }.forEach { it.status = 3; it.ended = now(); Recording.keep(it) }
            db.lives[l.id] = l
            // The agora_rtc_token is a random UUID, not a token that Agora's token builder makes
            // from a project's App ID and certificate for this channel and account.
            obj("id" to l.id, "subscription" to subscription("lives/${l.id}"), "agora_channel_name" to "live-${l.id}",
                "agora_rtc_token" to UUID.randomUUID().toString(), "agora_account" to u.uid)
        }
        r("PATCH account/lives/{liveId}") {
            val l = db.lives.find(id("liveId")).also { owner(it.owner) }
            when (s("status")) {
                null -> {}
                "start", "resume" -> { l.status = 1; if (l.started == null) l.started = now() }
                "pause" -> l.status = 2
                // The live's screens hear of its end on its topic.
                "finish" -> { l.status = 3; l.ended = now(); Recording.keep(l); publish(l, "ended") }
                else -> throw Http(400, "status: 不正な値です。")
            }
            l("agora_owner_uid")?.let { l.agoraUid = it }
            i("allow_live_match_type")?.let { l.allowMatch = it }
            if (has("current_song_id")) l.song = if (b("is_song_ended") == true) null else db.songs.find(i("current_song_id")).id
            l.updated = now()
            null
        }
        r("PATCH lives/{liveId}/archive") { db.lives.find(id("liveId")).also { owner(it.owner) }.archiveType = i("archive_publish_type") ?: 1; null }
        r("DELETE lives/{liveId}/archive") { db.lives.find(id("liveId")).also { owner(it.owner) }.archived = false; null }
        r("GET lives/{liveId}") {
            val l = db.lives.find(id("liveId"))
            obj("owner" to userDetail(db.users.find(l.owner)), "viewer_count" to l.viewers.size, "cheer_count" to l.cheers,
                "gift_point_amount" to l.senders.values.sum(), "gift_sender_ranking" to ranking(l.senders),
                "setlists" to db.sings.values.filter { it.live == l.id }.map(::setlist))
        }
        r("POST lives/{liveId}/viewers") {
            val l = onAir()
            if (!canView(l, me)) forbid()
            if (l.owner != me.id) {
                l.viewers += me.id
                // The live's screens hear of the viewer on its topic, with the live's viewer count.
                publish(l, "join", "message" to "${me.username}さんが来ました", "user" to userDetail(me), "viewer_count" to l.viewers.size)
            }
            obj(liveDetail(l, me))
        }
        r("POST lives/{liveId}/viewers/notification") { onAir(); me; JsonPrimitive("ok") }
        r("POST lives/{liveId}/credentials") {
            val l = onAir()
            if (!canView(l, me)) forbid()
            // The RTC token here is again a random UUID, not one built for the channel and account
            // by Agora's token builder.
            obj("agora_rtc_token" to UUID.randomUUID().toString(), "agora_channel_name" to "live-${l.id}", "agora_account" to me.uid)
        }
        r("GET lives/{liveId}/comments") {
            val list = db.comments.values.filter { it.kind == "live" && it.on == id("liveId") && it.elapsed >= (q["start_msec"]?.toLong() ?: 0) }
            page(list, render = ::comment)
        }
        // The live's screens hear of each comment, cheer, match request and match answer on its topic, as of a join.
        r("POST lives/{liveId}/comments") { val l = onAir(); val c = comment("live", l.id, l.owner, l.elapsed)
            publish(l, "comment", "message" to c.content, "user" to userDetail(me)); null }
        r("POST lives/{liveId}/cheers") { val u = me; val l = onAir(); val n = maxOf(0, i("count") ?: 0); l.cheers += n
            publish(l, "cheer", "message" to "${u.username}さんが応援しました", "cheer_count" to n, "user" to userDetail(u)); null }
        // The live's screens hear of the gift on its topic (the broadcaster's shows its effect).
        r("POST lives/{liveId}/gifts") { val l = onAir(); gift("live", l.id, l.owner, l.senders, l.elapsed).also {
            val c = db.comments[it["id"]!!.jsonPrimitive.int]!!
            publish(l, "gift", "message" to "${me.username}さんから${c.content}が届きました", "user" to userDetail(me),
                "gift_point_amount" to l.senders.values.sum(), "gift_id" to c.gift, "gift_sender_ranking" to ranking(l.senders)) } }
        r("POST lives/{liveId}/matches") {
            val l = onAir()
            val u = me
            if (!takesMatch(l, u)) forbid()
            // One match at a time: a request during a started match, or while another request waits for its answer, is refused.
            if (currentMatch(l) != null) throw Http(409, "コラボ中のため申請できません。")
            if (db.matches.values.any { it.live == l.id && it.status == 0 }) throw Http(409, "ほかのコラボ申請が返事待ちのため申請できません。")
            val m = Match(db.nid(), l.id, u.id, b("is_audio_only") ?: false, l("agora_user_uid") ?: 0).also { db.matches[it.id] = it }
            db.notify(l.owner, "${u.username}さんからコラボの申請が届きました")
            publish(l, "match_requested", "live_match" to match(m))
            obj(match(m))
        }
        r("PATCH account/lives/{liveId}/matches/{id}") {
            val l = db.lives.find(id("liveId"))
            val m = db.matches.find(id("id")).also { if (it.live != l.id) throw Http(404, "見つかりません。") }
            val status = listOf("accept", "reject", "cancel", "finish").indexOf(need("status")) + 1
            if (status == 0) throw Http(400, "status: 不正な値です。")
            val allowed = if (status == 3) me.id == m.user else me.id == l.owner || (status == 4 && me.id == m.user)
            if (!allowed) forbid()
            m.status = status
            // A started match carries its remaining time.
            if (status == 1) publish(l, "match_started", "live_match_id" to m.id, "live" to mapOf("remaining_time" to match(m)["remaining_time"]))
            else publish(l, listOf("match_rejected", "match_canceled", "match_ended")[status - 2], "live_match_id" to m.id)
            // The owner hears its guest's events on the match's guest topic (the guest, on the owner's: match()).
            obj("subscription" to subscription("lives/${l.id}/${m.id}/guest"))
        }
        r("GET lives/{liveId}/setlist") { page(db.sings.values.filter { it.live == id("liveId") }, render = ::setlist) }
        r("POST lives/{liveId}/setlist") {
            val l = onAir()
            val u = me
            if (u.id != l.owner && currentMatch(l)?.user != u.id) forbid()
            db.sings.values.filter { it.live == l.id && it.end == it.start }.forEach { it.end = l.elapsed }
            val s = Sing(db.nid(), l.id, u.id, i("song_id")?.let { db.songs.find(it).id }, i("movie_id")?.let { db.movies.find(it).id }, l.elapsed)
            db.sings[s.id] = s
            s.song?.let { l.song = it }
            // The live's screens hear of the sing's song (or movie) on its topic.
            publish(l, "sing", "song" to s.song?.let(::song), "movie" to s.movie?.let { movie(db.movies.find(it)) })
            obj("id" to s.id)
        }
        r("PATCH lives/{liveId}/setlist/{singId}") {
            val l = db.lives.find(id("liveId"))
            val s = db.sings.find(id("singId")).also { if (it.live != l.id) throw Http(404, "見つかりません。") }
            if (me.id != s.user && me.id != l.owner) forbid()
            s.end = l.elapsed
            null
        }

        // AccountApiClient: sign-up, the account, its settings, histories, notifications, blocks, badges, playlists.
        // The app's sign-up sends the Google ID token as access_token and the nickname as id_token; Twitter's session key,
        // partial token, state and nickname as twitter_user_id, access_token, access_token_secret and language.
        r("POST auth/google/signup") { snsSignup("google", googleAccount(need("access_token")), text("id_token")) }
        r("POST auth/twitter/signup") {
            snsSignup("twitter", SignIn.twitterSignup(need("twitter_user_id"), need("access_token"), need("access_token_secret")).account!!, text("language"))
        }
        // A verified e-mail code activates the account at once; an unverified one mails an activation code.
        r("POST auth/email/signup") {
            val email = text("email")
            val code = db.codes.lastOrNull { it.token == need("token") && it.to == email } ?: throw Http(400, "トークンが無効です。")
            if (db.users.values.any { it.email == email }) throw Http(400, "email: このメールアドレスは使われています。")
            val u = db.nid().let { User(it, s("nickname") ?: email.substringBefore('@'), "user$it") }
            u.email = email; u.password = text("password"); u.active = code.verified
            db.users[u.id] = u
            if (!u.active) sendCode(email)
            login(u)
        }
        r("POST auth/sms/signup") {
            val phone = verify().to
            val u = db.users.values.firstOrNull { it.phone == phone } ?: db.nid().let { User(it, "", "user$it") }.also { it.phone = phone; it.active = false; db.users[it.id] = it }
            if (u.active) throw Http(400, "この電話番号は登録済みです。")
            u.username = text("nickname"); u.active = true
            login(u)
        }
        r("GET account") { obj(privateProfile(me)) }
        r("PATCH account") {
            val u = me
            s("username")?.let { if (it.isBlank()) throw Http(400, "username: この項目は必須です。"); u.username = it }
            if (has("self_introduction")) u.intro = s("self_introduction")
            s("photo_url")?.let { u.photo = it }
            s("screen_name")?.let { n ->
                if (n.isBlank() || db.users.values.any { it !== u && it.screenName == n }) throw Http(400, "screen_name: このユーザーIDは使用できません。")
                u.screenName = n
            }
            b("requires_message_to_follow")?.let { u.requiresMessage = it }
            b("is_presence_public")?.let { u.presencePublic = it }
            body.filterKeys { it !in setOf("username", "self_introduction", "photo_url", "screen_name") }.forEach { (k, v) -> u.settings[k] = v }
            null
        }
        r("DELETE account") {
            val u = me
            // The account goes with the reason chosen from the config's delete reasons (and its free text).
            if (db.seed["config"]!!.jsonObject["delete_reasons"]!!.jsonArray.none { db.str(it.jsonObject, "value") == i("reason_id").toString() }) throw Http(400, "reason_id: 退会理由を選んでください。")
            db.users.remove(u.id)
            db.tokens.values.removeAll { it == u.id }
            db.users.values.forEach { it.follows -= u.id }
            db.groups.values.forEach { it.members -= u.id; it.requests -= u.id }
            null
        }
        // The app names the file that it put in the storage's profiles/ folder (Aws.kt's S3).
        r("PUT account/photo") { me.photo = "profiles/${need("image_url")}".also { if (it !in db.files) throw Http(400, "image_url: ファイルがありません。") }; null }
        r("PUT account/email") {
            val u = me
            val email = text("email")
            if (db.users.values.any { it.email == email && it !== u }) throw Http(400, "email: このメールアドレスは使われています。")
            u.pendingEmail = email
            sendCode(email)
            null
        }
        r("POST account/email/activate") {
            val u = me
            val email = u.pendingEmail ?: u.email
            if (db.codes.none { it.to == email && it.pin == need("token") }) throw Http(400, "認証コードが正しくありません。")
            u.email = email; u.pendingEmail = null; u.active = true
            null
        }
        r("PUT account/password") {
            val u = me
            if (u.password != null && u.password != need("password")) throw Http(400, "password: パスワードが正しくありません。")
            u.password = text("new_password")
            null
        }
        // A device's token is kept for the install until a user signs in on it and registers it again.
        r("POST account/fcm-tokens") { if (token == null) db.deviceFcmTokens[device ?: ""] = need("token") else me.settings["fcm_token"] = JsonPrimitive(need("token")); null }
        r("POST account/presence") { me.seenAt = now(); null }
        r("POST account/absence") { me.seenAt = null; null }
        r("GET account/visual-effect") { obj("beauty" to (me.settings["beauty"] ?: JsonPrimitive("0"))) }
        r("PUT account/visual-effect") { me.settings["beauty"] = JsonPrimitive(need("beauty")); null }
        r("GET account/statistics") {
            val u = me
            val from = parseDate(q["from"] ?: throw Http(400, "from: この項目は必須です。"))
            val to = parseDate(q["to"] ?: throw Http(400, "to: この項目は必須です。")).plus(Duration.ofDays(1))
            fun inRange(t: Instant) = t >= from && t < to
            fun days(times: List<Instant>) = times.groupingBy { it.toString().take(10) }.eachCount()
            val movies = db.movies.values.filter { it.owner == u.id }
            val lives = db.lives.values.filter { it.owner == u.id && inRange(it.created) }
            val said = db.comments.values.filter { c -> c.gift == null && inRange(c.created) }
            val onMovies = said.filter { c -> c.kind == "movie" && movies.any { it.id == c.on } }.map { it.created }
            val onLives = said.filter { c -> c.kind == "live" && db.lives[c.on]?.owner == u.id }.map { it.created }
            val received = db.txs.filter { it.to == u.id && inRange(it.at) }
            obj("gift_point_amount" to received.sumOf { it.amount }, "follower_count" to followers(u).size,
                "movie" to mapOf("results" to movies.map(::movie), "count" to movies.size, "cheer_count" to movies.sumOf { it.cheers }, "comment_count" to onMovies.size),
                "live" to mapOf("results" to lives.map(::lorneMex), "count" to lives.size, "viewer_count" to lives.sumOf { it.viewers.size },
                    "cheer_count" to lives.sumOf { it.cheers }, "comment_count" to onLives.size),
                "daily" to mapOf("movie_comment" to days(onMovies), "live_comment" to days(onLives),
                    "gift_point_amount" to received.groupBy { it.at.toString().take(10) }.mapValues { e -> e.value.sumOf { it.amount } }))
        }
        r("GET account/coin-amount") { val u = me; obj("amount" to u.coins + u.freeCoins, "purchased_amount" to u.coins, "free_amount" to u.freeCoins) }
        r("GET account/coin-histories") {
            page(db.txs.filter { it.from == me.id }.reversed()) {
                mapOf("id" to it.id, "amount" to it.amount, "is_free_coin" to null, "history_type_display" to "ギフト",
                    "to_user" to user(it.to), "summary_date" to it.at.toString().take(10))
            }
        }
        r("GET account/gift-point-histories") {
            page(db.txs.filter { it.to == me.id }.reversed()) {
                mapOf("id" to it.id, "amount" to it.amount, "history_type_display" to "ギフト", "from_user" to user(it.from),
                    "thanked_at" to it.thanked, "summary_date" to it.at.toString().take(10), "is_unread" to it.unread).also { _ -> it.unread = false }
            }
        }
        r("GET account/gift-point-histories/unread-count") { obj("count" to db.txs.count { it.to == me.id && it.unread }) }
        r("POST account/gift-point-histories/{historyId}/thanks") {
            val t = db.txs.firstOrNull { it.id == id("historyId") && it.to == me.id } ?: throw Http(404, "見つかりません。")
            if (t.thanked == null) db.notify(t.from, "${me.username}さんからお礼が届きました")
            t.thanked = t.thanked ?: now()
            null
        }
        r("GET account/notifications") { page(db.notices.filter { it.user == me.id }.reversed()) { notice(it) + ("id" to "${it.id}") } }
        r("GET account/notifications/unread-count") { obj("count" to db.notices.count { it.user == me.id && !it.read }) }
        r("POST account/notifications/read") { db.notices.filter { it.user == me.id }.forEach { it.read = true }; null }
        r("GET site/notifications") {
            page(db.list("notifications").withIndex().reversed()) {
                mapOf("id" to it.index + 1, "title" to db.str(it.value, "title"), "body" to db.str(it.value, "body"), "url" to null, "published_at" to db.started)
            }
        }
        r("GET account/notification-settings") {
            val u = me
            obj(db.seed["config"]!!.jsonObject["mobile_push_settings"]!!.jsonObject["options"]!!.jsonArray.associate {
                val key = db.str(it.jsonObject, "key")!!
                key to (u.settings["notify:$key"]?.jsonPrimitive?.booleanOrNull ?: true)
            })
        }
        r("PATCH account/notification-settings") { val u = me; body.forEach { (k, v) -> u.settings["notify:$k"] = v }; null }
        r("GET account/feeds") {
            val u = me
            val feeds = db.comments.values.filter { c -> c.kind == "movie" && c.gift == null && c.user != u.id &&
                (if (c.parent == null) db.movies[c.on]?.owner == u.id else db.comments[c.parent]?.user == u.id) }.reversed()
            page(feeds) { c ->
                val type = if (c.parent == null) 55 else 50
                mapOf("feed_id" to "comment-${c.id}", "title" to db.movies.find(c.on).title, "feed_type" to type, "display_user" to user(c.user),
                    "display_datetime" to c.created, (if (type == 55) "movie_comment" else "movie_comment_reply") to mapOf("id" to c.id, "content" to c.content),
                    "movie" to movie(db.movies.find(c.on)))
            }
        }
        r("GET account/movies") { val u = me; movies(db.movies.values.filter { it.owner == u.id && (qb("is_private")?.let { p -> it.publish != p } ?: true) }) }
        fun push(u: User, id: Int, kind: String) = u.settings["push:$kind:$id"]?.jsonPrimitive?.booleanOrNull ?: true
        r("GET account/follows") {
            val u = me
            page(u.follows.filter { qb("notification_enabled") != true || push(u, it, "movie") || push(u, it, "live") }.map { db.users.find(it) }) { f ->
                mapOf("id" to f.id, "username" to f.username, "small_photo_url" to user(f)["small_photo_url"],
                    "movie_mobile_push" to push(u, f.id, "movie"), "live_mobile_push" to push(u, f.id, "live"))
            }
        }
        fun Call.setPush(u: User, ids: Collection<Int>) = ids.forEach { id ->
            listOf("movie", "live").forEach { k -> body["${k}_mobile_push"]?.let { v -> u.settings["push:$k:$id"] = v } }
        }
        r("PUT account/follows/notification-settings") { val u = me; setPush(u, u.follows); null }
        r("PUT account/follows/{userId}/notification-settings") {
            val u = me
            if (id("userId") !in u.follows) throw Http(404, "見つかりません。")
            setPush(u, listOf(id("userId")))
            null
        }
        r("GET account/follow-user-ids/lookup") { val u = me; obj("results" to ids("user_ids").filter { it in u.follows }) }
        r("GET account/blocks") { page(me.blocked.toList(), render = ::user) }
        r("POST account/blocks/{userId}") {
            val u = me
            val other = db.users.find(id("userId"))
            if (other === u) throw Http(400, "自分はブロックできません。")
            u.blocked += other.id; u.follows -= other.id; other.follows -= u.id
            null
        }
        r("DELETE account/blocks/{userId}") { me.blocked -= id("userId"); null }
        // A guest has blocked nobody: the app looks blocks up before showing any user list, logged in or not.
        r("GET account/block-user-ids/lookup") { val u = meOrNull; obj("results" to ids("user_ids").filter { u != null && it in u.blocked }) }
        r("GET recommendations/users") {
            val u = me
            val list = db.users.values.filter { it.active && it !== u && it.id !in u.follows && it.id !in u.blocked && it.id !in u.dismissed }
            page(list.take(qi("limit") ?: list.size), render = ::userDetail)
        }
        r("DELETE recommendations/users/{userId}") { me.dismissed += id("userId"); null }
        r("GET account/badges") { page(me.badges) { mapOf("id" to it.id, "name" to it.name, "image_url" to badge(it)!!["image_url"], "is_public" to it.public) } }
        fun Call.myBadge(id: Int?) = me.badges.firstOrNull { it.id == id } ?: throw Http(404, "見つかりません。")
        r("PATCH account/badges/{badgeId}") { myBadge(id("badgeId")).public = b("is_public") ?: true; null }
        r("PUT account/pinned-badge") { me.pinnedBadge = myBadge(i("badge_id")).id; null }
        r("DELETE account/pinned-badge") { me.pinnedBadge = null; null }
        fun Call.myPlaylist() = db.playlists.find(id("playlistId")).also { owner(it.owner) }
        fun Call.playlistTitle() = text("title").also { if (it.length !in 3..50) throw Http(400, "3文字以上50文字以内で入力してください。", "title") }
        r("GET account/playlists") { val u = me; page(db.playlists.values.filter { it.owner == u.id }.reversed(), render = ::playlist) }
        r("POST account/playlists") {
            val p = Playlist(db.nid(), me.id, playlistTitle(), s("description"), b("is_public") ?: true)
            db.playlists[p.id] = p
            null
        }
        r("GET account/playlists/{playlistId}") { obj(playlist(myPlaylist())) }
        r("PATCH account/playlists/{playlistId}") {
            val p = myPlaylist()
            s("title")?.let { p.title = playlistTitle() }
            if (has("description")) p.description = s("description")
            b("is_public")?.let { p.public = it }
            null
        }
        r("DELETE account/playlists/{playlistId}") { db.playlists.remove(myPlaylist().id); null }
        r("GET account/playlists/{playlistId}/items") { items(myPlaylist()) }
        r("POST account/playlists/{playlistId}/items") {
            val p = myPlaylist()
            ints("movie_ids").map { db.movies.find(it).id }.filter { m -> p.items.none { it.second == m } }.forEach { p.items += db.nid() to it }
            null
        }
        r("DELETE account/playlists/{playlistId}/items") { val ids = ints("item_ids"); myPlaylist().items.removeIf { it.first in ids }; null }
        r("PATCH account/playlists/{playlistId}/items/{playlistItemId}") {
            val p = myPlaylist()
            val item = p.items.firstOrNull { it.first == id("playlistItemId") } ?: throw Http(404, "見つかりません。")
            p.items.remove(item)
            // The app sends as position the id of the item that this one now follows (0: the first place).
            p.items.add(p.items.indexOfFirst { it.first == i("position") } + 1, item)
            null
        }
        r("GET account/playlist-ids/lookup") {
            val u = me
            json(ids("playlist_ids").filter { db.playlists[it]?.let { p -> p.owner == u.id && p.items.any { i -> i.second == qi("movie_id") } } == true })
        }
        all.sortBy { it.names.size }
    }

    private fun Call.items(p: Playlist): JsonObject {
        if (!p.public && p.owner != meOrNull?.id) throw Http(404, "見つかりません。")
        val ordering = q["ordering"] ?: "display_order"
        val items = p.items.filter { db.movies.find(it.second).let { m -> visible(m) && (qb("is_playable") != true || m.playable) } }
        return page(if (ordering.startsWith("-")) items.reversed() else items, mapOf("ordering" to ordering)) {
            mapOf("id" to it.first, "movie" to movie(db.movies.find(it.second)))
        }
    }

    private fun Call.update(e: Event) {
        s("title")?.let { e.title = it }
        s("description")?.let { e.description = it }
        s("judgement")?.let { e.judgement = it }
        if (has("prize")) e.prize = s("prize")
        s("image_filename")?.let { e.image = "events/$it" }
        i("group_id")?.let { e.group = db.groups.find(it).also { g -> admin(g) }.id }
        b("is_active")?.let { e.active = it }
        s("starts_at")?.let { e.startsAt = parseDate(it) }
        s("ends_at")?.let { e.endsAt = parseDate(it) }
        s("judge_at")?.let { e.judgeAt = parseDate(it) }
        b("requires_video")?.let { e.requiresVideo = it }
        if (has("requires_song_id_list")) e.songs = ints("requires_song_id_list").map { db.songs.find(it).id }
        if (e.title.isBlank() || e.endsAt <= e.startsAt) throw Http(400, "イベントの内容が正しくありません。")
    }
}

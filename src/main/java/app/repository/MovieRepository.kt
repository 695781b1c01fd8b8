package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.amazonaws.mobile.client.AWSMobileClient
import app.data.dao.LatestCommentDao
import app.data.dao.LocalMovieDao
import app.event.CachedMovie
import app.event.Dimensions
import app.event.CachedSong
import app.event.UploadState
import app.event2.EventEmitter
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.DataTransferClient
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.response.Tag
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.MovieComment
import jp.co.oblato.fenleno.data.entity.response.MovieCommentFeed
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.data.entity.response.MovieUrl
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.data.entity.response.PostGiftResponse
import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse
import jp.co.oblato.fenleno.data.entity.response.PostMovieUrl
import jp.co.oblato.fenleno.data.entity.response.Song
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.preferences.PreferencesRepository
import app.download2.FileDownloader
import app.download2.JpegUploadCallback
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Wraps the movie, account and user API clients, the two local DAOs and the coin preference store.
 * Fetch methods return server pages after adjusting flags such as isMe, isBlock, isFollowing and
 * latestCommentId on the returned objects in place, so callers see the mutated instances. Create
 * methods may first upload a bitmap to S3 and put the resulting key in the request.
 */
class MovieRepository(
    val context: Context,
    private val account: Account,
    private val dataStore: PreferencesRepository,
    eventBus: EventEmitter,
    val movieApiClient: MovieApiClient,
    private val dataTransferClient: DataTransferClient,
    private val accountApiClient: AccountApiClient,
    private val userApiClient: UserApiClient,
    val localMovieDao: LocalMovieDao,
    val cachedMovieDao: LatestCommentDao,
)
{

    /**
     * Drops movies whose owner the account has blocked, keeping the caller's own movies. count and
     * next are copied unchanged, so count still reflects the server total rather than the filtered
     * list size.
     */
    suspend fun excludeBlockedMovies(
        response: PagingResponse<Movie>
    ): PagingResponse<Movie> {

        // An empty page skips the blocked-user lookup and is returned as is.
        if (response.results.isEmpty()) {
            return response
        }

        // 自分のムービーは除外しない
        val otherOwners = response.results
            .map {
                // Sets isMe on every movie as a side effect, so the caller's movies come back
                // marked even when nothing is filtered.
                it.owner.isMe = (it.owner.id == account.getUserId()?.toInt())
                it
            }
            .filter { !it.owner.isMe }
            .map { it.owner.id }

        // ブロックしたユーザーIDを取得する
        val blockedIds = if (otherOwners.isEmpty()) {
            // When every movie is the caller's own, no request is made and the original response
            // is returned.
            null
        } else {
            otherOwners.let { userIds ->
                val idsParam: String = userIds.distinct().joinToString(",")
                accountApiClient.lookupBlockUserIds(idsParam).results
            }
        }

        // ブロックユーザーの動画は非表示にする
        return blockedIds?.let { ids ->
            PagingResponse(
                response.count,
                response.next,
                response.results
                    .filterNot {
                        ids.contains(it.owner.id)
                    }
            )
        } ?: response
    }

    // 動画単体を取得する
    suspend fun fetchMovieDetail(id: Int): MovieDetail {
        // isMe is set on the returned detail before it reaches the caller.
        return movieApiClient.getMovie(id).apply {
            owner.isMe = (owner.id == account.getUserId()?.toInt())
        }
    }

    // 動画のロケーションを取得して動画リストを取得する
    suspend fun fetchMoviesByUri(uri: String): PagingResponse<Movie> {
        val url = Uri.parse(uri)

        // Blocked-user handling depends on the query string: "...?include_block=1" keeps blocked
        // movies and only flags them, while any other value or no query removes them from the
        // page.
        val blocked = if (!url.queryParameterNames.isEmpty()) {
            url.queryParameterNames.any {
                it == "include_block" && url.getQueryParameter(it) == "1"
            }
        } else {
            false
        }

        return if (blocked) {
            val response = movieApiClient.getMovies(uri)
            markBlockedUsers(response = response)
        } else {
            val response = movieApiClient.getMovies(uri)
            excludeBlockedMovies(response)
        }
    }

    // アップロードした動画の数を取得する
    suspend fun countUploadedMovies(): Int {
        // Returns the count field of the response, not the number of results in the first page,
        // and always asks with isPrivate = false.
        return accountApiClient.getUploadedMovies(false)
            .count
    }

    // アップロード済みの動画リストを取得する
    suspend fun fetchUploadedMovies(
        isPrivate: Boolean?,
        displayInFull: Boolean
    ): PagingResponse<Movie> {

        // With displayInFull, an extra request fetches latest comment IDs, and owners are marked
        // through fillLatestCommentIds.
        return if (!displayInFull) {
            accountApiClient.getUploadedMovies(isPrivate)
        } else {
            fillLatestCommentIds(accountApiClient.getUploadedMovies(isPrivate))
        }
    }

    // 関連する動画リストを取得する
    suspend fun fetchMoviesByQuery(
        query: String,
        displayInFull: Boolean
    ): PagingResponse<Movie> {

        return if (!displayInFull) {
            movieApiClient.getMovies(query)
        } else {
            fillLatestCommentIds(movieApiClient.getMovies(query))
        }
    }

    // ムービー詳細を元にプレイバック情報を取得する
    suspend fun fetchPlaybackMovie(id: Int): PlaybackMovie {
        // isMe is set on the owner before returning.
        return movieApiClient.getPlaybackMovie(id).apply {
            owner.isMe = (owner.id == account.getUserId()?.toInt())
        }
    }

    // タグに紐付いた動画リストを取得する
    suspend fun fetchMoviesByTag(tag: String): Tag {
        // Encoding runs on the IO dispatcher; URLEncoder turns a space into "+", so "a b" is sent
        // as "a+b".
        val encodedTags = withContext(Dispatchers.IO) { URLEncoder.encode(tag, "UTF-8") }
        return movieApiClient.getTag(encodedTags)
    }

    // ユーザーがアップロードした動画リストを取得する
    suspend fun fetchUploadedMoviesByUser(userId: Int): PagingResponse<Movie> {
        // Every owner is forced to isMe = false without comparing against the account.
        return userApiClient.getUploadedMovies(userId)
            .also { response ->
                response.results.forEach {
                    it.owner.isMe = false
                }
            }
    }

    // ユーザーがアップロードした動画リストを取得する
    suspend fun fetchUserMovies(query: String): PagingResponse<Movie> {
        // Same forcing of isMe = false as fetchUploadedMoviesByUser, but the page comes from an
        // arbitrary query URL.
        return movieApiClient.getMovies(query)
            .also { response ->
                response.results.forEach {
                    it.owner.isMe = false
                }
            }
    }

    // 動画に最新のコメントIDを設定する
    suspend fun fillLatestCommentIds(
        response: PagingResponse<Movie>
    ): PagingResponse<Movie> {

        // 再生可能な動画のみを対象とする
        val ids = response.results
            .filter { it.isPlayable }
            .joinToString(separator = ",") { it.id.toString() }

        // If no movie on the page is playable, the method returns before the isMe loop, so owners
        // are left unmarked in that case.
        if (ids.isEmpty()) {
            return response
        }

        // The map is keyed by the movie ID as a string, e.g. a request "3,8" can answer {"3": 41},
        // and movie 8 then keeps its current latestCommentId.
        val latestCommentIds = movieApiClient.getLatestCommentIds(ids)

        // 存在する場合は最新のコメントIDを設定する
        response.results.forEach { movie ->
            latestCommentIds[movie.id.toString()]?.let {
                movie.latestCommentId = it
            }
            // Every owner on the page is checked against us, including non-playable movies.
            movie.owner.isMe = (movie.owner.id == account.getUserId()?.toInt())
        }

        return response
    }

    // コメント送信者が自分か自分ではないかを設定する
    fun markOwnComments(response: PagingResponse<MovieComment>) {
        // When there is no logged-in user ID, isMe flags on comments are left untouched.
        if (account.getUserId() != null) {
            response.results
                .forEach { comment ->
                    comment.user.isMe = (comment.user.id == account.getUserId()?.toInt())
                }
        }
    }

    // 動画のコメントリストを取得する
    suspend fun fetchComments(movieId: Int): PagingResponse<MovieComment> {
        // Comments are marked with isMe before the page is returned.
        return movieApiClient.getComments(movieId, 0L)
            .run {
                markOwnComments(response = this)

                this
            }
    }

    // 動画のコメントリストを取得する
    suspend fun fetchCommentsByKey(urlKey: String): PagingResponse<MovieComment> {
        // Same as fetchComments, but the movie is addressed by a URL key instead of a numeric ID.
        return movieApiClient.getComments(urlKey)
            .run {
                markOwnComments(response = this)

                this
            }
    }

    // 条件に一致する動画リストを取得する
    suspend fun searchMovies(url: String): PagingResponse<Movie> {

        // Every owner on the result page gets isFollowing = true.
        return movieApiClient.getMovies(url)
            .also { response ->
                response.results.forEach { movie ->
                    movie.owner.isFollowing = true
                }
            }
    }

    // フォローしたユーザーの動画リストを取得する
    suspend fun fetchFollowingMovies(): PagingResponse<Movie> {

        // A logged-out account gets an empty page with count 0 and no next link, without any
        // network call.
        if (!account.isLoggedIn()) {
            return PagingResponse(0, null, emptyList())
        }

        // All owners are flagged as followed, since this endpoint lists followed users' movies.
        return movieApiClient.getFollowingMovies().also {
            it.results.forEach { m ->
                m.owner.isFollowing = true
            }
        }
    }

    // ローカルストレージに保存した動画リストを取得する
    val localMoviesFlow: Flow<List<CachedMovie>>
        get() = localMovieDao.flowAllMovies()

    // 新規の動画IDを取得する
    suspend fun createMovie(
        artwork: Bitmap?,
        songId: Int,
        cacheId: Float,
        tags: List<String>,
        isPublic: Boolean,
        isExportOnly: Boolean,
        addSongToFavorites: Boolean,
        songTitle: String?,
        eventId: Int?
    ): PostMovieResponse {

        // Uploading happens only when artwork is given; otherwise the request carries a null key.
        val s3JpegKey = artwork?.let { uploadBitmap(bitmap = it) }
        // Empty tags become null, and non-empty ones are joined with spaces, e.g. ["a", "b"] is
        // sent as "a b".
        val req = MovieApiClient.PostMovieRequest(
            s3JpegKey,
            songId,
            listOf("0, $cacheId"),
            tags.let { t ->
                t.ifEmpty { null }?.joinToString(" ")
            },
            isPublic,
            addSongToFavorites,
            isExportOnly,
            songTitle,
            eventId
        )

        // Returns the server response; the caller passes it to uploadMovieWithRetry to send the
        // video file.
        return movieApiClient.postMovie(req)
    }

    /**
     * Posts a chapter-based item; the bitmap is required and is always uploaded first, so a failed
     * image upload stops the post.
     */
    suspend fun createLorneMex(
        durationMillis: Int,
        chapterUnitCount: Int,
        chapterVisibilityInterval: Int,
        bitmap: Bitmap,
        songId: Int?,
        comment: String,
        tags: List<String>,
        allowComments: Boolean,
        noDownloads: Boolean,
        readableDestination: Int?
    ): PostMovieResponse {

        // Suspends until the S3 upload finishes, and its result is used as the image key.
        val s3JpegKey = uploadBitmap(bitmap = bitmap)
        val req = MovieApiClient.PostLorneMexRequest(
            durationMillis,
            chapterUnitCount,
            chapterVisibilityInterval,
            s3JpegKey,
            songId,
            comment.ifEmpty { null },
            tags.let { t ->
                t.ifEmpty { null }?.joinToString(" ")
            },
            allowComments,
            noDownloads,
            readableDestination
        )

        return movieApiClient.postLorneMex(req)
    }

    // 動画情報を更新する
    suspend fun updateMovie(
        id: Int,
        artwork: Bitmap?,
        tags: List<String>?,
        isPublic: Boolean?,
        isPinned: Boolean?,
        title: String?,
        eventId: Int?
    ) {
        // Artwork is optional here; with none, no upload is done and the key stays null.
        val s3JpegKey = artwork?.let { uploadBitmap(bitmap = it) }
        // Unlike createMovie, an empty tag list is sent as "" rather than null; null tags stay
        // null.
        val req = MovieApiClient.UpdateMovieRequest(
            s3JpegKey,
            tags?.joinToString(" "),
            isPublic,
            isPinned,
            title = title,
            eventId = eventId
        )

        movieApiClient.updateMovie(id, req)
    }

    // 動画ファイルをアップロードする
    suspend fun uploadMovieFile(
        movieFile: File,
        movieId: Int,
        urlResult: PostMovieUrl
    ) {

        // Each presigned form field becomes its own multipart part, sent together with the file
        // part named "file".
        val postFields = urlResult.fields.map {
            MultipartBody.Part.createFormData(it.key, it.value)
        }
        val mediaType = "video/mp4".toMediaTypeOrNull()
        val fileRequest = MultipartBody.Part.createFormData(
            "file",
            "file.mp4",
            movieFile.asRequestBody(mediaType)
        )

        // mp4ファイルをアップロードする
        dataTransferClient.upload(
            urlResult.url,
            postFields.toList(),
            fileRequest
        )

        // 問題がなければステートをアップロード完了に変更する
        movieApiClient.updateMovie(
            movieId,
            MovieApiClient.UpdateMovieRequest(
                status = "asset_uploaded"
            )
        )
    }

    // 動画ファイルのアップロードを実行する。アップロードURLがない場合は再取得する
    suspend fun uploadMovieWithRetry(
        movieFile: File,
        createMovieResult: PostMovieResponse
    ) {

        // Uses the upload URL returned at creation when present; otherwise a new one is requested
        // for the same movie ID.
        createMovieResult.postUrl?.let { postUrl ->
            uploadMovieFile(
                movieFile = movieFile,
                movieId = createMovieResult.id,
                urlResult = postUrl
            )
        } ?: run {

            // アップロードURLを再取得して利用する
            val urlResult = movieApiClient
                .getRepostUrl(createMovieResult.id)
                .postUrl!!

            // The `!!` above means a refetched response without postUrl fails with a
            // NullPointerException before any upload starts.
            uploadMovieFile(
                movieFile = movieFile,
                movieId = createMovieResult.id,
                urlResult = urlResult
            )
        }
    }

    // アップロードファイルをJPEG形式に変換してS3にアップロードする
    private suspend fun uploadBitmap(bitmap: Bitmap): String {
        // Bridges the callback-based AWS client into a suspend call: the continuation is handed to
        // JpegUploadCallback, and this function returns whatever string that continuation is
        // resumed with.
        return suspendCancellableCoroutine { continuation ->
            with(AWSMobileClient.getInstance()) {
                initialize(
                    context,
                    JpegUploadCallback(
                        this,
                        context,
                        bitmap,
                        continuation
                    )
                )
            }
        }
    }

    // ギフトを送信する
    suspend fun sendGift(id: Int, gift: CachedSong, priceCoin: Long): PostGiftResponse {
        // Reads the stored coin balance once, treating a missing key as 0.
        val currentCoin = dataStore.dataStore.data
            .map { it[PreferencesRepository.coinAmountKey] ?: 0 }
            .first()

        // コインが足りない場合は402エラーを投げる
        if (currentCoin < gift.startOffset) {
            // Fails locally with code 402 before any request when the balance is below the gift's
            // startOffset.
            throw ErrorResponse(402, "")
        }

        return movieApiClient.postGift(
            id,
            MovieApiClient.PostGiftRequest(
                priceCoin,
                gift.id
            )
        ).apply {
            // The coin amount returned by the server replaces the stored balance.
            dataStore.setCoinAmount(coinAmount)
        }
    }

    // コメントを投稿する
    suspend fun postReply(id: Int, comment: String): MovieCommentFeed {

        // Newlines are flattened to spaces, e.g. "a\nb" is posted as "a b".
        val sanitizedComment = comment.replace("\n", " ")
        return movieApiClient.postReplyComment(
            id,
            MovieApiClient.PostReplyCommentRequest(
                sanitizedComment
            )
        ).let {
            // The returned feed pairs the server's new ID with the locally sanitized text, not
            // with text echoed from the server.
            MovieCommentFeed(
                it.id,
                sanitizedComment
            )
        }
    }

    // タグを検索する。空の場合はおすすめのタグを取得する
    suspend fun searchTags(tag: String): PagingResponse<Tag> {
        // A blank or whitespace-only query returns recommended tags instead of search results.
        return if (tag.isBlank()) {
            movieApiClient.getRecommendedTags()
        } else if (tag.length > 20) {
            // Queries longer than 20 characters get an empty page without a request, e.g. a
            // 21-character tag.
            PagingResponse(0, null, emptyList())
        } else {
            movieApiClient.searchAccountTags(tag)
        }
    }

    // ローカルデータベースに動画の情報を登録する
    suspend fun saveLocalMovieFromSong(song: Song, path: String): CachedMovie {
        // The row is keyed by the current time in milliseconds, starts in CREATED state, and is
        // inserted before being returned.
        return CachedMovie(
            System.currentTimeMillis(), song.id, song.title, song.artist.name, path, UploadState.CREATED, 0x41200
        ).also { localMovieDao.insert(it) }
    }

    // 動画の最新コメントIDを保存する
    suspend fun saveLatestComment(movieId: Int, commentId: Int) {
        // Records the latest comment ID seen for a movie in the comment table.
        cachedMovieDao.insert(Dimensions(movieId, commentId))
    }

    // ローカルデータベースに動画の情報を登録する
    suspend fun insertLocalMovie(movie: CachedMovie) {
        // Delegates to the DAO's conflict-aware insert rather than insert.
        localMovieDao.insertWithConflict(movie)
    }

    // 作成途中の動画を削除し、変換中・アップロード中のまま残った動画を失敗にする
    suspend fun syncMovies() {
        // Reads only the first emitted list from the flow; with no emission nothing is changed.
        val allMovies = localMoviesFlow.firstOrNull() ?: return

        // Rows still in CREATED state are removed together with their files.
        allMovies
            .filter { it.state == UploadState.CREATED }
            .forEach { deleteLocalFiles(it) }

        val interrupted = allMovies.filter {
            it.state == UploadState.CONVERTING || it.state == UploadState.UPLOADING
        }

        // Interrupted rows are changed in memory, CONVERTING to CONVERT_FAILURE and UPLOADING to
        // UPLOAD_FAILURE, then written back in one batch below.
        interrupted.forEach {
            when (it.state) {
                UploadState.CONVERTING -> {
                    it.state = UploadState.CONVERT_FAILURE
                }
                UploadState.UPLOADING -> {
                    it.state = UploadState.UPLOAD_FAILURE
                }

                else -> {}
            }
        }

        // Only the interrupted rows are updated; CREATED rows were already deleted above.
        localMovieDao.updateMovies(interrupted)
    }

    /**
     * Deletes every local movie row and its files, then clears the latest comment table, whatever
     * state each movie is in.
     */
    suspend fun resumePendingUploads() {

        // キャッシュしたファイルを全削除する
        localMovieDao.getAllMovies().forEach { deleteLocalFiles(it) }

        cachedMovieDao.deleteAll()
    }

    suspend fun deleteLocalFiles(movie: CachedMovie) {

        // The database row is removed before the files; File.delete returns false without throwing
        // when a file is missing.
        localMovieDao.delete(movie)
        File(movie.bgmFilePath).delete()
        movie.videoFilePath?.let { File(it).delete() }
        movie.audioFilePath?.let { File(it).delete() }
        movie.resizedMoviePath?.let { File(it).delete() }
        movie.uploadMoviePath?.let { File(it).delete() }
    }

    // 動画を削除する
    suspend fun deleteMovie(id: Int) {
        // A 404 counts as already deleted; other ErrorResponse codes and other exceptions
        // propagate to the caller.
        try {
            movieApiClient.deleteMovie(id)
        } catch (e: ErrorResponse) {
            // 404の場合は削除済みとして扱う
            if (e.code != 404) {
                throw e
            }
        }
    }

    // 再生ファイルの一覧から利用可能なURLを探す
    suspend fun findAvailableMovieUrl(
        playbackMovie: PlaybackMovie
    ): MovieUrl {
        // Tries the URLs in order with a HEAD request and returns the first that succeeds.
        var lastError: Exception? = null
        for (movieUrl in playbackMovie.urls) {
            try {
                movieApiClient.headMovieUrl(movieUrl.url)
                return movieUrl
            } catch (e: Exception) {
                lastError = e
            }
        }
        // If every URL failed, the last failure is rethrown; if the list is empty, a generic
        // Throwable is thrown instead.
        lastError?.let { throw it }
        throw Throwable("該当する動画が見つかりませんでした。")
    }

    // 動画ファイルをダウンロードする
    suspend fun downloadPlaybackMovie(
        playbackMovie: PlaybackMovie,
        movieName: String
    ): Flow<ProgressState> {

        // Only the first URL whose format is "mp4" is used; any other formats are ignored.
        val downloadUrl = playbackMovie.urls
            .firstOrNull { it.format == "mp4" }
            ?.url

        if (downloadUrl == null) {
            throw Throwable("該当する動画が見つかりませんでした。")
        }

        // ストリームを取得する
        val t = dataTransferClient
            .getStream(downloadUrl)

        // アプリ内ストレージに保存する
        val file = File(context.filesDir.absolutePath + "/${movieName}/downloaded_video")
        // Creates the per-movie directory, e.g. filesDir/name/downloaded_video lives under
        // filesDir/name.
        file.parentFile?.mkdirs()
        // Each downloader state is expanded by DownloadStatusHandler in order; the flow completing
        // with any cause, including cancellation, deletes the whole movie directory.
        return FileDownloader(t, file).download()
            .flatMapConcat(DownloadStatusHandler(this, movieName)::invoke)
            .onCompletion { cause ->
                // 失敗した場合は保存途中のファイルを削除する
                if (cause != null) {
                    File(context.filesDir.absolutePath + "/${movieName}").deleteRecursively()
                }
            }
            .distinctUntilChanged()
            .conflate()
    }

    // ブロックしたユーザーの動画にブロックフラグを設定する
    suspend fun markBlockedUsers(
        response: PagingResponse<Movie>
    ): PagingResponse<Movie> {

        // An empty page returns early without any lookup.
        if (response.results.isEmpty()) {
            return response
        }

        // 自分のムービーは対象外
        val otherOwners = response.results
            .map {
                // isMe is set on every movie as a side effect, matching excludeBlockedMovies.
                it.owner.isMe = (it.owner.id == account.getUserId()?.toInt())
                it
            }
            .filterNot { it.owner.isMe }
            .map { it.owner.id }

        // When all movies are the caller's own, no lookup is made and isBlock is left unchanged on
        // every movie.
        val blockedIds = if (otherOwners.isEmpty()) {
            null
        } else {

            val idsParam: String = otherOwners.let { ids ->
                ids.distinct().joinToString(",")
            }

            accountApiClient
                .lookupBlockUserIds(idsParam)
                .results
        }

        blockedIds?.let { ids ->
            response.results.forEach {
                // Sets isBlock on each movie on the page, owned by the caller or not; the caller's
                // own ID is not in the lookup, so it is false unless the server response lists it.
                it.isBlock = ids.contains(it.owner.id)
            }
        }

        return response
    }
}

package app.rennezo

/** What RankingUserListController hands its placeholder and footer retry clicks to (a [ValueHolder]). */
interface RankingListener

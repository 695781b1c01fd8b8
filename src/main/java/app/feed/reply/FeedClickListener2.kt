package app.feed.reply

/** The feed list's click target that FeedListController hands its row clicks to (FeedListFragment). */
interface FeedClickListener2

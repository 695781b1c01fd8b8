package subscriptionui

/** What SubscriptionListController hands its clicks to. */
interface ArtistItemCallback

package app.profile.group

/** The host of a profile's group tab (the profile screen that holds the tab pages). */
interface GroupTabListener

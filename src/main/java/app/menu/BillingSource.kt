package app.menu

/** Marks the component that injects the menu and billing screens; ActivityComponentImpl implements it. */
interface BillingSource

package subscriptionui

/** The companion of SubscriptionListController: it holds nothing. */
class ControllerActionLambda

package event

/** Event asking the calendar page to refresh its interstitial ad (nothing posts it). */
class UpdateInterAdEvent

package behavior

/** The overview tab's list: the rewards the student can redeem. */
typealias OverviewAdapter = app.behavior.ui.RedeemableRewardsAdapter

package ads

/**
 * The mediation network an AdRequestHelper is registered for.
 */
enum class AdNetwork {
    AdColony, AppLovin, Chartboost, Fyber, IronSource, Pangle, Vungle,
}

package app.ads

/**
 * The mediation network an AdRequestHelper is registered for.
 */
enum class MediatorType {
    AdColony, AppLovin, Chartboost, Fyber, IronSource, Pangle, Vungle,
}

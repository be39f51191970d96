package app.targeting

// Holds targeting key/value pairs.
class TargetingMap(val targets: Map<String, String> = emptyMap())

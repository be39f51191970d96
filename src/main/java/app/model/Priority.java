package app.model;

import json.JsonName;

/**
 * Each constant maps to its lowercase JSON name.
 */
public enum Priority {

    @JsonName("high")
    HIGH,

    @JsonName("medium")
    MEDIUM,

    @JsonName("low")
    LOW,

    @JsonName("current")
    CURRENT
}

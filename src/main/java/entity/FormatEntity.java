package entity;

import java.io.Serializable;

import app.model.Color2;

import json.JsonName;

public class FormatEntity implements Serializable {
    @JsonName("id")
    public long id;

    @JsonName("name")
    public String name;

    /**
     * The JSON key color_code maps to colorCode.
     */
    @JsonName("color_code")
    public Color2 colorCode;
}

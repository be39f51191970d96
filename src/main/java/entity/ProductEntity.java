package entity;

import java.io.Serializable;

import app.model.Image;

import json.JsonName;

/**
 * Public mutable fields with no validation; any reference may be null.
 */
public class ProductEntity implements Serializable {
    @JsonName("id")
    public long id;

    @JsonName("name")
    public String name;

    @JsonName("logo")
    public Image logo;

    @JsonName("format")
    public FormatEntity format;
}

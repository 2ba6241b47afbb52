package com.selneren.logoquiz.model;

/**
 * One quiz question: the answer (logo), the drawable name of its image, its category and a short
 * description shown by help.
 */
public class Logo {

    private int id;
    private String logo;
    private String image;
    private String category;
    private String description;

    public Logo(int id, String logo, String image, String category, String description) {
        this.id = id;
        this.logo = logo;
        this.image = image;
        this.category = category;
        this.description = description;
    }

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}

/*
 * Value object for one grid cell, holding a URL string and an int type. Equality covers both
 * fields, so list lookups such as contains or indexOf find a matching entry.
 */
package com.view.uploadimage;

/**
 * One grid entry of the upload views: a path or URL and its type (camera icon, network image or
 * local image, see UploadImageView.IMAGE_TYPE_*).
 */
public class ImageBean {
    private String url;
    private int type;

    public ImageBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Same url and type are equal, so a fresh icon entry finds the one in the list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageBean)) {
            return false;
        }
        ImageBean other = (ImageBean) o;
        // Two null URLs compare equal, and the types must match as well.
        return type == other.type && (url == null ? other.url == null : url.equals(other.url));
    }

    @Override
    public int hashCode() {
        // Matches equals: equal beans share url and type, so they share a hash. A null url counts
        // as 0, so a null url with type 2 hashes to 2.
        return 31 * (url == null ? 0 : url.hashCode()) + type;
    }
}

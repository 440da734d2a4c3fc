/*
 * A plain Realm holder for a custom page's url, title, text and a text length, with getters and
 * setters only. textLength is stored separately and is not derived from text here.
 */
package com.ellenia.direto.model.io;

import io.realm.RealmObject;

public class CustomPageModel extends RealmObject {

    private String url;
    private Integer textLength;
    private String title;
    private String text;

    public String getUrl() {
        return url;
    }

    public void setTextLength(Integer textLength) {
        this.textLength = textLength;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getTextLength() {
        return textLength;
    }
}

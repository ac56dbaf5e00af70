/*
 * Holds a news item's fields for both list and detail use, plus an isChoose flag that the app uses
 * for selection. content and followStatus can be read but have no setters.
 */
package com.beldetec.farmingworkhelp.http.bean.news;

public class NewsBean {
    /**
     * Starts false on each new instance.
     */
    private boolean isChoose = false; //自定义属性

    private String id;
    private String type_dictText;
    private String name;
    private String author;
    private String createTime;
    /**
     * number is a boxed Integer, so it is null when absent.
     */
    private Integer number;
    private String url;
    /**
     * content and followStatus have no setters, so nothing in this class's methods writes them.
     */
    private String content;
    private String followStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_dictText() {
        return type_dictText;
    }

    public void setType_dictText(String type_dictText) {
        this.type_dictText = type_dictText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The body as HTML (detail only).
     */
    public String getContent() {
        return content;
    }

    /**
     * Whether the signed-in user collected this item: "0" yes, "1" or null no (detail only).
     */
    public String getFollowStatus() {
        return followStatus;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * setChoose sets an exact state, while toggle flips the current one.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Flips isChoose in place. For example, false becomes true, and a second call restores false.
     */
    public void toggle() {
        isChoose = !isChoose;
    }
}

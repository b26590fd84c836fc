/*
 * Read-only news item: id, title, subtitle, image URL, author, body content and a separate
 * contentId string. created is kept as a string and is never parsed here.
 */
package com.mibelix.face.net.bean;

public class NewsNotific {
    private Long id;
    private String title;
    private String subTitle;
    private String imgUrl;
    private String created;
    private String content;
    private String author;
    private String contentId;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreated() {
        return created;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getContentId() {
        return contentId;
    }
}

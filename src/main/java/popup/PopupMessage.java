/*
 * Data for one popup: a title and content, plus optional link, label and numeric code. The
 * two-argument constructor leaves those three null, and the getters return fields unchanged, so
 * any of them may be null.
 */
package popup;

public class PopupMessage {

    public String title;
    public String content;
    public String link;
    public String label;
    public Integer code;

    public PopupMessage(String title, String content) {
        this(title, content, null, null, null);
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Integer getCode() {
        return code;
    }

    public PopupMessage(String title, String content, String link, String label, Integer code) {
        this.title = title;
        this.content = content;
        this.link = link;
        this.label = label;
        this.code = code;
    }
}

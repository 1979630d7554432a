// Stand-in for the Tencent IM SDK, written from the app's callers: a text part.
package com.tencent.imsdk.message;

public class TextElement extends Element {
    private String textContent;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}

/*
 * Link-type custom message whose constructor takes the title from the caller rather than deriving
 * it from the custom type code.
 */
package com.solbeza.tim.bean;

/**
 * 自定义链接消息 实体类。
 */
public class CustomLinkMessage extends CustomMessage {

    public CustomLinkMessage(String title,String cardText, String cardImageUrl, String cardId,int customType) {

        this.title = title;
        this.cardText = cardText;
        this.cardImageUrl = cardImageUrl;
        this.cardId = cardId;
        this.customType = customType;
    }

    public CustomLinkMessage() {
    }
}

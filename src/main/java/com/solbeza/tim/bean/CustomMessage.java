/*
 * Plain data holder for a card or link style custom message: a title, card text, card image URL,
 * card id, an address and customType. Unset strings read as null and an unset customType reads as
 * 0.
 */
package com.solbeza.tim.bean;

/**
 * 自定义消息(TIMCustomElem的JSON)：名片、链接等，customType区分种类
 */
public class CustomMessage {

    /**
     * The fields are protected, so subclasses can read and write them without going through the
     * accessors.
     */
    protected String title;
    protected String cardText;
    protected String cardImageUrl;
    protected String cardId;
    protected String address;
    protected int customType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCardText() {
        return cardText;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

}

/*
 * Card-type custom message whose constructor copies the card fields and picks a bracketed title
 * from the custom type code.
 */
package com.solbeza.tim.bean;

/**
 * 自定义名片消息 实体类。
 */
public class CustomCardMessage extends CustomMessage {

    public CustomCardMessage(String cardText, String cardImageUrl, int customType, String cardId,String address) {
        this.cardText = cardText;
        this.cardImageUrl = cardImageUrl;
        this.customType = customType;
        this.address = address;
        // Only codes 0, 3, 7 and 4 get a title here; any other code leaves title untouched by this
        // constructor.
        if(customType == 0){
            this.title = "[个人名片]";
        }else if(customType == 3){
            this.title = "[课程名片]";
        }else if(customType == 7){
            this.title = "[教室号名片]";
        }else if(customType == 4){
            this.title = "[活动名片]";
        }
        this.cardId = cardId;
    }

    public CustomCardMessage() {
    }
}

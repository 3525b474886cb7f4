/*
 * Event carrying a card type and a name-authentication flag, both set by the constructor.
 */
package com.work.laimi.bean;

public class AddCardSuccessEvent {
    public String cardType;
    public boolean isNameAuth;

    public AddCardSuccessEvent(String cardType, boolean isNameAuth) {
        this.cardType = cardType;
        this.isNameAuth = isNameAuth;
    }
}

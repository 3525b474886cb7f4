/*
 * Event holding the nine text fields entered when adding a card, from real name and identity to
 * cvv and an image string.
 */
package com.work.laimi.bean;

public class AddCardEVE {
    /**
     * Argument order differs from field order: bestImage0 is the last argument but is declared
     * first, so callers follow this parameter list.
     */
    public AddCardEVE(String realName, String identity, String cardCode, String phone, String bankName, String valid, String verificationCode, String cvv,String bestImage0) {
        this.realName = realName;
        this.identity = identity;
        this.cardCode = cardCode;
        this.phone = phone;
        this.bankName = bankName;
        this.valid = valid;
        this.verificationCode = verificationCode;
        this.cvv = cvv;
        this.bestImage0=bestImage0;
    }
    public String bestImage0;
    public String realName;
    public String identity;
    public String cardCode;
    public String phone;
    public String bankName;
    public String valid;
    public String verificationCode;
    public String cvv;
}

/*
 * Card data for the tokenization endpoint, written by Gson under snake_case keys such as
 * card_number and expiration_month. Every field is set by the constructor and none has a getter,
 * so Gson's serialization is the only way the values leave the object.
 */
package com.obnotia.misentinel.model.data.culqi;

import com.google.gson.annotations.SerializedName;

public class Card {
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("cvv")
    private String cvv;
    @SerializedName("expiration_month")
    private int expirationMonth;
    @SerializedName("expiration_year")
    private int expirationYear;
    @SerializedName("email")
    private String email;

    public Card(String cardNumber, String cvv, int expirationMonth, int expirationYear, String email) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.email = email;
    }
}

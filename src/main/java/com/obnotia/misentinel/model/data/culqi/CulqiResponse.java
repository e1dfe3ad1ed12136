/*
 * Token object filled by Gson from the tokenization reply, with nested Iin data (bin, brand, type,
 * category and an Issuer) and Client device data. Every field is a public string that stays null
 * when the reply omits it. active is also a string, so it is compared as text.
 */
package com.obnotia.misentinel.model.data.culqi;

/** Token object returned by the card tokenization service (field names are its JSON keys). */
public class CulqiResponse {
    public String id;
    public String type;
    public String email;
    public String card_number;
    public String last_four;
    public String active;
    public String creation_date;
    public Iin iin;
    public Client client;

    public static class Iin {
        public String bin;
        public String card_brand;
        public String card_type;
        public String card_category;
        public Issuer issuer;
    }

    public static class Issuer {
        public String name;
        public String country;
        public String country_code;
        public String website;
        public String phone_number;
    }

    public static class Client {
        public String ip;
        public String ip_country;
        public String ip_country_code;
        public String browser;
        public String device_fingerprint;
        public String device_type;
    }
}

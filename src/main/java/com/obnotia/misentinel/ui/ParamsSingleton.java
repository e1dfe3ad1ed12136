/*
 * One eagerly built shared instance, reached through the public field or getInstance, holds two
 * strings that start empty and that any caller can overwrite.
 */
package com.obnotia.misentinel.ui;

public class ParamsSingleton {

    public static final ParamsSingleton instance = new ParamsSingleton();
    private String stateNewPass = "";
    private String typeNot = "";

    public static ParamsSingleton getInstance() {
        return instance;
    }

    public String getStateNewPass() {
        return stateNewPass;
    }

    public void setStateNewPass(String stateNewPass) {
        this.stateNewPass = stateNewPass;
    }

    public String getTypeNot() {
        return typeNot;
    }

    public void setTypeNot(String typeNot) {
        this.typeNot = typeNot;
    }

}

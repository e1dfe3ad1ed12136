/*
 * Pairs an exclusion value with its explanatory text, either read from JSON under Exclusion and
 * Glosa or built directly through the two-argument constructor.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExclusionScore {

    @SerializedName("Exclusion")
    @Expose
    private String Exclusion;
    @SerializedName("Glosa")
    @Expose
    private String Glosa;

    /**
     * Gson does not run this constructor, since there is no no-argument one, so a deserialized
     * instance gets both fields only from the JSON.
     */
    public ExclusionScore(String exclusion,String glosa){
        this.Exclusion=exclusion;
        this.Glosa=glosa;
    }


    public String getExclusion() {
        return Exclusion;
    }

    public void setExclusion(String exclusion) {
        this.Exclusion = exclusion;
    }

    public String getGlosa() {
        return Glosa;
    }

    public void setGlosa(String glosa) {
        this.Glosa = glosa;
    }


}

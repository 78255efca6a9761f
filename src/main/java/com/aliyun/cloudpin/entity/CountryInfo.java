/*
 * Holds one country or area record of six string fields and derives an upper-case sort letter from
 * it. Plain setters and getters carry the fields, getSortLetter(int) fills sortLetter on first use
 * from pinyin or areaName through getFirstLetter, and toString reports every field through the
 * getters.
 */
package com.aliyun.cloudpin.entity;

public class CountryInfo {
    private String areaName;
    private String code;
    private String domainAbbreviation;
    private String isoCode;
    private String sortLetter;
    private String pinyin;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDomainAbbreviation(String domainAbbreviation) {
        this.domainAbbreviation = domainAbbreviation;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }


    @Override
    public String toString() {
        return "CountryInfo(code=" + this.getCode() + ", pinyin=" + this.getPinyin() + ", isoCode=" + this.getIsoCode() + ", areaName=" + this.getAreaName() + ", domainAbbreviation=" + this.getDomainAbbreviation() + ", sortLetter=" + this.getSortLetter() + ")";
    }

    public String getCode() {
        return this.code;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public String getIsoCode() {
        return this.isoCode;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public String getDomainAbbreviation() {
        return this.domainAbbreviation;
    }

    public String getSortLetter() {
        return this.sortLetter;
    }

    /**
     * 获取字母，根据语言不同，取名或者拼音的第一个字母
     * @param method 1，取拼音，其他取名
     */
    public String getSortLetter(int method) {
        // The letter is cached in sortLetter, so after the first call, or after setSortLetter with
        // a non-null value, the method argument no longer matters; for example a first call with 1
        // on pinyin " abc" stores "A", and a later call with 2 still returns "A".
        if(sortLetter == null){
            if(method == 1){
                sortLetter = getFirstLetter(pinyin);
            }else{
                sortLetter = getFirstLetter(areaName);
            }
        }

        return sortLetter;
    }

    public String getFirstLetter(String str){
        // Needs a non-null string with at least one non-whitespace character, because trim
        // followed by substring(0, 1) throws on null or on a blank string.
        return str.trim().substring(0, 1).toUpperCase();
    }


}

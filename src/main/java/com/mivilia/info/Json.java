/*
 * JSONObject subclass that keeps intro and price in plain fields; put1 and put2 ignore name and
 * add no entry to the JSON object itself.
 */
package com.mivilia.info;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * File Description:保存简介和价格
 */
public class Json extends JSONObject implements Serializable {

   public String intro;
    public String price;
    public void put1(String name,String value){
        intro=value;
    }
    public void put2(String name,String value){
        price=value;
    }
}

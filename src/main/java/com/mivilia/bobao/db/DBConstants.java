/*
 * Holds static state shared across the process: a string list, a string-to-integer map and a
 * boolean clear flag.
 */
package com.mivilia.bobao.db;

import android.app.Application;

import java.util.HashMap;
import java.util.LinkedList;

public class DBConstants extends Application {
    public static LinkedList<String> boBaoLinkedList = new LinkedList<>() ;
    public static HashMap<String,Integer> boBaoHashMap = new HashMap<>();
    public static boolean is_clear = false;

}

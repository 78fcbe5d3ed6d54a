/*
 * Parsed ticket form page whose option entries reuse this class through text and value.
 */
package com.mivilia.bmwticket;

import java.util.List;

public class Bwm_reg_baoming_add {
String title;
String content;
String top;
String bottom;
String text;
String value;
List<Bwm_reg_baoming_add> text_list;
}

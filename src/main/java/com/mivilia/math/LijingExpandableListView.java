/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package com.mivilia.math;

public class LijingExpandableListView{

}

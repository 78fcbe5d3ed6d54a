/*
 * Declares an empty class with no fields or methods.
 */
package com.mivilia.qingshaonian;

public class QingShaoNianRankBean {

}

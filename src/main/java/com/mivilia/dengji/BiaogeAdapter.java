package com.mivilia.dengji;

/**
 * The type of JinengAdapter's table-adapter field; nothing builds or calls one.
 */
class BiaogeAdapter {
}

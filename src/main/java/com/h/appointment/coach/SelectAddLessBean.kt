/*
 * Mutable holder for an id and four string fields, each defaulting to empty.
 */
package com.h.appointment.coach

class SelectAddLessBean {
    var id : String = ""
    var shi1: String = ""
    var shi2: String = ""
    var fen1: String = ""
    var fen2: String = ""
}
